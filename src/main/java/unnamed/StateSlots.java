/*
 * Holds three byte slots and a byte count, and every isX query treats a count above zero as valid.
 * The constructors and each reset or clear method set the slots to -1 and the count to 0. copyFrom
 * and assign copy all four fields from another instance.
 */
package unnamed;

public class StateSlots
{
  byte count;
  byte third;
  byte second;
  byte first;
  public static final byte MAX_SLOT = 127;

  public boolean isValid() {
    // count is a signed byte, so any negative count also reads as invalid.
    return this.count > 0;
  }

  /**
   * Copies primitive fields one by one, so later changes to either instance do not affect the
   * other.
   */
  void copyFrom(StateSlots other) {
    this.first = other.first;
    this.second = other.second;
    this.third = other.third;
    this.count = other.count;
  }

  public void resetAll() {
    this.first = -1;
    this.second = -1;
    this.third = -1;
    this.count = 0;
  }

  public void resetSlots() {
    this.first = -1;
    this.second = -1;
    this.third = -1;
    this.count = 0;
  }

  public void resetToDefault() {
    this.first = -1;
    this.second = -1;
    this.third = -1;
    this.count = 0;
  }

  public void clearAll() {
    this.first = -1;
    this.second = -1;
    this.third = -1;
    this.count = 0;
  }

  public void clearSlots() {
    this.first = -1;
    this.second = -1;
    this.third = -1;
    this.count = 0;
  }

  public boolean isFilled() {
    return this.count > 0;
  }

  public boolean isPresent() {
    return this.count > 0;
  }

  public boolean isReady() {
    return this.count > 0;
  }

  public StateSlots() {
    this.first = (byte)-1;
    this.second = -1;
    this.third = -1;
    this.count = 0;
  }

  // Only third and first are written; each is assigned twice and keeps the later value.
  public void setSlots(byte third, byte first, byte lastThird, byte lastFirst) {
    this.third = third;
    this.first = first;
    this.third = lastThird;
    this.first = lastFirst;
  }

  public void assign(StateSlots other) {
    this.copyFrom(other);
  }

  /**
   * Starts from the same -1 and 0 defaults as the no-arg constructor, then overwrites all four
   * fields with the arguments, so the defaults never survive.
   */
  public StateSlots(byte first, byte second, byte third, byte count) {
    this.first = (byte)-1;
    this.second = -1;
    this.third = -1;
    this.count = 0;
    this.first = first;
    this.second = second;
    this.third = third;
    this.count = count;
  }
}
