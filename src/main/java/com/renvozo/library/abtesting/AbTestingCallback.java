/*
 * Defines the callback for an AB testing request. onSuccess receives a Result that holds the
 * response status code and the raw bytes, and onFailure receives the exception that stopped the
 * request.
 */
package com.renvozo.library.abtesting;

/**
 * Description: ABTesting callback
 */
public interface AbTestingCallback {

    void onSuccess(final Result result);

    void onFailure(final Exception e);

    static class Result {
        int statusCode;
        byte[] data;

        public Result(int code, byte[] data) {
            this.statusCode = code;
            this.data = data;
        }

        int getStatusCode() {
            return statusCode;
        }

        byte[] getData() {
            return data;
        }
    }
}
