package unnamed;

/** The number of body kits (files of group 3 of the config archive), read as kitCount * -2022221137. */
public class ScriptCounter {
   /** Stored multiplied: the start writes count * 1748384847. */
   static int kitCount;
}
