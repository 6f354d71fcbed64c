/*
 * Builds a single-button confirmation dialog from a custom layout, with an optional title, icon,
 * message and button label. newInstance turns every null argument into an empty string or zero and
 * stores it in the fragment arguments. onCreateDialog reads these back and treats empty or zero as
 * keeping the layout's default, or hides the title. Pressing the button passes this fragment to
 * the ConfirmListener, which decides whether to dismiss it.
 */
package com.mt.mttt.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mt.mttt.R;

/**
 * @desc dialog fragment for user input
 */
public class ConfirmDialogFragment extends DialogFragment {
	
	/**
	 * @desc callback for dialog fragment state change
	 */
	public interface ConfirmListener {
		public void onConfirm(ConfirmDialogFragment dialog);
	}
	
	/**
	 * @desc pass value variable used between dialog fragment and its parent
	 */
	private static final String messageKey = "message_text";
	private static final String titleTextKey = "dialog_title_text";
	private static final String titleIconKey = "dialog_title_icon";
	private static final String positiveTextKey = "positive_btn_text";

	
	/**
	 * Held in a static field, so it is shared by every instance, and the most recent newInstance
	 * call sets it for all of them.
	 */
	private static ConfirmListener listener;
	
	/**
	 * @funcdesc call this method to create a new dialog fragment instance 
	 */
	public static ConfirmDialogFragment newInstance(String title,Integer titleIcon,String message,String posBtnText,ConfirmListener listener) {
		
		ConfirmDialogFragment ddf = new ConfirmDialogFragment();
		
		// Nulls are replaced here so that onCreateDialog can call length() on each string and
		// intValue() on the icon without checking for null.
		if(message==null)message="";
		if(title==null)title="";
		if(posBtnText==null)posBtnText="";
		if(titleIcon==null)titleIcon=0;
		
		Bundle args = new Bundle();
		
		args.putInt(titleIconKey, titleIcon);
		args.putString(titleTextKey, title);
		args.putString(positiveTextKey, posBtnText);
		args.putString(messageKey, message);
		ddf.setArguments(args);
		ddf.listener = listener;
		return ddf;		
	}
	
	/**
	 * @funcdesc create a dialog 
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {		
        
		LayoutInflater layoutinflater=LayoutInflater.from(getActivity());
		View contentView=layoutinflater.inflate(R.layout.download_fragment_dialog, null);		
    	Dialog dialog = new Dialog(getActivity(),R.style.menuDialog);
    	dialog.setContentView(contentView);
    	//弹出框加背景阴影
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dimAmount of 0.7 darkens the activity behind to 70%; it only takes effect together
        // with the FLAG_DIM_BEHIND flag added below.
        lp.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		Bundle args=getArguments();
		
		ImageView icon=(ImageView)contentView.findViewById(R.id.dialog_title_icon);
		TextView tv_title=(TextView)contentView.findViewById(R.id.tv_dialog_title);
		TextView tv_content=(TextView)contentView.findViewById(R.id.tv_dialog_content);
		
		String tmp = args.getString(messageKey);
		// An empty message leaves whatever text the layout already defines.
		if(tmp.length()!=0){
    		tv_content.setText(tmp);
    	}
		
		tmp=args.getString(titleTextKey);//title
    	if(tmp.length()==0){
			tv_title.setVisibility(View.GONE);
    	}else
    		tv_title.setText(tmp);

		
		Integer titleIcon = args.getInt(titleIconKey);
		
		// Zero means no icon was supplied, so the layout's own image stays.
		if(titleIcon.intValue()!=0)
			icon.setImageResource(titleIcon.intValue());

		Button btnOK = (Button) contentView.findViewById(R.id.btn_ok);
		
		btnOK.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// With no listener, a press does nothing and the dialog stays open.
				if (listener != null) {
					listener.onConfirm(ConfirmDialogFragment.this);
				}

			}

		});
		
		tmp = args.getString(positiveTextKey);
    	// An empty label keeps the layout's default button text.
    	if(tmp.length()!=0)
    	{
    		btnOK.setText(tmp);
    	}
    	
   		return dialog;
    }
}
