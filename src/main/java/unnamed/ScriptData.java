package unnamed;

/** Holds the archive of scripts. */
public class ScriptData {
   /**
    * Null until something assigns the archive.
    */
   static Archive archive;
}
