/*
 * Delivers integer UI events to listeners on the main thread. register records each EventCodes
 * group under its listener and adds one Subscriber, which holds the listener weakly, to the list
 * of every code in the group. notifyEvent, sendEventArg and sendEventObj call listeners directly
 * when invoked on the main thread; otherwise they hand the event to uiHandler on the main looper.
 * unregister walks the listener's recorded groups, removes its subscribers from each code list and
 * deletes lists that become empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiEventBus2 {

    /**
     * Keyed by the listener object itself and holding it strongly. A registered listener therefore
     * stays reachable through this map until unregister, even though each Subscriber refers to it
     * weakly.
     */
    public static final Map<UiEventListener, ArrayList<EventCodes>> listenersByGroup = new HashMap<>();

    /**
     * Maps each code to its subscribers. A listener registered for several codes has the same
     * Subscriber object in each of those lists.
     */
    public static final Map<Integer, ArrayList<Subscriber>> subscribersByCode = new HashMap<>();

    @FunctionalInterface
    public interface UiEventListener {
        void handleUiEvent(int code, Message message);
    }

    public static class Subscriber {
        public final EventCodes codes;
        /**
         * Delivery skips a subscriber whose listener has been collected.
         */
        public final WeakReference<UiEventListener> listenerRef;

        public Subscriber(EventCodes codes, UiEventListener eventListener) {
            this.codes = codes;
            this.listenerRef = new WeakReference<>(eventListener);
        }
    }

    /**
     * Receives the empty messages posted by notifyEvent from other threads and dispatches them on
     * the main thread. Returning true marks the message as handled.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            dispatchMessage(message);
            return true;
        }
    });

    /**
     * Calls, in list order, every subscriber under message.what whose codes include that value and
     * whose listener is still referenced. This method does not recycle the message.
     */
    public static void dispatchMessage(Message message) {
        ArrayList<Subscriber> subscribers = UiEventBus2.subscribersByCode.get(message.what);
        if (subscribers == null) {
            return;
        }

        for (int i = 0; i < subscribers.size(); i++) {
            Subscriber sub = subscribers.get(i);
            if (sub.codes.contains(message.what) && sub.listenerRef.get() != null) {
                sub.listenerRef.get().handleUiEvent(message.what, message);
            }
        }
    }

    public static class EventCodes extends ArrayList<Integer> {
        public EventCodes(List<Integer> codes) {
            super(codes);
        }
    }

    /**
     * Registering the same listener twice adds a second group and a second Subscriber for each
     * code, so the listener is then called twice per event. A code repeated within one EventCodes
     * likewise puts the Subscriber into that code's list more than once.
     */
    public static void register(UiEventListener listener, EventCodes codes) {
        Subscriber sub = new Subscriber(codes, listener);
        ArrayList<EventCodes> list = listenersByGroup.get(listener);
        if (list == null) {
            list = new ArrayList<EventCodes>(1);
            listenersByGroup.put(listener, list);
        }

        list.add(codes);

        for (int i = 0; i < codes.size(); i++) {
            Integer code = codes.get(i);
            ArrayList<Subscriber> subscribers = subscribersByCode.get(code);
            if (subscribers == null) {
                subscribers = new ArrayList<Subscriber>(1);
                subscribersByCode.put(code, subscribers);
            }

            subscribers.add(sub);
        }
    }

    public static void notifyEvent(int code) {
        // On the main thread, listeners run at once and receive a null Message. From any other
        // thread, an empty message with what set to code is queued, so listeners receive a Message
        // with no arguments.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ArrayList<Subscriber> subscribers = subscribersByCode.get(code);
            if (subscribers == null) {
                return;
            }

            for (int i = 0; i < subscribers.size(); i++) {
                Subscriber sub = subscribers.get(i);
                if (sub.codes.contains(code) && sub.listenerRef.get() != null) {
                    sub.listenerRef.get().handleUiEvent(code, null);
                }
            }
        } else {
            uiHandler.sendEmptyMessage(code);
        }
    }

    public static void sendEventArg(int code, int arg) {
        Message message = Message.obtain();
        message.what = code;
        // Listeners read the argument from message.arg1 of the Message they receive.
        message.arg1 = arg;

        dispatchOrPost(message);
    }

    public static void sendEventObj(int code, Object obj) {
        Message message = Message.obtain();
        message.what = code;
        // Listeners read the object from message.obj.
        message.obj = obj;

        dispatchOrPost(message);
    }

    /**
     * On the main thread, the message is delivered directly and recycled afterwards, so listeners
     * must not keep it after handleUiEvent returns. From other threads, it is posted and passed to
     * dispatchMessage, which does not recycle it.
     */
    public static void dispatchOrPost(final Message message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ArrayList<Subscriber> subscribers = UiEventBus2.subscribersByCode.get(message.what);
            if (subscribers == null) {
                message.recycle();
                return;
            }

            for (int i = 0; i < subscribers.size(); i++) {
                Subscriber sub = subscribers.get(i);
                if (sub.codes.contains(message.what) && sub.listenerRef.get() != null) {
                    sub.listenerRef.get().handleUiEvent(message.what, message);
                }
            }

            message.recycle();
        } else {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchMessage(message);
                }
            });
        }
    }

    /**
     * Matches subscribers by comparing the hash code of each subscriber's listener with the given
     * listener's hash code. It only looks under the codes recorded for this listener in
     * listenersByGroup.
     */
    public static void unregister(UiEventListener listener) {
        ArrayList<EventCodes> eventCodeList = listenersByGroup.remove(listener);
        if (eventCodeList == null) {
            return;
        }

        for (int i = 0; i < eventCodeList.size(); i++) {
            EventCodes codes = eventCodeList.get(i);
            for (int j = 0; j < codes.size(); j++) {
                Integer code = codes.get(j);
                ArrayList<Subscriber> subscribers = subscribersByCode.get(code);
                if (subscribers == null) {
                    continue;
                }

                for (int k = 0; k < subscribers.size(); k++) {
                    Subscriber sub = subscribers.get(k);
                    if (sub.listenerRef.get().hashCode() == listener.hashCode()) {
                        // After a removal, k is decremented so the element that shifts into slot k
                        // is still checked.
                        subscribers.remove(k--);
                    }
                }

                // Dropping empty lists lets delivery return early for codes that no longer have
                // listeners.
                if (subscribers.isEmpty()) {
                    subscribersByCode.remove(code);
                }
            }
        }
    }
}
