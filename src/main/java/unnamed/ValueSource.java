package unnamed;

/** Something that reports one int value, such as a sound's current level. */
public interface ValueSource {
   int getValue();
}
