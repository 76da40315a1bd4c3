/*
 * Checks how player updates are decoded from stored packet files. Before each test, the client
 * opens the cache, gets a fresh PlayerSync and an empty actor map, and sends its events to posted.
 * It then receives 01-1, which sets the local player at (50, 50). Tests send 02-2, 03-2 and 04-2
 * in that order, and each packet builds on the players the one before it left.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Player updates, from the server stand-in's packet files (stubs/server). */
class PlayerSyncTest {
   /**
    * JUnit makes a new test instance for each test, so this list starts empty every time.
    */
   final List<Object> posted = new ArrayList<>();

   @BeforeEach
   void enterTheWorld() throws Exception {
      client.openCache(new File("stubs/cache"));
      client.playerSync = new PlayerSync();
      // The descriptor is static, so actors from an earlier test would otherwise stay.
      ConfigTable.sharedDescriptor.playerMap.actors.clear();
      GameClient.instance = new client();
      // Posted events are collected here so a test can count them and check their types.
      GameClient.instance.callbacks = this.posted::add;
      receive("01-1");
   }

   /** Hands the packet in the file to the client as its connection would. */
   static void receive(String file) throws Exception {
      ScratchBuffer in = packet(file);
      client.handlePacket(Keyframe.allSections((byte) 0)[Integer.parseInt(file.substring(3))], in, in.data.length);
   }

   /**
    * The buffer is exactly the file's size, so data.length is the packet length the handler is
    * given.
    */
   static ScratchBuffer packet(String file) throws Exception {
      byte[] data = Files.readAllBytes(Paths.get("stubs/server", file));
      ScratchBuffer in = new ScratchBuffer(data.length);
      System.arraycopy(data, 0, in.data, 0, data.length);
      return in;
   }

   static PlayerSlot slot(int index) {
      return client.playerSync.players[index];
   }

   static String at(PlayerSlot slot) {
      // Builds "x,y" from the slot's coordinates, for example "50,50".
      return slot.coord.x * -1931160809 + "," + slot.coord.y * -263036313;
   }

   @Test
   void localPlayerIsReadFromTheBitPacket() {
      assertEquals(1, client.localPlayerIndex * -1548864151);
      assertEquals("50,50", at(slot(1)));
      assertSame(LocalState.player, ConfigTable.sharedDescriptor.playerMap.lookup(1));
      assertEquals(1, client.playerSync.activeCount * 1320060371);
      // 1 active plus 2046 inactive is 2047 slots.
      assertEquals(2046, client.playerSync.inactiveCount * -1752371791);
      assertNull(LocalState.player.baseModel(), "no model before its appearance has come");
      assertNull(CacheLookup.get(ChatHeadModels.cache, 0), "and no NPC type is asked for");
   }

   @Test
   void updatesAddMoveAndRemovePlayersAndDecodeTheirChat() throws Exception {
      receive("02-2");
      assertNotNull(LocalState.player.baseModel(), "the update gives the local player its appearance");
      assertEquals("52,50", at(slot(2)));
      assertEquals("48,53", at(slot(3)));
      assertEquals(3, ConfigTable.sharedDescriptor.playerMap.actors.size());

      // Slot 2 moves east from 52 to 53 and slot 3 moves south from 53 to 52, each with a chat
      // message.
      receive("03-2");
      assertEquals("53,50", at(slot(2)));
      assertEquals("48,52", at(slot(3)));
      assertEquals("Hello there", slot(2).chatMessage);
      assertEquals("Hi!", slot(3).chatMessage);
      Context moved = ConfigTable.sharedDescriptor.playerMap.lookup(2);
      // 53 * 128 + 64 = 6848 is the centre of tile 53.
      assertEquals((53 * 128 + 64) * 1875668551, moved.x, "the actor stands on its slot's tile");

      receive("04-2");
      assertNull(ConfigTable.sharedDescriptor.playerMap.lookup(3));
      assertEquals(2, client.playerSync.activeCount * 1320060371);
      // Removing slot 3 posts exactly one event, a PlayerDespawned.
      assertEquals(1, this.posted.size());
      assertEquals("PlayerDespawned", this.posted.get(0).getClass().getSimpleName());
   }

   @Test
   void appearanceIsReadAndItsModelKeyChangesWithAnEdit() throws Exception {
      receive("02-2");
      PlayerAppearance appearance = slot(2).appearance;
      assertEquals(256, appearance.equipmentIds[SlotMapper.slotForPart(0, 0)], "kit 0 in the first part's slot");
      assertEquals(3, appearance.colors[2]);
      long key = appearance.appearanceHash;
      int modelId = appearance.modelId();
      // Changing one colour changes both the hash and the model id. Setting it back restores the
      // old hash, so the hash depends only on the look.
      appearance.setColor(2, 4);
      assertNotEquals(key, appearance.appearanceHash);
      assertNotEquals(modelId, appearance.modelId());
      appearance.setColor(2, 3);
      assertEquals(key, appearance.appearanceHash, "the same look gives the same key");
   }

   @Test
   void updateOfAnotherSizeIsRefused() throws Exception {
      ScratchBuffer in = packet("02-2");
      // The given length is one more than the bytes present, and readAndApply throws on that
      // mismatch.
      assertThrows(RuntimeException.class, () -> PlayerSync.readAndApply(client.playerSync, in, in.data.length + 1, -1251198862));
   }
}
