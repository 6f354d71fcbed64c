/*
 * Lets the user crop one image to a chosen shape, saves the result to CROP_OUTPUT_PATH and opens
 * DecopicMainActivity on that file. onCreate builds the views and the crop-mode popup, decides
 * whether another app launched the screen, then starts a load task. That task takes a path from
 * the intent's URI or from the first album pick, decodes a downsampled bitmap into the shared
 * sourceBitmap field and posts MSG_LOAD_IMAGE or MSG_LOAD_FAILED to CropHandler. Each popup button
 * applies sourceBitmap to the crop view with a different PhotoSizeMode. The Next button runs a
 * second task that crops, saves and posts MSG_CROP_DONE; the handler for that message records the
 * mode and moves on to the next screen.
 */
package com.mt.mttt.decopic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.renvozo.openad.common.util.CollectionUtils;
import com.mt.analytics.StatisticsReporter;
import com.mt.config.AppConstants.PhotoSizeMode;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.cropImage.MtCropImageView;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ProgressTask;
import com.mt.mttt.util.UriUtils;
import com.mt.mttt.util.WeakHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class CropActivity extends MTActivity implements OnClickListener {
	
	public static final String LOG_TAG = "DecopoicCropActivity";
	
    /**
     * Message codes that the background tasks post to CropHandler; handleMessage switches on them.
     */
    private static final int MSG_LOAD_IMAGE = 200;
    
    private static final int MSG_CROP_DONE = 201;
    
    private static final int MSG_LOAD_FAILED = 202;
    
    /**
     * Filled by the load task, then replaced by the cropped bitmap in cropAndSave. The popup
     * buttons read the field at click time, so after a crop they apply the cropped image, not the
     * original.
     */
    private Bitmap sourceBitmap;
    
    private Button btnBack;
    
    private Button btnNext;
    
    private Button btnCropMode;
    
    private MtCropImageView cropImageView;

    private PopupWindow cropModePopup;
    
    /**
     * Set by the load task; stays null when neither source gives a path, which the task treats as
     * a failed load.
     */
    private String imagePath = null;

    /**
     * Every crop writes to this one fixed file inside TEMP_DIR, and MSG_CROP_DONE passes this
     * path, not imagePath, to the next screen.
     */
    public static String CROP_OUTPUT_PATH = Environment.getExternalStorageDirectory() + "/MTTT/.temp/decopic_crop.jpg";

    public static String TEMP_DIR = Environment.getExternalStorageDirectory() + "/MTTT/.temp";
    
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    
    /**
     * True for the five actions that isExternalIntent accepts; the load task then reads the intent
     * URI instead of the album list.
     */
    private boolean isExternalAction = false;

    
    private CropHandler handler;
    
    /**
     * One-element array handed to loadSampledBitmapReportSize as an output slot.
     */
    private int[] sampleSizeOut = new int[1];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decopic_crop_activity);
        // The handler must exist before loadSourceImage starts, because the load task
        // reports back only through it.
        handler = new CropHandler(this);
        
        // Runs before loading so that cropImageView and the popup already exist when
        // MSG_LOAD_IMAGE arrives.
        initViews();
        
        // Must be set before loadSourceImage, whose task reads it to choose the source.
        isExternalAction = isExternalIntent();
        loadSourceImage();
        
    }

    public void initViews() {

        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnNext = (Button) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(this);

        cropImageView = (MtCropImageView) findViewById(R.id.cropImageView);

        btnCropMode = (Button) findViewById(R.id.btn_selectCropMode);
        btnCropMode.setOnClickListener(this);
        initCropModePopup();
        
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                cropAndSave();
                break;

            case R.id.btn_selectCropMode:

                // The isShowing check keeps a second tap from reopening a popup that is already
                // open; it drops down under the crop_show view.
                if (!cropModePopup.isShowing()) {
                	cropModePopup.showAsDropDown(findViewById(R.id.crop_show));
                }
                break;
        }
    }
    
    /**
     * Crops inside a ProgressTask's runTask. Success is signalled only by MSG_CROP_DONE, and every
     * failure path ends in the crop_fail toast.
     */
    public void cropAndSave() {
		new ProgressTask(CropActivity.this,
				getResources().getString(R.string.please_wait),
				getResources().getString(R.string.croping)) {

			@Override
			public void runTask() {
				boolean ret = false;

				try {
					Logger.writeLog(LOG_TAG, ">>>currenttime1= " + System.currentTimeMillis());
					// If cropBitmap throws, sourceBitmap keeps its earlier bitmap and ret stays
					// false.
					sourceBitmap = cropImageView.cropBitmap(sourceBitmap);
					Logger.writeLog(LOG_TAG, ">>>currenttime2= " + System.currentTimeMillis());
					
					FileUtils.createDirectory(TEMP_DIR);
					File suppFile = new File(CROP_OUTPUT_PATH);
					// The old file is deleted and recreated so that the save starts from an empty
					// file. An IOException from createNewFile is caught below and counts as a
					// failure.
					if (suppFile.exists()) {
						suppFile.delete();
					}
					suppFile.createNewFile();

					// Only a true return counts as success; false skips the message and leaves ret
					// false.
					if (BitmapOperator.saveBitmap(CROP_OUTPUT_PATH, sourceBitmap, 2)) {
						Logger.writeLog(LOG_TAG,">>>currenttime3= " + System.currentTimeMillis());

						ret = true;
						handler.sendEmptyMessage(MSG_CROP_DONE);
					}

				} catch (IOException e) {				  
					Logger.writeLog(LOG_TAG, ">>>doCrop error : " + e.getMessage());
					e.printStackTrace();
				} catch (Exception e) {
					Logger.writeLog(LOG_TAG, ">>>doCrop error : " + e.getMessage());
					e.printStackTrace();
				}
				// Reached after an exception or a false save. The toast is posted through
				// runOnUiThread rather than shown from runTask.
				if (!ret) {
					CropActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(CropActivity.this,getResources().getString(R.string.crop_fail), Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}.executeWithProgress();
	}
    
    /**
     * The finishing check drops a late MSG_LOAD_IMAGE that arrives after Back was pressed. Each
     * fresh load starts in ORIGINAL_SIZE mode.
     */
    private void applyCropBitmap(){
    	if (isFinishing() || sourceBitmap == null) {
			return;
		}
		
		cropImageView.setCropBitmap(sourceBitmap, PhotoSizeMode.ORIGINAL_SIZE);
		
    }
    
    /**
     * The outcome reaches the UI only as a message: MSG_LOAD_IMAGE after a non-null decode, and
     * MSG_LOAD_FAILED otherwise, which shows a toast and finishes.
     */
    public void loadSourceImage() {
    	
    	Logger.writeLog(LOG_TAG, "addView1 isExternalAction = " + isExternalAction);
		new ProgressTask(CropActivity.this,getResources().getString(R.string.please_wait), getResources().getString(R.string.download_pic_resource)) {
			
			@Override
			public void runTask() {
				boolean isFailed = true;
				// Each failure breaks out of this labelled block with isFailed still true, so the
				// single check after it reports every failure the same way.
				loadImage: {
					if (isExternalAction) {
					    // 获取启动的外部路径
					    imagePath = resolveImagePath();
					    Logger.writeLog(LOG_TAG, "addView path22 = " + imagePath);
					    if (imagePath == null) {
					    	break loadImage;
					    }
					    Logger.writeLog(LOG_TAG, "addView path = " + imagePath);
					    if (!new File(imagePath).exists()) {
					    	break loadImage;
					    }
					    
					} else {// 获取自己的图片路径
					    // Only the first album pick is used; a missing or empty list leaves
					    // imagePath null, which counts as a failure.
					    ArrayList<String> imageDataList = getIntent()
					            .getStringArrayListExtra("album_pick_image_data");
					    if (!CollectionUtils.isEmpty(imageDataList)) {
					        imagePath = imageDataList.get(0);
					    }
					}
					Logger.writeLog(LOG_TAG, "addView1 path = " + imagePath);
					if(imagePath != null){
						try {
							// The decode is bounded by 1080 by 1920 in ARGB_8888. OutOfMemoryError
							// is an Error, not an Exception, so it needs its own catch.
							sourceBitmap = BitmapOperator.loadSampledBitmapReportSize(imagePath, 1080,
									1920, Bitmap.Config.ARGB_8888,sampleSizeOut);
						} catch (OutOfMemoryError e2) {
							Logger.writeLog(LOG_TAG, "addView OutOfMemoryError = " + e2.getMessage());
							break loadImage;
						} catch(Exception e){
							Logger.writeLog(LOG_TAG, "addView Exception = " + e.getMessage());
							break loadImage;
						}
						// A null decode result also falls through to MSG_LOAD_FAILED.
						if(sourceBitmap != null){
							Message msg = new Message();
							msg.what = MSG_LOAD_IMAGE;
							handler.sendMessage(msg);
							isFailed = false;
						}
					}
				}
				
				if(isFailed){
		        	handler.sendEmptyMessage(MSG_LOAD_FAILED);
		        }
			}
		}.executeWithProgress();
    }

    /**
     * Check if we are called from other application.
     * @return  If we're called by other application, it returns true,
     *             otherwise return false.
     */
    private boolean isExternalIntent() {
        final String action = getIntent().getAction();
        // These are the same five actions that resolveImagePath branches on.
        if (Intent.ACTION_VIEW.equals(action)
                || Intent.ACTION_SEND.equals(action)
                || Intent.ACTION_EDIT.equals(action)
                || "com.mt.mttt.intent.action.EDIT".equals(action)
                || "com.mt.mttt.intent.action.DECOPIC".equals(action)) {
            return true;
        }

        return false;
    }

    /**
     * The function resolve the real image path from intent's URI.
     * @return Return the absolute path of the image.
     */
    /** resolveImagePath runs on the load task's thread: the toast and finish go to the UI thread. */
    private void toastAndFinish(final int messageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CropActivity.this, getResources().getString(messageId), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private String resolveImagePath() {
        // Returns null whenever it has already shown a toast and finished the activity.
        // ACTION_SEND reads EXTRA_STREAM, and the view and edit actions
        // read getData().
        String resolvedPath = null;
        Intent intent = getIntent();
        final String action = intent.getAction();
        Uri uri = null;
        if (Intent.ACTION_VIEW.equals(action)) {
            uri = intent.getData();
        } else if (Intent.ACTION_SEND.equals(action)) {
            uri = (Uri) intent
                    .getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri == null) {
                toastAndFinish(R.string.file_path_error);
                return null;
            }
        } else if (Intent.ACTION_EDIT.equals(action)
                || "com.mt.mttt.intent.action.EDIT".equals(action)
				|| "com.mt.mttt.intent.action.DECOPIC".equals(action)) {
            uri = intent.getData();
            if (uri == null) {
                toastAndFinish(R.string.file_path_error);
                return null;
            }
        }
        resolvedPath = UriUtils.getFilePathFromUri(this, uri);
        Logger.logMessage("filepath = " + resolvedPath);
        if (resolvedPath == null && uri != null && uri.getScheme().equals("file")) {
            resolvedPath = uri.getPath();
        }
        Logger.logMessage("filepath = " + resolvedPath);
        if (resolvedPath == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CropActivity.this,
                            getResources().getString(R.string.file_unexists),
                            Toast.LENGTH_LONG).show();
                    finish();
                }

            });
            return null;
        }
        // Files of an unsupported type are copied to a temporary file first.
        boolean copySuccessfully = false;
        // A path that passes isImageFile is used directly. Any other source is copied to uri.tmp
        // under the material directory, and the copy becomes the decoded path.
        if (FileUtils.isImageFile(resolvedPath)) {
            copySuccessfully = true;
        } else {
            resolvedPath = AppHelper.getMaterialDir() + "/uri.tmp";
            copySuccessfully = UriUtils.copyUriToFile(this, uri, resolvedPath);
        }

        // A successful copy is still checked on disk. After a failed copy only the file_type_error
        // toast appears here, and the returned path still goes through the caller's existence
        // check and decode.
        if (copySuccessfully) {
            File f = new File(resolvedPath);
            if (!f.exists()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CropActivity.this,
                                getResources().getString(R.string.file_unexists),
                                Toast.LENGTH_LONG).show();
                        finish();
                    }

                });
                return null;
            }

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(CropActivity.this,
                            getResources().getString(R.string.file_type_error),
                            Toast.LENGTH_LONG).show();
                }
            });
        }

        return resolvedPath;
    }
    
    /**
     * The window is built only while cropModePopup is null. Each mode button then copies its label
     * onto btnCropMode, reapplies sourceBitmap with its PhotoSizeMode and dismisses the popup.
     */
    public void initCropModePopup() {

        Context mContext = CropActivity.this;

        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);

        View mContentView = mLayoutInflater.inflate(R.layout.decopic_crop_show_widget, null);

        if (cropModePopup == null) {

            cropModePopup = new PopupWindow(mContentView, LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(
                            R.dimen.decopic_widget_height));
            cropModePopup.setBackgroundDrawable(getResources().getDrawable(
                                                        R.drawable.pop_window_bg));
            // Set animation for cropModePopup.
            if (!(android.os.Build.MODEL.equals("LT22i"))) {
                cropModePopup.setAnimationStyle(R.style.decopic_pop_anim);
            }

            // Together with the background drawable set above, this lets a touch outside the
            // window dismiss it.
            cropModePopup.setOutsideTouchable(true);
        }

        final Button originalButton = (Button) mContentView
                .findViewById(R.id.widget_original);
        originalButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    btnCropMode.setText(originalButton.getText().toString());
                cropImageView.setCropBitmap(sourceBitmap,
                        PhotoSizeMode.ORIGINAL_SIZE);
                cropModePopup.dismiss();
            }
        });

        final Button noLimitButton = (Button) mContentView
                .findViewById(R.id.widget_screen);
        noLimitButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    btnCropMode.setText(noLimitButton.getText().toString());

                cropImageView.setCropBitmap(sourceBitmap,
                        PhotoSizeMode.SCREEN_SIZE);
                cropModePopup.dismiss();
            }

        });
        
        final Button notlimitButton = (Button) mContentView
                 .findViewById(R.id.widget_notlimit);
        notlimitButton.setOnClickListener(new OnClickListener()
         {
              @Override
              public void onClick(View v)
              {
                      btnCropMode.setText(notlimitButton.getText().toString());

                  cropImageView.setCropBitmap(sourceBitmap,
                          PhotoSizeMode.NO_LIMIT);
                  cropModePopup.dismiss();
              }

          });
        
        final Button oneToOneButton = (Button) mContentView
                .findViewById(R.id.widget_one2one);
        oneToOneButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    btnCropMode.setText(oneToOneButton.getText().toString());

                cropImageView.setCropBitmap(sourceBitmap,
                        PhotoSizeMode.SIZE_1_TO_1);
                cropModePopup.dismiss();
            }
        });
        
        final Button threeToFourButton = (Button) mContentView
                .findViewById(R.id.widget_three2four);
        threeToFourButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    btnCropMode.setText(threeToFourButton.getText().toString());

                cropImageView.setCropBitmap(sourceBitmap,
                        PhotoSizeMode.SIZE_3_TO_4);
                cropModePopup.dismiss();
            }
        });

        final Button cancleButton = (Button) mContentView
                .findViewById(R.id.widget_cancle);
        cancleButton.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
            	cropModePopup.dismiss();
            }
        });

    }
    

    /**
     * Holds CropActivity through WeakHandler. handleMessage drops a message once getParent returns
     * null, so a message that arrives after the activity is gone does nothing.
     */
    private static class CropHandler extends WeakHandler<CropActivity> {

        public CropHandler(CropActivity r) {
            super(r);
        }

        public CropHandler(CropActivity r, Callback callback) {
            super(r, callback);
        }

        public CropHandler(CropActivity r, Looper looper) {
            super(r, looper);
        }

        public CropHandler(CropActivity r, Looper looper, Callback callback) {
            super(r, looper, callback);
        }

        @Override
		public void handleMessage(android.os.Message msg) {
        	CropActivity cropActivity = getParent();
            if (cropActivity == null) {
                return;
            }
            switch (msg.what) {
	            case MSG_LOAD_IMAGE:
	            	cropActivity.applyCropBitmap();
	            	break;
	            case MSG_CROP_DONE: 
	      	    	if (cropActivity.cropImageView != null) {
	            		// The mode comes from the crop view at handling time and is recorded as
	            		// one event code per PhotoSizeMode.
	            		PhotoSizeMode cropMode = cropActivity.cropImageView.getCrop();
	            		Logger.writeLog(LOG_TAG, ">>>cropMode = " + cropMode);
	            		switch (cropMode) {
	            		case ORIGINAL_SIZE:
	    	    			StatisticsReporter.recordEvent(cropActivity.getBaseContext(), "011701");
	    	    			break;
	    	    		case SCREEN_SIZE:
	    	    			StatisticsReporter.recordEvent(cropActivity.getBaseContext(), "011702");
	    	    			break;
	    	    		case NO_LIMIT:
	    	    			StatisticsReporter.recordEvent(cropActivity.getBaseContext(), "011703");
	    	    			break;
	    	    		case SIZE_1_TO_1:
	    	    			StatisticsReporter.recordEvent(cropActivity.getBaseContext(), "011704");
	    	    			break;
	    	    		case SIZE_3_TO_4:
	    	    			StatisticsReporter.recordEvent(cropActivity.getBaseContext(), "011705");
	    	    			break;
	    				}    	
	    	    		
	            	}
	      	    	
	      	    	// The next screen always gets the fixed CROP_OUTPUT_PATH. The close broadcast
	      	    	// is sent after it starts, and this case does not call finish itself.
	      	    	Intent intent = new Intent(cropActivity, DecopicMainActivity.class);
	      	    	intent.putExtra(EXTRA_IMAGE_PATH, CROP_OUTPUT_PATH);// 图片路径传给下一个页面
	      	    	cropActivity.startActivity(intent);
	      	    	Intent closeIntent=new Intent();
	      	    	closeIntent.setAction("MTTT_CLOSE_ACTIVITY_ACTION");
	      	    	cropActivity.sendBroadcast(closeIntent);
	            	break;
	            case MSG_LOAD_FAILED:
	            	// Reached for every load failure; the toast is shown, then the activity
	            	// finishes.
	            	Toast.makeText(cropActivity, cropActivity.getResources().getString(R.string.download_pic_fail_close), Toast.LENGTH_LONG).show();
        			cropActivity.finish();
	            	break;
            }  	
		}
    }
    
}
