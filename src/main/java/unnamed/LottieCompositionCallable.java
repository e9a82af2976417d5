/*
 * Loads a Lottie composition from an asset when called, using the view's cacheComposition flag to
 * pick the loader, and returns the result as a plain Object.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public class LottieCompositionCallable implements Callable {
    public final LottieAnimationView view;
    public final String cacheKey;

    public LottieCompositionCallable(LottieAnimationView view, String cacheKey) {
        this.view = view;
        this.cacheKey = cacheKey;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        LottieAnimationView lottieAnimationView = this.view;
        // Both branches pass the same string. With caching off, the keyed loader is called with
        // null as its third argument.
        if (lottieAnimationView.cacheComposition) {
            return LottieFileLoader.loadAsset(lottieAnimationView.getContext(), this.cacheKey);
        }
        return LottieFileLoader.loadAssetWithKey(lottieAnimationView.getContext(), this.cacheKey, null);
    }
}
