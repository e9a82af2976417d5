/*
 * Lets the pull-to-refresh gesture start only when the visible one of two views inside its first
 * ViewGroup child is scrolled to the top. It checks the first view when that view is visible and
 * otherwise checks the second.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansabex.meeting.ui.inmeeting.main.document.widget.StringCache;


public class SwipeRefreshLayoutWithEmpty extends SwipeRefreshLayout {

	public ViewGroup container;

	public SwipeRefreshLayoutWithEmpty(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Searches the children on the first call only and caches the first ViewGroup it finds in
	 * container. A layout with no ViewGroup child throws here, on the first scroll check.
	 */
	private ViewGroup getContainer() {
		if (container == null) {
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i) instanceof ViewGroup) {
					container = (ViewGroup) getChildAt(i);
					break;
				}
			}
			if (container == null) {
				throw new RuntimeException(StringCache.getMissingContainerMessage());
			}
		}
		return container;
	}

	@Override
	public boolean canChildScrollUp() {
		ViewGroup container = getContainer();

		if (container == null) return false;

		if (container.getChildCount() != 2) {
			throw new RuntimeException(StringCache.getUnexpectedChildCountMessage());
		}
		// Use the second child when the first one is not shown
		View scrollableView = container.getChildAt(0);
		if (scrollableView.getVisibility() != View.VISIBLE) {
			scrollableView = container.getChildAt(1);
		}
		// canScrollVertically(-1) is true while the view can still scroll toward its top, and that
		// result keeps SwipeRefreshLayout from starting a refresh.
		return scrollableView.canScrollVertically(-1);
	}
}
