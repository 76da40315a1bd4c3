package unnamed;

/**
 * The skeletons archive, as DefinitionLoader.ensureSession reads it. An instance is a map element
 * placed on the world map: the id of its definition (read as elementId * -879570211) and its label.
 */
public class SecondaryStore extends MapElement {
   static Archive archive;
   final int elementId;
   final LabelInfo label;

   SecondaryStore(MathUtil worldPosition, MathUtil position, int elementId, LabelInfo label) {
      super(worldPosition, position);
      // Stored multiplied. getId multiplies it back, so read it only through getId.
      this.elementId = elementId * 262641013;
      this.label = label;
   }

   @Override
   int getId(int guard) {
      return this.elementId * -879570211;
   }

   @Override
   LabelInfo getLabel(byte guard) {
      return this.label;
   }
}
