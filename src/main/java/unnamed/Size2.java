/*
 * A mutable width and height that default to 1 by 1; toString gives, for example, "2.0x3.0".
 */
package unnamed;

public class Size2 {
    public float width = 1.0f;
    public float height = 1.0f;

    public Size2() {}
    
    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
