/*
 * Receives progress reports from a ProgressSource as two long values.
 */
package unnamed;

public interface ProgressListener {
	void onProgress(final ProgressSource progressSource, long current, long progress);
}
