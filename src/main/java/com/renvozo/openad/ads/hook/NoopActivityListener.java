/*
 * Implements ActivityListener with an empty body, ignoring each attached activity.
 */
package com.renvozo.openad.ads.hook;

import android.app.Activity;

public class NoopActivityListener implements ActivityListener{
    @Override
    public void onActivityAttached(Activity activity) {

    }
}
