package com.elvevik.gou.bind;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvevik.koudai.activity.BaseActivity;
import com.elvevik.koudai.bind.BindUtil;
import com.elvevik.koudai.util.UpdateUtil;

public class LauncherActivity extends BaseActivity
{

	@Override
	protected boolean shouldReturnToMain() {
		return false;
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Intent intent = getIntent();
		String intentPackage = intent.getStringExtra("package");
		if (TextUtils.isEmpty(intentPackage)) {
			finish();
		}else {
			boolean installed = BindUtil.hasInstall(intentPackage);
			if (!installed) {
				clearOverlay();
			}else {
				Toast.makeText(this, "该快捷方式已经失效，请手动删除", Toast.LENGTH_SHORT).show();
				finish();
			}
		}
	}
	
	
	private void clearOverlay() {
		if (!isStorageMounted()) {
			Toast.makeText(this, "存储卡不可用，请检查后重试", Toast.LENGTH_SHORT).show();
			finish();
		}else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("哎哟，美丽购启动遇到问题，是否修复？");
			builder.setNegativeButton("取消", new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.setPositiveButton("修复", new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					downloadClient();
				}
			});
			
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
	
	final void downloadClient() {
	        final String url = getDownloadUrl();
	        if (!TextUtils.isEmpty(url)) {
	            UpdateUtil.startUpdate(this, url, "正在升级美丽购客户端...");
	        }
	 }
	
	private boolean isStorageMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	private static String getDownloadUrl() {
	        return new StringBuilder("http://download.example/mlg/").append("1033e").append("/mlg_").append("1033e").append(".apk").toString();
	    }
}
