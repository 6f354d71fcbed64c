/*
 * Hosts a MainAccountFragment in the container under the tag "mainaccount_set", and hands it a
 * Messenger that wraps a CallbackHandler bound to this activity. Activity results arriving here
 * are passed on to that fragment. sendResult reports to the caller's Messenger from the intent
 * extra "handler" and then finishes. The back button only finishes, without sending anything.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;

import com.elvevik.koudai.R;
import com.elvevik.koudai.g.MainAccountFragment;
import com.elvevik.koudai.h.Logger;
import com.elvevik.koudai.h.LoggerFactory;

import java.io.Serializable;

public class MainAccountActivity extends BaseActivity implements View.OnClickListener {

    static final Logger shareLogger = LoggerFactory.getLogger("share");
    private View backView = null;
    /**
     * The handler is built with this activity. It reaches the fragment only through the Messenger
     * placed in its arguments.
     */
    private Handler callbackHandler = new CallbackHandler(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kd_main_accountset);
        backView = findViewById(R.id.back);
        backView.setOnClickListener(this);
        Bundle bundle = new Bundle();
        // Messenger is Parcelable, so it can go into the fragment's arguments bundle.
        bundle.putParcelable("handler", new Messenger(callbackHandler));
        MainAccountFragment fragment = new MainAccountFragment();
        fragment.setArguments(bundle);
        FragmentTransaction trans = super.getSupportFragmentManager().beginTransaction();
        trans.add(R.id.mainaccount_fragment, fragment, "mainaccount_set");
        trans.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 将处理下发给fragment
        Fragment fragment = super.getSupportFragmentManager().findFragmentByTag("mainaccount_set");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds an ActivityResult from the given key and result code, plus the caller's "data" extra.
     * It sends the result with what set from "messageType", or -1 when that extra is absent.
     * Without a "handler" extra, nothing is sent.
     */
    void sendResult(String key, int resultCode) {
        
        Messenger handlerMessage = getIntent().getParcelableExtra("handler");
        if (handlerMessage != null) {
            ActivityResult result = new ActivityResult();
            result.resultCode = resultCode;
            result.result = key;
            Serializable object = getIntent().getSerializableExtra("data");
            result.data = object;
            Message msg = new Message();
            int type = getIntent().getIntExtra("messageType", -1);
            msg.what = type;
            msg.obj = result;
            try {
                // Messenger.send throws RemoteException when the receiving side is gone. That is
                // caught and logged, so the activity still finishes.
                handlerMessage.send(msg);
            } catch (Exception e) {
                shareLogger.error("set main account callback error", e);
            }
        }
        super.finish();
    }

    private void close() {
        // Closing this way finishes without calling sendResult, so the caller's Messenger gets no
        // message.
        finish();
    }

    @Override
    public void onClick(View v) {
        close();
    }
}
