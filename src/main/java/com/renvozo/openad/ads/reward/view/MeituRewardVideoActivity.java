/*
 * Full-screen host activity that places a RewardVideoFragment, built from the bundle held in
 * ExtraBundleCache, into its root frame and ignores the back key.
 */
package com.renvozo.openad.ads.reward.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.renvozo.openad.common.util.ExtraBundleCache;
import com.renvozo.openad.common.util.WindowUtils;
import com.renvozo.openad.data.R;

/**
 * 激励视频页面（用于播放视频广告）
 */
public class MeituRewardVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setFullScreen(this);
        setContentView(R.layout.mtb_activity_common);

        // After recreation the fragment manager restores the tagged fragment itself, so adding
        // only when the tag is absent avoids a second copy.
        if (getSupportFragmentManager().findFragmentByTag("MeituRewardVideoFragment") == null) {
            Bundle bundle = ((Bundle) ExtraBundleCache.getInstance().getData());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_root, RewardVideoFragment.newInstance(bundle),
                            "MeituRewardVideoFragment")
                    .commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user from leaving the video with back; other keys keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
