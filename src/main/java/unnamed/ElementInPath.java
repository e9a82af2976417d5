/*
 * Pairs an element name, fixed at construction, with a changeable count of seconds spent in that
 * element.
 */
package unnamed;

public class ElementInPath{

    public final String elementName;
    public int secondsInElement;

    public ElementInPath(String elementName, int secondsInElement) {
        this.elementName = elementName;
        this.secondsInElement = secondsInElement;
    }

    @Override
    public String toString() {
        // For example, ("a", 3) prints as ElementInPath{elementName='a', secondsInElement=3}.
        final StringBuilder sb = new StringBuilder("ElementInPath{elementName='");
        sb.append(elementName).append('\'').append(", secondsInElement=");
        return sb.append(secondsInElement).append('}').toString();
    }
}
