package unnamed;

/** BoundingBox under the name WidgetLookup uses: a box's corners and bounds per orientation. */
public class RotationTable extends BoundingBox {
   RotationTable(int width, int length, int offsetX, int offsetY) {
      super(width, length, offsetX, offsetY);
   }
}
