package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/**
 * The sounds being played, mixed: mixer is the one the client plays through. Each cycle of the
 * loop, tick mixes the samples due since the device opened (16-bit mono at SAMPLE_RATE) and hands
 * them to the device: a Java sound line, or where none can be opened the stand-in WavDevice.
 */
public class SoundMixer {
   static final int SAMPLE_RATE = 22050;
   static final SoundMixer mixer = new SoundMixer();
   final ArrayList<SoundInstance> sounds = new ArrayList<>();
   SourceDataLine line;
   WavDevice device;
   long openedAt;
   long written;

   void add(SoundInstance sound) {
      this.sounds.add(sound);
   }

   void remove(SoundInstance sound) {
      this.sounds.remove(sound);
   }

   void stop(SoundInstance sound) {
      this.remove(sound);
   }

   void release(SoundInstance sound) {
      this.remove(sound);
   }

   void detach(SoundInstance sound) {
      this.remove(sound);
   }

   /** Sets out to the sum of length samples of every stream; a sound played once is dropped at its end. */
   void mix(int[] out, int length) {
      // Cleared first, because the sounds add into out rather than overwrite it.
      java.util.Arrays.fill(out, 0, length, 0);
      // Iterates over a copy so that removing finished sounds inside the loop is allowed.
      for (SoundInstance sound : new ArrayList<>(this.sounds)) {
         AudioFilter.mixOrSkip(sound, out, 0, length);
         if (!sound.isActive()) {
            this.remove(sound);
         }
      }
   }

   /** Opens a Java sound line; where none can be opened, the stand-in device writing to file. */
   void open(File file) {
      AudioFormat format = new AudioFormat(SAMPLE_RATE, 16, 1, true, false);
      try {
         this.line = AudioSystem.getSourceDataLine(format);
         // The buffer is SAMPLE_RATE / 5 * 2 = 8820 bytes, a fifth of a second of 16-bit mono.
         this.line.open(format, SAMPLE_RATE / 5 * 2);
         this.line.start();
      } catch (LineUnavailableException | IllegalArgumentException e) {
         this.line = null;
         try {
            this.device = new WavDevice(file, SAMPLE_RATE);
            System.out.println("sound: no sound line (" + e.getMessage() + "), writing to " + file);
         } catch (IOException io) {
            System.out.println("sound: cannot write " + file + " (" + io.getMessage() + ")");
         }
      }
      // Timing starts here whichever device was chosen, even when neither could be opened.
      this.openedAt = System.nanoTime();
   }

   /** Mixes the samples due since the device opened (at most a fifth of a second) and writes them to it. */
   void tick() {
      if (this.line == null && this.device == null) {
         return;
      }
      // Samples owed since opening minus those already written: after 1 s with 20000 written, 2050
      // are due.
      long due = (System.nanoTime() - this.openedAt) * SAMPLE_RATE / 1_000_000_000L - this.written;
      // A tick handles at most 4410 samples; a larger backlog is worked off over later ticks.
      int length = (int) Math.min(due, SAMPLE_RATE / 5);
      if (this.line != null) {
         // available() counts bytes at two per sample, so the write fits the line's free space.
         length = Math.min(length, this.line.available() / 2);
      }
      if (length <= 0) {
         return;
      }
      int[] mixed = new int[length];
      this.mix(mixed, length);
      byte[] bytes = new byte[length * 2];
      for (int i = 0; i < length; ++i) {
         // Clamps the sum of all the streams to the 16-bit range before splitting it into
         // little-endian bytes.
         int sample = Math.max(-32768, Math.min(32767, mixed[i]));
         bytes[i * 2] = (byte) sample;
         bytes[i * 2 + 1] = (byte) (sample >> 8);
      }
      if (this.line != null) {
         this.line.write(bytes, 0, bytes.length);
      } else {
         try {
            this.device.write(bytes, bytes.length);
         } catch (IOException e) {
            System.out.println("sound: cannot write (" + e.getMessage() + ")");
            // After a failed write the device is dropped, and every later tick returns at once if
            // no line is open.
            this.device = null;
         }
      }
      this.written += length;
   }
}
