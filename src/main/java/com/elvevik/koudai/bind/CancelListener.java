package com.elvevik.koudai.bind;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    private final LauncherActivity activity;

    CancelListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
