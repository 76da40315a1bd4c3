package unnamed;

import java.io.IOException;
import java.net.Socket;

/** The connection opened for a login, kept until the login ends. */
public class LoginConnection {
   static LoginConnection current;
   final Socket socket;

   LoginConnection(Socket socket) {
      this.socket = socket;
   }

   void close(int guard) {
      // A failure to close is ignored; the socket is given up either way.
      try {
         this.socket.close();
      } catch (IOException e) {
      }
   }
}
