/*
 * Stand-in for the game server, which is not rebuilt: it listens on a port of this machine, takes
 * one connection, reads the seed of the client's keys, sends the packets in the files of a folder
 * (each framed as the client reads them, a second apart) and prints each packet the client sends.
 * Usage: GameServer PORT FOLDER; a file named ORDER-TYPE holds the bytes of one packet of that
 * server packet type, sent in the order of the names.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GameServer {
   public static void main(String[] args) throws Exception {
      int port = Integer.parseInt(args[0]);
      File[] files = new File(args[1]).listFiles();
      Arrays.sort(files);
      try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
         System.out.println("server: listening on port " + port);
         Socket socket = server.accept();
         DataInputStream in = new DataInputStream(socket.getInputStream());
         OutputStream out = socket.getOutputStream();
         int[] seed = new int[4];
         for (int i = 0; i < seed.length; ++i) {
            seed[i] = in.readInt();
         }
         Listener fromClient = new Listener(seed);
         for (int i = 0; i < seed.length; ++i) {
            seed[i] = ~seed[i];
         }
         Listener toClient = new Listener(seed);
         try {
            for (File file : files) {
               byte[] payload = Files.readAllBytes(file.toPath());
               int type = Integer.parseInt(file.getName().substring(file.getName().indexOf('-') + 1));
               ByteArrayOutputStream packet = new ByteArrayOutputStream();
               packet.write(type + toClient.nextKey((byte) 0));
               int size = Keyframe.allSections((byte) 0)[type].size;
               if (size == -2) {
                  packet.write(payload.length >> 8);
               }
               if (size < 0) {
                  packet.write(payload.length);
               }
               packet.write(payload);
               out.write(packet.toByteArray());
               System.out.println("server: sent " + file.getName() + ", type " + type + ", " + payload.length + " bytes");
               Thread.sleep(1000);
            }
         } catch (SocketException e) {
            System.out.println("server: the client closed the connection");
            return;
         }
         Map<Integer, Integer> sizes = new HashMap<>();
         for (Field field : TextureLoader.class.getDeclaredFields()) {
            if (field.getType() == TextureLoader.class) {
               TextureLoader type = (TextureLoader) field.get(null);
               sizes.put(type.id * 922007241, type.priority * -985350633);
            }
         }
         try {
            while (true) {
               int type = in.readUnsignedByte() - fromClient.nextKey((byte) 0) & 255;
               int size = sizes.get(type);
               if (size == -1) {
                  size = in.readUnsignedByte();
               } else if (size == -2) {
                  size = in.readUnsignedShort();
               }
               byte[] bytes = new byte[size];
               in.readFully(bytes);
               System.out.println("server: client packet type " + type + ": " + Arrays.toString(bytes));
            }
         } catch (EOFException e) {
            System.out.println("server: the client closed the connection");
         }
      }
   }
}
