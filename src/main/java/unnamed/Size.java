/*
 * Immutable width and height pair. It can scale itself to fit within or to cover another size
 * while keeping its aspect ratio, orders by area, and compares by exact dimensions.
 */
package unnamed;

public class Size implements Comparable<Object> {

    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Compares width*otherHeight with otherWidth*height to compare aspect ratios without division.
     * Example: 4x3 fitted to 200x100 gives 400 < 600, so the result is 133x100. Zero width or
     * height divides by zero.
     */
    public Size fitInside(Size other) {
        int myRatio = width * other.height;
        int otherRatio = other.width * height;
        Size result;
        if (myRatio >= otherRatio) {
            result = new Size(other.width, height * other.width / width);
        } else {
            result = new Size(width * other.height / height, other.height);
        }
        return result;
    }

    /**
     * Mirrors fitInside with the comparison reversed, so the result covers the other size.
     * Example: 4x3 against 200x100 gives 400 <= 600, so the result is 200x150. Divisions truncate.
     */
    public Size fitOutside(Size other) {
        int ratio = width * other.height;
        int otherRatio = other.width * height;
        Size result;
        if (ratio <= otherRatio) {
            result = new Size(other.width, height * other.width / width);
        } else {
            result = new Size(width * other.height / height, other.height);
        }
        return result;
    }

    @Override
    public int compareTo(Object o) {
        Size other = (Size) o;
        int area = this.height * this.width;
        int otherArea = other.height * other.width;
        // Only area counts, so 2x6 and 3x4 compare as equal here even though equals treats them as
        // different.
        return otherArea < area ? 1 : (otherArea > area ? -1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        check:
        {
            if (this == o) {
                result = true;
            } else if (o != null) {
                Class expectedClass = Size.class;
                Class otherClass = o.getClass();
                // The classes must match exactly, so an instance of a subclass is never equal to a
                // Size.
                if (expectedClass == otherClass) {
                    Size other = (Size) o;
                    if (this.width == other.width && this.height == other.height) {
                        result = true;
                        break check;
                    }
                }

                result = false;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        int w = this.width;
        int h = this.height;
        // For 4x3 this gives 4*31+3 = 127.
        return w * 31 + h;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
