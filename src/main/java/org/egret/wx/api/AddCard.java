/*
 * Models the add-card request. parseParams turns the incoming cardList into CardInfo entries.
 * dispatch hands the call to the host's ApiVisitor when one is set, and to the inherited dispatch
 * otherwise. The handler answers with sendCardList, built from CardResult objects serialized by
 * their toJson, or with reject. CardSignParams serializes its own fields under snake_case keys.
 * The cards array is filled only by parseParams, so it stays null until that has run.
 */
package org.egret.wx.api;

import org.egret.wx.ApiCall;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddCard extends ApiCall {
    /**
     * Holds one entry per element of the request's cardList, in the same order, and is null until
     * parseParams has run.
     */
    public CardInfo[] cards;

    /**
     * A null cardResults sends an empty cardList, and null entries are skipped, so [r1, null, r2]
     * yields a two-element list. If building the JSON throws, the stack trace is printed and
     * callSuccess is never reached, so no reply is sent.
     */
    public void sendCardList(CardResult[] cardResults) {
        try {
            JSONObject data = new JSONObject();
            JSONArray arr = new JSONArray();
            if (cardResults != null) {
                for (CardResult r : cardResults) {
                    if (r != null) {
                        arr.put(r.toJson());
                    }
                }
            }
            data.put("cardList", arr);
            super.callSuccess(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reject() {
        super.callFail(null);
    }

    @Override
    protected void parseParams(JSONObject data) throws JSONException {
        // A missing or non-array cardList makes getJSONArray throw JSONException out of
        // parseParams.
        JSONArray arr = data.getJSONArray("cardList");
        if (arr != null) {
            cards = new CardInfo[arr.length()];
            for (int i = 0; i < arr.length(); ++i) {
                JSONObject obj = arr.getJSONObject(i);

                CardInfo ci = new CardInfo();
                // cardId is required. An element without it throws JSONException and stops parsing
                // of the rest of the list.
                ci.cardId = obj.getString("cardId");
                // cardExt may be an object or a string
                JSONObject jo = obj.optJSONObject("cardExt");
                // An object cardExt is stored as its JSON text, so {"a":1} becomes the string
                // {"a":1}. Otherwise getString is used, which throws when cardExt is absent.
                if (jo != null) {
                    ci.cardExt = jo.toString();
                } else {
                    ci.cardExt = obj.getString("cardExt");
                }
                cards[i] = ci;
            }
        }
    }

    @Override
    protected void dispatch() {
        // The visitor is looked up at dispatch time rather than stored. visit(this) resolves to
        // the AddCard overload because this has the static type AddCard.
        ApiVisitor v = getHost().getApiVisitor();
        if (v != null) {
            v.visit(this);
        } else {
            super.dispatch();
        }
    }

    public static class CardInfo {
        /**
         * 卡券 ID（objectid），在 "微信卡券平台" 申请得到。
         */
        public String cardId;

        /**
         * 卡券的签名信息。
         */
        public String cardExt;

        /**
         * The constructor is private, so only code inside AddCard, here parseParams, creates
         * instances.
         */
        private CardInfo() {}
    }

    public static class CardResult {
        /**
         * 卡券的加密 CODE
         */
        public String code;

        /**
         * 卡券 ID
         */
        public String cardId;

        /**
         * 卡券第三方扩展字段，与调起时传入的 cardExt 内容一致
         */
        public String cardExt;

        /**
         * 用户点"确认"或"取消"
         * 点"确认"为 true
         */
        public boolean isSuccess;

        /**
         * JSONObject.put leaves out fields that are null, while isSuccess is always written.
         */
        public JSONObject toJson() {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", code);
                ret.put("cardId", cardId);
                ret.put("cardExt", cardExt);
                ret.put("isSuccess", isSuccess);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
    }

    public static class CardSignParams {
        public String code;

        /**
         * 领取卡券用户的 openid，用来指定该用户可领取已经设置过 openid 白名单的卡券。
         * 用户的 openid 需要 addCard 的用户一致；若不传入 openid 则表示领取的卡券适用任何用户。
         */
        public String openId;

        /**
         * 签名的时间戳，红包类型卡券必填
         */
        public long timestamp;

        /**
         * 签名的随机串，红包类型卡券必填
         */
        public String nonceStr;

        /**
         * 卡券生效日期时间戳，红包类型卡券必填
         */
        public long fixedBeginTimestamp;

        /**
         * 外部自定义字段，可与用户 openid 做关联，关联后将在核销时的回调中能获取此字段。例如将车牌号或会员号码填入此字段，
         * 当商家核销时便可以确认用户，提供自定义服务。粉丝无法看到此字段，此字段长度不超过16个字符
         */
        public String outerStr;

        /**
         * 签名信息
         */
        public String signature;

        /**
         * Fields map to snake_case keys, e.g. openId to openid and fixedBeginTimestamp to
         * fixed_begintimestamp. Null strings are left out, but both long fields are always
         * written, as 0 when unset.
         */
        public JSONObject toJson() {
            JSONObject ret = new JSONObject();
            try {
                ret.put("code", code);
                ret.put("openid", openId);
                ret.put("timestamp", timestamp);
                ret.put("nonce_str", nonceStr);
                ret.put("fixed_begintimestamp", fixedBeginTimestamp);
                ret.put("outer_str", outerStr);
                ret.put("signature", signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return ret;
        }
    }
}
