/*
 * Shows the data string of the launching intent as a toast, then closes right away. It logs the
 * same data after calling finish, which still runs because finish only schedules closing.
 */
package com.elvevik.koudai.activity;

import android.app.Activity;
import android.os.Bundle;

import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.util.ToastUtil;

public class WebJumpActivity extends Activity{
	
	private static final Logger logger = LoggerFactory.getLogger("elvevik"); 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		ToastUtil.show(this, getIntent().getDataString(), "");
		finish();
		
		logger.debug("receiver web jump，data：" + getIntent().getDataString());
	}
}
