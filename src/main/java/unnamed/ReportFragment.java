/*
 * A headless platform Fragment that relays its own lifecycle callbacks to the host Activity's
 * Lifecycle as Lifecycle.Event values, and optionally to a LifecycleCallbacks listener.
 * installInto adds it to an activity at most once, found again by a fixed tag. The create event is
 * sent from onActivityCreated. For create, start and resume the listener is told before the
 * Lifecycle. Pause, stop and destroy reach only the Lifecycle, and the listener is dropped on
 * destroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

public class ReportFragment extends Fragment {
    private static final String REPORT_FRAGMENT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";
    public LifecycleCallbacks callbacks;

    public interface LifecycleCallbacks {
        void onCreate();

        void onResume();

        void onStart();
    }

    /**
     * Repeat calls find the tagged fragment and add nothing.
     */
    public static void installInto(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            fragmentManager.beginTransaction().add(new ReportFragment(), REPORT_FRAGMENT_TAG).commit();
            // commit alone is asynchronous; running pending transactions now means a second call
            // made right away still finds the fragment instead of adding a duplicate.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * A LifecycleRegistryOwner is tried first. A plain LifecycleOwner gets the event only if its
     * Lifecycle is a LifecycleRegistry, and any other activity, or none, is ignored.
     */
    public final void handleLifecycleEvent(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
        } else if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LifecycleCallbacks lifecycleCallbacks = this.callbacks;
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onCreate();
        }
        // The listener runs before the Lifecycle sees ON_CREATE, the same order used in onStart
        // and onResume.
        handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Cleared after ON_DESTROY is dispatched, so no later callback reaches the old listener.
        this.callbacks = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // No listener call here, since LifecycleCallbacks has no pause method; the same holds for
        // stop.
        handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleCallbacks lifecycleCallbacks = this.callbacks;
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onResume();
        }
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleCallbacks lifecycleCallbacks = this.callbacks;
        if (lifecycleCallbacks != null) {
            lifecycleCallbacks.onStart();
        }
        handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
