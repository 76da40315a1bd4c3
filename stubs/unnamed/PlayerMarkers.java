/*
 * Stand-in for the 3D scene renderer, which is not rebuilt: it marks each player of the top-level
 * world view with a square at its place (8 pixels to the tile, the local player green in the
 * middle), with its overhead text and its chat message above it in the font; and each NPC so too,
 * with its type's name; each with the vertices of its posed model seen from above about it.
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
         drawModel(pixels, width, actor.model, x, y);
         client.fill(pixels, width, x - 3, y - 3, 7, 7, actor == local ? 0x00ff00 : 0xffffff);
         int line = y - 8 - font.height;
         for (String text : new String[] {actor.slot.overheadText, actor.slot.chatMessage}) {
            if (text != null) {
               client.drawString(pixels, width, font, text, x, line, 0xffff00);
               line -= font.height;
            }
         }
      }
      for (MapEntity npc : ConfigTable.sharedDescriptor.npcs.entries.values()) {
         int x = width / 2 + (npc.x * 340712311 - local.x * 340712311) / 16;
         int y = height / 2 - (npc.y * -1747310679 - local.y * -1747310679) / 16;
         drawModel(pixels, width, npc.model, x, y);
         client.fill(pixels, width, x - 3, y - 3, 7, 7, 0xffff00);
         client.drawString(pixels, width, font, npc.template.name, x, y - 8 - font.height, 0x00ffff);
      }
   }

   /** Marks each vertex of a posed model, seen from above (a pixel to a model unit), about (x, y). */
   static void drawModel(int[] pixels, int width, Model2 model, int x, int y) {
      if (model != null) {
         for (int vertex = 0; vertex < model.vertexCount; ++vertex) {
            client.fill(pixels, width, x + model.verticesX[vertex] - 1, y + model.verticesZ[vertex] - 1, 3, 3, 0xff8000);
         }
      }
   }
}
