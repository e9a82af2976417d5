package unnamed;

/**
 * Lazily created singleton; the holder class loads, and builds the instance, on first getInstance
 * call.
 */
public final class SharedInstance extends EmmResponseParser {

    private SharedInstance() {
    }

    public static SharedInstance getInstance() {
        return Holder.instance;
    }

    public static final class Holder {
        public static final SharedInstance instance = new SharedInstance();
    }
}
