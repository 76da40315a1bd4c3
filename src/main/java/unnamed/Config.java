package unnamed;

public class Config {
   /** While set, EventQueue only records the keys pressed and released. */
   static boolean recordOnly;
}
