/*
 * Stand-in for the 3D scene renderer, which is not rebuilt: it marks each player of the top-level
 * world view with a square at its place (8 pixels to the tile, the local player green in the
 * middle), with its overhead text and its chat message above it in the font.
 */
package unnamed;

class PlayerMarkers {
   /** Draws the players of the top-level world view into the frame's pixels. */
   static void draw(int[] pixels, int width, int height, Icon font) {
      Context local = LocalState.player;
      if (local == null) {
         return;
      }
      for (Context actor : ConfigTable.sharedDescriptor.playerMap.actors.values()) {
         int x = width / 2 + (actor.x * 340712311 - local.x * 340712311) / 16;
         int y = height / 2 - (actor.y * -1747310679 - local.y * -1747310679) / 16;
         client.fill(pixels, width, x - 3, y - 3, 7, 7, actor == local ? 0x00ff00 : 0xffffff);
         int line = y - 8 - font.height;
         for (String text : new String[] {actor.slot.overheadText, actor.slot.chatMessage}) {
            if (text != null) {
               client.drawString(pixels, width, font, text, x, line, 0xffff00);
               line -= font.height;
            }
         }
      }
   }
}
