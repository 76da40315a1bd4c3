/*
 * Exercises the client's socket connection, the bit reader of ScratchBuffer and the packet pool.
 * The connection test accepts the client on a loopback socket and first reads the four ints the
 * client sends as its key seed. A Listener built from that seed yields the same key stream as the
 * client's writer, so each keyed type byte can be checked in order. Bytes sent back to the client
 * are keyed with a Listener built from the complemented seed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;

class NetworkTest {
   @Test
   void packetsCrossTheConnectionKeyedBothWays() throws Exception {
      // Port 0 lets the system pick a free port, and the loopback address keeps the test on this
      // machine.
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         client.connect("localhost", server.getLocalPort());
         Socket socket = server.accept();
         DataInputStream in = new DataInputStream(socket.getInputStream());
         // These four ints are the first bytes the client writes, so they must be read before any
         // packet bytes.
         int[] seed = {in.readInt(), in.readInt(), in.readInt(), in.readInt()};

         // type 4 has two bytes
         Packet packet = Packet.create(TextureLoader.TYPE_4, client.packetWriter.listener);
         packet.model.writeByte(7, (short) 0);
         packet.model.writeByte(200, (short) 0);
         client.packetWriter.enqueue(packet);
         client.packetWriter.flushPending(-489061727);
         // The keys must be drawn in packet order: one nextKey call for each packet the client has
         // written.
         Listener keys = new Listener(seed);
         // Subtraction binds tighter than &, so this is (raw - key) & 255. For example, raw 2 with
         // key 254 gives 4.
         assertEquals(4, in.readUnsignedByte() - keys.nextKey((byte) 0) & 255);
         assertEquals(7, in.readUnsignedByte());
         assertEquals(200, in.readUnsignedByte());

         // two packets that do not fit the out buffer together: the second goes in the next flush
         socket.setSoTimeout(5000);
         for (int i = 0; i < 2; ++i) {
            packet = Packet.create(TextureLoader.TYPE_1, client.packetWriter.listener);
            // 2999 payload bytes plus the keyed type byte make 3000 bytes, which is exactly the
            // size of sent.
            for (int j = 1; j < 3000; ++j) {
               packet.model.writeByte(i, (short) 0);
            }
            client.packetWriter.enqueue(packet);
         }
         byte[] sent = new byte[3000];
         for (int i = 0; i < 2; ++i) {
            client.packetWriter.flushPending(-489061727);
            in.readFully(sent);
            assertEquals(1, sent[0] - keys.nextKey((byte) 0) & 255);
            assertEquals(i, sent[2999]);
         }

         // two server packets, each a keyed type, a two-byte length and its bytes
         for (int i = 0; i < seed.length; ++i) {
            // The server direction uses the bitwise complement of the client's seed.
            seed[i] = ~seed[i];
         }
         keys = new Listener(seed);
         OutputStream out = socket.getOutputStream();
         // This is type 5 with length 3 and payload 1, 2, 3, then type 9 with length 1 and payload
         // 42: ten bytes in all.
         out.write(new byte[] {(byte) (5 + keys.nextKey((byte) 0)), 0, 3, 1, 2, 3, (byte) (9 + keys.nextKey((byte) 0)), 0, 1, 42});
         out.flush();
         // Waits up to 5 seconds for all ten bytes, so readPackets sees both packets whole.
         for (long end = System.currentTimeMillis() + 5000; client.packetWriter.getStream().available() < 10 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
         }
         client.readPackets();
         assertNull(client.packetWriter.idlePacket, "both read whole");
         assertEquals(42, client.packetWriter.tempBuffer.data[0]);
         assertEquals(0, client.packetWriter.getStream().available());
         client.packetWriter.closeStream();
      }
   }

   @Test
   void bitReaderReadsAcrossByteEdges() {
      ScratchBuffer buffer = new ScratchBuffer(4);
      System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0b1011_0110, (byte) 0b0101_1100, 0x11}, 0, buffer.data, 0, 4);
      // bit access from byte 1
      buffer.setPosition(1);
      // Sets the bit offset from the byte position, so reading starts at the first bit of byte 1.
      ScratchBuffer.syncBitOffsetStatic(buffer, 0);
      // The 16 bits of bytes 1 and 2 are split 3 + 10 + 3: 101, then 10110 and 01011, then 100.
      assertEquals(0b101, buffer.readBits(3, 1333712909));
      assertEquals(0b10110_01011, buffer.readBits(10, 1333712909));
      assertEquals(0b100, buffer.readBits(3, 1333712909));
      buffer.alignToByteStart((byte) 0);
      // The reads ended exactly at the end of byte 2, so aligning leaves the position at 3.
      assertEquals(3, buffer.getPositionRaw());
   }

   @Test
   void poolHandsBackAReleasedPacket() {
      Packet packet = ChainReader.acquire((byte) 0);
      packet.release();
      // After release, the next acquire hands back the same object.
      assertSame(packet, ChainReader.acquire((byte) 0));
   }
}
