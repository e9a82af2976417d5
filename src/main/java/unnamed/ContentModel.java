package unnamed;

/**
 * Each call receives both the drawable and the layer it belongs to.
 */
public interface ContentModel
{

    public abstract AuthEventSource a(LottieDrawable lottiedrawable, BaseLayer baselayer);
}
