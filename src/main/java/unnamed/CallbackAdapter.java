/*
 * Adapts an UpcomingConferenceListFragment to ConferenceListAdapter.ItemClickListener, holding the
 * fragment in a final field and adding no behaviour.
 */
package unnamed;

public class CallbackAdapter implements ConferenceListAdapter.ItemClickListener {
   public final UpcomingConferenceListFragment wrappedCallback;

   public CallbackAdapter(UpcomingConferenceListFragment fragment) {
      this.wrappedCallback = fragment;
   }
}
