/*
 * Starts one background thread running ReferenceCleaner on a shared reference queue when the class
 * loads. register wraps a NativeObject in a NativeObjectReference tied to that queue and to the
 * singleton.
 */
package unnamed;

import io.realm.internal.NativeObjectReference;

import java.lang.ref.ReferenceQueue;

public class RealmFinalizer {

    public static final ReferenceQueue<NativeObject> referenceQueue = new ReferenceQueue<NativeObject>();
    public static final Thread finalizingThread = new Thread(new ReferenceCleaner(referenceQueue));
    public static final RealmFinalizer INSTANCE = new RealmFinalizer();

    static {
        finalizingThread.setName("RealmFinalizingDaemon");
        finalizingThread.start();
    }

    public void register(NativeObject nativeObject) {
        new NativeObjectReference(this, nativeObject, referenceQueue);
    }
}
