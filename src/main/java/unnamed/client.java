package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

/**
 * The game client and its start: reads its settings, opens the window and runs the game loop, one
 * cycle every 20 ms, until the window is closed.
 */
public final class client extends Widget {
   /** Counts the cycles; stored multiplied, read as cycle * 1759706017. */
   static int cycle;
   static String cacheFolder;
   static String serverHost;
   static int serverPort;
   volatile boolean closed;

   /** Settings are system properties: cache (folder), server.host, server.port. */
   public static void main(String[] args) throws InterruptedException {
      cacheFolder = System.getProperty("cache", "cache");
      serverHost = System.getProperty("server.host", "localhost");
      serverPort = Integer.getInteger("server.port", 40001);
      openCache(new File(cacheFolder));
      client game = new client();
      game.openWindow();
      game.run();
      System.exit(0);
   }

   /** Opens the file cache's archives and sets their holders. */
   static void openCache(File folder) {
      ObjectDefinition.setArchive(Archive.open(folder, "config"));
      FrameData.archive = Archive.open(folder, "frames");
      SkeletonData.archive = Archive.open(folder, "skeletons");
   }

   void openWindow() {
      this.frame = new Frame("client");
      this.by_2 = new Canvas();
      this.by_2.setPreferredSize(new Dimension(800, 600));
      this.by_2.addComponentListener(new ResizeListener(this));
      this.frame.add(this.by_2);
      this.frame.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent event) {
            client.this.closed = true;
         }
      });
      this.frame.pack();
      this.frame.setVisible(true);
   }

   void run() throws InterruptedException {
      long next = System.nanoTime();
      while (!this.closed) {
         cycle += 666740833;
         next += 20_000_000L;
         long wait = next - System.nanoTime();
         if (wait > 0) {
            Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
         }
      }
      this.frame.dispose();
   }
}
