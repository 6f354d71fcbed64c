package com.renvozo.mtgamemiddlewaresdk;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvozo.egretgame.utils.LogUtil;
import com.renvozo.mtgamemiddlewaresdk.model.FileModel;
import com.renvozo.mtgamemiddlewaresdk.ui.PermissionActivity;
import com.renvozo.schemetransfer.SchemeHandler;
import com.renvozo.schemetransfer.SchemeRequest;

/**
 * 用于识别并处理scheme Uri转化而来的SchemeEntity
 */
public class MtgameSchemeProcessImpl implements SchemeHandler {

    /*default*/ static final String SCHEME_MTGAME = "mtgame";

    private static final String HOST_WECHAT_GAME = "wechatgame";

    @Override
    public boolean processUri(boolean isFromOut,
                              final Context context,
                              SchemeRequest schemeRequest) {
        if (LogUtil.isEnabled) {
            LogUtil.d("processUri() called with: isFromOut = ["
                    + isFromOut + "], context = [" + context + "], schemeEntity = ["
                    + schemeRequest + "]");
        }

        // False tells the caller the request wasn't handled: no request, no context or Uri, a
        // scheme other than mtgame, or any exception thrown below.
        if (schemeRequest == null) {
            return false;
        }

        try {
            final Uri data = schemeRequest.uri;
            if (LogUtil.isEnabled) {
                LogUtil.d("processUri: " + data);
            }

            if (context == null || data == null) {
                return false;
            }


            final String scheme = data.getScheme();
            if (!SCHEME_MTGAME.equals(scheme)) {
                return false;
            }

            final String isPreDownload = data.getQueryParameter("isPreDownload");
            if (LogUtil.isEnabled) {
                LogUtil.d("processUri() called with: isPreDownload = [" + isPreDownload + "], uri = [" + data.toString() + "], schemeEntity.mHost = [" + schemeRequest.host + "]");
            }
            //isPreDownload为1时只预下载资源
            if (HOST_WECHAT_GAME.equals(schemeRequest.host) && !TextUtils.isEmpty(isPreDownload) && isPreDownload.equals("1")) {
                //预下载资源
                if (LogUtil.isEnabled) {
                    LogUtil.d("processUri() called with: preload ");
                }
                prefetchGameResource(data);

            } else if (HOST_WECHAT_GAME.equals(schemeRequest.host)) {
                //直接启动游戏
                if (LogUtil.isEnabled) {
                    LogUtil.d("processUri() called with: dispatcherGame ");
                }
                dispatcherGame(context, data);

            }

            // Reached for every mtgame Uri, so a host other than wechatgame does nothing yet still
            // reports the request as handled.
            return true;

        } catch (Throwable e) {
            if (LogUtil.isEnabled) {
                LogUtil.printStackTrace(e);
            }
        }
        return false;
    }


    /**
     * 预下载资源
     *
     * @param data
     */
    private void prefetchGameResource(Uri data) {
        if (data == null || TextUtils.isEmpty(data.toString())) {
            return;
        }
        final String gameUrl = data.getQueryParameter("gameUrl");
        if (LogUtil.isEnabled) {
            LogUtil.d("prefetchGameResource() called with: uri = [" + data + "]");
        }
        // A missing or empty gameUrl means nothing is prefetched.
        if (!TextUtils.isEmpty(gameUrl)) {
            FileModel fileModel = new FileModel();
            fileModel.setUrl(gameUrl);
            MtgameMiddlewareSdk.preLoadFile(fileModel);
        }
    }


    /**
     * scheme真实处理入口
     *
     * @param data Uri
     */
    private void dispatcherGame(Context context, Uri data) {
        if (data == null || TextUtils.isEmpty(data.toString())) {
            return;
        }
        // Missing query parameters are stored as null values under their keys; PermissionActivity
        // gets the same six keys that handleGame supplies.
        Bundle bundle = new Bundle();
        bundle.putString("gamePlatform", data.getQueryParameter("gamePlatform"));
        bundle.putString("gameId", data.getQueryParameter("gameId"));
        bundle.putString("gameUrl", data.getQueryParameter("gameUrl"));
        bundle.putString("gameSubpackUrl", data.getQueryParameter("gameSubpackUrl"));
        bundle.putString("gameExtendParams", data.getQueryParameter("gameExtendParams"));
        bundle.putString("adConfigId", data.getQueryParameter("adConfigId"));
        // As in handleGame, context must be an Activity or the cast throws; that exception is
        // caught in processUri, which then returns false.
        PermissionActivity.launch((Activity) context, bundle);

    }


}
