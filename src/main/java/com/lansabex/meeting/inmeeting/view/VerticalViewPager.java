package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A pager that pages up and down (the pages of a shared document). isScrolling is set while a
 * drag or settle is under way, so the screen-share view can tell a swipe from a tap, as with
 * HorizontalViewPager. The vertical paging swaps the touch axes and lays each page over the one
 * it replaces.
 */
public class VerticalViewPager extends ViewPager {
    public static final AtomicBoolean isScrolling = new AtomicBoolean(false);

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancel the horizontal slide and move the page vertically instead.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                isScrolling.set(state != SCROLL_STATE_IDLE);
            }
        });
    }

    /** Swaps x and y, scaled to the view, so a vertical drag reads as a horizontal one. */
    public final MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            event.setLocation((event.getY() / height) * width, (event.getX() / width) * height);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Give the event back its own coordinates for the children.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
