package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ViewPagerListener;

/**
 * The meeting screen's main pager (video page, then the shared document or screen). A swipe pages
 * only while swipeEnabled is set and no snapshot is being taken; isScrolling is set while a drag or
 * settle is under way, so the screen-share view can tell a swipe from a tap. The listeners in
 * adapterChangeListeners hear of a new adapter and of every rebuild of its pages.
 */
public class HorizontalViewPager extends ViewPager {
    public static final AtomicBoolean swipeEnabled = new AtomicBoolean(true);
    public static final AtomicBoolean isScrolling = new AtomicBoolean(false);
    public static final AtomicBoolean snapshotMode = new AtomicBoolean(false);

    public List<ViewPagerListener> adapterChangeListeners;

    public final DataSetObserver pagesObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (adapterChangeListeners != null) {
                for (ViewPagerListener listener : new ArrayList<>(adapterChangeListeners)) {
                    listener.onPagesReset();
                }
            }
        }
    };

    public HorizontalViewPager(Context context) {
        this(context, null);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                isScrolling.set(state != SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterDataSetObserver(pagesObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(pagesObserver);
        }
        if (adapterChangeListeners != null) {
            for (ViewPagerListener listener : new ArrayList<>(adapterChangeListeners)) {
                listener.onAdapterChanged(this, oldAdapter, adapter);
            }
        }
    }

    /** Moves to the page at once (smoothScroll false) or with the pager's animation. */
    public void scrollToItem(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    public boolean canSwipe() {
        return swipeEnabled.get() && !snapshotMode.get();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return canSwipe() && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canSwipe() && super.onTouchEvent(event);
    }
}
