/*
 * Keyframe animation with no keyframes whose value always comes from a LottieValueCallback, given
 * the fixed stored value and the current progress.
 */
package unnamed;

import java.util.Collections;

public class ValueCallbackAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
	public final A callbackValue;

	public ValueCallbackAnimation(LottieValueCallback<A> valueCallback, final A value) {
		// An empty keyframe list leaves getValue as the only source of values.
		super(Collections.<Keyframe<K>>emptyList());
		setValueCallback(valueCallback);
		this.callbackValue = value;
	}

	@Override
	public void setProgress(float progress) {
		// Only stores progress, skipping the base class's keyframe handling since there are no
		// keyframes.
		this.progress = progress;
	}

	@Override
	public float getEndProgress() {
		return 1f;
	}

	@Override
	public A getValue() {
		// The callback receives frame 0, the stored value as both start and end, and the current
		// progress in all three progress slots.
		return (this.valueCallback).update(0.0F, 0.0F, this.callbackValue, this.callbackValue, this.progress, this.progress, this.progress);
	}

	@Override
	public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
		return getValue();
	}

	@Override
	public void release() {
		// Calls the base release only when a callback is set.
		if (valueCallback != null) {
			super.release();
		}
	}
}
