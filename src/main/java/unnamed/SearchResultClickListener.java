/*
 * Forwards a click on a search result row to the holder's profileClickListener, passing the
 * WebMemberInfo stored as the clicked view's tag. With no listener set, the click is ignored. The
 * tag must be a WebMemberInfo or null, or the cast throws.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.SearchResultListAdapter;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

public class SearchResultClickListener implements View.OnClickListener {
    public final SearchResultListAdapter.ViewListHolder holder;

    public SearchResultClickListener(SearchResultListAdapter.ViewListHolder itemHolder) {
        this.holder = itemHolder;
    }

    @Override
    public void onClick(final View view) {
        if (holder.profileClickListener != null) {
            WebMemberInfo info = (WebMemberInfo) view.getTag();
            holder.profileClickListener.onMemberClick(info);
        }
    }
}
