package unnamed;

/** The named groups of an archive that a ResourceLoader loads a resource from, in its stages. */
public class ArchiveGroup {
   static final ArchiveGroup PRIMARY = new ArchiveGroup("primary");
   static final ArchiveGroup SECONDARY = new ArchiveGroup("secondary");
   static final ArchiveGroup TERTIARY = new ArchiveGroup("tertiary");
   /**
    * The name the group is looked up by: primary, secondary or tertiary for the three stages.
    */
   final String key;

   ArchiveGroup(String key) {
      this.key = key;
   }
}
