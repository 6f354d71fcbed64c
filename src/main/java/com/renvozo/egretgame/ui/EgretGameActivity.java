/*
 * Runs a c_2 object inside an activity and shows the view it returns from f() as the activity's
 * content. onCreate first copies launch extras into fields, then builds the c_2 object, checks it,
 * sets its paths and starts it; if any step fails, the activity shows a toast and finishes. The
 * object in wxGame is shared by the lifecycle callbacks: onResume calls c(), onPause calls b(),
 * and onDestroy and the back key call d(). Each call on it sits in a try block that finishes the
 * activity on any Throwable.
 */
package com.renvozo.egretgame.ui;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.renvozo.egretgame.R;
import com.renvozo.egretgame.config.EgretConfig;
import com.renvozo.egretgame.data.UserInfoManager;
import com.renvozo.egretgame.interact.listener.AdvertiseListener;
import com.renvozo.egretgame.utils.LogUtil;

import java.io.File;

import org.egret.wx.c_2;
import org.egret.wx.exit.ExitListener;
import org.egret.wx.d_2;

public class EgretGameActivity extends AppCompatActivity
{

    /**
     * Set in initWXGame before any check runs, so after an early finish it is still non-null and
     * onDestroy still calls d() on it.
     */
    private c_2 wxGame;

    private String userId;//用户ID
    private String gamePlatform;//平台号
    private String gameId;//游戏ID
    private String gameUrl;//游戏云路径
    private String gameSubpackUrl;//游戏分包路径
    private String gameAdconfigId;
    private String gameExtendParams;
    private String gameLocalPath;//游戏离线路径

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (LogUtil.isEnabled)
        {
            LogUtil.d("onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        }

        // initData must run first, because initWXGame reads gameAdconfigId, gameSubpackUrl,
        // gameLocalPath, userId and gameId from the fields it fills.
        initData();

        initWXGame();
    }

    private void initData()
    {
        // When there is no intent, every field stays null, userId included, and those nulls are
        // passed on unchanged.
        if (getIntent() != null)
        {
            userId = UserInfoManager.getInstance().getUserId();
            gamePlatform = getIntent().getStringExtra("gamePlatform");
            gameId = getIntent().getStringExtra("gameId");
            gameUrl = getIntent().getStringExtra("gameUrl");
            gameSubpackUrl = getIntent().getStringExtra("gameSubpackUrl");
            gameAdconfigId = getIntent().getStringExtra("adConfigId");
            gameExtendParams = getIntent().getStringExtra("gameExtendParams");
            gameLocalPath = getIntent().getStringExtra("gameLocalPath");

            if (LogUtil.isEnabled)
            {
                LogUtil.d("initData: userId = [" + userId + "]," +
                        "gamePlatform = [" + gamePlatform + "]," +
                        "gameId = [" + gameId + "]," +
                        "gameUrl = [" + gameUrl + "]," +
                        "gameAdconfigId = [" + gameAdconfigId + "]," +
                        "gameSubpackUrl = [" + gameSubpackUrl + "]," +
                        "gameExtendParams = [" + gameExtendParams + "]," +
                        "gameLocalPath = [" + gameLocalPath + "]");
            }
        }
    }

    private void initWXGame()
    {
        if (LogUtil.isEnabled)
        {
            LogUtil.d("initWXGame() called");
        }

        try
        {
            wxGame = new c_2(EgretGameActivity.this);
            // Both listeners are registered before the a() check, so they are attached even when
            // that check fails; the exit listener just finishes this activity.
            wxGame.a(new ExitListener()
            {
                @Override
                public void onExit()
                {
                    if (LogUtil.isEnabled)
                    {
                        LogUtil.d("onExit() called");
                    }

                    EgretGameActivity.this.finish();
                }
            });
            wxGame.a(new AdvertiseListener(this, wxGame, gameAdconfigId));

            // 如果失败则关闭
            if (!wxGame.a())
            {
                if (LogUtil.isEnabled)
                {
                    LogUtil.d(getString(R.string.not_support_opengl));
                }

                // A false result from a() ends startup here: the not_support_opengl text is logged
                // and toasted, and finish() plus return skip all the setup below.
                Toast.makeText(this, R.string.not_support_opengl, Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            // 分包路径
            wxGame.e = gameSubpackUrl;

            // 游戏资源存放路径
            wxGame.b = EgretConfig.TARGET_PATH;

            d_2 config = new d_2();

            // For a package named p.q this resolves to <external storage>/p.q/egret/cache/.
            File cacheDir = new File(Environment.getExternalStorageDirectory(),
                    this.getPackageName() + "/egret/cache/");

            if (LogUtil.isEnabled)
            {
                LogUtil.d("initWXGame() called cacheDir = [" + cacheDir + "]");
            }

            // Arguments in order: cache path, offline game path, user id, game id, config. A false
            // result shows game_start_fail and finishes before any content view is set.
            boolean success = wxGame.a(cacheDir.getPath(),
                    gameLocalPath,
                    userId,
                    gameId,
                    config);

            if (!success)
            {
                Toast.makeText(this, R.string.game_start_fail, Toast.LENGTH_LONG).show();
                finish();
                return;
            }

            if (LogUtil.isEnabled)
            {
                LogUtil.d("initWXGame() called success = [" + cacheDir + "]");
            }

            // Reached only when both checks passed, so the content view is never set on a failed
            // start.
            setContentView(wxGame.f());

        } catch (Throwable e)
        {
            if (LogUtil.isEnabled)
            {
                LogUtil.printStackTrace(e);
            }

            // Catching Throwable rather than Exception turns errors as well as exceptions into
            // finish() instead of a crash; the trace is printed only when logging is enabled.
            finish();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (LogUtil.isEnabled)
        {
            LogUtil.d("onResume() called");
        }

        try
        {
            if (wxGame != null)
            {
                wxGame.c();
            }
        } catch (Throwable e)
        {
            LogUtil.printStackTrace(e);
            finish();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        if (LogUtil.isEnabled)
        {
            LogUtil.d("onPause() called");
        }

        try
        {
            if (wxGame != null)
            {
                wxGame.b();
            }
        } catch (Throwable e)
        {
            LogUtil.printStackTrace(e);
            finish();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if (LogUtil.isEnabled)
        {
            LogUtil.d("onDestroy() called");
        }

        try
        {
            if (wxGame != null)
            {
                wxGame.d();
            }
        } catch (Throwable e)
        {
            LogUtil.printStackTrace(e);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        try
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                if (wxGame != null)
                {
                    // d() runs before the default key handling, and super's result is returned, so
                    // the usual back behaviour still follows.
                    wxGame.d();
                }
            }
        } catch (Throwable e)
        {
            LogUtil.printStackTrace(e);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
