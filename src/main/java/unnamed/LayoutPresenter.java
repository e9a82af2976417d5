package unnamed;

import rx.subscriptions.CompositeSubscription;

/**
 * The screen division setting's presenter: the fragment it drives, the pane list adapter, and the
 * subscriptions the fragment cancels when it goes away.
 */
public class LayoutPresenter {
    public final LayoutSettingFragment view;
    public final LayoutSettingAdapter2 adapter;
    public CompositeSubscription subscriptions;

    public LayoutPresenter(LayoutSettingFragment view, LayoutSettingAdapter2 adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    /** Stops and hides the progress indicator that LayoutSettingFragment.showProgress started. */
    public void hideProgress() {
        view.progressBar.clearAnimation();
        view.progressBar.setVisibility(android.view.View.GONE);
    }
}
