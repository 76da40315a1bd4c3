/*
 * Decodes a curve from a ByteBuffer: a key count, a values id, two wrap modes, a Bezier flag, and
 * then that many Keyframes, each linked to the next through its next field. The build methods then
 * bake the curve. They evaluate PolynomialEvaluator at each integer time from the first to the
 * last key time into samples, store one value on each side of that range, and set keyframes to
 * null. valueAt and sampleAt read only that baked table. findKeyIndex and its variants
 * binary-search the live keyframes and cache the hit in cursor. Key lookups therefore belong
 * between decoding and baking. A few static helpers for a client flag, a point pool and a sample
 * cache sit alongside.
 */
package unnamed;

public class CurveSegment {
   /**
    * Final key time, written by the build methods as the key time times 676849495 and read back
    * through getLastKeyTime, which multiplies by 1391052631. Set it and read it only through these
    * same expressions.
    */
   int lastKeyTime;

   float coef2;

   WrapMode postWrap;

   /**
    * First key time, written as -1832403357 times the key time and read back through
    * getFirstKeyTimeOf, getFirstTime or getFirstKeyTime, which multiply by 1966735995.
    */
   int firstKeyTime;

   /**
    * Baked values, one per integer time from the first to the last key time inclusive, so index 0
    * is the first key time. It stays null until a build method runs.
    */
   float[] samples;

   float weight;

   float offset;

   float coef0;

   /**
    * Index of the keyframe interval found last. It is read as cursor * -86703831 and written as
    * found * 1427712793. The initial 0 reads back as index 0, so the first lookup tries keyframe 0
    * as its cached guess.
    */
   int cursor = 0;

   float step;

   float coef1;

   /**
    * Value at one step before the first key time, returned by valueAt and sampleAt for every
    * earlier time.
    */
   float beforeValue;

   boolean rate;

   float speed;

   /**
    * Decoded in stream order, and each entry's next points at the one after it. The binary
    * searches assume the times ascend.
    */
   Keyframe[] keyframes;

   /**
    * Value at one step after the last key time, returned for every later time.
    */
   float afterValue;

   float scale;

   WrapMode preWrap;

   boolean looping;

   float startTime;

   float coef3;

   /**
    * Set to true whenever findKeyIndex, indexFor or locateKey changes the found index. Nothing in
    * this class sets it back to false.
    */
   boolean dirty = true;

   /**
    * True when the flag byte after the two wrap modes is non-zero.
    */
   boolean bezier;

   /** The value cubic of a Bezier segment (CurveUtil.setBezierCurve), in its parameter. */
   float startValue;

   float linearCoef;

   float quadCoef;

   float cubicCoef;

   float endTime;

   /** Set when the segment's handles sit at a third and two thirds, so time maps to its parameter linearly. */
   boolean linear;

   boolean constant;

   /**
    * Clears client.active and zeroes client.activeTicks. Any RuntimeException is rethrown through
    * ErrorWrapper.wrap.
    */
   public static final void reset(int i) {
	   try {
		      client.active = false;
		      client.activeTicks = 0;
		   } catch (RuntimeException runtimeexception) {
		      throw ErrorWrapper.wrap(runtimeexception, "ft.ap(" + ')');
		   }
   }

   /**
    * Reads fields in a fixed order: key count, values id, start mode, end mode, Bezier flag, then
    * one encoded Keyframe per count. The caller must pass a guard above 1. Otherwise a missing
    * values entry, a set Bezier flag or a second keyframe throws IllegalStateException.
    */
   int readKeys(ByteBuffer buffer, int version, byte guard) {
      try {
         // readCount gives the array size. A count of zero leaves an empty array and reads no
         // keyframes.
         int count = ByteBuffer.readCount(buffer, (byte)5);
         int valuesId = buffer.readUnsignedByte(1370825033);
         PlaceholderValues values = (PlaceholderValues)ListUtil.findById(ResourceKeys.values(-1895878343), valuesId, (byte)1);
         if(values == null) {
            if(guard <= 1) {
               throw new IllegalStateException();
            }

            values = PlaceholderValues.DEFAULT;
         }

         this.preWrap = ModeFactory.forId(buffer.readUnsignedByte(668039951), (byte)2);
         this.postWrap = ModeFactory.forId(buffer.readUnsignedByte(1269335491), (byte)-5);
         boolean repeat;
         if(buffer.readUnsignedByte(1270783113) != 0) {
            if(guard <= 1) {
               throw new IllegalStateException();
            }

            repeat = true;
         } else {
            repeat = false;
         }

         this.bezier = repeat;
         this.keyframes = new Keyframe[count];
         Keyframe previous = null;

         // Each keyframe decodes from the buffer in turn, so the stream must hold exactly count
         // encoded keyframes after the header.
         for(int index = 0; index < count; ++index) {
            Keyframe keyframe = new Keyframe();
            keyframe.decode(buffer, version, -1793120611);
            this.keyframes[index] = keyframe;
            if(null != previous) {
               if(guard <= 1) {
                  throw new IllegalStateException();
               }

               previous.next = keyframe;
            }

            // Keeping the previous keyframe lets each new one be linked from its predecessor as
            // soon as it is read.
            previous = keyframe;
         }

         return count;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.av(" + ')');
      }
   }

   /**
    * Reads the baked table and so needs a prior build. Example: with first key time 10 and last
    * 14, time 12 reads samples[2], time 9 gives beforeValue and time 15 gives afterValue. Passing
    * guard 1 makes any time outside the range throw instead of returning the edge value.
    */
   public float valueAt(int time, byte guard) {
      try {
         if(time < getFirstKeyTimeOf(this, 778412743)) {
            if(guard == 1) {
               throw new IllegalStateException();
            }

            return this.beforeValue;
         } else if(time > this.getLastKeyTime(570529957)) {
            if(guard == 1) {
               throw new IllegalStateException();
            }

            return this.afterValue;
         } else {
            // The offset from the first key time turns an absolute time into a table index.
            return this.samples[time - getFirstKeyTimeOf(this, 1346826704)];
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.ag(" + ')');
      }
   }

   int getLastKeyTime(int guard) {
      try {
         return this.lastKeyTime * 1391052631;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.ae(" + ')');
      }
   }

   /**
    * Reads the same layout as readKeys but has no guard. A missing values entry falls back to
    * PlaceholderValues.DEFAULT, and any non-zero flag byte sets bezier.
    */
   int decodeKeys(ByteBuffer buffer, int version) {
      int count = ByteBuffer.readCount(buffer, (byte)5);
      int valuesId = buffer.readUnsignedByte(879612083);
      PlaceholderValues values = (PlaceholderValues)ListUtil.findById(ResourceKeys.values(-1928178709), valuesId, (byte)1);
      if(values == null) {
         values = PlaceholderValues.DEFAULT;
      }

      this.preWrap = ModeFactory.forId(buffer.readUnsignedByte(-1534962428), (byte)36);
      this.postWrap = ModeFactory.forId(buffer.readUnsignedByte(117078534), (byte)-41);
      this.bezier = buffer.readUnsignedByte(-434131014) != 0;
      this.keyframes = new Keyframe[count];
      Keyframe previous = null;

      for(int index = 0; index < count; ++index) {
         Keyframe keyframe = new Keyframe();
         keyframe.decode(buffer, version, -1793120611);
         this.keyframes[index] = keyframe;
         if(null != previous) {
            previous.next = keyframe;
         }

         previous = keyframe;
      }

      return count;
   }

   /**
    * Uses findKeyIndex, so a time outside the stored key range gives -1 and returns null. An
    * in-range hit throws unless guard is below -418081744.
    */
   Keyframe keyAtTime(float time, int guard) {
      try {
    	  int index = findKeyIndex(this, time, -950150636);
    	         if(index >= 0 && index < this.keyframes.length) {
    	            if(guard >= -418081744) {
    	               throw new IllegalStateException();
    	            }

    	            return this.keyframes[index];
    	         } else {
    	            return null;
    	         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.aw(" + ')');
      }
   }

   /**
    * Bakes the curve and needs at least one keyframe, since keyframes[0] is read first. Example:
    * keys at times 5 and 8 store first 5 and last 8, allocate 4 samples and evaluate times 5, 6, 7
    * and 8.
    */
   void buildSamples() {
      this.firstKeyTime = -1832403357 * this.keyframes[0].time;
      // sizeOf returns the key count, so this takes the time of the final keyframe.
      this.lastKeyTime = this.keyframes[sizeOf(this, (byte)-53) - 1].time * 676849495;
      this.samples = new float[this.getSampleRange(147322503) + 1];

      // The bound is inclusive, so the last key time gets its own sample in the final slot.
      for(int time = getFirstKeyTimeOf(this, 1349548257); time <= this.getLastKeyTime(570529957); ++time) {
         this.samples[time - getFirstKeyTimeOf(this, 765172944)] = PolynomialEvaluator.evaluate(this, time, -1644257037);
      }

      this.keyframes = null;
      // The edge values come from evaluating one step outside the sampled range.
      this.beforeValue = PolynomialEvaluator.evaluate(this, getFirstKeyTimeOf(this, 313122990) - 1, -1644257037);
      this.afterValue = PolynomialEvaluator.evaluate(this, this.getLastKeyTime(570529957) + 1, -1644257037);
   }

   int getKeyCount() {
      return this.keyframes == null?0:this.keyframes.length;
   }

   /**
    * Repeats the steps of buildSamples exactly, in the same order.
    */
   void rebuildSamples() {
      this.firstKeyTime = -1832403357 * this.keyframes[0].time;
      this.lastKeyTime = this.keyframes[sizeOf(this, (byte)7) - 1].time * 676849495;
      this.samples = new float[this.getSampleRange(-1297946015) + 1];

      for(int time = getFirstKeyTimeOf(this, 1212561690); time <= this.getLastKeyTime(570529957); ++time) {
         this.samples[time - getFirstKeyTimeOf(this, 1415489713)] = PolynomialEvaluator.evaluate(this, time, -1644257037);
      }

      this.keyframes = null;
      this.beforeValue = PolynomialEvaluator.evaluate(this, getFirstKeyTimeOf(this, 509438067) - 1, -1644257037);
      this.afterValue = PolynomialEvaluator.evaluate(this, this.getLastKeyTime(570529957) + 1, -1644257037);
   }

   /**
    * Same lookup as valueAt without the guard. Times outside the range return the stored edge
    * values rather than indexing samples.
    */
   public float sampleAt(int time) {
      return time < getFirstKeyTimeOf(this, 1072098207)?this.beforeValue:(time > this.getLastKeyTime(570529957)?this.afterValue:this.samples[time - getFirstKeyTimeOf(this, 1776151460)]);
   }

   int getFirstKeyTime() {
      return this.firstKeyTime * 1966735995;
   }

   /**
    * Returns quad.baseY through its multiplier.
    */
   public static int getChannelIndex(PooledQuad quad) {
      return quad.baseY * 1190339569;
   }

   int getLastKeyTimeRaw() {
      return this.lastKeyTime * 1391052631;
   }

   /**
    * Returns the key count, which is 0 once a build has set keyframes to null. Guard -2 makes that
    * empty case throw instead.
    */
   public static int sizeOf(CurveSegment segment, byte guard) {
      if(segment == null) {
         segment.keyCount(guard);
      }

      try {
         if(segment.keyframes == null) {
            if(guard == -2) {
               throw new IllegalStateException();
            }

            return 0;
         }

         return segment.keyframes.length;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.ap(" + ')');
      }
   }

   /**
    * Reads firstKeyTime through the multiplier that matches how the build methods store it.
    */
   public static int getFirstKeyTimeOf(CurveSegment segment, int guard) {
      if(segment == null) {
         return segment.getFirstTime(guard);
      } else {
         try {
            return segment.firstKeyTime * 1966735995;
         } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ft.an(" + ')');
         }
      }
   }

   int getLastKeyTimeScaled() {
      return this.lastKeyTime * 1391052631;
   }

   int getLastKeyTimeAlt() {
      return this.lastKeyTime * 1565053824;
   }

   // Binary search for the keyframe whose interval contains the time, reusing the cached cursor when it still matches.
   public static int findKeyIndex(CurveSegment segment, float time, int guard) {
      if(segment == null) {
         return segment.locateKey(time, guard);
      } else {
         try {
            // Fast path: if the cached key starts at or before the time, and either has no
            // successor or its successor starts after the time, the cached index is still the
            // answer and no search runs.
            if(segment.cursor * -86703831 >= 0) {
               if(guard == -1801794360) {
                  throw new IllegalStateException();
               }

               if(segment.keyframes[-86703831 * segment.cursor].time * 1994604433 <= time) {
                  if(guard == -1801794360) {
                     throw new IllegalStateException();
                  }

                  if(null == segment.keyframes[segment.cursor * -86703831].next) {
                     return -86703831 * segment.cursor;
                  }

                  if(guard == -1801794360) {
                     throw new IllegalStateException();
                  }

                  if(segment.keyframes[-86703831 * segment.cursor].next.time * 1994604433 > time) {
                     if(guard == -1801794360) {
                        throw new IllegalStateException();
                     }

                     return -86703831 * segment.cursor;
                  }
               }
            }

            // These checks use the stored first and last key times. A time outside them returns -1
            // and leaves cursor and dirty untouched.
            if(!(time < getFirstKeyTimeOf(segment, 376953886))) {
               if(guard == -1801794360) {
                  throw new IllegalStateException();
               }

               if(!(time > segment.getLastKeyTime(570529957))) {
                  int count = sizeOf(segment, (byte)23);
                  // found starts at the current cursor, so a search that matches nothing keeps the
                  // old index.
                  int found = segment.cursor * -86703831;

                  search:
                  {
                     if(count > 0) {
                        if(guard == -1801794360) {
                           throw new IllegalStateException();
                        }

                        int low = 0;
                        int high = count - 1;

                        do {
                           // Example with key times 0, 10, 20, 30 and time 25: low 0, high 3,
                           // middle 1. Since 25 is past 10 but not before 20, low becomes 2. Then
                           // middle is 2, 25 is past 20 and before 30, so found is 2.
                           int middle = high + low >> 1;
                           // A time before the middle key belongs to the previous interval if it
                           // is after the previous key. Otherwise the search narrows to the lower
                           // half.
                           if(time < 1994604433 * segment.keyframes[middle].time) {
                              if(guard == -1801794360) {
                                 throw new IllegalStateException();
                              }

                              if(time > 1994604433 * segment.keyframes[middle - 1].time) {
                                 if(guard == -1801794360) {
                                    throw new IllegalStateException();
                                 }

                                 found = middle - 1;
                                 break search;
                              }

                              high = middle - 1;
                           } else {
                              // A time equal to a key's time selects that key. Example: time 10
                              // with keys 0, 10, 20 gives index 1.
                              if(!(time > segment.keyframes[middle].time * 1994604433)) {
                                 found = middle;
                                 break search;
                              }

                              if(guard == -1801794360) {
                                 throw new IllegalStateException();
                              }

                              // A time between this key and the next selects this key, so
                              // fractional times map to the earlier key.
                              if(time < 1994604433 * segment.keyframes[1 + middle].time) {
                                 if(guard == -1801794360) {
                                    throw new IllegalStateException();
                                 }

                                 found = middle;
                                 break search;
                              }

                              low = 1 + middle;
                           }
                        } while(low <= high);

                        if(guard == -1801794360) {
                           throw new IllegalStateException();
                        }
                     }
                  }

                  // Only an actual change of index rewrites cursor and sets dirty. Repeating a
                  // lookup in the same interval leaves both as they were.
                  if(-86703831 * segment.cursor != found) {
                     segment.cursor = found * 1427712793;
                     segment.dirty = true;
                  }

                  return segment.cursor * -86703831;
               }
            }

            return -1;
         } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ft.ak(" + ')');
         }
      }
   }

   /**
    * Maps findKeyIndex's result to a keyframe, returning null for -1 or any index outside the
    * array. It needs keyframes to be present.
    */
   public static Keyframe findKey(CurveSegment segment, float time) {
      if(segment == null) {
         return segment.keyAtOrNull(time);
      }

      int index = findKeyIndex(segment, time, 2062206952);
      return index >= 0 && index < segment.keyframes.length?segment.keyframes[index]:null;
   }

   /**
    * Static form of the bake. Guard 20 or above throws as soon as the loop has one time to
    * evaluate.
    */
   public static void buildSamplesOf(CurveSegment segment, byte guard) {
      if(segment == null) {
         segment.buildSamplesChecked(guard);
      }

      try {
         segment.firstKeyTime = -1832403357 * segment.keyframes[0].time;
         segment.lastKeyTime = segment.keyframes[sizeOf(segment, (byte)-71) - 1].time * 676849495;
         segment.samples = new float[segment.getSampleRange(830628460) + 1];

         for(int time = getFirstKeyTimeOf(segment, 1536981458); time <= segment.getLastKeyTime(570529957); ++time) {
            if(guard >= 20) {
               throw new IllegalStateException();
            }

            segment.samples[time - getFirstKeyTimeOf(segment, 1745981511)] = PolynomialEvaluator.evaluate(segment, time, -1644257037);
         }

         // The edge values are computed while the keyframes are still there, so they follow the wrap modes.
         segment.beforeValue = PolynomialEvaluator.evaluate(segment, getFirstKeyTimeOf(segment, 1203073414) - 1, -1644257037);
         segment.afterValue = PolynomialEvaluator.evaluate(segment, segment.getLastKeyTime(570529957) + 1, -1644257037);
         // Setting keyframes to null here means key lookups on this segment no longer work
         // afterwards.
         segment.keyframes = null;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.at(" + ')');
      }
   }

   /**
    * Distance from the first to the last key time, which is one less than the number of samples.
    */
   int sampleSpan() {
      return this.getLastKeyTime(570529957) - getFirstKeyTimeOf(this, 584865294);
   }

   int sampleSpanAlt() {
      return this.getLastKeyTime(570529957) - getFirstKeyTimeOf(this, 1211855085);
   }

   /**
    * Example: first key time 5 and last 8 give 3, so the build methods allocate 4 slots.
    */
   int getSampleRange(int guard) {
      try {
         return this.getLastKeyTime(570529957) - getFirstKeyTimeOf(this, 413819159);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.aj(" + ')');
      }
   }

   /**
    * Same search as findKeyIndex, without guard checks. The loop runs until low passes high, and
    * on the same hits it updates cursor and sets dirty.
    */
   int indexFor(float time) {
      if(this.cursor * -86703831 >= 0 && this.keyframes[-86703831 * this.cursor].time * 1994604433 <= time && (null == this.keyframes[this.cursor * -86703831].next || this.keyframes[-86703831 * this.cursor].next.time * 1994604433 > time)) {
         return this.cursor * -86703831;
      } else if(time < getFirstKeyTimeOf(this, 906647908) || time > this.getLastKeyTime(570529957)) {
         return -1;
      }

      int count = sizeOf(this, (byte)94);
      int found = this.cursor * -86703831;
      if(count > 0) {
         int low = 0;
         int high = count - 1;

         while(true) {
            int middle = high + low >> 1;
            if(time < 1994604433 * this.keyframes[middle].time) {
               if(time > 1994604433 * this.keyframes[middle - 1].time) {
                  found = middle - 1;
                  break;
               }

               high = middle - 1;
            } else {
            	if(!(time > this.keyframes[middle].time * 1994604433)) {
            		found = middle;
            		break;
            	}

            	if(time < 1994604433 * this.keyframes[1 + middle].time) {
            		found = middle;
            		break;
            	}

            	low = 1 + middle;
            }

            if(low > high) {
               break;
            }
         }
      }

      // As in findKeyIndex, only a change of index rewrites cursor and sets dirty.
      if(-86703831 * this.cursor != found) {
         this.cursor = found * 1427712793;
         this.dirty = true;
      }

      return this.cursor * -86703831;
   }

   /**
    * Returns a PointPool set to the four coordinates. When the pool count reads zero a new
    * instance is allocated; otherwise the top pooled entry is reused.
    */
   static PointPool obtain(float x1, float y1, float x2, float y2, byte guard) {
      try {
         // Holding the lock on PointPool.pool keeps the count decrement and the reuse of that slot
         // from interleaving with other code that locks the same array.
         synchronized(PointPool.pool) {
            if(0 == -603351739 * PointPool.poolSize) {
               if(guard == 9) {
                  throw new IllegalStateException();
               }

               return new PointPool(x1, y1, x2, y2);
            } else {
               PointPool.poolSize -= -1125927539;
               // The slot reused is the one the reduced count now points at, so each call takes
               // the top entry.
               PointPool.pool[-603351739 * PointPool.poolSize].set(x1, y1, x2, y2, (byte)59);
               return PointPool.pool[-603351739 * PointPool.poolSize];
            }
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.at(" + ')');
      }
   }

   CurveSegment() {
   }

   /**
    * Instance form of findKey, with null for a time outside the keys.
    */
   Keyframe findKeyAt(float time) {
	      int index = findKeyIndex(this, time, -785888990);
	      return index >= 0 && index < this.keyframes.length?this.keyframes[index]:null;
	   }

   /**
    * Empties SampleCache.instance and wraps any RuntimeException through ErrorWrapper.
    */
   public static void clearCache(int guard) {
      try {
         SampleCache.instance.clear();
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.av(" + ')');
      }
   }

   /**
    * Static form of decodeKeys that fills the given segment. It reads the same fields in the same
    * order and returns the key count.
    */
   public static int readKeysFrom(CurveSegment segment, ByteBuffer buffer, int version) {
      if(segment == null) {
         segment.getLastKeyTimeAlt();
      }

      int count = ByteBuffer.readCount(buffer, (byte)5);
      int valuesId = buffer.readUnsignedByte(1850896853);
      PlaceholderValues values = (PlaceholderValues)ListUtil.findById(ResourceKeys.values(-1408744868), valuesId, (byte)1);
      if(values == null) {
         values = PlaceholderValues.DEFAULT;
      }

      segment.preWrap = ModeFactory.forId(buffer.readUnsignedByte(-68768112), (byte)-11);
      segment.postWrap = ModeFactory.forId(buffer.readUnsignedByte(-455229246), (byte)85);
      segment.bezier = buffer.readUnsignedByte(307098455) != 0;
      segment.keyframes = new Keyframe[count];
      Keyframe previous = null;

      for(int index = 0; index < count; ++index) {
         Keyframe keyframe = new Keyframe();
         keyframe.decode(buffer, version, -1793120611);
         segment.keyframes[index] = keyframe;
         if(null != previous) {
            previous.next = keyframe;
         }

         previous = keyframe;
      }

      return count;
   }

   /**
    * Same as decodeKeys: count, values id, both modes, Bezier flag, then the linked keyframes. It
    * returns the count.
    */
   int parseKeys(ByteBuffer buffer, int version) {
      int count = ByteBuffer.readCount(buffer, (byte)5);
      int valuesId = buffer.readUnsignedByte(1443863117);
      PlaceholderValues values = (PlaceholderValues)ListUtil.findById(ResourceKeys.values(-1813665258), valuesId, (byte)1);
      if(values == null) {
         values = PlaceholderValues.DEFAULT;
      }

      this.preWrap = ModeFactory.forId(buffer.readUnsignedByte(1525213463), (byte)-30);
      this.postWrap = ModeFactory.forId(buffer.readUnsignedByte(1186828205), (byte)-11);
      this.bezier = buffer.readUnsignedByte(1836974135) != 0;
      this.keyframes = new Keyframe[count];
      Keyframe previous = null;

      // Linking each new keyframe from the previous one builds the next chain in stream order.
      for(int index = 0; index < count; ++index) {
         Keyframe keyframe = new Keyframe();
         keyframe.decode(buffer, version, -1793120611);
         this.keyframes[index] = keyframe;
         if(null != previous) {
            previous.next = keyframe;
         }

         previous = keyframe;
      }

      return count;
   }

   /**
    * Reads firstKeyTime through the same multiplier as getFirstKeyTimeOf.
    */
   int getFirstTime(int guard) {
      try {
         return this.firstKeyTime * 1966735995;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.an(" + ')');
      }
   }

   /**
    * Returns 0 when keyframes is null and otherwise the array length.
    */
   public static int countKeys(CurveSegment segment) {
      return segment == null?segment.getKeyCount():(segment.keyframes == null?0:segment.keyframes.length);
   }

   /**
    * Instance form of sizeOf: guard -2 throws when there are no keyframes, and any other guard
    * returns 0.
    */
   int keyCount(byte guard) {
      try {
         if(this.keyframes == null) {
            if(guard == -2) {
               throw new IllegalStateException();
            }

            return 0;
         }

         return this.keyframes.length;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.ap(" + ')');
      }
   }

   /**
    * Returns the key count, or 0 after a build has dropped the keyframes.
    */
   public static int keyTotal(CurveSegment segment) {
      return segment.keyframes == null?0:segment.keyframes.length;
   }

   /**
    * Searches the keyframes by halving, with the same steps as findKeyIndex, and returns -1 for
    * times outside the stored first and last key times.
    */
   int locateKey(float time, int guard) {
      try {
         if(this.lastKeyTime * -86703831 >= 0) {
            if(guard == -1801794360) {
               throw new IllegalStateException();
            }

            if(this.keyframes[-86703831 * this.firstKeyTime].time * 1994604433 <= time) {
               if(guard == -1801794360) {
                  throw new IllegalStateException();
               }

               if(null == this.keyframes[this.lastKeyTime * -86703831].next) {
                  return -86703831 * this.cursor;
               }

               if(guard == -1801794360) {
                  throw new IllegalStateException();
               }

               if(this.keyframes[-86703831 * this.lastKeyTime].next.time * 1994604433 > time) {
                  if(guard == -1801794360) {
                     throw new IllegalStateException();
                  }

                  return -86703831 * this.cursor;
               }
            }
         }

         if(!(time < getFirstKeyTimeOf(this, 376953886))) {
            if(guard == -1801794360) {
               throw new IllegalStateException();
            }

            if(!(time > this.getLastKeyTime(570529957))) {
               int count = sizeOf(this, (byte)23);
               int found = this.cursor * -86703831;

               search:
               {
                  if(count > 0) {
                     if(guard == -1801794360) {
                        throw new IllegalStateException();
                     }

                     int low = 0;
                     int high = count - 1;

                     // Each pass compares the time with the middle key and its neighbour, stopping
                     // on the first interval that holds it.
                     do {
                        int middle = high + low >> 1;
                        if(time < 1994604433 * this.keyframes[middle].time) {
                           if(guard == -1801794360) {
                              throw new IllegalStateException();
                           }

                           if(time > 1994604433 * this.keyframes[middle - 1].time) {
                              if(guard == -1801794360) {
                                 throw new IllegalStateException();
                              }

                              found = middle - 1;
                              break search;
                           }

                           high = middle - 1;
                        } else {
                           if(!(time > this.keyframes[middle].time * 1994604433)) {
                              found = middle;
                              break search;
                           }

                           if(guard == -1801794360) {
                              throw new IllegalStateException();
                           }

                           if(time < 1994604433 * this.keyframes[1 + middle].time) {
                              if(guard == -1801794360) {
                                 throw new IllegalStateException();
                              }

                              found = middle;
                              break search;
                           }

                           low = 1 + middle;
                        }
                     } while(low <= high);

                     if(guard == -1801794360) {
                        throw new IllegalStateException();
                     }
                  }
               }

               if(-86703831 * this.cursor != found) {
                  this.lastKeyTime = found * 1427712793;
                  this.dirty = true;
               }

               return this.cursor * -86703831;
            }
         }

         return -1;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.ak(" + ')');
      }
   }

   /**
    * Evaluates PolynomialEvaluator at integer times into samples and then sets keyframes to null.
    * Guard 20 or above throws once the loop has a time to evaluate.
    */
   void buildSamplesChecked(byte guard) {
      try {
         this.lastKeyTime = -1832403357 * this.keyframes[0].time;
         this.firstKeyTime = this.keyframes[sizeOf(this, (byte)-71) - 1].time * 676849495;
         this.samples = new float[this.getLastKeyTime(830628460) + 1];

         for(int time = getFirstKeyTimeOf(this, 1536981458); time <= this.getSampleRange(570529957); ++time) {
            if(guard >= 20) {
               throw new IllegalStateException();
            }

            this.samples[time - getFirstKeyTimeOf(this, 1745981511)] = PolynomialEvaluator.evaluate(this, time, -1644257037);
         }

         this.keyframes = null;
         this.startTime = PolynomialEvaluator.evaluate(this, getFirstKeyTimeOf(this, 1203073414) - 1, -1644257037);
         this.coef3 = PolynomialEvaluator.evaluate(this, this.getFirstTime(570529957) + 1, -1644257037);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ft.at(" + ')');
      }
   }

   /**
    * Same as findKeyAt: -1 or an index beyond the array gives null.
    */
   Keyframe keyAtOrNull(float time) {
      int index = findKeyIndex(this, time, 2062206952);
      return index >= 0 && index < this.keyframes.length?this.keyframes[index]:null;
   }
}
