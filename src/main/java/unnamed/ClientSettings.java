package unnamed;

/** The client's settings as TileAssignTask.isEnabled reads them: a switch and the area sound effects' volume. */
public class ClientSettings {
   boolean enabled;
   int areaSoundEffectVolume;

   int getAreaSoundEffectVolume() {
      return this.areaSoundEffectVolume;
   }
}
