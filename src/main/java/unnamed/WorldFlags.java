package unnamed;

/** Holds the models archive that the body kits build their models from. */
public class WorldFlags {
   /**
    * client.openCache sets this to the same archive as ModelDefinition.modelArchive.
    */
   public static Archive modelArchive;
}
