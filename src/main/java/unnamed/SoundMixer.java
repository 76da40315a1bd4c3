package unnamed;

import java.util.ArrayList;

/** The sounds being played; mixer is the one the client plays through. */
public class SoundMixer {
   static final SoundMixer mixer = new SoundMixer();
   final ArrayList<SoundInstance> sounds = new ArrayList<>();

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
}
