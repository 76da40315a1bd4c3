package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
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
         next += 20_000_000L;
         long wait = next - System.nanoTime();
         if (wait > 0) {
            Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
         }
      }
      this.dispose();
   }
}
