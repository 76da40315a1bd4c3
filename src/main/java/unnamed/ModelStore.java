package unnamed;

/** The sprites archive, as the definition and font loaders read it. */
public class ModelStore {
   static Archive archive;
}
