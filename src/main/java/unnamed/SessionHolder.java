package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes the threads that build frame sets in the background (daemons: they never hold the JVM). */
public class SessionHolder implements ThreadFactory {
   static Archive archive;

   @Override
   public Thread newThread(Runnable task) {
      Thread thread = new Thread(task, "frames");
      thread.setDaemon(true);
      return thread;
   }
}
