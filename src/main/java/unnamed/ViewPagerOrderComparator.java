/*
 * Sorts pager child views by their BasicViewPagerLayoutParams. Each compared view must carry that
 * type, or the cast throws.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.BasicViewPagerLayoutParams;

import java.util.Comparator;

public class ViewPagerOrderComparator implements Comparator {
    @Override
    public int compare(Object object, Object object2) {
        View view = (View) object;
        View view2 = (View) object2;
        BasicViewPagerLayoutParams basicViewPagerLayoutParams = (BasicViewPagerLayoutParams) view.getLayoutParams();
        BasicViewPagerLayoutParams basicViewPagerLayoutParams2 = (BasicViewPagerLayoutParams) view2.getLayoutParams();
        // A view with a true sorts after one with a false; when both match, lower f comes first,
        // so f values 2 and 5 give -3.
        return basicViewPagerLayoutParams.a != basicViewPagerLayoutParams2.a ? basicViewPagerLayoutParams.a ? 1 : -1 : basicViewPagerLayoutParams.f - basicViewPagerLayoutParams2.f;
    }
}
