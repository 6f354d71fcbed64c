package com.renvozo.egretgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvozo.egretgame.ui.EgretGameActivity;

/**
 * Entry of the game host: opens EgretGameActivity with the game's launch values.
 */
public class EgretGameSdk {
    public static Context applicationContext;

    public static void launchEgret(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EgretGameActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
