/*
 * Handles the member search response for SubscriptionPresenter, whose view is
 * SearchApprovalParticipantFragment. On success it hides the progress indicator. An empty list
 * shows the empty view with a count of 0. Otherwise it replaces the fragment's results, refreshes
 * the adapter and shows the new count. A null data list changes nothing beyond the progress
 * indicator. On error it logs the server result code and shows a generic connection toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebServerDataInfo;
import com.lansabex.meeting.outmeeting.vo.WebServerMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.List;

public class MemberListSubscriber extends ApiSubscriber {
    public final SubscriptionPresenter presenter;

    public MemberListSubscriber(SubscriptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        WebResponse2 _r = ErrorBodyParser.getErrorResponse(e);

        // Used when the error body cannot be turned into a WebResponse2.
        String result = ResultCode.INTERNAL_SERVER_ERROR.code;
        if (_r != null)
            result = _r.getResultCode();

        SearchApprovalParticipantFragment fragment = (SearchApprovalParticipantFragment) presenter.view;

        Logger3.logDebug(SearchApprovalParticipantFragment.TAG + "showErrorToastMsg() - " + result);
        fragment.showProgress(false);
        Context context = fragment.getContext();
        ViewHelpers.showToast(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, context, 0);
    }

    @Override
    public void onNext(Object o) {
        WebServerMemberInfo result = (WebServerMemberInfo) o;
        List<WebServerDataInfo> dataInfoList = result.getDataList();

        ApprovalSearchPresenter.SearchView view = presenter.view;
        List<WebServerDataInfo> infoList = dataInfoList;

        SearchApprovalParticipantFragment fragment = (SearchApprovalParticipantFragment) view;
        fragment.showProgress(false);

        if (infoList != null) {
            if (infoList.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.searchCount.setText("0");
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
                // Clearing before addAll replaces the results instead of appending. A search with
                // 3 hits after one with 5 shows 3 rows, and the count reads 3.
                fragment.searchResults.clear();
                fragment.searchResults.addAll(infoList);
                fragment.adapter.notifyDataSetChanged();
                fragment.searchCount.setText(String.valueOf(fragment.searchResults.size()));
            }
        }
    }
}
