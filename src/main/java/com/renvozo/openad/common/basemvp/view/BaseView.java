package com.renvozo.openad.common.basemvp.view;

import android.content.Context;

/**
 * A view of the MVP screens, driven by its presenter P.
 */
public interface BaseView<P> {
    /** Leaves the screen that shows this view. */
    void closePage();

    Context getContext();
}
