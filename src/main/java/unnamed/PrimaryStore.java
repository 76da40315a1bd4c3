package unnamed;

/** The frames archive, as DefinitionLoader.ensureSession reads it. */
public class PrimaryStore {
   static Archive archive;
}
