/*
 * Declares two callbacks: one matches a key path at a given depth and collects results, the other
 * applies a typed value callback.
 */
package unnamed;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public abstract interface AuthStateObserver {
    public abstract void onElementChanged(KeyPath keyPath, int depth, List<KeyPath> results, KeyPath partialKeyPath);

    public abstract <T> void apply(T value, LottieValueCallback<T> callback);
}
