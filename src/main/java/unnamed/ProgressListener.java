/*
 * Callback pair reporting a progress value and the range it moves within.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int i);
    void onProgressRange(int min, int max);
}
