/*
 * Receives broadcasts and only logs the action of each non-null intent. It takes no other action.
 */
package com.elvevik.koudai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;

public class UserPresentReceiver extends BroadcastReceiver {
	
	private Logger logger = LoggerFactory.getLogger();
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		if(intent != null){
			logger.debug("receive action：" + intent.getAction()); 
		}
	}
}
