package unnamed;

/**
 * A listener of the window's keys: one interface of twelve methods, which KeyInputHandler and
 * EventQueue implement under two sets of names. Each method of one set calls its twin of the other,
 * so a caller reaches either listener through either name.
 */
public interface KeyboardListener {
   /** A key is pressed (the client's key code). */
   default boolean dispatchKeyPress(int key, int guard) {
      // Each default only calls its twin: an implementation must override at least one method of
      // every pair, or the pair calls itself until StackOverflowError.
      return this.pushKey(key, guard);
   }

   default boolean pushKey(int key, int guard) {
      return this.dispatchKeyPress(key, guard);
   }

   /**
    * The pairs run in order: dispatchKeyRelease with pushHeld, dispatchKeyTyped with
    * pushHeldDirect; each returns what its overridden twin returns.
    */
   default boolean dispatchKeyRelease(int key) {
      return this.pushHeld(key);
   }

   default boolean pushHeld(int key) {
      return this.dispatchKeyRelease(key);
   }

   default boolean dispatchKeyTyped(int key) {
      return this.pushHeldDirect(key);
   }

   default boolean pushHeldDirect(int key) {
      return this.dispatchKeyTyped(key);
   }

   /** A key is released. */
   default boolean handleKeyReleaseAlt(int key, byte guard) {
      return this.releaseKeyEvent(key, guard);
   }

   default boolean releaseKeyEvent(int key, byte guard) {
      return this.handleKeyReleaseAlt(key, guard);
   }

   default boolean handleKeyUp(int key) {
      return this.releaseKey(key);
   }

   default boolean releaseKey(int key) {
      return this.handleKeyUp(key);
   }

   /** A character is typed. */
   default boolean handleCharTyped(char ch, byte guard) {
      return this.pushChar(ch, guard);
   }

   default boolean pushChar(char ch, byte guard) {
      return this.handleCharTyped(ch, guard);
   }

   default boolean handleCharInput(char ch) {
      return this.pushCharOnly(ch);
   }

   default boolean pushCharOnly(char ch) {
      return this.handleCharInput(ch);
   }

   /**
    * The five flag pairs follow the same rule; the flag and any guard are passed through
    * unchanged.
    */
   default boolean onPause(boolean flag, int guard) {
      return this.onFlag(flag, guard);
   }

   default boolean onFlag(boolean flag, int guard) {
      return this.onPause(flag, guard);
   }

   default boolean onWindowFocus(boolean flag) {
      return this.skipFlag(flag);
   }

   default boolean skipFlag(boolean flag) {
      return this.onWindowFocus(flag);
   }

   default boolean onResize(boolean flag) {
      return this.ignoreFlag(flag);
   }

   default boolean ignoreFlag(boolean flag) {
      return this.onResize(flag);
   }

   default boolean onHover(boolean flag) {
      return this.acceptFlag(flag);
   }

   default boolean acceptFlag(boolean flag) {
      return this.onHover(flag);
   }

   default boolean onFocusLost(boolean flag) {
      return this.rejectFlag(flag);
   }

   default boolean rejectFlag(boolean flag) {
      return this.onFocusLost(flag);
   }
}
