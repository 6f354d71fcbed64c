/*
 * Declares a callback that receives a download's loaded size, total size and state holder.
 */
package com.mt.mttt.materialCenter;

public interface ProgressCallback {
    void onProgress(int loadSize, int fileSize, StateHolder stateHolder);
}
