/*
 * Parses the server's reply to an AB testing request. The first six bytes hold the packet length
 * and a status code. When the status is STATUS_OK and the stated length equals the array length,
 * the remaining bytes are decrypted with the context's AB key into the data string. Other statuses
 * are logged with a message, and any failure leaves data null, so getData can return null.
 */
package com.renvozo.library.abtesting;

import com.renvozo.library.abtesting.util.AesCipher;
import com.renvozo.library.abtesting.util.FileStore;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.logging.Logger;

/**
 * Description: parse response.
 */
class AbTestingResponse {
    private static final String TAG = "ABTestingResponse";
    public static final int STATUS_SUCCESS_200 = 200;
    public static final int STATUS_ACCEPTED = 100;

    public static final int STATUS_OK = 1;

    /** 上报协议版本号不正常 */
    public static final int STATUS_VERSION_ERROR = 201;
    /** 上报AES密钥版本号错误 */
    public static final int STATUS_AES_KEY_ERROR = 202;
    /** 上报数据body解析失败 */
    public static final int STATUS_BODY_PARSE_ERROR = 203;

    private int packageLength;
    private int statusCode;
    private String data;

    AbTestingResponse(byte[] bytes) {
        // A reply shorter than the six header bytes leaves every field at its default: length 0,
        // status 0 and data null.
        if (bytes == null || bytes.length < 4 + 2) {
            Logger.error(TAG, "ABTesting response is illegal");
            return;
        }
        //数据包总长度4，状态码2
        packageLength = FileStore.bytesToInt(java.util.Arrays.copyOfRange(bytes, 0, 4), true);
        statusCode = FileStore.bytesToInt(java.util.Arrays.copyOfRange(bytes, 4, 6), true);

        TeemoContext context = TeemoContext.getInstance();
        // The raw bytes are dumped only in immediate-debug or internal-test mode.
        if (context != null && (context.isImmediateDebug() || context.isInternalTest())) {
            Logger.debug(TAG, FileStore.toHexString(bytes, true));
            Logger.debug(TAG, "packageLen=" + packageLength + ", statusCode=" + statusCode);
        }
        // Only STATUS_OK carries a body. Codes 200 and 100 fall into the non-OK branch and are
        // only logged.
        if (statusCode == STATUS_OK) {
            // Example: a 38-byte reply that states length 38 gives a 32-byte body. A stated length
            // of 40 causes the reply to be dropped.
            int bodyLen = packageLength - 4 - 2;
            //校验下总长度
            if (packageLength != bytes.length) {
                Logger.debug(TAG, "ABTesting data is null");
                return;
            }
            //body
            byte[] body = new byte[bodyLen];
            System.arraycopy(bytes, 4 + 2, body, 0, bodyLen);
            try {
                String aesKey = TeemoContext.getInstance().getAbAesKey();
                data = AesCipher.decrypt(body, FileStore.hexToBytes(aesKey));
            } catch (Exception e) {
                // A decryption failure is logged and data stays null.
                Logger.error(TAG, e.toString());
            }
        } else {
            String errorMessage = "";
            switch (statusCode) {
                case STATUS_ACCEPTED:
                    errorMessage = "";
                    break;
                case STATUS_AES_KEY_ERROR:
                    errorMessage = "上报AES密钥版本号错误";
                    break;
                case STATUS_BODY_PARSE_ERROR:
                    errorMessage = "上报数据body解析失败";
                    break;
                case STATUS_SUCCESS_200:
                    errorMessage = "";
                    break;
                case STATUS_VERSION_ERROR:
                    errorMessage = "上报协议版本号不正常";
                    break;
                default:
                    break;
            }
            Logger.error(TAG, "status error:" + statusCode + " message:" + errorMessage);
        }
    }

    public int getPackageLength() {
        return packageLength;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getData() {
        return data;
    }

}
