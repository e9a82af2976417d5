/*
 * Mutable pair of start and end times stored as longs.
 */
package unnamed;

public class TimeRange {
    public long endTime;
    public long startTime;
}
