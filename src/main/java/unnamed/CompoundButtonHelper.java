package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Applies button drawable and tint attributes to a CompoundButton across platform versions.
 */
public class CompoundButtonHelper {
    public final CompoundButton view;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean skipNextApply;

    public CompoundButtonHelper(final CompoundButton compatView) {
        this.view = compatView;
    }

    public void loadFromAttributes(final AttributeSet set, final int defStyleAttr) {
        // The typed array is always recycled in finally, even if reading an attribute throws.
        final TypedArray typedArray = this.view.getContext().obtainStyledAttributes(set, ResourceIds.CompoundButton, defStyleAttr, 0);

        try {
            if (typedArray.hasValue(ResourceIds.CompoundButton_android_button)) {
                final int resource = typedArray.getResourceId(ResourceIds.CompoundButton_android_button, 0);
                // A resource id of 0 means none was set, so the button drawable is left alone.
                if (resource != 0) {
                    CompoundButton compoundButton = this.view;
                    Context context = this.view.getContext();
                    compoundButton.setButtonDrawable(AppCompatResources.getDrawable(context, resource));
                }
            }

            if (typedArray.hasValue(ResourceIds.CompoundButton_buttonTint)) {
                final ColorStateList buttonTintList = typedArray.getColorStateList(ResourceIds.CompoundButton_buttonTint);
                ViewCompatUtils.setButtonTintList(this.view, buttonTintList);
            }

            if (typedArray.hasValue(ResourceIds.CompoundButton_buttonTintMode)) {
                final int tintMode = typedArray.getInt(ResourceIds.CompoundButton_buttonTintMode, -1);
                final PorterDuff.Mode mode = TintModeUtils.parseTintMode(tintMode, null);
                // API 21 and later set the tint mode natively; older versions need a
                // TintableCompoundButton, otherwise the mode is dropped.
                if (Build.VERSION.SDK_INT >= 21) {
                    this.view.setButtonTintMode(mode);
                } else if (this.view instanceof TintableCompoundButton) {
                    TintableCompoundButton compoundButton = (TintableCompoundButton) this.view;
                    compoundButton.setSupportButtonTintMode(mode);
                }
            }
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Does nothing unless a drawable exists and a tint list or mode was flagged.
     */
    public void applyButtonTint() {
        Drawable drawable = ViewCompatUtils.getButtonDrawable(this.view);
        if (drawable != null) {
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // Wrapped and mutated so tinting does not alter the shared drawable used by other
                // views.
                drawable = ViewCompatUtils.wrapDrawable(drawable).mutate();
                if (this.hasButtonTint) {
                    ViewCompatUtils.setDrawableTintList(drawable, this.buttonTintList);
                }

                if (this.hasButtonTintMode) {
                    ViewCompatUtils.setDrawableTintMode(drawable, this.buttonTintMode);
                }

                // Stateful tints need the view's current state reapplied, or the wrong color shows
                // until the next state change.
                if (drawable.isStateful()) {
                    drawable.setState(this.view.getDrawableState());
                }

                this.view.setButtonDrawable(drawable);
            }
        }
    }
}
