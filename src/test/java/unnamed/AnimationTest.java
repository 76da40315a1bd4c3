/*
 * Opens the stub cache and waits for the keyframe animation under id 65536 to load, which both
 * tests do through curves(). One test then reads bone 1's world pose, and the other plays two
 * animations on an NPC and compares its model between frames.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import org.junit.jupiter.api.Test;

/** Animations from the cache (stubs/cache): keyframe curves through the bones, and frame sets. */
class AnimationTest {
   /** The keyframe animation of group 1, once its curves are built. */
   static FrameData curves() throws InterruptedException {
      client.openCache(new File("stubs/cache"));
      int id = 1 << 16;
      // Sleeps 5 ms at a time while ensureSession answers 1, so the lookup runs only once the
      // answer changes; an answer stuck at 1 hangs the test.
      while (DefinitionLoader.ensureSession(id, 1402352388) == 1) {
         Thread.sleep(5);
      }
      return (FrameData) CacheLookup.get(SessionCache.entries, id);
   }

   @Test
   void boneFollowsItsParentsPose() throws Exception {
      FrameData curves = curves();
      curves.bones.visitAll(curves, 20);
      // The pose is read after visitAll; its indices 12 and 14 carry the x and z movement.
      float[] child = curves.bones.getSlot(1, -146335463).getWorldPose(SceneState.current).values;
      assertEquals(30F, child[12], 1e-3F, "bone 0 is moved along x by its Hermite curve; bone 1 goes with it");
      assertEquals(-20F, child[14], 1e-3F, "and along z by its Bezier curve");
   }

   @Test
   void bothKindsPoseTheModel() throws Exception {
      curves();
      GameClient.instance = new client();
      GameClient.instance.callbacks = event -> { };
      MapEntity npc = new MapEntity(0);
      npc.setTemplate(Client.getNpcDefinition(1, (byte) 0));
      Model2 still = npc.baseModel();
      for (int animation = 0; animation < 2; ++animation) {
         Track.update(npc.primaryTrack, animation, 0);
         npc.primaryTrack.frame = 0;
         new Renderer().play(npc.primaryTrack);
         int first = npc.model.verticesX[0];
         // Frame 0 was played first, so each pass compares two different frames: 0 then 1 for
         // animation 0, and 0 then 20 for animation 1.
         npc.primaryTrack.frame = animation == 0 ? 1 : 20;
         new Renderer().play(npc.primaryTrack);
         assertNotEquals(first, npc.model.verticesX[0], "animation " + animation + " moves the model between frames");
      }
      assertEquals(still.verticesX[0], npc.baseModel().verticesX[0], "the type's own model is left unposed");
   }
}
