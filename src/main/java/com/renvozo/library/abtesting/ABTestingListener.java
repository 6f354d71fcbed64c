package com.renvozo.library.abtesting;

/**
 * Told when a request for codes ends and when the stored codes change.
 */
public interface ABTestingListener {
    void onRequestResult(boolean success, String codes);

    void onCodesChanged(String codes);
}
