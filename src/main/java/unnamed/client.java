package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import net.runelite.api.hooks.Callbacks;

/**
 * The game client and its start: reads its settings, opens the window and runs the game loop, one
 * cycle every 20 ms, until the window is closed.
 */
public final class client extends Widget {
   /** Counts the cycles; stored multiplied, read as cycle * 1759706017, as gameCycle is. */
   static int cycle;
   static int gameCycle;
   static String cacheFolder;
   static String serverHost;
   static int serverPort;
   /** The game state, stored multiplied: read as gameState * 1271535343. */
   static int gameState;
   static Session gameSession = Session.current;
   static ClientState2 clientState;
   static StateObserver stateObserver;
   static int loadCounter;
   static int loadTotal;
   /** Read as loginTimeout * 744188887. */
   static int loginTimeout;
   static int mapLoadStep;
   static int mapLoadProgress;
   static int mapLoadTarget;
   static int mapLoadRetries;
   static int mapLoadLimit;
   static boolean active;
   static int activeTicks;
   /** Read as activeListId * -1381956417. */
   static int activeListId;
   static boolean selectionMode;
   static boolean rememberUsername;
   static Renderer renderer = new Renderer();
   /** Every world view: the top-level one, with its world entities. */
   static RenderRequest scenes = ConfigTable.sharedDescriptor;
   static PacketWriter packetWriter = new PacketWriter();
   static GraphicsBackend backend;
   static Options options = new Options();
   /** The steps a traced path fills. */
   static int[] xs = new int[100];
   static int[] ys = new int[100];
   /** Camera: zoom read as zoom * 620574401, pitch as pitch * 1624872185. */
   static int zoom;
   static int pitch;
   /** The camera's focus, read as focusX * -361115983, focusY * -291215063, focusHeight * -852488123. */
   static int focusX;
   static int focusY;
   static int focusHeight;
   /** The plug-in host's callbacks. */
   Callbacks callbacks;
   volatile boolean closed;

   /** Told when the client enters a loading state. */
   interface StateObserver {
      void onChange(int state, int guard);
   }

   /** Settings are system properties: cache (folder), server.host, server.port. */
   public static void main(String[] args) throws InterruptedException {
      cacheFolder = System.getProperty("cache", "cache");
      serverHost = System.getProperty("server.host", "localhost");
      serverPort = Integer.getInteger("server.port", 40001);
      client game = new client();
      game.callbacks = new host.Host();
      GameClient.instance = game;
      InstanceHolder.instance = game;
      openCache(new File(cacheFolder));
      game.openWindow();
      backend = GraphicsBackend.createBackend();
      connect(serverHost, serverPort);
      game.run();
      System.exit(0);
   }

   /** Opens the file cache's archives and sets their holders. */
   static void openCache(File folder) {
      Archive config = Archive.open(folder, "config");
      Archive frames = Archive.open(folder, "frames");
      Archive skeletons = Archive.open(folder, "skeletons");
      Archive models = Archive.open(folder, "models");
      Archive sprites = Archive.open(folder, "sprites");
      ObjectDefinition.setArchive(config);
      FrameData.archive = PrimaryStore.archive = frames;
      SkeletonData.archive = SecondaryStore.archive = skeletons;
      ArchiveSource.archive = StoreAccess.archive = CachedModelDef.store = ModelDefinition.archive = CacheStore.configs = Archives.config = config;
      WorldFlags.modelArchive = ModelDefinition.modelArchive = models;
      ModelStore.archive = FloorType.archive = TitleArchives.sprites = sprites;
      Cp1252Decoder.archive = Archive.open(folder, "fonts");
   }

   /**
    * Connects to the game server and sends it the seed of the keys first; outgoing bytes are keyed
    * from that seed, incoming ones from its complement, as the server does in mirror.
    */
   static void connect(String host, int port) {
      try {
         Connection connection = new Connection(new Socket(host, port));
         int[] seed = new int[4];
         ByteBuffer hello = new ByteBuffer(16);
         for (int i = 0; i < seed.length; ++i) {
            seed[i] = (int) (Math.random() * Integer.MAX_VALUE);
            ByteBuffer.writeInt(hello, seed[i], (short) 0);
         }
         connection.write(hello.data, 0, 16, 0);
         packetWriter.listener = new Listener(seed);
         for (int i = 0; i < seed.length; ++i) {
            seed[i] = ~seed[i];
         }
         packetWriter.tempBuffer.setCipherKeys(seed);
         packetWriter.setStream(connection);
      } catch (IOException e) {
         System.out.println("server: cannot connect to " + host + ":" + port + " (" + e.getMessage() + ")");
      }
   }

   /**
    * Reads the server's packets that have arrived, each into the 40000-byte buffer: its type byte
    * (keyed), its length by the type's size (fixed, or a length byte, or two), then its bytes. A
    * packet not all there yet is finished on a later cycle. No type has its handler here yet, so
    * each is skipped by its length.
    */
   static void readPackets() throws IOException {
      Connection stream = packetWriter.getStream();
      ScratchBuffer in = packetWriter.tempBuffer;
      while (stream != null) {
         if (packetWriter.idlePacket == null) {
            if (stream.available() < 1) {
               return;
            }
            stream.read(in.data, 0, 1);
            in.position = 0;
            packetWriter.idlePacket = Keyframe.allSections((byte) 0)[in.readUnsignedByte((short) 0)];
            packetWriter.lastLength = packetWriter.idlePacket.size;
         }
         if (packetWriter.lastLength < 0) {
            int bytes = -packetWriter.lastLength;
            if (stream.available() < bytes) {
               return;
            }
            stream.read(in.data, 0, bytes);
            packetWriter.lastLength = bytes == 1 ? in.data[0] & 255 : (in.data[0] & 255) << 8 | in.data[1] & 255;
         }
         if (stream.available() < packetWriter.lastLength) {
            return;
         }
         stream.read(in.data, 0, packetWriter.lastLength);
         in.position = 0;
         packetWriter.idlePacket = null;
      }
   }

   public Callbacks getCallbacks() {
      return this.callbacks;
   }

   /** Called once the game state has changed; nothing in this client listens for it yet. */
   static void onStateChanged(int guard) {
   }

   static void clearFlames(int guard) {
      LeftFlame.image = null;
      RightFlame.image = null;
   }

   static void clearTitleSprites(int guard) {
      TitleLogo.image = null;
      TitleBox.image = null;
      TitleButton.image = null;
   }

   /** The runtime flags this client runs with: none. */
   static int readRuntimeFlag() {
      return 0;
   }

   /** Gives the game's Canvas the keyboard focus. */
   static void updateFocus(int guard) {
      GameClient.instance.by_2.requestFocus();
   }

   void openWindow() {
      this.component = new Frame("client");
      this.by_2 = new Canvas();
      this.by_2.setPreferredSize(new Dimension(800, 600));
      this.by_2.addComponentListener(new ResizeListener(this));
      this.component.add(this.by_2);
      this.component.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent event) {
            client.this.closed = true;
         }
      });
      this.component.pack();
      this.component.setVisible(true);
   }

   void run() throws InterruptedException {
      long next = System.nanoTime();
      while (!this.closed) {
         cycle += 666740833;
         gameCycle += 666740833;
         try {
            packetWriter.flushPending(-489061727);
            readPackets();
         } catch (IOException e) {
            System.out.println("server: connection lost (" + e.getMessage() + ")");
            packetWriter.closeStream();
         }
         next += 20_000_000L;
         long wait = next - System.nanoTime();
         if (wait > 0) {
            Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
         }
      }
      this.dispose();
   }
}
