/*
 * Reports progress as a float for the item at an index.
 */
package callbacks;

public interface ProgressCallback {
    void onProgress(int index, float progress);
}
