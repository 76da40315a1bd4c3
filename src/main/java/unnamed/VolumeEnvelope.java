/*
 * Piecewise-linear envelope built from parallel times and levels arrays, where each time is a
 * fraction, out of 65536, of a duration. The readers load the breakpoints from a ByteBuffer, and
 * the header readers first read an attack byte and sustain and release shorts. The playback fields
 * (position, segmentEnd, segmentIndex, slope, currentLevel) start at zero and are cleared by
 * resetState, resetPlayback or resetStatic. After that, one nextSample-style call per output step
 * walks the segments, and each segment end is recomputed from the duration passed at that
 * boundary.
 */
package unnamed;

public class VolumeEnvelope {
   int currentLevel;
   int attackOffset;
   int[] times;
   int position;
   int[] levels;
   int sustainLevel;
   int segmentEnd;
   /**
    * The default of 2 sizes the arrays built in the constructor; readPoints replaces it.
    */
   int pointCount = 2;
   int slope;
   int segmentIndex;
   int releaseOffset;

   public static void resetStatic(VolumeEnvelope envelope) {
      if (envelope == null) {
         envelope.resetState();
      } else {
         envelope.segmentEnd = 0;
         envelope.segmentIndex = 0;
         envelope.slope = 0;
         envelope.currentLevel = 0;
         envelope.position = 0;
      }

   }

   final void resetState() {
      this.segmentEnd = 0;
      this.segmentIndex = 0;
      this.slope = 0;
      this.currentLevel = 0;
      this.position = 0;
   }

   /**
    * Read order is an attack byte, a sustain short, a release short, then the point list;
    * readHeaderCopy and readHeaderB read the same layout.
    */
   final void readHeader(ByteBuffer buffer) {
      this.attackOffset = buffer.readByteValue(1666114585);
      this.sustainLevel = ByteBuffer.readShortValue(buffer, 1008504075);
      this.releaseOffset = ByteBuffer.readShortValue(buffer, 13426695);
      this.readPoints(buffer);
   }

   final void readPoints(ByteBuffer buffer) {
      // The count comes from one byte, and both arrays are reallocated to that size, discarding
      // earlier points; each point is a time smart followed by a level smart.
      this.pointCount = buffer.readByteValue(-51114081);
      this.times = new int[this.pointCount];
      this.levels = new int[this.pointCount];

      for(int i = 0; i < this.pointCount; ++i) {
         this.times[i] = ByteBuffer.readSmart(buffer, (byte)5);
         this.levels[i] = ByteBuffer.readSmart(buffer, (byte)5);
      }

   }

   final void resetPlayback() {
      this.segmentEnd = 0;
      this.segmentIndex = 0;
      this.slope = 0;
      this.currentLevel = 0;
      this.position = 0;
   }

   // Advances one step along the envelope and returns the level before that step.
   final int nextSample(int duration) {
      // On entering a new segment, the level snaps to the breakpoint just passed, and segmentIndex
      // stays clamped to the last point once the list is used up.
      if (this.position >= this.segmentEnd) {
         this.currentLevel = this.levels[this.segmentIndex++] << 15;
         if (this.segmentIndex >= this.pointCount) {
            this.segmentIndex = this.pointCount - 1;
         }

         // Example with the default points and duration 100: the first call sets segmentEnd to
         // (int)(65535 / 65536.0 * 100) = 99 and slope to (65535 << 15) / 99. The level then
         // climbs from 0 toward 65535 over 99 steps, and that first call returns 0.
         this.segmentEnd = (int)((double)this.times[this.segmentIndex] / 65536.0D * (double)duration);
         if (this.segmentEnd > this.position) {
            // Levels carry 15 fraction bits so the per-step slope keeps its precision; the return
            // shifts them back out.
            this.slope = ((this.levels[this.segmentIndex] << 15) - this.currentLevel) / (this.segmentEnd - this.position);
         }
      }

      this.currentLevel += this.slope;
      ++this.position;
      return this.currentLevel - this.slope >> 15;
   }

   /**
    * Same computation as nextSample, as are nextSampleScaled and nextSampleFast. All of them share
    * the playback fields, so alternating them on one envelope advances a single position.
    */
   final int nextSampleDelayed(int duration) {
      if (this.position >= this.segmentEnd) {
         this.currentLevel = this.levels[this.segmentIndex++] << 15;
         if (this.segmentIndex >= this.pointCount) {
            this.segmentIndex = this.pointCount - 1;
         }

         this.segmentEnd = (int)((double)this.times[this.segmentIndex] / 65536.0D * (double)duration);
         if (this.segmentEnd > this.position) {
            this.slope = ((this.levels[this.segmentIndex] << 15) - this.currentLevel) / (this.segmentEnd - this.position);
         }
      }

      this.currentLevel += this.slope;
      ++this.position;
      return this.currentLevel - this.slope >> 15;
   }

   final void readHeaderCopy(ByteBuffer buffer) {
      this.attackOffset = buffer.readByteValue(-55993911);
      this.sustainLevel = ByteBuffer.readShortValue(buffer, -613849520);
      this.releaseOffset = ByteBuffer.readShortValue(buffer, -954117389);
      this.readPoints(buffer);
   }

   /**
    * Reads only a point list, the same as readPoints, with no header before it.
    */
   final void readHeaderAlt(ByteBuffer buffer) {
      this.pointCount = buffer.readByteValue(-1278779668);
      this.times = new int[this.pointCount];
      this.levels = new int[this.pointCount];

      for(int i = 0; i < this.pointCount; ++i) {
         this.times[i] = ByteBuffer.readSmart(buffer, (byte)5);
         this.levels[i] = ByteBuffer.readSmart(buffer, (byte)5);
      }

   }

   final void readPointsAlt(ByteBuffer buffer) {
      this.pointCount = buffer.readByteValue(-251708706);
      this.times = new int[this.pointCount];
      this.levels = new int[this.pointCount];

      for(int i = 0; i < this.pointCount; ++i) {
         this.times[i] = ByteBuffer.readSmart(buffer, (byte)5);
         this.levels[i] = ByteBuffer.readSmart(buffer, (byte)5);
      }

   }

   /**
    * The two default breakpoints run from level 0 at time 0 to level 65535 at time 65535, a full
    * ramp over the duration.
    */
   VolumeEnvelope() {
      this.times = new int[this.pointCount];
      this.levels = new int[this.pointCount];
      this.times[0] = 0;
      this.times[1] = '\uffff';
      this.levels[0] = 0;
      this.levels[1] = '\uffff';
   }

   final void readHeaderB(ByteBuffer buffer) {
      this.attackOffset = buffer.readByteValue(312187465);
      this.sustainLevel = ByteBuffer.readShortValue(buffer, 1738425297);
      this.releaseOffset = ByteBuffer.readShortValue(buffer, -533305854);
      this.readPoints(buffer);
   }

   final int nextSampleScaled(int duration) {
      if (this.position >= this.segmentEnd) {
         this.currentLevel = this.levels[this.segmentIndex++] << 15;
         if (this.segmentIndex >= this.pointCount) {
            this.segmentIndex = this.pointCount - 1;
         }

         this.segmentEnd = (int)((double)this.times[this.segmentIndex] / 65536.0D * (double)duration);
         if (this.segmentEnd > this.position) {
            this.slope = ((this.levels[this.segmentIndex] << 15) - this.currentLevel) / (this.segmentEnd - this.position);
         }
      }

      this.currentLevel += this.slope;
      ++this.position;
      return this.currentLevel - this.slope >> 15;
   }

   final int nextSampleFast(int duration) {
      if (this.position >= this.segmentEnd) {
         this.currentLevel = this.levels[this.segmentIndex++] << 15;
         if (this.segmentIndex >= this.pointCount) {
            this.segmentIndex = this.pointCount - 1;
         }

         this.segmentEnd = (int)((double)this.times[this.segmentIndex] / 65536.0D * (double)duration);
         if (this.segmentEnd > this.position) {
            this.slope = ((this.levels[this.segmentIndex] << 15) - this.currentLevel) / (this.segmentEnd - this.position);
         }
      }

      this.currentLevel += this.slope;
      ++this.position;
      return this.currentLevel - this.slope >> 15;
   }
}
