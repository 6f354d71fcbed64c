package com.renvozo.libmtsns.framwork.i;

import android.app.Activity;

/**
 * Base of the activities that receive a platform's answer (Weibo, WeChat).
 */
public class SnsBaseActivity extends Activity {
}
