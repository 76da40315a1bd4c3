package unnamed;

/** The SoundMixer under the name ScriptUtils reaches its mixer by. */
public class SoundPlayer extends SoundMixer {
   /**
    * Called before the world view is drawn at a new viewport size; the mixer plays on through a
    * resize, so there is nothing of it to ready.
    */
   static void prepare(RenderRequest view) {
   }
}
