/*
 * Static entry point that sets the SDK up once and then routes game launches, file preloads and
 * reward callbacks to their managers. init must run before the other calls. It stores the context
 * shared with the game SDK, turns logging on or off, registers the scheme handler and picks a
 * network source when the runtime allows, and starts the library download. handleGame either opens
 * a permission screen with the game's fields in a Bundle or, when preloading is on, passes the
 * game URL to the file preloader.
 */
package com.renvozo.mtgamemiddlewaresdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.renvozo.egretgame.EgretGameSdk;
import com.renvozo.egretgame.interact.GameAdManager;
import com.renvozo.egretgame.interact.contract.RewardCallback;
import com.renvozo.egretgame.utils.LogUtil;
import com.renvozo.mtgamemiddlewaresdk.data.net.INetSource;
import com.renvozo.mtgamemiddlewaresdk.data.net.NetManager;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.HttpClient;
import com.renvozo.mtgamemiddlewaresdk.manager.DynamicLoadManager;
import com.renvozo.mtgamemiddlewaresdk.manager.FilesObtainManager;
import com.renvozo.mtgamemiddlewaresdk.model.FileModel;
import com.renvozo.mtgamemiddlewaresdk.model.GameModel;
import com.renvozo.mtgamemiddlewaresdk.ui.PermissionActivity;
import com.renvozo.mtgamemiddlewaresdk.utils.DynamicLoadFileUtil;
import com.renvozo.mtgamemiddlewaresdk.utils.RuntimeInitChecker;
import com.renvozo.schemetransfer.SchemeRegistry2;

import java.util.List;

/**
 * des:对外直接调用类
 */

public class MtgameMiddlewareSdk {

    /**
     * Created at class load on the main looper, so work posted through it runs on the UI thread
     * whichever thread posts it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;

    /**
     * 避免多次初始化
     */
    private volatile static Boolean isInit = false;

    public static void init(Context context, boolean isDebug) {
        init(context, isDebug, null);
    }

    public static void init(Context context, boolean isDebug, INetSource inetSource) {
        // Any call after the first returns here, so a later context, debug flag or net source is
        // ignored.
        if (isInit) {
            return;
        }

        isInit = true;
        // Stored as passed in and handed to the game SDK below, so both sides share the same
        // context.
        applicationContext = context;
        LogUtil.isEnabled = isDebug;
        EgretGameSdk.applicationContext = applicationContext;

        LogUtil.d(RuntimeInitChecker.enableSchemeSdk() + " -- " + RuntimeInitChecker.enableOkHttp());
        if (RuntimeInitChecker.enableSchemeSdk()) {
            SchemeRegistry2.getInstance().registerHandler(MtgameSchemeProcessImpl.SCHEME_MTGAME, new MtgameSchemeProcessImpl());
        }
        //OkHttp可用时使用OkHttp的网络请求
        if (RuntimeInitChecker.enableOkHttp()) {
            // Order matters: the caller's source is set after this one, so it replaces the OkHttp
            // client when both apply.
            NetManager.getInstance().setNetSource(HttpClient.getInstance());
        }
        if (inetSource != null) {
            NetManager.getInstance().setNetSource(inetSource);
        }
        //so文件预下载
        DynamicLoadManager.getInstance().getSoFile(null);
    }


    /**
     * 启动游戏
     *
     * @param context
     * @param gameModel
     */
    public static void handleGame(Context context, GameModel gameModel) {
        if (LogUtil.isEnabled) {
            LogUtil.d("handleGame() called with: context = [" + context + "], gameModel = [" + gameModel + "]");
        }

        // A null model, or one that fails its own validity check, launches nothing and gives no
        // error.
        if (gameModel == null || !gameModel.enableGameModel()) {
            return;
        }

        //手动关闭预下载才走这里
        if (!gameModel.isPreDownload()) {
            Bundle bundle = new Bundle();
            bundle.putString("gamePlatform", gameModel.getGamePlatform());
            bundle.putString("gameId", gameModel.getGameId());
            bundle.putString("gameUrl", gameModel.getGameUrl());
            bundle.putString("gameSubpackUrl", gameModel.getGameSubpackUrl());
            bundle.putString("gameExtendParams", gameModel.getGameExtendParams());
            bundle.putString("adConfigId", gameModel.getGameAdConfigId());
            // An Activity can start the screen through its own task. Any other context needs
            // FLAG_ACTIVITY_NEW_TASK, because Android requires it when starting an Activity from
            // outside one.
            if (context instanceof Activity) {
                PermissionActivity.launch((Activity) context, bundle);
            } else {
                context.startActivity(new Intent(context, PermissionActivity.class).putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            // Only the game URL is copied on this path. The subpackage URL, extend params and ad
            // config id are not used here.
            FileModel fileModel = new FileModel();
            fileModel.setUrl(gameModel.getGameUrl());
            preLoadFile(fileModel);
        }
    }


    /**
     * 预下载H5小游戏
     *
     * @param fileModel
     */
    /*default*/
    static void preLoadFile(FileModel fileModel) {
        //so文件不存在时先下载so文件
        if (!DynamicLoadFileUtil.isExistSoFile()) {
            // Asks for the library again when the file is still missing, for example if the
            // download started in init has not finished or failed.
            DynamicLoadManager.getInstance().getSoFile(null);
        }
        FilesObtainManager.getInstance().preLoadFile(fileModel);
    }


    /**
     * 预下载自定义文件
     *
     * @param files
     */
    public static void asyncLoadFile(List<FileModel> files) {
        FilesObtainManager.getInstance().asyncLoadFile(files);
    }


    /**
     * 激励视频广告回调
     *
     * @param loadRewardCallback
     */
    public static void registerRewardCallback(RewardCallback loadRewardCallback) {
        // Checked first so the log string is only built when logging is on.
        if (LogUtil.isEnabled) {
            LogUtil.d("registerRewardCallback() called with: loadRewardCallback = [" + loadRewardCallback + "]");
        }
        GameAdManager.getInstance().registerRewardCallback(loadRewardCallback);
    }

}
