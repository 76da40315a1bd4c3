/*
 * Wraps a game-server socket with its two streams, taken once at construction; read blocks until a
 * whole byte range arrives, and close shuts the socket.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/** The connection to the game server: its socket's two streams. */
public class Connection {
   final Socket socket;
   final InputStream in;
   final OutputStream out;

   Connection(Socket socket) throws IOException {
      this.socket = socket;
      this.in = socket.getInputStream();
      this.out = socket.getOutputStream();
   }

   int available() throws IOException {
      return this.in.available();
   }

   /** Reads exactly length bytes. */
   void read(byte[] bytes, int offset, int length) throws IOException {
      // One stream read may return fewer bytes than asked, so it loops; -1 means the stream ended
      // early.
      while (length > 0) {
         int read = this.in.read(bytes, offset, length);
         if (read < 0) {
            throw new IOException("connection closed");
         }
         offset += read;
         length -= read;
      }
   }

   void write(byte[] bytes, int offset, int length, int guard) throws IOException {
      this.out.write(bytes, offset, length);
   }

   /**
    * Errors on closing are dropped, so this never throws.
    */
   void close(int guard) {
      try {
         this.socket.close();
      } catch (IOException e) {
      }
   }
}
