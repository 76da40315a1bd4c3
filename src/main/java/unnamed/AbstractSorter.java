/*
 * Declares an abstract base whose subclasses supply five boolean checks, each taking three ints
 * and a Region, next to public bound and count fields and three static helpers. decodeBytes turns
 * a slice of bytes into a String, compareEntries casts its two objects to Entry and hands them to
 * EntryComparator.compareTyped, and markDirty sets a scene's dirty flag.
 */
package unnamed;

public abstract class AbstractSorter
{
  public int highBound;
  public int lowBound;
  public int elementCount;
  public int pivot;
  static int instanceCount;
  static final int DEPTH_LIMIT = 1006;

  protected abstract boolean checkNode(int x, int y, int z, Region region);

  protected abstract boolean checkAt(int x, int y, int z, Region region);

  protected abstract boolean checkLeaf(int x, int y, int z, Region region);

  protected AbstractSorter() {
  }

  /**
   * Reads length bytes starting at offset. Skipped bytes take no slot, so count, not length, sets
   * the size of the returned String. For example, bytes {65,0,66} give the two-char string of 65
   * and 66. The check argument must match the constant, or an IllegalStateException is thrown.
   */
  public static String decodeBytes(byte[] bytes, int offset, int length, int check) {
    try {
      char[] chars = new char[length];
      int count = 0;
      int index = 0;
      while (index < length) {
        // Masking with 255 reads the signed byte as unsigned, so byte -1 becomes 255 rather than a
        // negative char.
        int value = bytes[index + offset] & 255;
        // Zero bytes are skipped; bytes 128-159 are mapped through the code page table.
        if (value == 0) {
          if (check != 1895064943) {
            throw new IllegalStateException();
          }
        } else {
          if (value >= 128) {
            if (check != 1895064943) {
              throw new IllegalStateException();
            }
            if (value < 160) {
              if (check != 1895064943) {
                throw new IllegalStateException();
              }
              // Subtracting 128 turns the range 128..159 into table indexes 0..31.
              char mapped = Cp1252Table.chars[value - 128];
              if (mapped == 0) {
                if (check != 1895064943) {
                  throw new IllegalStateException();
                }
                // A table entry of zero has no mapping and falls back to '?'.
                mapped = '?';
              }
              value = mapped;
            }
          }
          // Values 1..127 and 160..255 are stored unchanged as the char with the same code.
          chars[count++] = (char)value;
        }
        ++index;
      }
      return new String((char[])chars, (int)0, (int)count);
    }
    catch (RuntimeException e) {
      // Any RuntimeException, including a failed check or an offset plus length past the array's
      // end, is rethrown through ErrorWrapper.wrap with a tag string.
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("ks.aw(" + ')'));
    }
  }

  public static int compareEntries(EntryComparator comparator, Object first, Object second) {
    if (null == comparator) {
      comparator.compare(first, first);
    }
    // Both objects are cast to Entry, so an argument of another type throws ClassCastException.
    return EntryComparator.compareTyped(comparator, (Entry)first, (Entry)second, (byte)-5);
  }

  protected abstract boolean checkRange(int x, int y, int z, Region region);

  public static void markDirty(Scene2 scene) {
    if (scene == null) {
      scene.invalidate();
    }
    scene.dirty = true;
  }

  protected abstract boolean checkAtFlagged(int x, int y, int z, Region region, byte check);
}
