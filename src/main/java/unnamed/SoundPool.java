package unnamed;

/** A list of nodes walked with first and next (a RenderTile), such as the emitters left to fade out. */
public class SoundPool extends RenderTile {
}
