/*
 * Holds a positions array and a colors array, kept as passed, without copying them or checking
 * their lengths.
 */
package unnamed;

public class GradientColors
{
    public final float[] positions;
    public final int[] colors;

    public GradientColors(float[] positions, int[] colors)
    {
        this.positions = positions;
        this.colors = colors;
    }

}
