/*
 * Stores one log record's text in the collector's next pending slot and calls saveAllEntries when
 * the count reaches maxEntries; with maxEntries 3, the third record triggers the save.
 */
package unnamed;

public class CollectTask implements Runnable {
    public final WalkMeLogger collector;
    public final LogRecord2   item;

    public CollectTask(WalkMeLogger collector, LogRecord2 item) {
        this.collector = collector;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            collector.pendingEntries[collector.entryCount.getAndIncrement()] = item.toString();
            if (collector.entryCount.get() == collector.maxEntries) {
                collector.saveAllEntries();
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }
}
