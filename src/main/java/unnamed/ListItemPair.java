/*
 * Pairs an ElementDescription with an OptionsState; the empty constructor leaves both null.
 */
package unnamed;

public class ListItemPair {

    public ElementDescription first;
    public OptionsState second;


    public ListItemPair() {
    }

    public ListItemPair(ElementDescription first, OptionsState second) {
        this.first = first;
        this.second = second;
    }
}
