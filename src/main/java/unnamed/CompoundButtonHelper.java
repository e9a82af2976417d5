/*
 * Reads a CompoundButton's button drawable, tint list and tint mode from its XML attributes, and
 * re-tints the button drawable from the fields held here. loadFromAttributes pushes each attribute
 * straight to the view through platform or compat setters. applyButtonTint reads buttonTintList
 * and buttonTintMode, gated by the two has-flags, which this class never assigns itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.core.widget.TintableCompoundButton;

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
        // The TypedArray is resolved from the AttributeSet and the defStyleAttr theme attribute,
        // with no default style resource; the finally block recycles it even if a setter throws.
        final TypedArray typedArray = this.view.getContext().obtainStyledAttributes(set, R.styleable.CompoundButton, defStyleAttr, 0);

        try {
            if (typedArray.hasValue(R.styleable.CompoundButton_android_button)) {
                final int resource = typedArray.getResourceId(R.styleable.CompoundButton_android_button, 0);
                // getResourceId returns the default 0 when there is no resource, and then the
                // button keeps its current drawable.
                if (resource != 0) {
                    CompoundButton compoundButton = this.view;
                    Context context = this.view.getContext();
                    compoundButton.setButtonDrawable(AppCompatResources.getDrawable(context, resource));
                }
            }

            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTint)) {
                final ColorStateList buttonTintList = typedArray.getColorStateList(R.styleable.CompoundButton_buttonTint);
                CompoundButtonCompat.setButtonTintList(this.view, buttonTintList);
            }

            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                final int tintMode = typedArray.getInt(R.styleable.CompoundButton_buttonTintMode, -1);
                // An unrecognised mode value yields the null default, which is passed on as is.
                final PorterDuff.Mode mode = DrawableUtils.parseTintMode(tintMode, null);
                // API 21 and up set the mode natively; earlier, only a TintableCompoundButton can
                // take it, and any other view drops the mode.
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

    public void applyButtonTint() {
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(this.view);
        if (drawable != null) {
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // Wrapping and mutating gives this view its own drawable state, so tinting does
                // not change other drawables loaded from the same resource.
                drawable = DrawableCompat.wrap(drawable).mutate();
                if (this.hasButtonTint) {
                    DrawableCompat.setTintList(drawable, this.buttonTintList);
                }

                if (this.hasButtonTintMode) {
                    DrawableCompat.setTintMode(drawable, this.buttonTintMode);
                }

                // Pushing the view's current state lets a stateful tint list pick the colour for
                // it, e.g. the checked colour on a checked button.
                if (drawable.isStateful()) {
                    drawable.setState(this.view.getDrawableState());
                }

                this.view.setButtonDrawable(drawable);
            }
        }
    }
}
