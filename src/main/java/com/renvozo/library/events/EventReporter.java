/*
 * Declares a callback contract for reporting lifecycle events by id, with integer type codes from
 * start (0) to done (6), plus a get/set pair for a state value.
 */
package com.renvozo.library.events;

public interface EventReporter {
    int TYPE_START = 0;
    int TYPE_PAUSE = 1;
    int TYPE_RESUME = 2;
    int TYPE_STOP = 3;
    int TYPE_ERROR = 4;
    int TYPE_CANCEL = 5;
    int TYPE_DONE = 6;

    int getState();

    void setState(int state);

    void onEvent(String id, String message);

    void onError(String id, String error);

    public void onStart(String id, String url);

    public void onFinish(String id, String realFilePath);

    public void onCancel(String id, String url);

    public void onRetry(String id, String url);
}
