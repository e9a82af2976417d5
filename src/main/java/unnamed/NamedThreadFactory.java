/*
 * Makes daemon threads named as the prefix followed by a counter. The counter is the AtomicLong
 * this class extends, so the names run prefix1, prefix2 and so on.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
   public static final long serialVersionUID = -8841098858898482335L;
   /**
    * Factory for places that must not start threads; every request fails with an AssertionError.
    */
   public static final ThreadFactory noThreads = new ThreadFactory() {
      @Override
      public Thread newThread(Runnable runnable) {
         throw new AssertionError("No threads allowed.");
      }
   };
   public final String prefix;

   public NamedThreadFactory(String prefix) {
      this.prefix = prefix;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, this.prefix + this.incrementAndGet());
      thread.setDaemon(true);
      return thread;
   }
}
