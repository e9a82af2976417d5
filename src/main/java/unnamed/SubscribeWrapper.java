/*
 * Ensures a SingleHook is registered in HookRegistry when the class loads. If none is set, one is
 * looked up from the system properties, or the default is used when the lookup finds nothing.
 * compareAndSet(null, ...) lets a hook set concurrently by another thread win.
 */
package unnamed;

public class SubscribeWrapper<T> {
    static {
        // make sure the single execution hook is registered
        HookRegistry registry = HookRegistry.INSTANCE;
        if (registry.singleHook.get() == null) {
            Object hook = HookRegistry.findHookImplementation(SingleHook.class, System.getProperties());
            if (hook == null) {
                registry.singleHook.compareAndSet(null, DefaultSingleHook.INSTANCE);
            } else {
                registry.singleHook.compareAndSet(null, (SingleHook) hook);
            }
        }
        SingleHook singleHook = registry.singleHook.get();
    }

    public SubscribeWrapper(final SubscribeWrapper.OnSubscribe<T> onSubscribe) {
    }

    /**
     * A subscription callback that is given a ValueObserver of T or a supertype.
     */
    public interface OnSubscribe<T> extends Callback<ValueObserver<? super T>> {
    }
}
