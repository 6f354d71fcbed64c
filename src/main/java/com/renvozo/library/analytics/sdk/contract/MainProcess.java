package com.renvozo.library.analytics.sdk.contract;

import java.lang.annotation.Documented;

/**
 * Marks a member that works in the app's main process only.
 */
@Documented
public @interface MainProcess {
}
