/*
 * Holds an axis-aligned rectangle as x, y, width and height, each stored multiplied by a fixed
 * constant and read back through another fixed multiplier in every getter and comparison. For that
 * reason the fields should be written only through the setters shown here. Clipping copies this
 * rectangle into an out rectangle trimmed to a bounds rectangle, horizontally and then vertically.
 * A static pool, locked on the pool array, lets obtain reuse rectangles that the recycle methods
 * handed back.
 */
package unnamed;

public class Rect {

   /**
    * Returns the left edge in the form the comparisons use. token is ignored, and a runtime
    * failure is rethrown wrapped with a fixed tag.
    */
   int getX(byte token) {
      try {
         return this.x * -316755897;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.ay(" + ')');
      }
   }

   /**
    * Top edge, read through the same multiplier that getY and getBottom use.
    */
   int getYValue() {
      return this.y * -268027987;
   }

   /**
    * Horizontal clip without clipHorizontal's mode checks. out takes this rectangle's x and width,
    * is moved to the left edge of bounds if it starts before it, and is shortened so its right
    * edge stays within bounds.
    */
   void clipHorizontalFast(Rect bounds, Rect out) {
      out.x = 1 * this.x;
      out.width = this.width * 1;
      // Left overhang: width shrinks by the gap between the two left edges before x moves, so the
      // right edge stays put.
      if (this.x * -316755897 < -316755897 * bounds.x) {
         out.width -= 584426081 * bounds.x - 584426081 * this.x;
         out.x = 1 * bounds.x;
      }

      // getRight is read on out, which already carries the left adjustment.
      if (out.getRight((byte)98) > bounds.getRight((byte)60)) {
         out.width -= (out.getRight((byte)124) - bounds.getRight((byte)115)) * 429904919;
      }

      // A rectangle lying wholly outside bounds ends up with negative width here. It is clamped to
      // 0 rather than left negative.
      if (-434199641 * out.width < 0) {
         out.width = 0;
      }

   }

   /**
    * Resets the four members in a fixed order. Each must be non-null.
    */
   public static void resetComponents(ComponentGroup group) {
      group.ap.reset();
      group.ay.reset();
      group.au.reset();
      group.az.reset();
   }

   public String describe() {
      return null;
   }

   public static void clipTo(Rect source, Rect bounds, Rect out, int check) {
      if (source == null) {
         source.clipRecursive(source, source, check);
      } else {
         // Clips source into out against bounds, horizontal step first, using a mode and check
         // value under which both steps trim fully.
         try {
            source.clipHorizontal(bounds, out, (byte)15);
            source.clipInto(bounds, out, 383267262);
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "rl.ak(" + ')');
         }
      }
   }

   public String toString() {
      try {
         return null;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.toString(" + ')');
      }
   }

   /**
    * Returns this rectangle to the pool only while the scaled count is below the scaled capacity.
    * When the pool is full, nothing is stored. A check equal to the tested value throws instead.
    */
   public void recycleChecked(int check) {
      try {
         synchronized(pool) {
            if (-1799388663 * poolSize < 603519017 * POOL_CAPACITY) {
               if (check == 1159561027) {
                  throw new IllegalStateException();
               }

               // poolSize changes by the same step that obtain applies in the opposite direction.
               pool[(poolSize -= 1383158727) * -1799388663 - 1] = this;
            }
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.at(" + ')');
      }
   }

   public static int getArea(Rect rect) {
      if (rect == null) {
         rect.recycle();
      }

      // Returns the bottom edge, y plus height, the same value getBottom gives.
      return -268027987 * rect.y + rect.height * 682845965;
   }

   /**
    * Same pooling as recycle.
    */
   public void recycleFront() {
      synchronized(pool) {
         if (-1799388663 * poolSize < 603519017 * POOL_CAPACITY) {
            pool[(poolSize -= 1383158727) * -1799388663 - 1] = this;
         }

      }
   }

   public static boolean isInside(Rect first, Rect second, int check) {
      if (first == null) {
         first.overlaps(first, check);
      }

      // Inclusive overlap test: true when each rectangle's left edge is at or before the other's
      // right edge and each top edge is at or before the other's bottom. Rectangles that only
      // touch count as overlapping. Example: first at x 0 width 10 and second at x 10 pass both
      // horizontal checks. check must be below the tested threshold, or the method throws after
      // the first comparison that passes.
      try {
         if (first.x * -316755897 <= second.getRight((byte)107)) {
            if (check >= -122684788) {
               throw new IllegalStateException();
            }

            if (second.getX((byte)-45) <= first.getRight((byte)48)) {
               if (check >= -122684788) {
                  throw new IllegalStateException();
               }

               if (-268027987 * first.y <= second.getBottom(36268567)) {
                  if (check >= -122684788) {
                     throw new IllegalStateException();
                  }

                  if (second.getY(972317147) <= first.getBottom(-1181700694)) {
                     if (check >= -122684788) {
                        throw new IllegalStateException();
                     }

                     return true;
                  }
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.aj(" + ')');
      }
   }

   /**
    * Vertical counterpart of clipHorizontalFast on y and height.
    */
   void clipVerticalFast(Rect bounds, Rect out) {
      out.y = 1 * this.y;
      out.height = this.height * 1;
      if (-268027987 * this.y < bounds.y * -268027987) {
         out.height -= bounds.y * 1933699873 - 1933699873 * this.y;
         out.y = 1 * bounds.y;
      }

      if (out.getBottom(-977599127) > bounds.getBottom(218353094)) {
         out.height -= (out.getBottom(-275676580) - bounds.getBottom(1201162735)) * 1619771333;
      }

      if (out.height * 682845965 < 0) {
         out.height = 0;
      }

   }

   /**
    * Same pooling as recycle.
    */
   public void recycleIfRoom() {
      synchronized(pool) {
         if (-1799388663 * poolSize < 603519017 * POOL_CAPACITY) {
            pool[(poolSize -= 1383158727) * -1799388663 - 1] = this;
         }

      }
   }

   public boolean overlaps(Rect other, int check) {
      try {
         if (this.height * -316755897 <= other.getX((byte)107)) {
            if (check >= -122684788) {
               throw new IllegalStateException();
            }

            if (other.getRight((byte)-45) <= this.getRight((byte)48)) {
               if (check >= -122684788) {
                  throw new IllegalStateException();
               }

               if (-268027987 * this.height <= other.getY(36268567)) {
                  if (check >= -122684788) {
                     throw new IllegalStateException();
                  }

                  if (other.getBottom(972317147) <= this.getBottom(-1181700694)) {
                     if (check >= -122684788) {
                        throw new IllegalStateException();
                     }

                     return true;
                  }
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.aj(" + ')');
      }
   }

   /**
    * Full clip in both axes. Mode 78 is above 1, so the horizontal step trims.
    */
   public void clipAndAdjust(Rect bounds, Rect out) {
      this.clipHorizontal(bounds, out, (byte)78);
      this.clipInto(bounds, out, 414264682);
   }

   /**
    * Goes through the static setters so the fields hold their stored form from the start.
    */
   public Rect(int x, int y, int width, int height) {
      setPositionChecked(this, x, y, 1101244774);
      setSizeChecked(this, width, height, (short)6385);
   }

   /**
    * Same two-step clip as clipTo, with this rectangle as the source.
    */
   public void clipRecursive(Rect bounds, Rect out, int check) {
      try {
         this.clipHorizontal(bounds, out, (byte)15);
         this.clipInto(bounds, out, 383267262);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.ak(" + ')');
      }
   }

   public void clipAndAdjustAlt(Rect bounds, Rect out) {
      this.clipHorizontal(bounds, out, (byte)38);
      this.clipInto(bounds, out, -1519657179);
   }

   /**
    * Stores width and height in the form that getRight and getBottom read back.
    */
   public void setSize(int newWidth, int newHeight) {
      this.width = 429904919 * newWidth;
      this.height = newHeight * 1619771333;
   }

   public void setSizeAlt(int newWidth, int newHeight) {
      this.width = 429904919 * newWidth;
      this.height = newHeight * 1619771333;
   }

   /**
    * Sets both x and y, not just x. flags is unused.
    */
   public void setX(int first, int second, int flags) {
      try {
         this.x = first * 1526856055;
         this.y = -1819261915 * second;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.ag(" + ')');
      }
   }

   /**
    * Vertical clip into out, matching clipVerticalFast, except that a check equal to the tested
    * value returns before trimming the bottom overhang or throws instead of clamping.
    */
   void clipInto(Rect bounds, Rect out, int check) {
      try {
         out.y = 1 * this.y;
         out.height = this.height * 1;
         // Example in plain values: this y 0 height 100 and bounds y 20 height 50 (bottom 70). out
         // gets y 20 height 80, then its bottom of 100 exceeds 70, so height drops to 50.
         if (-268027987 * this.y < bounds.y * -268027987) {
            out.height -= bounds.y * 1933699873 - 1933699873 * this.y;
            out.y = 1 * bounds.y;
         }

         if (out.getBottom(165209476) > bounds.getBottom(-1304867405)) {
            if (check == -1061066776) {
               return;
            }

            out.height -= (out.getBottom(-1475841417) - bounds.getBottom(76418804)) * 1619771333;
         }

         if (out.height * 682845965 < 0) {
            if (check == -1061066776) {
               throw new IllegalStateException();
            }

            out.height = 0;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.ap(" + ')');
      }
   }

   public void clipAndAdjustB(Rect bounds, Rect out) {
      this.clipHorizontal(bounds, out, (byte)45);
      this.clipInto(bounds, out, -157322191);
   }

   int getXValue() {
      return this.x * -316755897;
   }

   /**
    * Half-open test: the left and top edges are inside, the right and bottom edges are not. Same
    * result as contains.
    */
   public boolean containsLoose(int px, int py) {
      return px >= this.x * -316755897 && px < -434199641 * this.width + this.x * -316755897 && py >= this.y * -268027987 && py < -268027987 * this.y + 682845965 * this.height;
   }

   /**
    * Bottom edge as y plus height. token is ignored.
    */
   int getBottom(int token) {
      try {
         return -268027987 * this.y + this.height * 682845965;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.ad(" + ')');
      }
   }

   int getY(int token) {
      try {
         return this.y * -268027987;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.au(" + ')');
      }
   }

   /**
    * Horizontal clip into out. mode must exceed 1: at 1 or less it throws on a left overhang and
    * otherwise returns before trimming the right side or clamping.
    */
   void clipHorizontal(Rect bounds, Rect out, byte mode) {
      try {
         out.x = 1 * this.x;
         out.width = this.width * 1;
         // Example in plain values: this x 0 width 100 and bounds x 10 width 50 (right 60). out
         // becomes x 10 width 90, then its right of 100 exceeds 60, so width becomes 50.
         if (this.x * -316755897 < -316755897 * bounds.x) {
            if (mode <= 1) {
               throw new IllegalStateException();
            }

            out.width -= 584426081 * bounds.x - 584426081 * this.x;
            out.x = 1 * bounds.x;
         }

         if (out.getRight((byte)106) > bounds.getRight((byte)97)) {
            if (mode <= 1) {
               return;
            }

            out.width -= (out.getRight((byte)125) - bounds.getRight((byte)106)) * 429904919;
         }

         if (-434199641 * out.width < 0) {
            if (mode <= 1) {
               return;
            }

            out.width = 0;
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.aw(" + ')');
      }
   }

   /**
    * Right edge, x plus width.
    */
   public static int rightOf(Rect rect) {
      return rect.width * -434199641 + -316755897 * rect.x;
   }

   public static void setSizeOf(Rect rect, int width, int height) {
      if (rect == null) {
         rect.containsLoose(width, width);
      }

      // Same stored form as setSize.
      rect.width = 429904919 * width;
      rect.height = height * 1619771333;
   }

   int getXAlt() {
      return this.x * -316755897;
   }

   int getRightValue() {
      return this.width * -434199641 + -316755897 * this.x;
   }

   public void setSizeRaw(int first, int second) {
      this.height = -1734956455 * first;
      this.width = second * -48245666;
   }

   /**
    * Read only through the same multiplier that sizes pool, so the bound checks and the array
    * length use the same limit.
    */
   static final int POOL_CAPACITY;
   public int width;
   public int height;
   public int x;
   public int y;
   /**
    * Pooled rectangle count in stored form. 0 means empty, and every change happens under the pool
    * lock.
    */
   static int poolSize;
   static final Rect[] pool;

   public static int getXOf(Rect rect) {
      return rect.x * -316755897;
   }

   /**
    * Places the rectangle at the origin.
    */
   public Rect(int width, int height) {
      this(0, 0, width, height);
   }

   /**
    * Hands out a pooled Rect with all four fields rewritten, or a new one when the count is 0. The
    * caller owns the result until it is recycled.
    */
   public static Rect obtain(int x, int y, int width, int height) {
      synchronized(pool) {
         if (-1799388663 * poolSize == 0) {
            return new Rect(x, y, width, height);
         } else {
            // Moves poolSize by the step that recycle applies in reverse, then reads the slot at
            // the new count.
            poolSize += 1383158727;
            setPositionChecked(pool[-1799388663 * poolSize], x, y, 1101244774);
            setSizeChecked(pool[poolSize * -1799388663], width, height, (short)15135);
            return pool[poolSize * -1799388663];
         }
      }
   }

   static {
      // Pool capacity is fixed when the class loads, and the pool starts empty.
      POOL_CAPACITY = 1708204232;
      poolSize = 0;
      pool = new Rect[POOL_CAPACITY * 603519017];
   }

   /**
    * Half-open point test like contains, but check must be above the tested threshold or it throws
    * once a comparison passes. Example: x 10 width 5 accepts px 10 through 14 and rejects 15.
    */
   public boolean containsPoint(int px, int py, int check) {
      try {
         if (px >= this.x * -316755897) {
            if (check <= -904432648) {
               throw new IllegalStateException();
            }

            if (px < -434199641 * this.width + this.x * -316755897) {
               if (check <= -904432648) {
                  throw new IllegalStateException();
               }

               if (py >= this.y * -268027987) {
                  if (check <= -904432648) {
                     throw new IllegalStateException();
                  }

                  if (py < -268027987 * this.y + 682845965 * this.height) {
                     if (check <= -904432648) {
                        throw new IllegalStateException();
                     }

                     return true;
                  }
               }
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.ae(" + ')');
      }
   }

   public void setWidth(int newWidth, int newValue, short flags) {
      try {
         this.width = 429904919 * newWidth;
         this.width = newValue * 1619771333;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.an(" + ')');
      }
   }

   public static void setSizeChecked(Rect rect, int width, int height, short flags) {
      if (rect == null) {
         rect.setWidth(width, width, flags);
      }

      // Same stored form as setSize. flags is unused.
      try {
         rect.width = 429904919 * width;
         rect.height = height * 1619771333;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.an(" + ')');
      }
   }

   public String describeAlt() {
      return null;
   }

   /**
    * Stores x and y in the form the getters read back.
    */
   public void setPosition(int newX, int newY) {
      this.x = newX * 1526856055;
      this.y = -1819261915 * newY;
   }

   public static void setPositionChecked(Rect rect, int newX, int newY, int flag) {
      if (rect == null) {
         rect.setX(newX, newX, newX);
         return;
      }

      // Same stored form as setPosition.
      try {
         rect.x = newX * 1526856055;
         rect.y = -1819261915 * newY;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.ag(" + ')');
      }
   }

   public void setPositionAlt(int newX, int newY) {
      this.x = newX * 1526856055;
      this.y = -1819261915 * newY;
   }

   public void setPositionUnchecked(int newX, int newY) {
      this.x = newX * 1526856055;
      this.y = -1819261915 * newY;
   }

   /**
    * Right edge: exclusive for contains, inclusive for isInside.
    */
   int getRight(byte token) {
      try {
         return this.width * -434199641 + -316755897 * this.x;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "rl.az(" + ')');
      }
   }

   /**
    * Same steps as clipVerticalFast.
    */
   void clipIntoFast(Rect bounds, Rect out) {
      out.y = 1 * this.y;
      out.height = this.height * 1;
      if (-268027987 * this.y < bounds.y * -268027987) {
         out.height -= bounds.y * 1933699873 - 1933699873 * this.y;
         out.y = 1 * bounds.y;
      }

      if (out.getBottom(1342004070) > bounds.getBottom(1586807961)) {
         out.height -= (out.getBottom(-347580634) - bounds.getBottom(-1540414849)) * 1619771333;
      }

      if (out.height * 682845965 < 0) {
         out.height = 0;
      }

   }

   public static void setSizeIfPresent(Rect rect, int width, int height) {
      if (rect == null) {
         rect.setSizeRaw(width, width);
         return;
      }

      // Same stored form as setSize.
      rect.width = 429904919 * width;
      rect.height = height * 1619771333;
   }

   public boolean contains(int px, int py) {
      return px >= this.x * -316755897 && px < -434199641 * this.width + this.x * -316755897 && py >= this.y * -268027987 && py < -268027987 * this.y + 682845965 * this.height;
   }

   /**
    * Stores this in the pool while the count is below capacity. A rectangle handed back should no
    * longer be used, since obtain may give it out again.
    */
   public void recycle() {
      synchronized(pool) {
         if (-1799388663 * poolSize < 603519017 * POOL_CAPACITY) {
            pool[(poolSize -= 1383158727) * -1799388663 - 1] = this;
         }

      }
   }
}
