/*
 * Holds four permission flags and serializes them as the scope-keyed authSetting object used in
 * GetSetting and OpenSetting replies.
 */
package org.egret.wx.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ScopeSettings {
    public boolean userLocation;
    public boolean userInfo;
    public boolean werun;
    public boolean writePhotosAlbum;

    /**
     * Only true flags become keys, and false ones are omitted. For example, userInfo true with the
     * rest false yields {"scope.userInfo": true}.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            if (userInfo) {
                obj.put("scope.userInfo", true);
            }
            if (userLocation) {
                obj.put("scope.userLocation", true);
            }
            if (werun) {
                obj.put("scope.werun", true);
            }
            if (writePhotosAlbum) {
                obj.put("scope.writePhotosAlbum", true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
