/*
 * When run, passes the held list and visibility 4 (View.INVISIBLE) to
 * FragmentTransition.setViewVisibility.
 */
package unnamed;

import java.util.ArrayList;

public final class ListDispatchTask implements Runnable {
   public final ArrayList list;

   public ListDispatchTask(ArrayList list) {
      this.list = list;
   }

   @Override
   public void run() {
      FragmentTransition.setViewVisibility(this.list, 4);
   }
}
