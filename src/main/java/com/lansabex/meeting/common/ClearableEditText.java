/*
 * Edit text with a tappable icon at its right edge whose behaviour depends on an integer mode read
 * from XML: a clear button, a confirm tick, or a show-password eye tied to validation. This object
 * registers itself as its own focus, text and touch listener. Each of those paths asks a
 * CheckValidationListener whether the text is valid, swaps the icon and switches between the
 * normal and error backgrounds. Icon visibility and right padding are applied 100 ms later on a
 * Handler, so when several updates are posted the last one decides.
 */
package com.lansabex.meeting.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.lansabex.sdsmeeting.R;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.Logger3;
import unnamed.ViewHelpers;

public class ClearableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener,
		TextWatcher {
	final public static String TAG = ClearableEditText.class.getSimpleName();

	/**
	 * Drawable shown at the right edge. setMode and each apply*Mode replace it, and the delayed
	 * icon update reads it when it runs, not when it was posted.
	 */
	public Drawable clearIcon;
	/**
	 * External touch listener given to setOnTouchListener; it only sees touches that this view did
	 * not consume on the icon.
	 */
	public OnTouchListener touchListener;
	public final Context context;

	/**
	 * Paddings captured after each icon change. The posted update always uses savedPaddingLeft on
	 * the left, and on the right uses savedIconPadding while the icon shows and savedPaddingRight
	 * when it is hidden.
	 */
	public int savedPaddingLeft;
	public int savedPaddingRight;
	/**
	 * 아이콘과 텍스트 사이의 패딩 pixel
	 */
	public int savedIconPadding;
	/**
	 * Used only in MODE_SQUARE_INPUT, where setMode fixes both at 35 pixels instead of keeping the
	 * current top and bottom padding.
	 */
	public int savedPaddingTop;
	public int savedPaddingBottom;

	/**
	 * setMode gives MODE_NONE, MODE_CHECK_EMAIL and any unknown value the same clear-icon setup.
	 */
	public int mode = MODE_NONE;
	public final static int MODE_NONE = 0;
	public final static int MODE_CHECK = 1;
	public final static int MODE_CHECK_PASSWORD = 2;
	public final static int MODE_CHECK_USERID = 3;
	public final static int MODE_SQUARE_INPUT = 4;
	public final static int MODE_CHECK_EMAIL = 5;

	public int normalBackgroundRes = R.drawable.account_edittext_bg_selector;
	public int errorBackgroundRes = R.drawable.account_edittext_error_bg_selector;
	/**
	 * Set by showErrorBackground and cleared by showNormalBackground; when focus returns, the
	 * background it records is applied again.
	 */
	public boolean errorState = false;

	public CheckValidationListener checkValidationListener;
	/**
	 * Toggled by tapping the eye icon; applyPasswordMode reads it to choose plain or masked input.
	 */
	public boolean passwordVisible = false;
	/**
	 * Text before the current edit, saved by beforeTextChanged so that onTextChanged can ignore
	 * edits that leave the content the same.
	 */
	public String previousText;

	public ClearableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		// Attributes are read by index: 2 is the mode, and 0 and 1 are the normal and error
		// background resources, each with a default when absent.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ClearableEditText);

		mode = a.getInt(2, MODE_NONE);

		normalBackgroundRes = a.getResourceId(0,
				R.drawable.account_edittext_bg_selector);
		errorBackgroundRes = a.getResourceId(1,
				R.drawable.account_edittext_error_bg_selector);

		setMode(mode);

		// Registered through super so that the overridden setOnTouchListener below does not store
		// this view as the external listener.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
		super.addTextChangedListener(this);
	}

	private void setClearIconVisible(final boolean visible) {
		// The Handler uses the calling thread's looper. When the post runs, the right compound
		// drawable becomes clearIcon or null while the left, top and bottom drawables are kept,
		// and the padding is reset as described for the saved fields. Failures are only logged.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					clearIcon.setVisible(visible, false);
					Drawable[] compoundDrawables = ClearableEditText.this.getCompoundDrawables();
					ClearableEditText.this.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
							visible ? clearIcon : null, compoundDrawables[3]);
					ClearableEditText.this.setPadding(savedPaddingLeft, mode == MODE_SQUARE_INPUT ? savedPaddingTop : getPaddingTop(),
							visible ? savedIconPadding : savedPaddingRight,
							mode == MODE_SQUARE_INPUT ? savedPaddingBottom : getPaddingBottom());
				}
				catch (Exception e) {
					ViewHelpers.appendAndLog(new StringBuilder(), TAG, "setClearIconVisible - Exception");
				}
			}
		}, 100);
	}

	/**
	 * Picks the first icon: the tick for MODE_CHECK, the eye for both the password and user-id
	 * modes, and the clear icon otherwise. The saved paddings are read just after the icon update
	 * is posted, so they hold the padding from before that update runs.
	 */
	private void setMode(int mode) {
		this.mode = mode;
		if (mode == MODE_CHECK) {
			applyConfirmMode();
		}
		else if (mode == MODE_CHECK_PASSWORD) {
			applyPasswordMode();
		}
		else if(mode == MODE_CHECK_USERID){
			applyPasswordMode();
		}
		else if (mode == MODE_SQUARE_INPUT) {
			clearIcon = ContextCompat.getDrawable(context, R.drawable.close_input);
			clearIcon = DrawableCompat.wrap(clearIcon);
			clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
			setCompoundDrawablePadding(getCompoundDrawablePadding());
			setClearIconVisible(getText().length() > 0);
			savedPaddingLeft = getPaddingLeft();
			savedPaddingRight = getPaddingRight();
			savedIconPadding = getCompoundDrawablePadding();
			// Square input forces 35-pixel top and bottom padding each time the icon is shown or
			// hidden.
			savedPaddingTop = 35;
			savedPaddingBottom = 35;
		}
		else {
			clearIcon = ContextCompat.getDrawable(context, R.drawable.close_input);
			clearIcon = DrawableCompat.wrap(clearIcon);
			clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
			setCompoundDrawablePadding(getCompoundDrawablePadding());
			setClearIconVisible(getText().length() > 0);
			savedPaddingLeft = getPaddingLeft();
			savedPaddingRight = getPaddingRight();
			savedIconPadding = getCompoundDrawablePadding();
		}
	}

	/**
	 * Shows the tick when there is text. Callers that validate afterwards post another visibility
	 * update, and because both are posted, the later call decides.
	 */
	public final void applyConfirmMode() {
		clearIcon = ContextCompat.getDrawable(context, R.drawable.confirm);
		clearIcon = DrawableCompat.wrap(clearIcon);
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setCompoundDrawablePadding(getCompoundDrawablePadding());
		setClearIconVisible(getText().length() > 0);
		savedPaddingLeft = getPaddingLeft();
		savedPaddingRight = getPaddingRight();
		savedIconPadding = getCompoundDrawablePadding();
	}

	public void showErrorBackground() {
		errorState = true;
		setBackgroundResource(errorBackgroundRes);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		previousText = s.toString();
	}

	public void showNormalBackground() {
		errorState = false;
		setBackgroundResource(normalBackgroundRes);
	}

	/**
	 * Sets the input type, the transformation and the matching eye drawable from passwordVisible,
	 * then moves the selection to the end after the type change.
	 */
	public final void applyPasswordMode() {

		Drawable d;
		if (passwordVisible) {
			d = ContextCompat.getDrawable(context, R.drawable.password_view_x);
			this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			this.setTransformationMethod(null);
		}
		else {
			d = ContextCompat.getDrawable(context, R.drawable.password_view);
			this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.setTransformationMethod(new PasswordTransformationMethod());
		}
		setSelection(getText().length());
		clearIcon = d;
		clearIcon = DrawableCompat.wrap(clearIcon);

		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setCompoundDrawablePadding(getCompoundDrawablePadding());
		setClearIconVisible(getText().length() > 0);
		savedPaddingLeft = getPaddingLeft();
		savedPaddingRight = getPaddingRight();
		savedIconPadding = getCompoundDrawablePadding();
	}

	/**
	 * On focus gain the icon follows the text, and the stored background is applied again. On
	 * focus loss the validating modes show the tick, ask the listener, keep the icon only when the
	 * text is valid and call onValidated with true for invalid text. Empty text or no listener
	 * just hides the icon.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (mode == MODE_NONE || mode == MODE_CHECK) {
			if (hasFocus) {
				setClearIconVisible(getText().length() > 0);
			}
			else {
				setClearIconVisible(false);
			}
		}
		else if (mode == MODE_CHECK_USERID) {
			// With text present, a valid user id shows the tick and an invalid one shows the eye.
			if (hasFocus) {
				if (getText().length() > 0) {
					if (checkValidationListener != null && checkValidationListener.isValid()) {
						applyConfirmMode();
					}
					else {
						applyPasswordMode();
					}
				}
				setClearIconVisible(getText().length() > 0);
				if (errorState) {
					showErrorBackground();
				}
				else {
					showNormalBackground();
				}
			}
			else {
				applyConfirmMode();

				if (!getText().toString().isEmpty() && checkValidationListener != null) {
					boolean isValid = checkValidationListener.isValid();

					setClearIconVisible(isValid);
					checkValidationListener.onValidated(!isValid);
					if (isValid) {
						errorState = false;
						showNormalBackground();
					} else {
						showErrorBackground();
					}
				}else {
					setClearIconVisible(false);
				}
			}
		}
		else if (mode == MODE_CHECK_EMAIL) {
			if (hasFocus) {
				setClearIconVisible(getText().length() > 0);
				if (errorState) {
					showErrorBackground();
				}
				else {
					showNormalBackground();
				}
			}
			else {
				if (!getText().toString().isEmpty() && checkValidationListener != null) {
					boolean isValid = checkValidationListener.isValid();

					setClearIconVisible(isValid);
					checkValidationListener.onValidated(!isValid);
					if (isValid) {
						errorState = false;
						showNormalBackground();
					} else {
						showErrorBackground();
					}
				}else {
					setClearIconVisible(false);
				}
			}
		}
		else if (mode == MODE_CHECK_PASSWORD) {
			if (hasFocus) {
				applyPasswordMode();
				setClearIconVisible(getText().length() > 0);
			}
			else {
				applyConfirmMode();

				if (!getText().toString().isEmpty() && checkValidationListener != null) {
					boolean isValid = checkValidationListener.isValid();

					setClearIconVisible(isValid);
					checkValidationListener.onValidated(!isValid);
					if (isValid) {
						errorState = false;
						showNormalBackground();
					} else {
						showErrorBackground();
					}
				}else {
					setClearIconVisible(false);
				}
			}
		}
		else if (mode == MODE_SQUARE_INPUT) {
			if (hasFocus) {
				setClearIconVisible(getText().length() > 0);
			}
			else {
				setClearIconVisible(false);
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	    // An edit that leaves the text equal to previousText, such as setting the same string,
	    // returns before anything else.
	    if(TextUtils.equals(s.toString(), previousText)){
	        return;
        }

		// Typing while focused clears an earlier error and calls onValidated(false) once.
		if (this.isFocused()) {
			setClearIconVisible(s.length() > 0);
			if (errorState) {
				errorState = false;
				showNormalBackground();

				if (checkValidationListener != null) {
					checkValidationListener.onValidated(false);
				}
			}
		}
		else if (s.length() == 0) {
			setClearIconVisible(false);
		}

		// In user-id mode the icon swaps between tick and eye as validity changes; it is left as
		// it is when the text becomes empty.
		if (mode == MODE_CHECK_USERID) {
			if (s.length() > 0) {
				if (checkValidationListener != null && checkValidationListener.isValid()) {
					applyConfirmMode();
				}
				else {
					applyPasswordMode();
				}
			}
		}else if(mode == MODE_CHECK_EMAIL){
            // Email mode validates on every change, so an invalid address shows the error
            // background while typing, right after the focused branch above reset it. The icon
            // follows whether the trimmed text is non-empty.
            setError(null);
            if (checkValidationListener != null) {
                boolean isValid = checkValidationListener.isValid();

                setClearIconVisible(!getText().toString().trim().isEmpty());
                checkValidationListener.onValidated(!isValid);
                if (isValid) {
                    errorState = false;
                    showNormalBackground();
                } else {
                    showErrorBackground();
                }
            } else {
                setClearIconVisible(false);
            }
        }
	}

	@Override
	public void afterTextChanged(Editable s) {}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int x = (int) event.getX();
		switch (mode) {

			case MODE_NONE:
			case MODE_SQUARE_INPUT:
			case MODE_CHECK_EMAIL:
				// The icon counts as hit when x falls in the rightmost strip as wide as the icon
				// plus the right padding. Every action in that strip is consumed, so the cursor
				// does not move, but only ACTION_UP acts.
				if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setError(null);
						// Clearing the text runs onTextChanged, which hides the icon.
						this.setText("");
					}
					return true;
				}
				break;

			// Confirm mode ignores taps on the icon and passes every touch on to the external
			// listener.
			case MODE_CHECK:
				Logger3.logDebug("onTouch - MODE_CHECK");
				break;

			case MODE_CHECK_USERID:
				if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setError(null);
						if (hasFocus()) {
							// While focused, a valid non-empty user id shows the tick, so the tap
							// is consumed without toggling password visibility.
							if (!getText().toString().isEmpty() && checkValidationListener != null && checkValidationListener.isValid()) {
								return true;
							}

							passwordVisible = !passwordVisible;
							applyPasswordMode();
						}
						else {
							// A tap while unfocused runs the same validation as focus loss.
							applyConfirmMode();

							if (!getText().toString().isEmpty() && checkValidationListener != null) {
								boolean isValid = checkValidationListener.isValid();

								setClearIconVisible(isValid);
								checkValidationListener.onValidated(!isValid);
								if (isValid) {
									errorState = false;
									showNormalBackground();
								} else {
									showErrorBackground();
								}
							}else {
								setClearIconVisible(false);
							}
						}
					}
					return true;
				}
				break;

			case MODE_CHECK_PASSWORD:
				if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						setError(null);
						if (hasFocus()) {
							passwordVisible = !passwordVisible;
							applyPasswordMode();
						}
						else {
							applyConfirmMode();

							if (!getText().toString().isEmpty() && checkValidationListener != null) {
								boolean isValid = checkValidationListener.isValid();

								setClearIconVisible(isValid);
								checkValidationListener.onValidated(!isValid);
								if (isValid) {
									errorState = false;
									showNormalBackground();
								} else {
									showErrorBackground();
								}
							}else {
								setClearIconVisible(false);
							}
						}
					}
					return true;
				}
				break;

		}
		// Touches outside the icon, and every touch in confirm mode, reach the external listener,
		// and its result decides whether the event is consumed.
		if (touchListener != null && touchListener.onTouch(v, event)) {
			return true;
		}
		return false;
	}

	/**
	 * Runs the focus logic at once so the icon and background reflect the new listener without
	 * waiting for a focus change.
	 */
	public void setOnCheckValidation(CheckValidationListener checkValidationListener) {
		this.checkValidationListener = checkValidationListener;
		onFocusChange(this, hasFocus());
	}

	/**
	 * Stores the listener instead of replacing this view's own, which stays installed from the
	 * constructor.
	 */
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		this.touchListener = l;
	}

	/**
	 * isValid is asked on focus loss, on text changes and on icon taps; onValidated receives true
	 * when the text is invalid.
	 */
	public interface CheckValidationListener {
		boolean isValid();
		void onValidated(boolean isError);
	}
}
