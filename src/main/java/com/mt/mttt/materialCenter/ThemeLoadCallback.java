/*
 * Declares callbacks for each loaded or updated theme, with its index, and for the end of loading.
 */
package com.mt.mttt.materialCenter;

public interface ThemeLoadCallback {
    void onThemeLoaded(ProgressCallback entity, Integer index);

    void onLoadFinished();

    void onThemeUpdated(ProgressCallback entity, Integer index);
}
