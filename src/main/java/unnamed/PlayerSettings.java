package unnamed;

/** The player's settings: music and area sound volumes, the rate sounds are made at and the saved username. */
public class PlayerSettings {
   /**
    * Starting values: music volume 255, area sounds 127, sounds made at 22050 Hz.
    */
   int musicVolume = 255;
   int areaSoundVolume = 127;
   int sampleRate = 22050;
   String username;

   static int getSoundLevel(PlayerSettings settings, byte guard) {
      return settings.areaSoundVolume;
   }

   /**
    * Returns the music volume.
    */
   int getMode(byte guard) {
      return this.musicVolume;
   }

   /**
    * Returns the sample rate.
    */
   int getLevel(int guard) {
      return this.sampleRate;
   }

   String savedUsername(int guard) {
      return this.username;
   }
}
