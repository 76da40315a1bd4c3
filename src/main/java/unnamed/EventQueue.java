package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class EventQueue
  implements KeyListener
{
  int queueCount;
  int writeIndex;
  int readIndex;
  int markIndex;
  int[] keyBuffer;
  char[] charBuffer;
  public int eventCount;
  public int[] eventBuffer;
  public int[] pressEvents;
  public int pressCount;
  public char lastChar;
  public int lastKey;
  boolean[] held;
  boolean[] pressed;
  boolean[] released;
  public int outputCount;
  public int[] outputBuffer;
  int[] queuedKeys;
  static final int BUFFER_SIZE = 128;
  static final int KEY_LIMIT = 72;
  static final int DEFAULT_CAPACITY = 1000;

  @Override
  public boolean pushChar(char ch, byte check) {
    if (Config.recordOnly) return true;
    int guard = -128;
    try {
      if ((-822332839 * this.writeIndex + 1 & 127) != this.readIndex * (729836485)) {
        if (guard >= 30) {
          throw new IllegalStateException();
        }
        this.keyBuffer[this.writeIndex * (-822332839)] = -1;
        this.charBuffer[this.writeIndex * (-822332839)] = ch;
        this.writeIndex = (-822332839 * this.writeIndex + 1 & 127) * (1939863017);
      }
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.ag(" + ')'));
    }
    return true;
  }

  @Override
  public boolean skipFlag(boolean flag) {
    return false;
  }

  @Override
  public boolean onFlag(boolean flag, int check) {
    try {
      return false;
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, "kn.an(" + ')');
    }
  }

  void pushKeyRaw(int keyCode, int check) {
    try {
      if ((-822332839 * this.writeIndex + 1 & 127) != this.readIndex * (729836485)) {
        if (check != -320593924) {
          throw new IllegalStateException();
        }
        this.keyBuffer[this.writeIndex * (-822332839)] = keyCode;
        this.charBuffer[this.writeIndex * (-822332839)] = '\u0000';
        this.writeIndex = (-822332839 * this.writeIndex + 1 & 127) * (1939863017);
      }
      return;
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.ad(" + ')'));
    }
  }

  @Override
  public boolean ignoreFlag(boolean flag) {
    return false;
  }

  void enqueue(int keyCode) {
    int next = -822332839 * this.writeIndex + 1 & 127;
    if (next != this.readIndex * (729836485)) {
      this.keyBuffer[this.writeIndex * (-822332839)] = keyCode;
      this.charBuffer[this.writeIndex * (-822332839)] = '\u0000';
      this.writeIndex = next * (1939863017);
    }
  }

  public boolean isLatched(int keyCode, int check) {
    try {
      if (keyCode < 0) return false;
      if (check >= 2042375222) {
        throw new IllegalStateException();
      }
      if (keyCode >= 112) return false;
      if (check >= 2042375222) {
        throw new IllegalStateException();
      }
      return this.released[keyCode];
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.ax(" + ')'));
    }
  }

  public int[] copyPressEvents() {
    int[] copy = new int[(-1355266525 * this.pressCount)];
    int index = 0;
    while (index < (-1355266525 * this.pressCount)) {
      copy[index] = this.pressEvents[index];
      ++index;
    }
    return copy;
  }

  public void resetOutput() {
    this.eventCount = 0;
    this.outputCount = 0;
  }

  public final boolean poll() {
    if (-436309025 * this.markIndex == this.readIndex * (729836485)) return false;
    this.lastKey = -1887256713 * this.keyBuffer[this.readIndex * (729836485)];
    this.lastChar = (char)this.charBuffer[this.readIndex * (729836485)];
    this.readIndex = -1934238963 * (this.readIndex * (729836485) + 1 & 127);
    return true;
  }

  public void resetAll(byte check) {
    this.resetOutput();
    try {
      this.readIndex = (1001826131) * this.markIndex;
      this.markIndex = (550756551) * this.writeIndex;
      this.pressCount = 0;
      this.queueCount = 0;
      Arrays.fill(this.held, (boolean)false);
      Arrays.fill(this.released, (boolean)false);
      return;
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.ai(" + ')'));
    }
  }

  public boolean isPressed(int keyCode) {
    if (keyCode < 0) return false;
    if (keyCode >= 112) return false;
    return this.pressed[keyCode];
  }

  @Override
  public boolean pushHeldDirect(int keyCode) {
    this.pushKeyRaw(keyCode, -320593924);
    this.pressed[keyCode] = true;
    this.held[keyCode] = true;
    this.released[keyCode] = false;
    if (-1355266525 * this.pressCount < 128) {
      this.pressEvents[(this.pressCount += 1984797067) * (-1355266525) - 1] = keyCode;
    }
    return true;
  }

  @Override
  public boolean pushKey(int keyCode, int check) {
    if (Config.recordOnly) {
      if (this.pressCount * (-1355266525) >= this.pressEvents.length) return true;
      this.pressEvents[(this.pressCount += 1984797067) * (-1355266525) - 1] = keyCode;
      return true;
    }
    int guard = -1696349320;
    try {
      this.pushKeyRaw(keyCode, -320593924);
      this.pressed[keyCode] = true;
      this.held[keyCode] = true;
      this.released[keyCode] = false;
      if (-1355266525 * this.pressCount < 128) {
        if (guard == -1931673031) {
          throw new IllegalStateException();
        }
        this.pressEvents[(this.pressCount += 1984797067) * (-1355266525) - 1] = keyCode;
      }
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.av(" + ')'));
    }
    if (this.eventCount < this.eventBuffer.length) {
      this.eventBuffer[this.eventCount++] = keyCode;
    }
    return true;
  }

  public final boolean dequeue(byte check) {
    try {
      if (this.markIndex * (-436309025) == this.readIndex * (729836485)) {
        if (check >= 25) {
          throw new IllegalStateException();
        }
        return false;
      }
      this.lastKey = -1887256713 * this.keyBuffer[this.readIndex * (729836485)];
      this.lastChar = (char)this.charBuffer[this.readIndex * (729836485)];
      this.readIndex = -1934238963 * (this.readIndex * (729836485) + 1 & 127);
      return true;
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.as(" + ')'));
    }
  }

  @Override
  public boolean pushHeld(int keyCode) {
    this.pushKeyRaw(keyCode, -320593924);
    this.pressed[keyCode] = true;
    this.held[keyCode] = true;
    this.released[keyCode] = false;
    if (-1355266525 * this.pressCount < 128) {
      this.pressEvents[(this.pressCount += 1984797067) * (-1355266525) - 1] = keyCode;
    }
    return true;
  }

  public boolean[] getPressedArray() {
    return this.pressed;
  }

  public EventQueue() {
    this.pressEvents = new int[128];
    this.pressCount = 0;
    this.queuedKeys = new int[128];
    this.queueCount = 0;
    this.charBuffer = new char[128];
    this.keyBuffer = new int[128];
    this.readIndex = 0;
    this.writeIndex = 0;
    this.markIndex = 0;
    this.pressed = new boolean[112];
    this.held = new boolean[112];
    this.released = new boolean[112];
    this.allocateBuffers();
  }

  public void allocateBuffers() {
    this.eventBuffer = new int[this.pressEvents.length];
    this.outputBuffer = new int[this.queuedKeys.length];
  }

  public boolean isActiveChecked(int keyCode, short check) {
    try {
      if (keyCode >= 0) {
        if (check != 1337) {
          throw new IllegalStateException();
        }
        if (keyCode < 112) {
          return this.held[keyCode];
        }
      }
      return false;
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.ab(" + ')'));
    }
  }

  public void clearState() {
    this.readIndex = 1001826131 * this.markIndex;
    this.markIndex = (550756551) * this.writeIndex;
    this.pressCount = 0;
    this.queueCount = 0;
    Arrays.fill(this.held, (boolean)false);
    Arrays.fill(this.released, (boolean)false);
  }

  public int[] copyQueuedKeys() {
    int[] copy = new int[(689848607 * this.queueCount)];
    int index = 0;
    while (index < (689848607 * this.queueCount)) {
      copy[index] = this.queuedKeys[index];
      ++index;
    }
    return copy;
  }

  public void resetState() {
    this.readIndex = 1001826131 * this.markIndex;
    this.markIndex = (550756551) * this.writeIndex;
    this.pressCount = 0;
    this.queueCount = 0;
    Arrays.fill(this.held, (boolean)false);
    Arrays.fill(this.released, (boolean)false);
  }

  public void resetQueue() {
    this.readIndex = 1001826131 * this.markIndex;
    this.markIndex = (550756551) * this.writeIndex;
    this.pressCount = 0;
    this.queueCount = 0;
    Arrays.fill(this.held, (boolean)false);
    Arrays.fill(this.released, (boolean)false);
  }

  static boolean hasBoundKey(ChunkRef ref, byte check) {
    try {
      if (null != ref.variantIds) {
        if (check <= 0) {
          throw new IllegalStateException();
        }
        int[] variantIds = ref.variantIds;
        int index = 0;
        while (index < variantIds.length) {
          if (check <= 0) {
            throw new IllegalStateException();
          }
          if (-2059094647 * Client.getChunkRef((int)variantIds[index], (int)1999308982).boundKey != -1) {
            return true;
          }
          ++index;
        }
      } else if (-1 != -2059094647 * ref.boundKey) {
        if (check <= 0) {
          throw new IllegalStateException();
        }
        return true;
      }
      return false;
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.at(" + ')'));
    }
  }

  @Override
  public boolean acceptFlag(boolean flag) {
    return false;
  }

  public static int[] copyPressEventsStatic(EventQueue queue) {
    int[] copy = new int[(-1355266525 * queue.pressCount)];
    int index = 0;
    while (index < (-1355266525 * queue.pressCount)) {
      copy[index] = queue.pressEvents[index];
      ++index;
    }
    return copy;
  }

  public boolean isPressedCheck(int keyCode) {
    return EventQueue.isPressedStatic(this, keyCode, (short)1337);
  }

  public int[] copyOutput(int check) {
    int[] copy = new int[this.eventCount];
    int index = 0;
    while (index < this.eventCount) {
      copy[index] = this.eventBuffer[index];
      ++index;
    }
    return copy;
  }

  @Override
  public boolean pushCharOnly(char ch) {
    int next = -822332839 * this.writeIndex + 1 & 127;
    if (next == this.readIndex * (729836485)) return false;
    this.keyBuffer[this.writeIndex * (-822332839)] = -1;
    this.charBuffer[this.writeIndex * (-822332839)] = ch;
    this.writeIndex = 1939863017 * next;
    return false;
  }

  @Override
  public boolean releaseKey(int keyCode) {
    this.pressed[keyCode] = false;
    this.held[keyCode] = false;
    this.released[keyCode] = true;
    if (689848607 * this.queueCount < 128) {
      this.queuedKeys[(this.queueCount += -1168901409) * (689848607) - 1] = keyCode;
    }
    return true;
  }

  @Override
  public boolean releaseKeyEvent(int keyCode, byte check) {
    if (Config.recordOnly) {
      if (this.queueCount * (689848607) >= this.queuedKeys.length) return true;
      this.queuedKeys[(this.queueCount += -1168901409) * (689848607) - 1] = keyCode;
      return true;
    }
    int guard = 63;
    try {
      this.pressed[keyCode] = false;
      this.held[keyCode] = false;
      this.released[keyCode] = true;
      if (689848607 * this.queueCount < 128) {
        if (guard == 1) {
          throw new IllegalStateException();
        }
        this.queuedKeys[(this.queueCount += -1168901409) * (689848607) - 1] = keyCode;
      }
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.at(" + ')'));
    }
    if (this.outputCount >= this.outputBuffer.length) return true;
    this.outputBuffer[this.outputCount++] = keyCode;
    return true;
  }

  public int[] copyOutputKeys(int check) {
    int[] copy = new int[this.outputCount];
    int index = 0;
    while (index < this.outputCount) {
      copy[index] = this.outputBuffer[index];
      ++index;
    }
    return copy;
  }

  public static int[] copyOutputStatic(EventQueue queue, int check) {
    if (queue == null) {
      queue.copyOutputKeys(check);
    }
    int[] copy = new int[queue.outputCount];
    int index = 0;
    while (index < queue.outputCount) {
      copy[index] = queue.outputBuffer[index];
      ++index;
    }
    return copy;
  }

  public final boolean pollEvent() {
    if (-436309025 * this.markIndex == this.readIndex * (729836485)) return false;
    this.lastKey = -1887256713 * this.keyBuffer[this.readIndex * (729836485)];
    this.lastChar = (char)this.charBuffer[this.readIndex * (729836485)];
    this.readIndex = -1934238963 * (this.readIndex * (729836485) + 1 & 127);
    return true;
  }

  public static void writeTo(BackingFile file) throws IOException {
    if (null == file) {
      file.close();
      return;
    } else {
      BackingFile.flush(file, false, (byte)-81);
      return;
    }
  }

  public int[] snapshotQueuedKeys() {
    int[] copy = new int[(689848607 * this.queueCount)];
    int index = 0;
    while (index < (689848607 * this.queueCount)) {
      copy[index] = this.queuedKeys[index];
      ++index;
    }
    return copy;
  }

  public int[] snapshotQueuedKeysChecked() {
    int[] copy = new int[(689848607 * this.queueCount)];
    int index = 0;
    while (index < (689848607 * this.queueCount)) {
      copy[index] = this.queuedKeys[index];
      ++index;
    }
    return copy;
  }

  @Override
  public boolean rejectFlag(boolean flag) {
    return false;
  }

  public static boolean isPressedStatic(EventQueue queue, int keyCode, short check) {
    if (null == queue) {
      queue.isActiveChecked(keyCode, check);
    }
    try {
      if (keyCode < 0) return false;
      if (check == 1337) return keyCode < 112 && queue.pressed[keyCode];
      throw new IllegalStateException();
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.ab(" + ')'));
    }
  }

  public boolean isActive(int keyCode, int check) {
    try {
      if (keyCode < 0) return false;
      if (check >= 1971916558) {
        throw new IllegalStateException();
      }
      if (keyCode >= 112) return false;
      if (check >= 1971916558) {
        throw new IllegalStateException();
      }
      return this.held[keyCode];
    }
    catch (RuntimeException e) {
      throw ErrorWrapper.wrap((RuntimeException)e, (String)("kn.ac(" + ')'));
    }
  }
}
