package unnamed;

/** Holds the archive of interfaces. */
public class InterfaceData {
   static Archive archive;
}
