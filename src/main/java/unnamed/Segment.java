/*
 * Holds an index and a Size, with a CenterCropStrategy as its default calculator.
 */
package unnamed;

public class Segment {    
    public int index;
    public Size path;
    public RectDistanceCalculator interpolator;
    
    public Segment(int index, Size path) {
        interpolator = new CenterCropStrategy();
        this.index = index;
        this.path = path;
    }
}
