package unnamed;

/**
 * An icon or labelled element on the world map: the world tile it stands for (worldPosition), its
 * tile on the map (position), and where it was last drawn (screenX and screenY, read as screenX *
 * -1481714301 and screenY * 915727541). Its id is its map element definition's.
 */
public abstract class MapElement {
   final MathUtil worldPosition;
   final MathUtil position;
   int screenX;
   int screenY;

   MapElement(MathUtil worldPosition, MathUtil position) {
      this.worldPosition = worldPosition;
      this.position = position;
   }

   /** The id of its map element definition; -1 for none. */
   abstract int getId(int guard);

   /** Its label, or null. */
   abstract LabelInfo getLabel(byte guard);

   /** Whether it shows: it has a definition, which is visible. */
   static boolean isActive(MapElement element, int guard) {
      int id = element.getId(guard);
      // A negative id gives false before any definition is looked up.
      return id >= 0 && MapElementDefinition.getDefinition(id).visible;
   }

   /**
    * Whether the screen point lies on it as last drawn: on its icon, placed by the definition's
    * alignment and orientation, or on its label below that point.
    */
   boolean contains(int x, int y, int guard) {
      // Before its first draw both fields are 0, so they read as the point 0, 0.
      int left = this.screenX * -1481714301;
      int top = this.screenY * 915727541;
      MapElementDefinition definition = MapElementDefinition.getDefinition(this.getId(guard));
      Model2 icon = definition.getIconImpl(false, 0);
      if (icon != null) {
         int alignment = definition.alignment.id * -747709277;
         int orientation = definition.orientation.id * -1167722475;
         // A 20-wide icon at left 100 spans 90 to 109 for id 0, 100 to 119 for id 1, 80 to 99 for
         // id 2.
         int iconX = left - (alignment == 0 ? icon.width / 2 : alignment == 1 ? 0 : icon.width);
         // Id 2 puts the icon below the anchor, 1 above it; a height of 15 starts a centred icon 7
         // pixels up.
         int iconY = top - (orientation == 0 ? icon.height / 2 : orientation == 2 ? 0 : icon.height);
         if (x >= iconX && x < iconX + icon.width && y >= iconY && y < iconY + icon.height) {
            return true;
         }
      }
      LabelInfo label = this.getLabel((byte) 0);
      // The label hangs below the anchor, centred across it: a 40-wide label at left 100 covers 80
      // to 119.
      return label != null && x >= left - label.width * -1322204423 / 2 && x < left + label.width * -1322204423 / 2 && y >= top && y < top + label.height * -1989742749;
   }
}
