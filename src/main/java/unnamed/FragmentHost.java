/*
 * Declares an abstract contract for finding, listing, storing and restoring fragments, running
 * pending transactions, popping the back stack by name and reporting whether state is saved.
 * Subclasses supply every behaviour, and the nested interface exposes a single name getter.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public abstract class FragmentHost {

    public interface Named {
        String getName();
    }

    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    public abstract Fragment findFragmentByWho(String str);

    public abstract int getActiveFragmentCount();

    public abstract Fragment getFragment(Bundle bundle, String str);

    public abstract List<Fragment> getFragments();

    public abstract boolean execPendingTransactions();

    public abstract void noteStateNotSaved();

    public abstract void popBackStackByName(String str, int i);

    public abstract boolean isStateSaved();

    public abstract void putFragment(Bundle bundle, String str, Fragment fragment);
}
