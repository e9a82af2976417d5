/*
 * Static event bus that delivers integer actions to UI listeners. register records each listener's
 * action lists in receivers and adds one Registration, holding the listener weakly, to the list of
 * every action it names. Senders look up the action's registrations and call handleUiEvent on each
 * listener that is still live. Calls made on the main thread are delivered at once; calls from
 * other threads go through a Handler on the main looper. unregister must be called with the same
 * listener to drop both its map entry and its registrations.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiEventBus {

    public interface UiEventListener {
        void handleUiEvent(int action, Message message);
    }

    public static class Registration {
        public final ActionList actions;
        public final WeakReference<UiEventListener> receiver;

        public Registration(final ActionList actions, final UiEventListener receiver) {
            this.actions = actions;
            this.receiver = new WeakReference<>(receiver);
        }
    }

    public static class ActionList extends ArrayList<Integer> {
        public ActionList(List<Integer> actions) {
            super(actions);
        }
    }

    /**
     * The map holds each registered listener strongly until unregister, so the weak references in
     * registrations do not by themselves let a registered listener be collected.
     */
    public static final Map<UiEventListener, ArrayList<ActionList>> receivers = new HashMap<>();
    /**
     * Holds the registrations for each action in registration order, so a listener registered
     * twice for one action is called twice.
     */
    public static final SparseArray<ArrayList<Registration>> actions = new SparseArray<>();

    public static final Handler uiHandler =
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    dispatchMessage(message);
                    // Returning true marks the message as handled, so the Handler's own
                    // handleMessage is not called.
                    return true;
                }
            });

    public static void dispatchMessage(Message message) {
        final ArrayList<Registration> list = actions.get(message.what);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Registration subscriber = list.get(i);
                // Registrations whose listener has been collected are skipped, not removed.
                if (subscriber.actions.contains(message.what) && subscriber.receiver.get() != null)
                    subscriber.receiver.get().handleUiEvent(message.what, message);
            }
        }
    }

    public static int getSubscriberCount() {

        Logger3.logDebug("hw" + "RECEIVERS_MAP::" + receivers.size() +"   ACTIONS_MAP::" + actions.size());
        for(UiEventListener listener : receivers.keySet()){
            Logger3.logDebug("hw" + "RECEIVERS_MAP::" + listener);
        }
        // Returns the sum of distinct listeners and distinct actions; one listener on actions 1
        // and 2 gives 1 + 2 = 3.
        return receivers.size() + actions.size();
    }

    public static void register(final UiEventListener receiver, final ActionList actions) {
        Registration registration = new Registration(actions, receiver);
        ArrayList<ActionList> receiverActions = receivers.get(receiver);
        if (receiverActions == null) {
            receiverActions = new ArrayList<>(1);
            receivers.put(receiver, receiverActions);
        }
        receiverActions.add(actions);

        for (int i = 0; i < actions.size(); i++) {
            Integer action = actions.get(i);
            ArrayList<Registration> actionReceivers = UiEventBus.actions.get(action);
            if (actionReceivers == null) {
                actionReceivers = new ArrayList<>(1);
                UiEventBus.actions.put(action, actionReceivers);
            }
            actionReceivers.add(registration);
        }
    }

    public static void sendEvent(int action) {
        // On the main thread, listeners get a null Message; from other threads they get the empty
        // message sent through the handler, with only what set.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            final ArrayList<Registration> list = actions.get(action);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Registration subscriber = list.get(i);
                    if (subscriber.actions.contains(action) && subscriber.receiver.get() != null)
                        subscriber.receiver.get().handleUiEvent(action, null);
                }
            }
        } else {
            uiHandler.sendEmptyMessage(action);
        }
    }

    public static void sendIntEvent(int action, int value) {
        Message message = Message.obtain();
        message.what = action;
        message.arg1 = value;
        sendMessage(message);
    }

    public static void sendObjectEvent(int action, Object value) {
        Message message = Message.obtain();
        message.what = action;
        message.obj = value;
        sendMessage(message);
    }

    public static void sendMessage(final Message message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            final ArrayList<Registration> list = actions.get(message.what);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Registration subscriber = list.get(i);
                    if (subscriber.actions.contains(message.what) && subscriber.receiver.get() != null)
                        subscriber.receiver.get().handleUiEvent(message.what, message);
                }
            }
            // The message is recycled only after synchronous delivery, so a listener must not keep
            // the Message past its handleUiEvent call; posted messages are not recycled here.
            message.recycle();

        } else {
            // The runnable captures the Message itself, so its what, args and obj are read when
            // the main thread runs it.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchMessage(message);
                }
            });
        }
    }

    /**
     * @param action action needs to be processed
     * @param value  optional object associate with the action
     * @param delay  delay in milliseconds
     */
    public static void sendDelayedEvent(int action, Object value, long delay) {
        Message message = Message.obtain();
        message.what = action;
        message.obj = value;
        // The message is always queued, even from the main thread, and reaches dispatchMessage
        // after at least delay milliseconds.
        uiHandler.sendMessageDelayed(message, delay);
    }

    public static void unregister(final UiEventListener receiver) {
        ArrayList<ActionList> receiverActions = receivers.remove(receiver);
        if (receiverActions == null) return;
        for (int i = 0; i < receiverActions.size(); i++) {
            ActionList list = receiverActions.get(i);
            for (int j = 0; j < list.size(); j++) {
                Integer action = list.get(j);
                ArrayList<Registration> actionRegistrations = actions.get(action);
                if (actionRegistrations != null) {
                    for (int k = 0; k < actionRegistrations.size(); k++) {
                        // Registrations are matched by the hash code of the registered listener,
                        // so any listener on this action with an equal hash code is removed too.
                        // The k-- keeps the index on the element that shifted into the removed
                        // slot.
                        if (actionRegistrations.get(k).receiver.get().hashCode() == receiver.hashCode()) {
                            actionRegistrations.remove(k);
                            k--;
                        }
                    }

                    // clean up
                    if (actionRegistrations.size() <= 0)
                        actions.remove(action);
                }
            }
        }
    }
}
