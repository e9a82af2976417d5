/*
 * Parcelable creator that rebuilds a BasicViewPagerSavedState from a parcel. It passes the class
 * loader through when one is given and null otherwise, and casts results and arrays to T whatever
 * T is.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansabex.meeting.inmeeting.view.BasicViewPagerSavedState;

public class SavedStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final SavedStateFactory<T> creator;

    public SavedStateCreator(final SavedStateFactory<T> creator) {
        this.creator = creator;
    }

    public T createFromParcel(final Parcel parcel) {
        return (T) new BasicViewPagerSavedState(parcel, null);
    }

    public T[] newArray(final int n) {
        return (T[]) new BasicViewPagerSavedState[n];
    }

    public T createFromParcel(final Parcel parcel, final ClassLoader classLoader) {
        return (T) new BasicViewPagerSavedState(parcel, classLoader);
    }
}
