package unnamed;

/** Hitsplat definitions by id: DefinitionLoader's lookup under the name the linked tables use. */
public class DefinitionRegistry {
   static DefinitionLoader get(int id, int guard) {
      // Nothing is cached here, so each call goes straight to loadDefinition.
      return DefinitionLoader.loadDefinition(id);
   }
}
