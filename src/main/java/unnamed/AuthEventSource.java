/*
 * Declares a named source that can be connected to two lists of other sources.
 */
package unnamed;

import java.util.List;

public interface AuthEventSource {
    void connect(List<AuthEventSource> first, List<AuthEventSource> second);

    String getName();
}
