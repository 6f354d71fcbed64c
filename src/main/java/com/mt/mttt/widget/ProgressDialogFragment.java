/*
 * Shows a dimmed dialog with a custom layout, an optional title and a message text that the caller
 * can replace after the dialog is shown, using setMessage. Both factories store a non-null title
 * and message in the fragment arguments. onCreateDialog reads them back and hides the title when
 * it is empty.
 */
package com.mt.mttt.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mt.mttt.R;

public class ProgressDialogFragment extends DialogFragment{

	/**
	 * Assigned in onCreateDialog; it stays null until the dialog has been built.
	 */
	TextView messageView;
	
		
	public interface ButtonListener {
		void onPositiveClick (ProgressDialogFragment dialog);
		void onNegativeClick (ProgressDialogFragment dialog);
	}
		
	private static final String titleTextKey = "dialog_title_text";
	private static final String titleIconKey = "dialog_title_icon";
	private static final String positiveTextKey = "positive_btn_text";
	private static final String negativeTextKey = "negative_btn_text";
	private static final String messageTextKey = "message_text";
	private static final String needChangeKey = "need_change";
	
	public static ProgressDialogFragment newInstance(String title, String message) {
		ProgressDialogFragment pdf = new ProgressDialogFragment();
		Bundle args = new Bundle();
        // Nulls become empty strings because onCreateDialog calls length() on the title.
        if (message == null) message = "";
        if (title == null) title ="";
        args.putString(titleTextKey, title);
        args.putString(messageTextKey, message);
        pdf.setArguments(args);
        return pdf;
	}
	
	public static ProgressDialogFragment newInstance(String title, Integer titleIcon,
			String message, String positiveText, String negativeText,
			Boolean needChange, ButtonListener pListener ) {
        ProgressDialogFragment pdf = new ProgressDialogFragment();

        if(title==null)title="";
        if(message==null)message="";
        if(positiveText==null)positiveText="";
        if(negativeText==null)negativeText="";
        if(titleIcon==null)titleIcon=0;

        Bundle args = new Bundle();
        args.putInt(titleIconKey, titleIcon);
        args.putString(titleTextKey, title);
        args.putString(positiveTextKey, positiveText);
        args.putString(negativeTextKey, negativeText);
        args.putString(messageTextKey, message);
        // A null needChange is stored as false; the && stops before unboxing, so a null Boolean
        // never throws here.
        args.putBoolean(needChangeKey, needChange != null && needChange);

        pdf.setArguments(args);
        return pdf;
    }


	@Override
	public Dialog onCreateDialog (Bundle savedInstanceState) {
		Bundle args=getArguments();
		LayoutInflater layoutinflater=LayoutInflater.from(getActivity());
		View contentView=layoutinflater.inflate(R.layout.mtprogress_dialog_view, null);
    	Dialog dialog=new Dialog(getActivity(),R.style.menuDialog);
        dialog.setContentView(contentView);
        
        //弹出框加背景阴影
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    	
    	TextView tv_title=(TextView)contentView.findViewById(R.id.tv_dialog_title);
    	messageView = (TextView)contentView.findViewById(R.id.tv_dialog_content);
    	String title=args.getString(titleTextKey);
    	// An empty title hides the view so that it takes no space in the layout.
    	if(title.length()==0){
    		tv_title.setVisibility(View.GONE);
    	}else
    		tv_title.setText(title);

        String message=args.getString(messageTextKey);
        // The message is always set, even when it is empty.
        messageView.setText(message);
    	
		return dialog;		
	}
	
	/**
	 * Changes the live message text and must run on the UI thread. Before onCreateDialog has run,
	 * the call does nothing, and the text comes from the arguments.
	 */
	public void setMessage(String message){
		if(messageView!=null)
			messageView.setText(message);
	}
}
