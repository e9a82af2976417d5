/*
 * Shows the notice list. onCreateView builds the toolbar and the list, creates NoticePresenterImpl
 * with the adapter and a new subscription set, then calls load. hideProgressAndRefresh stops the
 * spinner and redraws the adapter. A language change re-applies the strings and reloads, and
 * onDestroyView unsubscribes pending work.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sdsmeeting.R;
import rx.subscriptions.CompositeSubscription;

/** Notice */
public class NoticeFragment extends BaseFragment {

    /**
     * notice fragment class log tag
     */
    public static final String TAG = NoticeFragment.class.getSimpleName();

    /**
     * Notice view fragment root container
     */
    public ViewGroup mainContainer;

    /**
     * Toolbar
     */
    public Toolbar mToolbar;

    /**
     * Notice empty message layout
     */
    public LinearLayout llEmptyNotice;

    /**
     * Notice empty message text view
     */
    public TextView tvEmptyNoticeMessage;

    /** Notice fragment presenter */
    public NoticePresenterImpl presenter;

    /** Notice list view adapter */
    public NoticeAdapter noticeAdapter;

    /**
     * Notice progress view
     */
    public ImageView progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate view
        View rootView = inflater.inflate(R.layout.fragment_notice, null);

        // Keeps the container passed to onCreateView, which can be null when there is no parent
        // view.
        this.mainContainer = container;

        mToolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.st_notice));
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation goes through the activity, so it follows the activity's own back
                // handling.
                getActivity().onBackPressed();
            }
        });

        noticeAdapter = new NoticeAdapter(this);
        presenter = new NoticePresenterImpl(this, noticeAdapter);
        // The subscription set must exist before load adds its subscription.
        presenter.subscriptions = new CompositeSubscription();

        llEmptyNotice = rootView.findViewById(R.id.ll_empty_notice);
        tvEmptyNoticeMessage = rootView.findViewById(R.id.tv_empty_notice_message);
        progressBar = (ImageView) rootView.findViewById(R.id.iv_progress);


        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_notice);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(noticeAdapter);

        // A tap opens the notice's detail page over the list.
        noticeAdapter.listener = new NoticeClickCallback(this);

        // load runs last, once the adapter, the tap listener and the progress view are set.
        presenter.load();
        return rootView;
    }

    @Override
    public void onOrientationChanged3(int state) { }

    @Override
    public void onLanguageChanged3() {
        String title = null;
        String emptyMessage = null;

        // Before the view exists, mToolbar is null; the NullPointerException skips the rest and is
        // only logged.
        try {
            title = getString(R.string.st_notice);
            mToolbar.setTitle(title);
            emptyMessage = getString(R.string.st_there_is_no_registered_notices);
            tvEmptyNoticeMessage.setText(emptyMessage);

            presenter.load();
            // Runs right after load returns, so the spinner is hidden and the list redrawn with
            // whatever the adapter holds at that moment.
            hideProgressAndRefresh();

        } catch(NullPointerException npe) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }

    /*
     * Clean up
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The set is created in each onCreateView, so each view's subscriptions are cancelled with
        // that view.
        CompositeSubscription subscriptionList = presenter.subscriptions;
        if(subscriptionList != null) {
            subscriptionList.unsubscribe();
        }
    }

    /**
     * Hide progress and refresh contents
     */
    public void hideProgressAndRefresh() {
        // clearAnimation stops the rotation before the view is hidden.
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
        noticeAdapter.notifyDataSetChanged();
    }

    /** The notice list's tap listener; the adapter opens the detail page from this fragment. */
    public static class NoticeClickCallback implements NoticeAdapter.NoticeClickListener {
        /**
         * The fragment this listener was created for.
         */
        public final NoticeFragment noticeFragment;

        public NoticeClickCallback(NoticeFragment noticeFragment) {
            this.noticeFragment = noticeFragment;
        }
    }
}
