/*
 * Card-choosing request. parseParams reads cardList into CardEntry objects holding cardId and
 * code. dispatch routes the call to the host's ApiVisitor or the inherited dispatch, and resolve
 * or reject answers without data.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChooseCard extends ApiCall {
    public CardEntry[] cards;

    public void resolve() {
        super.callSuccess(null);
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected void parseParams(JSONObject data) throws JSONException {
        JSONArray arr = data.getJSONArray("cardList");
        if (arr != null) {
            // The array length matches cardList. An element lacking cardId or code throws
            // JSONException, which leaves cards allocated but only partly filled.
            cards = new CardEntry[arr.length()];
            for (int i = 0; i < arr.length(); ++i) {
                JSONObject obj = arr.getJSONObject(i);

                CardEntry ce = new CardEntry();
                ce.cardId = obj.getString("cardId");
                ce.code = obj.getString("code");
                cards[i] = ce;
            }
        }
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

    public static class CardEntry {
        public String cardId;
        public String code;

        private CardEntry() {}
    }
}
