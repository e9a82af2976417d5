/*
 * Runs a list of ViewPropertyAnimatorCompat animations as one group with a shared duration,
 * interpolator and listener. A single adapter on every animator reports start on the first child
 * start and end after as many end callbacks as there are animators, then resets so the group can
 * start again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import java.util.ArrayList;

public class ViewAnimatorGroup {
	public final ArrayList<ViewPropertyAnimatorCompat> animators;
	public final ViewPropertyAnimatorListenerAdapter listenerAdapter;

	public boolean started;
	/**
	 * Negative means each animator keeps its own duration.
	 */
	public long duration = -1;
	public Interpolator interpolator;
	public ViewPropertyAnimatorListener listener;

	public ViewAnimatorGroup() {
		super();

		this.animators = new ArrayList<>();
		this.listenerAdapter = new ViewPropertyAnimatorListenerAdapter() {
			boolean startedNotified;
			int finishedCount;

			@Override
			public void onAnimationStart(final View target) {
				if (this.startedNotified) {
					return;
				}

				this.startedNotified = true;
				
				if (ViewAnimatorGroup.this.listener != null) {
					// The group event is not tied to one view, so the listener gets a null target.
					ViewAnimatorGroup.this.listener.onAnimationStart(null);
				}
			}

			@Override
			public void onAnimationEnd(final View target) {
				this.finishedCount++;

				// With three animators, the group ends on the third onAnimationEnd.
				if (this.finishedCount == ViewAnimatorGroup.this.animators.size()) {
					if (ViewAnimatorGroup.this.listener != null) {
						ViewAnimatorGroup.this.listener.onAnimationEnd(null);
					}

					this.startedNotified = false;
					this.finishedCount = 0;
					ViewAnimatorGroup.this.started = false;
				}
			}
		};
	}

	public void start2() {
		// Repeated starts are ignored until the group ends or is cancelled.
		if (this.started) {
			return;
		}

		for (ViewPropertyAnimatorCompat holder : this.animators) {
			if (this.duration >= 0) {
				holder.setDuration(this.duration);
			}

			if (this.interpolator != null) {
				holder.setInterpolator(this.interpolator);
			}

			// The shared adapter is attached even without a group listener, so the final end
			// clears started and the group can run again.
			holder.setListener(this.listenerAdapter);

			holder.start();
		}

		this.started = true;
	}

	public void cancel() {
		if (!this.started) {
			return;
		}

		for (ViewPropertyAnimatorCompat holder : this.animators) {
			holder.cancel();
		}

		this.started = false;
	}
}
