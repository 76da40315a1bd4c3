package unnamed;

/** Holds the archive of textures. */
public class TextureData {
   /**
    * A static field; it reads null until something assigns it.
    */
   static Archive archive;
}
