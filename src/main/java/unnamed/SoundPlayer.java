package unnamed;

/** The SoundMixer under the name ScriptUtils reaches its mixer by. */
public class SoundPlayer extends SoundMixer {
}
