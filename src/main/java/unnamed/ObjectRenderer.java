package unnamed;

/**
 * A map icon of a loc that changes into other types (variantIds): it carries the loc's config id
 * (read as configId * -965498101) and takes the icon of the type the loc is now when updated;
 * until then it has none.
 */
public class ObjectRenderer extends MapElement {
   final int configId;
   final WorldMapRegionView view;
   int elementId = -1;
   LabelInfo label;

   ObjectRenderer(MathUtil worldPosition, MathUtil position, int configId, WorldMapRegionView view) {
      super(worldPosition, position);
      // Stored multiplied. update reads it back with * -965498101, so the two factors must stay
      // paired.
      this.configId = configId * -1273149277;
      this.view = view;
   }

   /** Takes the icon and label of the type the loc of that config id is now. */
   void update(byte guard) {
      ChunkRef type = Client.getChunkRef(this.configId * -965498101, 0).lookup(0);
      // With no type, elementId becomes -1, and that also sets the label to null below.
      this.elementId = type == null ? -1 : type.boundKey * -2059094647;
      // Looked up again on every update, so the label follows the current type.
      this.label = this.elementId < 0 ? null : this.view.getLabelFontById(this.elementId, 0);
   }

   @Override
   int getId(int guard) {
      return this.elementId;
   }

   @Override
   LabelInfo getLabel(byte guard) {
      return this.label;
   }
}
