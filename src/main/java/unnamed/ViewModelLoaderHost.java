package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Base class for {@code LoaderManager} implementations.
 */
public abstract class ViewModelLoaderHost {

    /**
     * Create a new instance associated with the given owner, backed by the owner's view model store.
     *
     * @param owner The owner of the new instance.
     */
    public static <T extends ViewModelOwner & ViewModelStoreHolder> ViewModelLoaderHost create(T owner) {
        // The intersection bound lets one object supply both roles. The store is fetched once, at
        // creation.
        return new ViewModelLoaderHostImpl(owner, owner.getViewModelStore());
    }

    /**
     * Print the state into the given stream.
     *
     * @param prefix A text prefix to place at the front of each line.
     * @param fd     A file descriptor for the file being dumped to.
     * @param writer A PrintWriter to which the dump is to be set.
     * @param args   Additional arguments to the dump request.
     */
    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer,
                              String[] args);
}
