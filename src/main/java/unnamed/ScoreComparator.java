/*
 * Orders sizes by their distance score to a fixed target, highest score first.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator<Size> {

    public final RectDistanceCalculator scorer;
    public final Size target;

    public ScoreComparator(RectDistanceCalculator scorer, Size target) {
        this.scorer = scorer;
        this.target = target;
    }

    public int compare(Size l, Size r) {
        float lScore = scorer.computeDistance(l, target);
        float rScore = scorer.computeDistance(r, target);
        // The arguments are swapped so the order is descending. For example, scores 2.0 for l and
        // 5.0 for r give Float.compare(5.0, 2.0) = 1, which puts l after r.
        return Float.compare(rScore, lScore);
    }
}
