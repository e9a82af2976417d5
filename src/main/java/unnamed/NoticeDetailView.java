/*
 * A fragment that shows one notice in detail. It reads the article number from its arguments and
 * sets up a toolbar whose back arrow behaves like the back key. It then asks a new presenter to
 * load that notice. The presenter's subscription set is created along with the view and
 * unsubscribed when the view is torn down. A language change retitles the toolbar and loads the
 * notice again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.sdsmeeting.R;
import rx.subscriptions.CompositeSubscription;

public class NoticeDetailView extends BaseFragment {
    public static final String TAG = NoticeDetailView.class.getSimpleName();
    public NoticePresenter presenter;
    public int articleNo;
    public Toolbar toolbar;
    public TextView titleView;
    public TextView dateView;
    public TextView contentView;
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_detail, container, false);
        // Without arguments, articleNo keeps its default of 0, and that value is what gets loaded.
        if (getArguments() != null) {
            articleNo = getArguments().getInt("articleNo");
        }
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.st_notice));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                getActivity().onBackPressed();
            }
        });
        presenter = new NoticePresenter(this);
        // A fresh set is made each time the view is built, because an unsubscribed
        // CompositeSubscription unsubscribes anything added to it afterwards.
        presenter.subscriptions = new CompositeSubscription();
        titleView = (TextView) view.findViewById(R.id.tv_notice_detail_title);
        dateView = (TextView) view.findViewById(R.id.tv_notice_detail_date);
        contentView = (TextView) view.findViewById(R.id.tv_notice_detail_content);
        // Loading starts only after the three text views have been looked up.
        presenter.loadNotice(articleNo);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check guards a presenter whose subscription set was never assigned.
        CompositeSubscription subscriptions = presenter.subscriptions;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }
    
    @Override
    public void onLanguageChanged3() {
        // Before the view is created, toolbar or presenter is null; the resulting
        // NullPointerException is caught and logged rather than crashing the language change.
        try {
            toolbar.setTitle(getString(R.string.st_notice));
            presenter.loadNotice(articleNo);
            return;
        } catch (NullPointerException e) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }
    
    @Override
    public void onOrientationChanged3(int orientation) {
    }
}
