/*
 * Answers bundle calls made through TeemoContext.BundleCallback by comparing the action string
 * with two constants. One action returns the current AB code string from ABTestingManager under
 * RESULT_KEY_ABINFO. The other reads the candidate codes, a default code and a dry-run flag from
 * the extras, and returns the code that ABTestingManager.joinCodeArray picks under
 * RESULT_KEY_ENTERED_CODE. Any other action gets null.
 */
package com.renvozo.library.abtesting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvozo.library.analytics.sdk.content.TeemoContext;

/**
 * {@code AbTestingBundleHandler} answers ABTesting bundle calls according to their action.
 */
class AbTestingBundleHandler implements TeemoContext.BundleCallback {

    /**
     * 获取abinfo信息
     */
    public static final String ACTION_GET_ABINFO = "";
    public static final String ACTION_ENTER_RESULT = "absdk_enterResult";
    public static final String RESULT_KEY_ABINFO = "RESULT_KEY_ABINFO";
    public static final String EXTRA_KEY_ALL_CODES = "EXTRA_KEY_ALL_CODES_IN_ONE_TEST";
    public static final String EXTRA_KEY_DEFAULT_CODE = "EXTRA_KEY_DEFAULT_CODE";
    public static final String EXTRA_KEY_DRY_RUN = "EXTRA_KEY_DRY_RUN";
    public static final String RESULT_KEY_ENTERED_CODE = "RESULT_KEY_ENTERED_CODE";

    protected AbTestingBundleHandler() {
    }


    @Override
    public Bundle call(TeemoContext context, @NonNull String action, @Nullable String tag, @Nullable Bundle extra) {
        Bundle result;
        if (ACTION_GET_ABINFO.equals(action)) {
            result = new Bundle();
            result.putString(RESULT_KEY_ABINFO, ABTestingManager.getABTestingCode(context.getContext()));
            return result;
        } else if (ACTION_ENTER_RESULT.equals(action)) {
            // Without extras there are no candidate codes to join, so the call returns null, the
            // same as for an unknown action.
            if (extra == null) {
                return null;
            }
            int[] allInOneTest = extra.getIntArray(EXTRA_KEY_ALL_CODES);
            // Missing keys fall back to the Bundle defaults: a null array, code 0 and dry run
            // false.
            int defaultCode = extra.getInt(EXTRA_KEY_DEFAULT_CODE);
            boolean dryRun = extra.getBoolean(EXTRA_KEY_DRY_RUN);
            result = new Bundle();
            result.putInt(RESULT_KEY_ENTERED_CODE,
                    ABTestingManager.joinCodeArray(context.getContext(), allInOneTest, defaultCode, dryRun));
            return result;
        }
        return null;
    }
}
