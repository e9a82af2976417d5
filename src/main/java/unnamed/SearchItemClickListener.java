/*
 * Passes the clicked search result, taken from the view's tag, to the holder's member listener,
 * doing nothing when skipClear is set or no listener exists.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.SearchResultListAdapter;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

public class SearchItemClickListener implements View.OnClickListener {
    public final SearchResultListAdapter.ViewListHolder holder;
    public final boolean skipClear;

    public SearchItemClickListener(SearchResultListAdapter.ViewListHolder holder, boolean skipClear) {
        this.holder = holder;
        this.skipClear = skipClear;
    }

    @Override
    public void onClick(View v) {
        if (!this.skipClear && this.holder.memberClickListener != null) {
            WebMemberInfo item = (WebMemberInfo) v.getTag();
            // Entries of user type N have their names, titles, company, department and phone
            // numbers blanked on the tag object itself, so the blanks persist after the click.
            if (TextUtils.equals("N", item.getUserType())) {
                item.setKorName("");
                item.setKorClassName("");
                item.setKorCompanyName("");
                item.setKorDeptName("");
                item.setEngName("");
                item.setEngClassName("");
                item.setEngCompanyName("");
                item.setEngDeptName("");
                item.setMobileNum("");
                item.setWorkTelNum("");
            }

            this.holder.memberClickListener.onMemberSelected(item, true);
        }
    }
}
