package unnamed;

/** The skeletons archive, as DefinitionLoader.ensureSession reads it. */
public class SecondaryStore {
   static Archive archive;
}
