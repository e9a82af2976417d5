/*
 * Listener receiving typed message lists with a Bundle of extras, and named events carrying a
 * Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public interface MessageListener2 extends DataCallback {

    void onMessage(String type, List<?> data, Bundle extras);

    void onEvent(String name, Bundle data);

}
