/*
 * One-method contract that is handed a ListIterator over AuthEventSource elements.
 */
package unnamed;

import java.util.ListIterator;

public interface ListModifier {
    public void modify(ListIterator<AuthEventSource> list);
}
