/*
 * Shows a progress dialog on the calling thread, then runs the subclass's doInBackground on a new
 * thread, logging any exception and dismissing the dialog once the work finishes or fails. The
 * context is held only weakly, so the dialog is built from whatever context is still reachable
 * when execute is called.
 */
package com.mt.mttt.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.util.Logger;

import java.lang.ref.WeakReference;

/**
 * 后台运行的任务dialog
 */
public abstract class BackgroundTaskDialog {
	
	private boolean cancelable;
	private String message;
	private WeakReference<Context> contextRef;
	
	public BackgroundTaskDialog(Context context) {
		this.cancelable=true;
		message="处理中";
		contextRef=new WeakReference<Context>(context);
	}
	
	public BackgroundTaskDialog(Context context,boolean cancelable) {
		this.cancelable=cancelable;
		message="处理中";
		contextRef=new WeakReference<Context>(context);
	}
	
	public BackgroundTaskDialog(Context context,boolean cancelable,String message) {
		this.cancelable=cancelable;
		this.message=message;
		contextRef=new WeakReference<Context>(context);
	}
	
	public void execute(){
		Thread thread=new Thread(){
			// This field initializer runs while the anonymous Thread is being constructed, so the
			// dialog is created and shown on the caller's thread before start is called.
			Dialog dialog=showProgressDialog();
			public void run(){
				try{
					doInBackground();
				}catch(Exception e){
					Logger.logException(e);
				}finally{
					dialog.dismiss();
				}
			}
		};
		thread.start();	
	}
	
	/**
	 * 后台执行函数
	 */
	public abstract void doInBackground();
	
	private Dialog showProgressDialog(){
		
		final Dialog dialog=new Dialog(contextRef.get(),R.style.progressdialog);
		if(cancelable)
			dialog.setCancelable(true);
		else
			dialog.setCancelable(false);
		dialog.setContentView(R.layout.mtprogress_dialog_view);
		((TextView)dialog.findViewById(R.id.tv_dialog_content)).setText(message);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;

	}
}
