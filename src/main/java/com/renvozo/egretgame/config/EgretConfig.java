package com.renvozo.egretgame.config;

import android.os.Environment;

import java.io.File;

public class EgretConfig {
    /**
     * Where the game runtime (egret-dex.jar, libegret.so) is kept; ends with a separator.
     */
    public static final String TARGET_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "egret" + File.separator + "runtime" + File.separator;
}
