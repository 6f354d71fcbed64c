/*
 * Decrypt-data request. dispatch hands it to the host's ApiVisitor or the inherited dispatch. The
 * handler replies through sendEncryptedData, which sends the given encryptedData and iv strings,
 * or through reject.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONException;
import org.json.JSONObject;

public final class DecryptData extends ApiCall {
    /**
     * A null argument leaves its key out of the reply object.
     */
    public void sendEncryptedData(String encryptedData, String iv) {
        try {
            JSONObject data = new JSONObject();
            data.put("encryptedData", encryptedData);
            data.put("iv", iv);
            super.callSuccess(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected void dispatch() {
        ApiVisitor v = getHost().getApiVisitor();
        if (v != null) {
            v.visit(this);
        } else {
            super.dispatch();
        }
    }
}
