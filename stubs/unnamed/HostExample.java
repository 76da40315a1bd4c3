/*
 * Example of the plug-in host's part, which is not rebuilt: it starts the client as its start does
 * (its callbacks, stubs/host/Host, print each event the client posts), waits until the client has
 * entered the world, loaded its map and taken the server stand-in's social and NPC packets, then
 * asks the running client's adapters through the net.runelite.api stand-in and prints what each
 * answers.
 * Usage: as the client's start (same settings), with this class as the main class.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.Arrays;
import net.runelite.api.AmbientSoundEffect;
import net.runelite.api.CollisionData;
import net.runelite.api.PacketBuffer;
import net.runelite.api.PendingLogin;
import net.runelite.api.PlayerComposition;
import net.runelite.api.Rasterizer;
import net.runelite.api.Tile;
import net.runelite.api.WorldEntity;
import net.runelite.api.WorldEntityConfig;
import net.runelite.api.WorldMapData;
import net.runelite.api.WorldView;
import net.runelite.api.clan.ClanMember;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.worldmap.MapElementConfig;
import net.runelite.api.worldmap.WorldMapRegion;

public class HostExample {
   public static void main(String[] args) throws Exception {
      Thread start = new Thread(() -> {
         try {
            client.main(args);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
      });
      start.start();
      while (client.gameState * 1271535343 != 30 || client.clanMembers.length == 0 || ConfigTable.sharedDescriptor.npcs.entries.isEmpty()) {
         Thread.sleep(100);
      }
      Scene view = (Scene) ConfigTable.sharedDescriptor;
      CollisionData collision = view.collisionMaps[0];
      System.out.println("CollisionData: flags of tile (47, 50) west of the wall " + Integer.toHexString(collision.getFlags()[47][50])
            + ", of the open tile (50, 50) " + Integer.toHexString(collision.getFlags()[50][50]));
      Tile tile = view.scene.getTile(0, 51, 51);
      System.out.println("Tile (51, 51): at " + tile.getWorldLocation().getX() + ", " + tile.getWorldLocation().getY() + ", ground items "
            + tile.getGroundItems().size());
      PlayerComposition appearance = client.playerSync.players[2].appearance;
      System.out.println("PlayerComposition of player 2: equipment " + Arrays.toString(appearance.getEquipmentIds()) + ", gender "
            + appearance.getGender());
      for (ClanMember member : client.clanMembers) {
         System.out.println("ClanMember: " + member.getName() + ", rank " + member.getRank().getRank() + ", joined " + member.getJoinDate());
      }
      for (TypedListIterator logins = new TypedListIterator(client.friendLogins); logins.hasNext(); ) {
         PendingLogin login = logins.next();
         System.out.println("PendingLogin: " + login.getName() + " to world " + login.getWorld());
      }
      RenderTile sounds = view.getSoundChain(0);
      for (ArrayBase node = sounds.sentinel.nextNode; node != sounds.sentinel; node = node.nextNode) {
         AmbientSoundEffect sound = (AmbientSoundEffect) node;
         LocalPoint min = sound.getMinPosition();
         LocalPoint max = sound.getMaxPosition();
         System.out.println("AmbientSoundEffect: sound " + sound.getSoundEffectId() + " on plane " + sound.getPlane() + " from " + min.getX()
               + ", " + min.getY() + " to " + max.getX() + ", " + max.getY());
      }
      for (WorldView own : ConfigTable.sharedDescriptor.worldViews()) {
         int id = ((RenderRequest) own).id * 577964535;
         WorldEntityConfig type = ((WorldEntity) ConfigTable.sharedDescriptor.getSpriteSet(id, 0)).getConfig();
         System.out.println("IndexedObjectSet: world view " + id + " at base " + own.getBaseX() + ", " + own.getBaseY() + "; WorldEntityConfig "
               + type.getId() + ": bounds " + type.getBoundsX() + ", " + type.getBoundsY() + ", " + type.getBoundsWidth() + " by "
               + type.getBoundsHeight());
      }
      // The world map loads when it is first opened: the host presses its key (F2) as a user would.
      client game = (client) GameClient.instance;
      game.keyEvents.add(new KeyEvent(game.canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED));
      while (!client.worldMap.built) {
         Thread.sleep(100);
      }
      Thread.sleep(100);
      for (WorldMapData area : client.worldMap.areas) {
         System.out.println("WorldMapData: holds the map tile (116, 118) " + area.surfaceContainsPosition(116, 118) + ", (500, 500) "
               + area.surfaceContainsPosition(500, 500));
      }
      for (WorldMapRegion square : client.worldMap.views) {
         System.out.println("WorldMapRegion: " + square.getMapIcons().size() + " map icons");
      }
      MapElementConfig element = MapElementDefinition.getDefinition(0);
      System.out.println("MapElementConfig 0: category " + element.getCategory() + ", icon " + (element.getMapIcon(false) != null));
      Rasterizer rasterizer = AbstractRasterizer.rasterizer;
      System.out.println("Rasterizer: ready " + rasterizer.isReady());
      PacketBuffer packets = client.packetWriter.tempBuffer;
      System.out.println("PacketBuffer: " + packets.bytesLeftFrom(client.packetWriter.lastLength) + " bytes of the last packet unread");
      game.closed = true;
   }
}
