/*
 * Backs a card view with a RoundedCardDrawable and uses the platform view's own elevation and
 * outline clipping for the shadow. The drawable is the shared state: its radius, padding field
 * (which holds the max elevation) and inset flags are read back by the getters. setShadowSize is
 * the path most changes take. It re-bounds the drawable only when a value differs, then always
 * recomputes the host's shadow padding through updatePadding.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView$a;

public class CardViewDelegateImpl implements CardViewPlatformImpl {
    @Override
    public float getMaxElevation(CardViewHost cardView) {
        // The max elevation is kept in the drawable's padding field; setShadowSize writes it
        // there.
        return getDrawable(cardView).padding;
    }

    @Override
    public ColorStateList getBackgroundColor(CardViewHost cardView) {
        return getDrawable(cardView).backgroundColor;
    }

    @Override
    public void initialize(CardViewHost cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundedCardDrawable cardViewDrawable = new RoundedCardDrawable(backgroundColor, radius);
        // getDrawable reads mCardBackground, so the drawable must be stored before setShadowSize
        // runs at the end, or that call would get null.
        CardView$a implBase = (CardView$a) cardView;
        implBase.mCardBackground = cardViewDrawable;
        implBase.this$0.setBackgroundDrawable(cardViewDrawable);
        View view = implBase.this$0;
        view.setClipToOutline(true);
        view.setElevation(elevation);
        setShadowSize(cardView, maxElevation);
    }

    @Override
    public void setRadius(CardViewHost cardView, float radius) {
        RoundedCardDrawable cardViewDrawable = getDrawable(cardView);
        // An unchanged radius skips the bounds update and redraw.
        if(radius != cardViewDrawable.radius) {
            cardViewDrawable.radius = radius;
            cardViewDrawable.updateBounds(null);
            cardViewDrawable.invalidateSelf();
        }
    }

    @Override
    public float getElevation(CardViewHost cardView) {
        CardView$a implBase = (CardView$a) cardView;
        return implBase.this$0.getElevation();
    }

    @Override
    public void updatePadding(CardViewHost cardView) {
        CardView$a implBase = (CardView$a) cardView;
        // Without compat padding the host gets no shadow padding at all, whatever the elevation.
        if(implBase.this$0.getUseCompatPadding() == false) {
            implBase.setShadowPadding(0, 0, 0, 0);
        } else {
            float maxElevation = getDrawable(cardView).padding;
            float radius = getDrawable(cardView).radius;
            // Rounding up keeps the padding from falling short of the shadow: a computed 5.3
            // becomes 6. Left and right share one value, as do top and bottom.
            int horizontal = (int) Math.ceil(ShadowDrawableMetrics.horizontalPadding(maxElevation, radius, implBase.getPreventCornerOverlap()));
            int vertical = (int) Math.ceil(ShadowDrawableMetrics.verticalPadding(maxElevation, radius, implBase.getPreventCornerOverlap()));
            implBase.setShadowPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    @Override
    public float getRadius(CardViewHost cardView) {
        return getDrawable(cardView).radius;
    }

    @Override
    public float getMinWidth(CardViewHost cardView) {
        // A card can't be narrower than two corner radii: a radius of 8 gives a minimum of 16.
        return getDrawable(cardView).radius * 2.0f;
    }

    @Override
    public float getMinHeight(CardViewHost cardView) {
        return getDrawable(cardView).radius * 2.0f;
    }

    @Override
    public void initStatic() {

    }

    @Override
    public void refreshMaxElevation(CardViewHost cardView) {
        // Re-applies the stored max elevation, so that changed compat-padding or corner-overlap
        // flags reach the drawable and the padding.
        setShadowSize(cardView, getDrawable(cardView).padding);
    }

    @Override
    public void setElevation(CardViewHost cardView, float elevation) {
        CardView$a implBase = (CardView$a) cardView;
        implBase.this$0.setElevation(elevation);
    }

    @Override
    public void refreshPaddingShadow(CardViewHost cardView) {
        setShadowSize(cardView, getDrawable(cardView).padding);
    }

    @Override
    public void setBackgroundColor(CardViewHost cardView, ColorStateList backgroundColor) {
        RoundedCardDrawable cardViewDrawable = getDrawable(cardView);
        cardViewDrawable.applyBackgroundColor(backgroundColor);
        cardViewDrawable.invalidateSelf();
    }

    @Override
    public void setShadowSize(CardViewHost cardView, float maxElevation) {
        RoundedCardDrawable cardViewDrawable = getDrawable(cardView);
        CardView$a implBase = (CardView$a) cardView;
        boolean useCompatPadding = implBase.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = implBase.getPreventCornerOverlap();
        // The drawable is rebuilt only if the elevation or either inset flag changed.
        // updatePadding below still runs either way.
        if(maxElevation != cardViewDrawable.padding
                || cardViewDrawable.insetForPadding != useCompatPadding
                || cardViewDrawable.insetForRadius != preventCornerOverlap) {
            cardViewDrawable.padding = maxElevation;
            cardViewDrawable.insetForPadding = useCompatPadding;
            cardViewDrawable.insetForRadius = preventCornerOverlap;
            cardViewDrawable.updateBounds(null);
            cardViewDrawable.invalidateSelf();
        }
        updatePadding(cardView);
    }

    public final RoundedCardDrawable getDrawable(CardViewHost cardView) {
        return (RoundedCardDrawable) ((CardView$a) cardView).mCardBackground;
    }
}
