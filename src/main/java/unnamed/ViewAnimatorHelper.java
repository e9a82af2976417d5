/*
 * Fluent wrapper around a view's ViewPropertyAnimator that holds the view only through a
 * WeakReference. Each builder method looks up the view, applies its setting if the view still
 * exists, and returns this so calls can be chained. Once the view has been garbage-collected,
 * every call does nothing. The listener methods adapt the androidx ViewPropertyAnimator callbacks
 * to the framework animator listener types.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import java.lang.ref.WeakReference;

public final class ViewAnimatorHelper
{
	public Runnable startRunnable = null;
	public Runnable endRunnable = null;
	public int animatorId = -1;
	/**
	 * The weak reference lets the helper outlive the view without keeping it in memory.
	 */
	public WeakReference<View> viewRef;
	
	public ViewAnimatorHelper(View targetView)
	{
		viewRef = new WeakReference<View>(targetView);
	}
	

	public ViewAnimatorHelper withDuration(long duration)
	{
		View view = viewRef.get();
		if(view != null)
		{
			view.animate().setDuration(duration);
		}
		return this;
	}
	
	public ViewAnimatorHelper withListener(final ViewPropertyAnimatorListener callbacks)
	{
		View view = viewRef.get();
		if(view != null)
		{
			attachListener(view, callbacks);
		}
		return this;
	}

	/**
	 * Each framework callback is forwarded with the view as its argument. Passing null callbacks
	 * clears any listener set earlier.
	 */
	public final void attachListener(final View view, final ViewPropertyAnimatorListener callbacks)
	{
		if(callbacks != null)
		{
			view.animate().setListener(new AnimatorListenerAdapter()
			{
				@Override
				public void onAnimationEnd(Animator animation)
				{
					callbacks.onAnimationEnd(view);
				}

				@Override
				public void onAnimationCancel(Animator animation)
				{
					callbacks.onAnimationCancel(view);
				}

				@Override
				public void onAnimationStart(Animator animation)
				{
					callbacks.onAnimationStart(view);
				}
			});
		}
		else
		{
			view.animate().setListener(null);
		}
	}
	
	public ViewAnimatorHelper withUpdateListener(final ViewPropertyAnimatorUpdateListener animationUpdateListener)
	{
		final View view = viewRef.get();
		if(view != null)
		{
			ValueAnimator.AnimatorUpdateListener valueAnimatorListener = null;
			// A null listener clears the update listener on the animator.
			if(animationUpdateListener != null)
			{
				valueAnimatorListener = new ValueAnimator.AnimatorUpdateListener()
				{
					@Override
					public void onAnimationUpdate(ValueAnimator animation)
					{
						animationUpdateListener.onAnimationUpdate(view);
					}
				};
			}
			
			view.animate().setUpdateListener(valueAnimatorListener);
		}
		return this;
	}
	
	public ViewAnimatorHelper alpha3(float alpha)
	{
		View view = viewRef.get();
		if(view != null)
		{
			view.animate().alpha(alpha);
		}
		return this;
	}
	
	public ViewAnimatorHelper withTranslationY(float translationY)
	{
		View view = viewRef.get();
		if(view != null)
		{
			view.animate().translationY(translationY);
		}
		return this;
	}	

	public void cancelAnimation()
	{
		View view = viewRef.get();
		if(view != null)
		{
			// Cancels whatever animation the view's animator is running, if the view still exists.
			view.animate().cancel();
		}
	}
}
