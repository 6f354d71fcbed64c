package com.renvozo.mtgamemiddlewaresdk.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A game to open, as the ad side hands it over: the entrance URL is the game's package, the app
 * id names the game, the alias its platform; orientation, client id/secret and name travel to the
 * game as its extend params (JSON).
 */
public class GameModel {
    private final boolean isLandscape;
    private final String alias;
    private final String entranceUrl;
    private final String clientId;
    private final String clientSecret;
    private final String gameName;
    private final String appId;
    private boolean preDownload;
    private String adConfigId;
    private String subpackUrl;

    public GameModel(boolean isLandscape, String alias, String entranceUrl, String clientId, String clientSecret,
                     String gameName, String appId) {
        this.isLandscape = isLandscape;
        this.alias = alias;
        this.entranceUrl = entranceUrl;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.gameName = gameName;
        this.appId = appId;
    }

    /**
     * A game can be opened only with its entrance URL.
     */
    public boolean enableGameModel() {
        return entranceUrl != null && entranceUrl.length() > 0;
    }

    public boolean isPreDownload() {
        return preDownload;
    }

    public String getGamePlatform() {
        return alias;
    }

    public String getGameId() {
        return appId;
    }

    public String getGameUrl() {
        return entranceUrl;
    }

    public String getGameSubpackUrl() {
        return subpackUrl;
    }

    public String getGameAdConfigId() {
        return adConfigId;
    }

    public String getGameExtendParams() {
        try {
            return new JSONObject().put("isLandscape", isLandscape).put("clientId", clientId)
                    .put("clientSecret", clientSecret).put("gameName", gameName).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    @Override
    public String toString() {
        return "GameModel{appId=" + appId + ", alias=" + alias + ", url=" + entranceUrl + "}";
    }
}
