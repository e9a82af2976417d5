/*
 * Single-method contract: a takes a LottieDrawable and a BaseLayer and returns an AuthEventSource.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ContentModel
{

    public abstract AuthEventSource a(LottieDrawable lottiedrawable, BaseLayer baselayer);
}
