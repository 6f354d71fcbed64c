package com.renvozo.library.abtesting.app;

import android.app.Application;

/**
 * Keeps the application that the A/B module was given.
 */
public class ABTestingAppHelper {
    private final Application application;

    public ABTestingAppHelper(Application application) {
        this.application = application;
    }
}
