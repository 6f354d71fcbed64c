/*
 * Offers the choice to take a photo, pick one from the album, or cancel, then sends the chosen
 * image through a cropping activity and gives the cropped file's path to the hosting activity.
 * Button clicks go to a PhotoPickListener. The default one, built in the constructor, starts the
 * camera or gallery from this fragment, so their results come back to this fragment's
 * onActivityResult. Camera and gallery results are checked and passed to openCropper, and the crop
 * result's save_path goes to pathListener. The three request codes tell these results apart.
 */
package com.mt.mttt.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.img.edit.IMGEditClipActivity;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.FileUtils2;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ToastUtil;

import java.io.File;

/**
 * @desc dialog fragment for user to select photo
 */
public class PhotoPickDialogFragment extends DialogFragment {

	/**
	 * Set in onAttach from the host activity and called only once a crop succeeds.
	 */
	private PhotoPathListener pathListener = null;
    /**
     * Each startActivityForResult call uses one of these codes, and onActivityResult switches on
     * them.
     */
    private final static int REQUEST_CAMERA=100;
    private final static int REQUEST_CROP=101;
    private final static int REQUEST_GALLERY=102;

    /**
	 * @desc callback for dialog fragment state change
	 */
	public interface PhotoPickListener {
		public void onTakePhoto(PhotoPickDialogFragment dialog);
		public void onCancel(PhotoPickDialogFragment dialog);
        public void onPickAlbum(PhotoPickDialogFragment dialog);
	}
	
	/**
	 * @desc callback for get photo local path 
	 */
	public interface PhotoPathListener {
		public void onPhotoSelected(String path);
	}
	
	/**
	 * Each instance holds its own listener. newInstance replaces the default one.
	 */
	private PhotoPickListener listener;
	
	/**
	 * The default listener is built here so that an instance made with the no-argument
	 * constructor, as the framework does when it recreates fragments, still handles all three
	 * buttons. Its methods start activities through this fragment.
	 */
	public PhotoPickDialogFragment(){
        listener=new PhotoPickListener() {
            public void onTakePhoto(PhotoPickDialogFragment dialog) {
                try{
                    // Capture needs mounted external storage because the photo is written there;
                    // otherwise only a toast is shown.
                    if(Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)){
                        File camera_photo = new File(AppHelper.getCameraDir());
                        if (!camera_photo.exists())  {
                            camera_photo.mkdirs();
                        }
                        // The file name is fixed, so each capture overwrites the last one.
                        // onActivityResult rebuilds this exact path, and the two must stay the
                        // same.
                        String picFileFullName = Environment.getExternalStorageDirectory() + "/MTTT"+"/"+ "cameraCrop"+".jpg";
                        Intent intent= new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
                        // EXTRA_OUTPUT asks the camera app to write the full image to this file,
                        // which is why the camera result is found by checking that the file exists
                        // instead of reading the returned Intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(new File(picFileFullName)));
                        startActivityForResult(intent,REQUEST_CAMERA);
                        CompatHelper.onActivityCreated(getActivity());
                    }else{
                        ToastUtil.showToast(getResources().getString(R.string.no_exist_SD));
                    }
                }catch(Exception e){
                    Logger.logException(e);
                }
            }

            public void onCancel(PhotoPickDialogFragment dialog) {
                dialog.dismiss();
            }

            public void onPickAlbum(PhotoPickDialogFragment dialog) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent,REQUEST_GALLERY);
            }
        };
	}
	
	/**
	 * Passing null leaves all three buttons doing nothing, because each click handler checks for a
	 * null listener.
	 */
	public static PhotoPickDialogFragment newInstance(PhotoPickListener listener) {
		PhotoPickDialogFragment pdf = new PhotoPickDialogFragment();
		pdf.listener = listener;
		return pdf;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host must implement PhotoPathListener; a host that does not fails at attach
			// time.
			pathListener = (PhotoPathListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ "must implement OnbtnSendClickListener");
		}

	}	

	/**
	 * @funcdesc create a dialog for user to pick photo
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		LayoutInflater layoutinflater = LayoutInflater.from(getActivity());
		View view = layoutinflater.inflate(R.layout.select_photo_fragment_dialog, null);
			
		Dialog dialog = new Dialog(getActivity(),R.style.menuDialog);
		dialog.setContentView(view);
		//弹出框加背景阴影
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		// 拍照的回调接口
		TextView btnTakePic = (TextView) view.findViewById(R.id.tv_tack_picture);// 拍照button

		btnTakePic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onTakePhoto(PhotoPickDialogFragment.this);
				}
			}
		});
		TextView btnSelectAlbum = (TextView) view.findViewById(R.id.tv_select_album);//，选取相册的button

		btnSelectAlbum.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onPickAlbum(PhotoPickDialogFragment.this);
				}
			}
		});
		TextView btnCancle = (TextView) view.findViewById(R.id.tv_cancle);//取消的button

		btnCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onCancel(PhotoPickDialogFragment.this);
				}
			}
		});
		return dialog;
	}

    /**
     * Passes the path to the crop activity as the edit_path extra; the crop activity's result
     * comes back under REQUEST_CROP. Any exception is logged and nothing else happens.
     */
    protected void openCropper(String path){
        try{
            Intent cutIntent=new Intent(getActivity(), IMGEditClipActivity.class);
            cutIntent.putExtra("edit_path", path);
            startActivityForResult(cutIntent, REQUEST_CROP);
        }catch(Exception e){
            Logger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, including the user backing out, ends here with no message.
        if(resultCode!=Activity.RESULT_OK)return;
        switch (requestCode) {
            case REQUEST_CAMERA://调用相机拍照结果
                try{
                    // Must match the path given to the camera in onTakePhoto. If the camera app
                    // left no file there, the user is told the camera is not supported.
                    String picFileFullName= Environment.getExternalStorageDirectory() + "/MTTT" + "/"+ "cameraCrop"+".jpg";
                    File file=new File(picFileFullName);
                    if(file.exists()){
                        openCropper(picFileFullName);
                    }else{
                        ToastUtil.showToast(getResources().getString(R.string.camera_no_supported));
                    }
                }catch(Exception e){
                    Logger.logException(e);
                }
                break;
            case REQUEST_GALLERY://从相册获取照片结果

                if(data==null)break;
                try{

                    Uri uri = data.getData();
                    Logger.writeLog("pick", uri.getPath());
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // Queries the DATA column to turn the returned Uri into a file path. When the
                    // resolver returns no cursor, the else branch uses the Uri's own path instead.
                    Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
                    if(cursor!=null)
                    {
                        String localPath;
                        try {
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            // Only the first row is read. If the cursor is empty, getString
                            // throws, and the outer catch logs the exception.
                            cursor.moveToFirst();
                            localPath = cursor.getString(column_index);
                        } finally {
                            cursor.close();
                        }
                        //文件有效性判断
                        if(!FileUtils2.hasEnoughSdCardSpace()){
                            ToastUtil.showToast(getResources().getString(R.string.sd_no_space));
                            break;
                        }
                        File file=localPath==null?null:new File(localPath);
                        if(file==null||file.exists()==false){
                            ToastUtil.showToast(getResources().getString(R.string.fail2loadpic_error));
                            break;
                        }
                        if(!FileUtils.isImageFile(localPath)){
                            ToastUtil.showToast(getResources().getString(R.string.fail2loadpic_format_error));
                            break;
                        }
                        openCropper(localPath);
                    }else
                    {
                        // Without a cursor, the Uri's path is treated directly as a filesystem
                        // path and goes through the same existence and image-type checks.
                        if (uri != null) {
                            System.gc();
                            String picturePath = uri.getPath();
                            File file=new File(picturePath);
                            if(file.exists()==false){
                                ToastUtil.showToast(getResources().getString(R.string.fail2loadpic_error));
                                break;
                            }
                            if(!FileUtils.isImageFile(picturePath)){
                                ToastUtil.showToast(getResources().getString(R.string.fail2loadpic_format_error));
                                break;
                            }
                            openCropper(picturePath);
                        }
                    }
                }catch(Exception e){
                    Logger.logException(e);
                }
                break;
            case REQUEST_CROP:
                // The crop activity returns the saved file under save_path. A missing value is
                // reported with the format-error toast.
                String filepath=data.getStringExtra("save_path");
                if(filepath!=null) {
                    if(pathListener!=null)
                        pathListener.onPhotoSelected(filepath);
                } else
                    ToastUtil.showToast(getResources().getString(R.string.fail2loadpic_format_error));

                break;

        }
    }


}
