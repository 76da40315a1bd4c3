/*
 * Checks the sound effect packet, the decoded-sound cache, a music sample, the mixer, and area
 * sounds that weaken with distance. Before each test, the static sound archives are set and the
 * mixer's sound list is emptied, so each test sees only the sounds it starts. Times are turned
 * into sample indices at 22050 samples a second.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Sound effects, music samples, the mixer and the area sounds, from the stand-in cache (stubs/cache). */
class SoundTest {
   @BeforeEach
   void openTheSoundCache() {
      client.openCache(new File("stubs/cache"));
      Archive sounds = Archive.open(new File("stubs/cache"), "sounds");
      MusicCache.archive = sounds;
      // The loader reads from the sounds archive and the samples archive.
      client.soundLoader = new RegionLoader(sounds, Archive.open(new File("stubs/cache"), "samples"));
      // The mixer is static, so sounds left from an earlier test must be removed.
      SoundMixer.mixer.sounds.clear();
   }

   static int peak(short[] samples, int fromMs, int toMs) {
      int peak = 0;
      // Integer division rounds down, so 75 ms becomes sample 1653.
      for (int i = fromMs * 22050 / 1000; i < toMs * 22050 / 1000; ++i) {
         peak = Math.max(peak, Math.abs(samples[i]));
      }
      return peak;
   }

   @Test
   void soundEffectPacketPlaysTheEffectWhoseVolumeEnvelopeRisesAndFalls() throws Exception {
      PlayerSyncTest.receive("30-30");
      SoundInstance playing = SoundMixer.mixer.sounds.get(0);
      short[] samples = playing.data.pixels;
      assertEquals(255, playing.level);
      // 600 ms at 22050 Hz is 13230 samples.
      assertEquals(22050 * 600 / 1000, samples.length);
      // the first instrument's volume: 0 at the start, 16000 an eighth in (75 ms), half of it again by 187 ms
      assertTrue(peak(samples, 0, 3) < 1000);
      assertTrue(peak(samples, 70, 80) > 15500);
      int falling = peak(samples, 180, 195);
      assertTrue(falling > 7000 && falling < 10000, "falling: " + falling);
   }

   @Test
   void theSoundCacheKeepsADecodedEffect() {
      RawSound first = client.soundLoader.fetchRegion(0, 0, null, 1746275493);
      // A second fetch returns the same object, so the decoded effect is cached.
      assertSame(first, client.soundLoader.fetchRegion(0, 0, null, 1746275493));
   }

   @Test
   void musicSampleDecodesThroughItsPatch() {
      RawSound sample = Tile.getSound(RegionLoader.getTile(client.soundLoader, 0, 0), (short) 1621);
      assertEquals(22050, sample.width);
      assertEquals(4096, sample.pixels.length);
      // The 16 values repeat 256 times across the 4096 samples.
      int[] cycle = {0, 3000, 5600, 7400, 8000, 7400, 5600, 3000, 0, -3000, -5600, -7400, -8000, -7400, -5600, -3000};
      for (int i = 0; i < sample.pixels.length; ++i) {
         assertEquals(cycle[i % 16], sample.pixels[i]);
      }
   }

   @Test
   void mixerSumsItsStreamsAndDropsASoundPlayedOnceAtItsEnd() {
      SoundInstance loud = new SoundInstance(new RawSound(22050, new short[] {1000, 1000, 1000}, 0, 0, false, false), 100, 128);
      SoundInstance quiet = new SoundInstance(new RawSound(22050, new short[] {200, 200}, 0, 0, false, false), 100, 128);
      quiet.start();
      SoundMixer.mixer.add(loud);
      SoundMixer.mixer.add(quiet);
      int[] out = new int[4];
      // Here each stream counts half its sample value: 500 + 100 = 600 for the first two outputs.
      // After that the quiet sound's two samples are spent, leaving 500. The loud sound then
      // starts over at out[3].
      SoundMixer.mixer.mix(out, 4);
      assertEquals(600, out[0]);
      assertEquals(600, out[1]);
      assertEquals(500, out[2]);
      assertEquals(500, out[3], "the looping sound starts over");
      // Only the looping sound is left after mixing.
      assertEquals(1, SoundMixer.mixer.sounds.size());
   }

   /** The level the loc's emitter (loc type 3 at tile 48, 50: heard 8 tiles away) aims its sound at, the listener at x. */
   static int levelHeardAt(int x) {
      RenderRequest view = ConfigTable.sharedDescriptor;
      // Points the sentinel at itself, which empties the sound chain so only the emitter added
      // next is in it.
      view.sounds.sentinel.nextNode = view.sounds.sentinel.previousNode = view.sounds.sentinel;
      client.addAreaSound(view, 0, 48, 50, 0, 3);
      BezierSplitter emitter = (BezierSplitter) view.getSoundChain(0).first();
      emitter.update(null, 0, x, 50 * 128 + 64, 1, 1389819597);
      emitter.update(null, 0, x, 50 * 128 + 64, 1, 1389819597);
      // Returns 0 when the emitter has no sound playing.
      return emitter.primarySound == null ? 0 : emitter.primarySound.targetValue;
   }

   @Test
   void areaSoundIsFullInsideHalfWayToTheEdgeAndNothingOutOfRange() {
      int soundLevel = PlayerSettings.getSoundLevel(ClientState.current, (byte) 0);
      // 48 * 128 + 64 = 6208 is the emitter's tile centre.
      assertEquals(soundLevel, levelHeardAt(48 * 128 + 64));
      // 6848 is 640 units (5 tiles) from the emitter's tile centre, and the level there is half.
      assertEquals(soundLevel / 2, levelHeardAt(49 * 128 + 64 + 512));
      // 7360 is 1152 units (9 tiles) from the emitter's tile centre, and nothing is heard there.
      assertEquals(0, levelHeardAt(49 * 128 + 64 + 1024));
   }
}
