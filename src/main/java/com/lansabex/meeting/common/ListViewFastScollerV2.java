/*
 * Draws a draggable scroll thumb along the right edge of a track and maps its position to a page
 * index among totalPageCount pages. Dragging moves the thumb, turns its position into an index and
 * selects that position in the member fragment's expandable list; release animates the thumb to
 * the exact slot for that index. The list side calls setCurrentItemIndex to place the thumb when
 * no drag is under way. Each drag or update schedules a fade-out 1.5 seconds later on a
 * main-looper handler.
 */
package com.lansabex.meeting.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ExpandableListView;

import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.sdsmeeting.R;

import unnamed.ThumbLayoutListener;
import androidx.core.view.ViewCompat;
import unnamed.GraphicUtil;

public class ListViewFastScollerV2 extends View implements View.OnTouchListener {
	/**
	 * Shared by all instances; each constructor sets its options again.
	 */
	public static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public Bitmap thumbBitmap;
	public final Rect srcRect = new Rect();

	public float lastTouchY;

	public int totalPageCount = 1;
	public Context context;

	public ListViewFastScollerV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		thumbBitmap = GraphicUtil.loadCachedBitmap(context, R.drawable.fast_scroll);
		srcRect.set(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());

		// The thumb is 16 by 40 dp, with a 4 dp gap from the right edge.
		thumbWidth = GraphicUtil.dpToPxWithContext(context, 16);
		thumbHeight = GraphicUtil.dpToPxWithContext(context, 40);
		thumbMargin = GraphicUtil.dpToPxWithContext(context, 4);

		paint.setFilterBitmap(false);
		paint.setStrokeWidth(thumbWidth);
		paint.setStyle(Paint.Style.FILL);
		paint.setDither(true);

		super.setOnTouchListener(this);
		this.addOnLayoutChangeListener(new ThumbLayoutListener(this));

		scrollAnimation.setInterpolator(AnimationUtils.loadInterpolator(context,
				android.R.anim.decelerate_interpolator));
		scrollAnimation.setDuration(200);
	}

	public int currentPageNo = 0;

	public final Rect trackRect = new Rect();

	public final RectF thumbRect = new RectF();

	public int thumbWidth;
	public int thumbHeight;
	public int thumbMargin;

	public int barPosition = 1;

	public static void moveBar(ListViewFastScollerV2 v, float position) {
		v.setBarPosition(position);
	}

	private void setBarPosition(float position) {
		// Clamps the bar to 0 through track height minus thumb height; with a 440 px track and a
		// 40 px thumb it stays within 0 to 400.
		barPosition = Math.min(Math.max(0, (int) position), trackRect.height() - thumbHeight);
	}

	private void setCurrentPageNo(int currentPageNo) {
		// Clamps the page to 0 through totalPageCount - 1.
		currentPageNo = Math.max(0, currentPageNo);
		this.currentPageNo = Math.min(currentPageNo, totalPageCount - 1);
	}

	/**
	 * Moves the bar between two positions over time and redraws on each animation frame; the final
	 * frame lands exactly on endBarPosition.
	 */
	public class ScrollAnimation extends Animation {

		public float startBarPosition;

		public float endBarPosition;

		@Override
		public void applyTransformation(float interpolatedTime, Transformation t) {
			if (interpolatedTime >= 1f) {
				moveBar(ListViewFastScollerV2.this, endBarPosition);
			}
			else {
				moveBar(ListViewFastScollerV2.this, startBarPosition
						+ (endBarPosition - startBarPosition) * interpolatedTime);
			}
			ViewCompat.postInvalidateOnAnimation(ListViewFastScollerV2.this);
		}
	}

	public final ScrollAnimation scrollAnimation = new ScrollAnimation();

	/**
	 * Message 10100 fades the view out and makes it invisible. Every scheduling path removes
	 * pending copies first, so only the latest timer fires.
	 */
	public final Handler hideHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 10100:
					ListViewFastScollerV2.this.startAnimation(AnimationUtils.loadAnimation(context,
							android.R.anim.fade_out));
					ListViewFastScollerV2.this.setVisibility(View.INVISIBLE);
					break;
			}
		}
	};

	@Override
	public void onDraw(Canvas canvas) {
		// With one page or fewer nothing is drawn. The matching checks in onTouch and
		// setCurrentItemIndex keep the divisions by totalPageCount - 1 from dividing by zero.
		if (totalPageCount <= 1) {
			return;
		}

		RectF rect = this.thumbRect;
		// The thumb sits at the right of the track width, thumbMargin in from the edge, and
		// barPosition below the track top.
		rect.left = trackRect.width() - thumbWidth - thumbMargin;
		rect.top = trackRect.top + barPosition;
		rect.right = rect.left + thumbWidth;
		rect.bottom = rect.top + thumbHeight;

		canvas.drawBitmap(thumbBitmap, srcRect, rect, paint);
	}

	public OnFastScrollListener fastScrollListener = null;

	/**
	 * Empty marker type; the scroller only uses it to reach the MemberFragment it is cast to.
	 */
	public interface OnFastScrollListener {

	}

	public boolean dragging = false;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (totalPageCount <= 1) {
					dragging = false;
					break;
				}

				// Only a press on the thumb starts a drag. The drag cancels any pending hide and
				// animation and stops the parent from intercepting the gesture.
				final boolean isInBar = (event.getX() > thumbRect.left
						&& event.getY() > barPosition && event.getY() < barPosition + thumbHeight);
				if (isInBar) {
					hideHandler.removeMessages(10100);
					clearAnimation();
					dragging = true;
					lastTouchY = event.getY();

					this.getParent().requestDisallowInterceptTouchEvent(true);
					return true;
				}

				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE: {
				if (dragging) {
					final float deltaY = event.getY() - lastTouchY;
					lastTouchY = event.getY();
					setBarPosition(barPosition + deltaY);
					// Page index from bar position, with the same gap as the snap on release: with
					// a 400 px scroll range and 5 pages, pages sit 100 px apart, so a bar at 250 px
					// rounds to page 3.
					float pageHeight = (float) (trackRect.height() - thumbHeight) / (totalPageCount - 1);

					final int index = Math.round(barPosition / pageHeight);
					if (index != currentPageNo && fastScrollListener != null) {
						setCurrentPageNo(index);
						// The cast requires the registered listener to be a MemberFragment; the
						// list moves only when the index changes.
						ExpandableListView memberView = ((MemberFragment) fastScrollListener).mMemberView;
						if (memberView != null) {
							memberView.setSelection(currentPageNo);
						}
					}
					invalidate();
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Release or cancel always returns touch interception to the parent. After a drag
				// the thumb snaps to its page's slot: with a 300 px range and 4 pages, 100 px
				// apart, page 2 snaps to 200.
				this.getParent().requestDisallowInterceptTouchEvent(false);

				if (dragging) {
					dragging = false;
					clearAnimation();
					scrollAnimation.startBarPosition = barPosition;
					scrollAnimation.endBarPosition = (float) (trackRect.height() - thumbHeight)
							/ (totalPageCount - 1) * currentPageNo;
					startAnimation(scrollAnimation);

					hideHandler.removeMessages(10100);
					hideHandler.sendEmptyMessageDelayed(10100, 1500);
					return true;
				}
		}

		return false;
	}

	/**
	 * The item index is clamped as a page number. During a drag only the index is stored, so the
	 * thumb under the finger does not move; otherwise the view is shown, the thumb is placed at
	 * the index's slot and a hide is scheduled.
	 */
	public void setCurrentItemIndex(int itemIndex) {
		if (totalPageCount <= 1) {
			return;
		}

		setCurrentPageNo(itemIndex);

		if (dragging) {
			return;
		}
		if (getVisibility() != VISIBLE) {
			setVisibility(View.VISIBLE);
		}

		setBarPosition((float) (trackRect.height() - thumbHeight) / (totalPageCount - 1) * currentPageNo);

		invalidate();
		hideHandler.removeMessages(10100);
		hideHandler.sendEmptyMessageDelayed(10100, 1500);
	}

	public void setOnFastScollEvent(OnFastScrollListener listener) {
		fastScrollListener = listener;
	}

	/**
	 * Only stores the count; no redraw is requested here.
	 */
	public void setTotalPageCount(int totalPageCount) {
		if (this.totalPageCount == totalPageCount) {
			return;
		}

		this.totalPageCount = totalPageCount;
	}
}
