package unnamed;

/** The base of the sounds that the mixer's filters play. */
public abstract class SoundBase {
}
