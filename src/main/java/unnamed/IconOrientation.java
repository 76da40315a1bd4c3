package unnamed;

/**
 * Where a map element's icon sits up and down from its anchor (ElementOrientation): its index is
 * its place in the definition's byte (opcode 30), its id (read as id * -1167722475) the offset
 * rule: 0 centres the sprite on the anchor, 2 starts it there (below), 1 ends it there (above).
 * It also keeps the world map's overlay colours.
 */
public class IconOrientation implements Indexed {
   /**
    * TOP puts the anchor at the sprite's top edge (id 2), MIDDLE at its centre, BOTTOM at its
    * bottom edge (id 1).
    */
   static final IconOrientation TOP = new IconOrientation(0, 2);
   static final IconOrientation MIDDLE = new IconOrientation(1, 0);
   static final IconOrientation BOTTOM = new IconOrientation(2, 1);
   /** The map colour of each floor overlay looked up so far. */
   static final java.util.HashMap<Integer, Integer> overlayColors = new java.util.HashMap<>();
   final int index;
   final int id;

   IconOrientation(int index, int id) {
      this.index = index;
      this.id = id * 1531057981;
   }

   @Override
   public int getIndex() {
      return this.index;
   }

   /**
    * The map colour of a floor overlay: its minimap colour when it has one, else its colour; an
    * overlay whose colour hides it (0xff00ff) shows the background.
    */
   static int getOverlayColor(int overlay, int background, byte guard) {
      Integer color = overlayColors.get(overlay);
      if (color == null) {
         OverlayDefinition definition = OverlayDefinitions.get(overlay, 0);
         // A secondary colour of -1 means the overlay has none, so its own colour is used.
         int rgb = definition.secondaryColor * 705541053 != -1 ? definition.secondaryColor * 705541053 : definition.color * 50022547;
         // Full alpha is ORed in, so the colour is opaque ARGB; an rgb of 0 still gives a colour,
         // 0xff000000, not the background.
         color = rgb == 0xff00ff ? null : 0xff000000 | rgb;
         // A hidden overlay is never stored, so its definition is looked up again on every call.
         if (color == null) {
            return background;
         }
         overlayColors.put(overlay, color);
      }
      return color;
   }

   /**
    * After this, every overlay colour is read again from its definition.
    */
   static void clearCache(int guard) {
      overlayColors.clear();
   }
}
