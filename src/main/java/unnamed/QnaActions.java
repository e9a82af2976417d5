package unnamed;

import com.lansabex.meeting.inmeeting.view.SubAddOnFragment;

import rx.subscriptions.CompositeSubscription;

/**
 * The add-on page's Q&A side: its requests are held here so that the page cancels them together
 * when its view goes (SubAddOnFragment.onDestroyView).
 */
public class QnaActions {
    public final SubAddOnFragment fragment;
    public final CompositeSubscription disposables = new CompositeSubscription();

    public QnaActions(SubAddOnFragment fragment) {
        this.fragment = fragment;
    }
}
