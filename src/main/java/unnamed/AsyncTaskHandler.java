/*
 * LRU cache of PdfDocument values where each entry weighs 1, so the constructor argument caps the
 * entry count; each removed document is closed on a background executor.
 */
package unnamed;
import androidx.collection.LruCache;

public class AsyncTaskHandler extends LruCache {

    public AsyncTaskHandler(final int numThreads) {
        super(numThreads);
    }

    @Override
    public void entryRemoved(boolean canceled, Object fileId, Object pdf, Object singlePdf) {
        if (pdf != null) {
            BitmapRecycler.singleExecutor.execute(new PdfDocument.CloseDocumentTask((PdfDocument) pdf));
        }
    }

    @Override
    public int sizeOf(Object fileId, Object pdf) {
        return 1;
    }
}
