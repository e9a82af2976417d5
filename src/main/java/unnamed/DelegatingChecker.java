/*
 * check() forwards to a replaceable delegate that starts as a DefaultChecker. getInstance creates
 * one shared instance lazily with double-checked locking on the volatile field, so concurrent
 * first callers get the same object.
 */
package unnamed;

public class DelegatingChecker extends Checker {

    public static volatile DelegatingChecker instance = null;

    public Checker defaultDelegate = new DefaultChecker();
    public Checker delegate;

    public DelegatingChecker() {
        delegate = defaultDelegate;
    }

    public static DelegatingChecker getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (DelegatingChecker.class) {
            if (instance == null) {
                instance = new DelegatingChecker();
            }
        }

        return instance;
    }

    @Override
    public boolean check() {
        return delegate.check();
    }
}
