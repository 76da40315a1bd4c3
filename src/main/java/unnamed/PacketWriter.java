/*
 * Queues outgoing packets and writes them to a Connection in batches. The enqueue methods record
 * the bytes written in a packet's model buffer as packet.frame, rewind that buffer and add the
 * length to pendingBytes. The flush methods (flushPending, drainQueue, flushAll) do nothing
 * without a stream or without pending bytes. Otherwise they poll packets into outBuffer from its
 * start, copy each packet's recorded bytes, then reset and recycle it. They stop at the first
 * packet that doesn't fit, put it back at the front of the queue, and write outBuffer to the
 * stream in one call. traceSpan is a separate static routine that traces a path in a collision
 * region and passes the traced points to Painter.drawPixel.
 */
package unnamed;

import java.io.IOException;

public class PacketWriter {
   Section sendQueue;
   int totalQueued;
   ByteBuffer outBuffer;
   ScratchBuffer tempBuffer;
   Section retryPacket;
   public static final int BUFFER_LIMIT = 65536;
   int sentCount;
   public Listener listener;
   static final int PACKET_TYPE = 95;
   Section pendingHeader;
   int writeOffset;
   Section idlePacket;
   boolean open;
   int lastLength;
   PacketQueue queue;
   Connection stream;
   int baseOffset;
   // Encoded byte count of the packets waiting in the queue.
   int pendingBytes;

   PacketWriter() {
      this.queue = new PacketQueue();
      this.pendingBytes = 0;
      // outBuffer holds one batch of at most 5000 bytes; each flush copies into it from position 0
      // and sends it with a single stream.write call.
      this.outBuffer = new ByteBuffer(5000);
      this.tempBuffer = new ScratchBuffer(40000);
      this.idlePacket = null;
      this.lastLength = 0;
      this.open = true;
      this.writeOffset = 0;
      this.sentCount = 0;
      this.totalQueued = 0;
   }

   /**
    * Clears the queue and zeroes pendingBytes together. The flush methods test pendingBytes, not
    * the queue, so leaving either one stale would make a flush skip queued packets or run with
    * nothing to send.
    */
   final void resetQueue(byte guard) {
      try {
         PacketQueue.clear(this.queue);
         this.pendingBytes = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.av(" + ')');
      }
   }

   // Copies queued packets into the out buffer until it is full, then writes it to the stream.
   final void flushPending(int guard) throws IOException {
      try {
         if (this.stream != null) {
            // Once a stream is set, any other guard value throws IllegalStateException; with no
            // stream the method returns before the guard is checked.
            if (guard != -489061727) {
               throw new IllegalStateException();
            }

            if (this.pendingBytes * -630103807 > 0) {
               if (guard != -489061727) {
                  return;
               }

               this.outBuffer.position = 0;

               while(true) {
                  Packet packet = (Packet)this.queue.poll();
                  if (guard != -489061727 || null == packet) {
                     break;
                  }

                  // Stops before a packet that would not fit in the space left in outBuffer; that
                  // packet is put back at the front of the queue for a later flush.
                  if (packet.frame * -1550750307 > this.outBuffer.data.length - this.outBuffer.position * 2108391709) {
                     this.queue.addFirst(packet);
                     break;
                  }

                  // Copies exactly packet.frame bytes, the length recorded at enqueue time rather
                  // than the buffer's current position.
                  ByteBuffer.copyInto(this.outBuffer, packet.model.data, 0, packet.frame * -1550750307, -1187258379);
                  this.pendingBytes -= packet.frame * 1226371229;
                  // Buffer reset and recycle happen only after the bytes are copied, because
                  // recycling hands the packet back for reuse; it goes into the pool once.
                  packet.model.reset((byte)-44);
                  Packet.recycle(packet, (short)148);
               }

               // One write per call: packets still queued after the buffer filled need another
               // flush, and sentCount restarts at 0 after each write.
               this.stream.write(this.outBuffer.data, 0, this.outBuffer.position * 2108391709, 236947338);
               this.sentCount = 0;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.at(" + ')');
      }
   }

   /**
    * Closes the stream and then clears the field, so a second call does nothing and later flushes
    * see no stream; releaseStream, disposeStream and closeStreamStatic do the same.
    */
   void closeStream() {
      if (null != this.stream) {
         this.stream.close(-1883200549);
         this.stream = null;
      }

   }

   void setStream(Connection stream) {
      this.stream = stream;
   }

   void closeChecked(byte guard) {
      try {
         if (null != this.stream) {
            // A guard of 16 or less throws while a stream is set, leaving it open.
            if (guard <= 16) {
               throw new IllegalStateException();
            }

            this.stream.close(-1883200549);
            this.stream = null;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.an(" + ')');
      }
   }

   /**
    * Same as resetQueue, without the error wrapping.
    */
   final void reset() {
      PacketQueue.clear(this.queue);
      this.pendingBytes = 0;
   }

   Connection getStream() {
      return this.stream;
   }

   public static void closeStreamStatic(PacketWriter writer) {
      if (null != writer.stream) {
         writer.stream.close(-1883200549);
         writer.stream = null;
      }

   }

   /**
    * Static form of flushPending, without the guard checks.
    */
   public static void drainQueue(PacketWriter writer) throws IOException {
      if (writer.stream != null && writer.pendingBytes * -630103807 > 0) {
         writer.outBuffer.position = 0;

         while(true) {
            Packet packet = (Packet)writer.queue.poll();
            if (null == packet) {
               break;
            }

            if (packet.frame * -1550750307 > writer.outBuffer.data.length - writer.outBuffer.position * 2108391709) {
               writer.queue.addFirst(packet);
               break;
            }

            ByteBuffer.copyInto(writer.outBuffer, packet.model.data, 0, packet.frame * -1550750307, -1187258379);
            writer.pendingBytes -= packet.frame * 1226371229;
            packet.model.reset((byte)-8);
            Packet.recycle(packet, (short)148);
         }

         writer.stream.write(writer.outBuffer.data, 0, writer.outBuffer.position * 2108391709, -23254104);
         writer.sentCount = 0;
      }

   }

   void assignStream(Connection stream, int guard) {
      try {
         this.stream = stream;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.ak(" + ')');
      }
   }

   void releaseStream() {
      if (null != this.stream) {
         this.stream.close(-1883200549);
         this.stream = null;
      }

   }

   public static void queuePacket(PacketWriter writer, Packet packet, int guard) {
      if (writer == null) {
         writer.enqueueAt(packet, guard);
      }

      try {
         // Same steps as enqueue; a RuntimeException is rethrown through ErrorWrapper with a
         // location tag.
         writer.queue.add(packet);
         packet.frame = packet.model.position * -2068854399;
         packet.model.position = 0;
         writer.pendingBytes += packet.frame * 1226371229;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.ag(" + ')');
      }
   }

   /**
    * Uses the same multipliers as enqueue for length and pendingBytes.
    */
   public static void enqueueStatic(PacketWriter writer, Packet packet) {
      writer.queue.add(packet);
      packet.frame = packet.model.position * -2068854399;
      packet.model.position = 0;
      writer.pendingBytes += packet.frame * 1226371229;
   }

   void disposeStream() {
      if (null != this.stream) {
         this.stream.close(-1883200549);
         this.stream = null;
      }

   }

   public static void disposeHandle(Handle handle) {
      if (handle == null) {
         handle.close();
      } else {
         Handle.release(handle, (byte)78);
      }

   }

   final void flushAll() throws IOException {
      if (this.stream != null && this.pendingBytes * -630103807 > 0) {
         this.outBuffer.position = 0;

         while(true) {
            Packet packet = (Packet)this.queue.poll();
            // The exit branch covers both an empty queue and a packet that does not fit; in both
            // cases the bytes copied so far are written once and the loop ends.
            if (null == packet || packet.frame * -1550750307 > this.outBuffer.data.length - this.outBuffer.position * 2108391709) {
               if (null != packet) {
                  this.queue.addFirst(packet);
               }
               this.stream.write(this.outBuffer.data, 0, this.outBuffer.position * 2108391709, 1991527531);
               this.sentCount = 0;
               break;
            }

            ByteBuffer.copyInto(this.outBuffer, packet.model.data, 0, packet.frame * -1550750307, -1187258379);
            this.pendingBytes -= packet.frame * 1226371229;
            packet.model.reset((byte)35);
            Packet.recycle(packet, (short)148);
         }
      }

   }

   void setStreamDirect(Connection stream) {
      this.stream = stream;
   }

   /**
    * Drops the reference without closing the connection; clearStream and detachStream do the same.
    */
   void nullStream() {
      this.stream = null;
   }

   public static void detachStream(PacketWriter writer, int guard) {
      if (writer == null) {
         writer.clearStream(guard);
      }

      try {
         writer.stream = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.ae(" + ')');
      }
   }

   void attachStream(Connection stream) {
      this.stream = stream;
   }

   /**
    * Precondition: packet.model.position holds the number of bytes written into the packet. The
    * position is then rewound to 0, so further writes to that buffer before a flush would
    * overwrite the queued bytes.
    */
   public final void enqueue(Packet packet) {
      this.queue.add(packet);
      packet.frame = packet.model.position * -2068854399;
      packet.model.position = 0;
      this.pendingBytes += packet.frame * 1226371229;
   }

   /**
    * Puts the packet at the front of the queue, updates totalQueued from baseOffset and adds the
    * packet's length to pendingBytes.
    */
   public final void enqueueAt(Packet packet, int guard) {
      try {
         // addFirst makes this packet the next one a flush polls, ahead of packets already queued.
         this.queue.addFirst(packet);
         packet.frame = packet.model.position * -2068854399;
         packet.model.position = 0;
         // Assigned, not accumulated: totalQueued reflects only the most recent packet added here.
         this.totalQueued = this.baseOffset + packet.frame * 1226371229;
         this.pendingBytes += packet.frame * 1226371229;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.ag(" + ')');
      }
   }

   void clearStream(int guard) {
      try {
         this.stream = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.ae(" + ')');
      }
   }

   Connection getActiveStream() {
      return this.stream;
   }

   static final void traceSpan(Scene scene, Context context, int targetX, int targetY, Options options, byte guard) {
      try {
         int startX = context.xs[0];
         int startY = context.ys[0];
         int offset = context.offset * -919874483;
         Region region = scene.collisionMaps[scene.plane * 2115028565];
         // The start must lie at least offset cells inside each edge of the current plane's
         // collision region, and the target is tested the same way below. With width 104 and
         // offset 5, valid x runs from 5 to 98.
         if (startX >= offset && startX < region.getWidth(-920691729) - offset && startY >= offset) {
            // A guard of 21 returns once the start passes its first checks, before any tracing.
            if (guard == 21) {
               return;
            }

            if (startY < region.getHeight(-1618689043) - offset && targetX >= offset && targetX < region.getWidth(-1368622563) - offset && targetY >= offset && targetY < region.getHeight(-1955481609) - offset) {
               Renderer renderer = client.renderer;
               int fromX = startX;
               int fromY = startY;
               int pathOffset = offset;
               // The target reaches traceRegion through the shared client.options fields rather
               // than as arguments.
               client.options.destX = targetX * 565889611;
               client.options.destY = targetY * 1677895175;
               client.options.destWidth = -2055351055;
               client.options.destHeight = -2323205;
               // traceRegion stores points in client.xs and client.ys and returns how many it
               // stored; fewer than one means nothing to draw.
               int stepCount = renderer.traceRegion(fromX, fromY, pathOffset, client.options, region, true, client.xs, client.ys, -1552550640);
               if (stepCount < 1) {
                  return;
               }

               // Stops at stepCount - 1, so the last traced point, the start, is not handed on.
               for(int step = 0; step < stepCount - 1; ++step) {
                  Painter.drawPixel(context, client.xs[step], client.ys[step], options, -645794364);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.lg(" + ')');
      }
   }

   public static Connection getStreamOf(PacketWriter writer, int guard) {
      if (writer == null) {
         return writer.getStreamChecked(guard);
      }

      try {
         return writer.stream;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.aj(" + ')');
      }
   }

   Connection getStreamRef() {
      return this.stream;
   }

   Connection getStreamCopy() {
      return this.stream;
   }

   Connection getStreamChecked(int guard) {
      try {
         return this.stream;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dl.aj(" + ')');
      }
   }
}
