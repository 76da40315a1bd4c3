/*
 * Sends the NPC update packets stored in files to the client's handler and checks the NPC
 * registry. One NPC is added with its type, place and animation, then moved, then removed by an
 * update that leaves it out.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.junit.jupiter.api.Test;

/** The NPC update, from the server stand-in's packet files (stubs/server). */
class NpcUpdateTest {
   static void receive(String file) throws Exception {
      ScratchBuffer in = PlayerSyncTest.packet(file);
      client.packetWriter.lastLength = in.data.length;
      // The text after the third character picks the section: "20-20" gives index 20.
      client.handlePacket(Keyframe.allSections((byte) 0)[Integer.parseInt(file.substring(3))], in, in.data.length);
   }

   @Test
   void npcIsAddedFromBitsWithItsTypeAndPlaceAndMovedAndLeft() throws Exception {
      client.openCache(new File("stubs/cache"));
      client.playerSync = new PlayerSync();
      GameClient.instance = new client();
      GameClient.instance.callbacks = event -> { };
      EntityRegistry npcs = ConfigTable.sharedDescriptor.npcs;
      npcs.entries.clear();
      // This places the local player first, and the NPC positions are read relative to that
      // player.
      receive("01-1");
      receive("20-20");
      MapEntity npc = npcs.entries.get(0);
      assertEquals("Villager", npc.template.name);
      // 46 * 128 + 64 = 5952 is the centre of tile 46, at 128 units a tile.
      assertEquals((46 * 128 + 64) * 1875668551, npc.x, "4 tiles west of the local player at (50, 50)");
      assertEquals((54 * 128 + 64) * -122983271, npc.y);
      assertEquals(0, npc.primaryTrack.id, "its update flags its animation");
      receive("24-20");
      assertEquals((53 * 128 + 64) * -122983271, npc.y);
      assertEquals(1, npc.primaryTrack.id);
      ScratchBuffer none = new ScratchBuffer(2);
      // This update carries both bytes set to all ones and no NPC, so the NPC already listed is
      // dropped.
      none.data[0] = none.data[1] = -1;
      client.packetWriter.lastLength = 2;
      client.handlePacket(Section.SECTION_20, none, 2);
      assertTrue(npcs.entries.isEmpty(), "an NPC the update leaves out is gone");
   }
}
