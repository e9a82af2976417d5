package unnamed;

/**
 * Drawing defaults of the shared screen: the pen's stroke width in pixels, set from the display
 * density when the SDK starts (PaasManager.initApplication2).
 */
public final class DrawingConfig {

    public static float strokeWidth = 2.0f;

    private DrawingConfig() {
    }
}
