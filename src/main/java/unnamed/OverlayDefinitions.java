package unnamed;

/** The floor overlays by id, read from the config archive (UnderlayDefinition.archive) and cached. */
public class OverlayDefinitions {
   static final LruCache cache = new LruCache(64);

   static OverlayDefinition get(int id, int guard) {
      OverlayDefinition definition = (OverlayDefinition) CacheLookup.get(cache, id);
      if (definition == null) {
         definition = new OverlayDefinition();
         byte[] data = UnderlayDefinition.archive.getFile(4, id, 0);
         // A missing file still yields a definition with defaults, and it is cached, so that id is
         // not read again.
         if (data != null) {
            definition.decode(new ByteBuffer(data));
         }
         // Must follow decode, because it converts the decoded colours.
         definition.postDecode();
         cache.put(definition, id);
      }
      return definition;
   }
}
