/*
 * Screen for composing a post that carries an image. It loads the image from the intent's params
 * bundle or from the default path, shows a thumbnail that opens a larger preview dialog, and fills
 * the text box from a saved draft, a preset text, the last typed text or a default string.
 * initViews runs these setup steps in order once onCreate has set the layout. Clicks, text
 * changes, dialogs and messages are handled by separate listener and handler objects that are
 * given this activity, so the fields they touch stay package-visible. Typed text and the cursor
 * position are kept in static fields, so a later instance of the screen can restore them.
 */
package com.mt.mttt.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvozo.ad.AdCache;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.share.common.EmojiAdapter;
import com.mt.mttt.share.common.ShareService;
import com.mt.mttt.share.common.ShareUserStore;
import com.mt.mttt.share.common.SinaConfig;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.BitmapUtils;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

public class SinaShareActivity extends MTActivity   {
	static double sizeTable[];
	ShareService shareService;
	public String accessToken;
	public String userId;
	private Bitmap thumbnailBitmap;
	private Bitmap imageBitmap;
    /**
     * Draft text and cursor end shared across instances. saveInputText writes them and
     * restoreShareText reads them back.
     */
    public static String searchText;
    public static int searchCursorPos;
	private ImageView thumbnailView;
	EditText contentEdit;
	TextView countText;

	private Button backButton;
	private Button atButton;
	Button emojiButton;
	private Button topicButton;
	private Button locationButton;
	GridView emojiGrid;
	/**
	 * Set to 1 while the emoji grid counts as open. onKeyDown treats back as closing the grid and
	 * resets this to 0.
	 */
	int emojiGridState = 0;
	private final int requestCodeSelect = 0x1002;
	private final int requestCodeLogin = 0x1006;
	private final int requestCodeImage = 0x1007;
	final int maxTextLength = 140;       // 输入文字不能超过140
	ProgressBar sendProgress;
	private Dialog alertDialog;
	Dialog previewDialog;
	int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
	/**
	 * Two minutes, in milliseconds.
	 */
	int timeoutMillis = 120000;
	InputMethodManager inputMethodManager;
	boolean isSending = false;
	boolean isCancelled = false;
	boolean isLoading = false;
	public boolean isRetry = false;
	Timer delayTimer;
	protected boolean isPaused = false;
	protected boolean isBound = false;
	boolean isInBackground = false;
	private String defaultText = "";
	SinaShareListener shareListener = null;
	SinaConfig shareConfig = null;
	/**
	 * Cleared when the text comes from a preset or from the intent, so saveInputText stops copying
	 * that text into the shared draft.
	 */
	private boolean allowSaveText = true;
	int shareMode;
	boolean hasPresetText;
	SinaLoginHelper loginHelper;
	private ProgressDialog progressDialog;
	/**
	 * Message codes for the handlers. In this class only msgLoadFailed is sent, by loadThumbnail.
	 */
	private final int msgUpdateText = 0x1009;
	private final int msgShowProgress = 0x1011;
	private final int msgHideProgress = 0x1012;
	private final int msgLoadFailed = 0x1013;
	private final int msgSendSuccess = 0x1014;
	private final int msgSendFailed = 0x1019;
	private final int msgTimeout = 0x1020;
	
	private Button sendButton;
	private TextView hintText;
	/**
	 * Starts as the app's default image path. loadThumbnail replaces it when the intent carries a
	 * params bundle.
	 */
	public String imagePath = AppConfig.getDefaultImagePath();

    /**
     * Builds and shows a cancelable failure dialog that asks the user to send later. Any exception
     * is logged rather than thrown, and the result is always 1.
     */
    private int showErrorDialog(Context context) {
        try {
            AlertDialog.Builder errorDialog = new AlertDialog.Builder(context).setTitle(resources.getString(R.string.sina_send_failed))
                    .setMessage(resources.getString(R.string.sina_please_send_later)).setPositiveButton(resources.getString(R.string.ok),
                            new SinaErrorDialogClickListener(this)).setCancelable(true);
            errorDialog.create().show();
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return 1;
    }

    /**
     * Negative-button listener that showConfirmDialog reuses for its new-share choice.
     */
    DialogInterface.OnClickListener dialogClickListener = new SinaConfirmNegativeListener(this);

    /**
     * Both handlers are built with this activity. loadThumbnail posts msgLoadFailed here, and
     * onKeyDown posts its back-key message here.
     */
    Handler uiHandler = new SinaUiHandler(this);

    Handler resultHandler = new SinaResultHandler(this);

    /**
     * Uses the cancel string as the title when the shared config marks the send as cancelled. Like
     * showErrorDialog, it swallows exceptions and returns 1.
     */
    final int showMessageDialog(Context context, String message) {
        try {
            DialogInterface.OnClickListener posiListener = new SinaMessageDialogClickListener(this);
            String temp = getString(R.string.sina_notice);
            if (shareConfig.sendCancelled) {
                temp = getString(R.string.sina_cancel);
            }
            AlertDialog.Builder messageDialog = new AlertDialog.Builder(context)
                    .setTitle(temp).setMessage(message).setPositiveButton(getString(R.string.ok), posiListener)
                    .setCancelable(true);
            messageDialog.create().show();
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return 1;
    }

    final void showShareFailedDialog(Context context) {
        try {
            DialogInterface.OnClickListener shareListener = new SinaFailedDialogClickListener(this);
            alertDialog = new AlertDialog.Builder(context)
                    .setTitle(resources.getString(R.string.sina_send_failed))
                    .setMessage(resources.getString(R.string.sina_after_reauth))
                    .setPositiveButton(resources.getString(R.string.ok), shareListener)
                    .setCancelable(true).create();
            // The dialog is stored in alertDialog, and touches outside it do not dismiss it, so
            // the user has to press OK.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    final void showConfirmDialog(Context context) {
        try {
            DialogInterface.OnClickListener retryListener = new SinaFailedDialogClickListener(this);
            // Offers retry, using the same listener as the failure dialog, or a new share. The new
            // dialog replaces whatever alertDialog held before.
            alertDialog = new AlertDialog.Builder(context)
                    .setTitle(
                            resources.getString(R.string.sina_after_reauth))
                    .setMessage(resources.getString(R.string.sina_retry_send_or_not))
                    .setPositiveButton(
                            resources.getString(R.string.saved_msg_retry_sending),
                            retryListener)
                    .setNegativeButton(
                            resources.getString(R.string.sina_new_share),
                            dialogClickListener).setCancelable(
                            true).create();
            alertDialog.show();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
	
	/**
	 * Order matters: shareConfig is fetched first, views are found before listeners and images use
	 * them, and restoreShareText runs after bindListeners, so its setText calls reach the text
	 * watcher. Any exception skips the remaining steps and is only logged.
	 */
	private void initViews() {
	    try {
	        progressDialog = new ProgressDialog(this);
	        shareConfig = SinaConfig.getInstance(getApplicationContext());
	        findViews();
	        bindListeners();
	        loadThumbnail();
	        restoreShareText();
	        setupHintView();
	        scheduleDelayedTask();
	    } catch (Exception e) {
	        AppLog.logException(e);
	    }
	}
	
	private void findViews() {
	    backButton = (Button) findViewById(R.id.share_activity_back);

	    thumbnailView = (ImageView) findViewById(R.id.share_activity_send_myfoto);
	    contentEdit = (EditText) findViewById(R.id.myphoto_send_edit);
	    countText = (TextView) findViewById(R.id.share_activity_text_counter_sina);
	    sendButton = (Button) findViewById(R.id.share_activity_send);
	    atButton = (Button) findViewById(R.id.share_activity_at);	    
	    emojiButton = (Button) findViewById(R.id.share_activity_emoji);
	    topicButton = (Button) findViewById(R.id.share_activity_topic);	
	    locationButton = (Button) findViewById(R.id.share_activity_location);
	    sendProgress = (ProgressBar) findViewById(R.id.share_activity_progress_bar);
	    hintText = (TextView) findViewById(R.id.share_activity_hint_text);
	    emojiGrid = (GridView) findViewById(R.id.share_activity_emoji_grid);
	    
	    // The grid shows the emoji icons, and its item clicks go to a listener that holds this
	    // activity.
	    emojiGrid.setAdapter(new EmojiAdapter(this));
	    emojiGrid.setOnItemClickListener(new SinaEmojiItemClickListener(this));
	}

	private void bindListeners() {
	    backButton.setOnClickListener(new SinaBackClickListener(this));	
	    sendButton.setOnClickListener(new SinaSendClickListener(this));
	    thumbnailView.setOnClickListener(new SinaThumbnailClickListener(this));
	    atButton.setOnClickListener(new SinaAtClickListener(this));
	    emojiButton.setOnClickListener(new SinaEmojiClickListener(this));	   
	    topicButton.setOnClickListener(new SinaTopicClickListener(this));
	    locationButton.setOnClickListener(new SinaLocationClickListener(this));
	    contentEdit.addTextChangedListener(new SinaContentTextWatcher(this));
	    contentEdit.setOnClickListener(new SinaContentClickListener(this));
	}
	
	/**
	 * With a params bundle, the bundle's imagePath is decoded at up to 800x800 in RGB_565, falling
	 * back to the bundled preview drawable when the file is missing. Without a bundle, the default
	 * path must exist; otherwise the activity finishes with a toast. The result is then scaled
	 * into a 50dp square thumbnail and a preview bitmap for the dialog.
	 */
	private void loadThumbnail() {
	    try {
            Bundle bundle = getIntent().getBundleExtra("params");
            boolean isFromOriginalModule;
            if (bundle != null) {
                isFromOriginalModule = false;
                imagePath = bundle.getString("imagePath");
                // A bundle without imagePath makes this throw, and the catch below turns that into
                // finish().
                if (new File(imagePath).exists()) {
                    imageBitmap = BitmapUtils.decodeFile(imagePath,800,800, Bitmap.Config.RGB_565);
                } else {
                    imageBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.preview);
                }
            } else {
                isFromOriginalModule = true;
                if (FileUtils.exists(imagePath)) {
                    imageBitmap = BitmapUtils.decodeFile(imagePath, 800, 800, Bitmap.Config.RGB_565);
                } else {
                    this.finish();
                    ActivityTransition.finishAnimation(this);
                    ToastUtil.show(resources.getString(R.string.share_activity_file_not_found));
                    return;
                }
            }
            // The thumbnail is 50dp square: at density 2.0 that is 100x100 pixels.
            thumbnailBitmap = BitmapUtils.scale(imageBitmap, (int) (50 * AppConfig.density),
                    (int) (50 * AppConfig.density), false);
            // A failed decode or scale posts msgLoadFailed and shows nothing. The check runs after
            // the scale call, so scale receives the bitmap exactly as decoded.
            if (imageBitmap == null || imageBitmap.isRecycled() || thumbnailBitmap == null || thumbnailBitmap.isRecycled()) {
                uiHandler.sendEmptyMessage(msgLoadFailed);
                return;
            }
            thumbnailView.setImageBitmap(thumbnailBitmap);
            thumbnailView.setScaleType(ImageView.ScaleType.FIT_XY);

            if (isFromOriginalModule) {
                previewDialog = new Dialog(this, R.style.ImagePreviewDialog);
                imageBitmap = BitmapUtils.scale(imageBitmap, AppConfig.screenWidth, AppConfig.screenHeight, true);
            } else {
                previewDialog = new Dialog(this, R.style.ImagePreviewDialog);
                // Targets the image's own size times density, capped at the screen. For example, a
                // 400x300 image at density 2 on a 720x1280 screen gives min(800,720)=720 by
                // min(600,1280)=600.
                imageBitmap = BitmapUtils.scale(imageBitmap, Math.min(imageBitmap.getWidth() * AppConfig.density, AppConfig.screenWidth), Math.min(imageBitmap.getHeight() * AppConfig.density, AppConfig.screenHeight), true);
            }

            previewDialog.setCanceledOnTouchOutside(true);
            previewDialog.setContentView(R.layout.sina_image_preview_dialog);
            ImageView previewImg = (ImageView) previewDialog
                    .findViewById(R.id.sina_image_preview_dialog_image);
            previewImg.setImageBitmap(imageBitmap);
            previewImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            previewImg.setOnClickListener(new SinaPreviewClickListener(this));

        } catch (OutOfMemoryError e) {
            AppLog.logMessage("setThumbnailAndImgDialog OutOfMemoryError");
            finish();
        } catch (Exception e) {
            AppLog.logException(e);
            finish();
        }
	}

	/**
	 * Stores the text and cursor end in the statics, unless a send is running or the text came
	 * from a preset or from the intent.
	 */
	final void saveInputText() {
        if (!isSending && allowSaveText) {
            SinaShareActivity.searchText = contentEdit.getText().toString();
            SinaShareActivity.searchCursorPos = contentEdit.getSelectionEnd();
        }
    }
	
	/**
	 * The task runs once, 300 ms after setup, and then cancels its own timer so the timer's thread
	 * can end.
	 */
	private void scheduleDelayedTask() {
	    final Timer timer = new Timer();
	    timer.schedule(new SinaDelayedTask(this) {
	        @Override
	        public void run() {
	            super.run();
	            timer.cancel();
	        }
	    }, 300);
    }

	/**
	 * Shows the stored user name for this platform key with a 40dp icon on its left.
	 * setCompoundDrawables draws nothing without bounds, which is why setBounds is called first.
	 */
	private void setupHintView() {
	    ShareUserStore store = new ShareUserStore(this);
        String loginName = store.getUserName(SinaConfig.platformKey);
        hintText.setText(loginName);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_weibo);
        drawable.setBounds(0, 0, (int)(40 * AppConfig.density), (int)(40 * AppConfig.density));
        hintText.setCompoundDrawables(drawable, null, null, null);
	}
	
	// 将输入的表情字符串转换成图形
	public SpannableString buildEmojiText(String text) {
	    // Each '[' is tried against every later ']', and each substring that exactly equals an
	    // emoji name gets an image span from EmojiAdapter.icons at the same index, so the two
	    // arrays must share one order. For "a[哈哈]b", i=1 and j=4 give "[哈哈]", which is index 9, so
	    // icons[9] covers characters 1 to 4. Text without a matching name comes back with no
	    // spans.
	    ArrayList<String> emojiString = new ArrayList<String>();
	    for (int i = 0; i < emojiNames.length ; i++) {
	        emojiString.add(emojiNames[i]);
	    }
		SpannableString spannableString = new SpannableString(text);
		for(int i=0; i<text.length(); i++){
		    char c = text.charAt(i);
		    if (c == '[') {
		        for (int j = i+1; j<text.length(); j++) {
		            if (text.charAt(j) == ']') {
		                String tmp = text.substring(i, j+1);
		                int num = emojiString.indexOf(tmp);
		                if (num != -1) {
		                    Drawable drawable = getResources().getDrawable(EmojiAdapter.icons[num]);
		                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		                    spannableString.setSpan(span, i, j+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		                }
		            }
		        }
		    }
		}
		return spannableString;
	}

    /**
     * Checks sources in priority order. First comes a saved draft under "sinatext" in the "share"
     * preferences, which is cleared once read. Next is a preset share text from the ad cache,
     * which also turns off draft saving. Last is the static draft with its cursor, or else the
     * default string with the cursor at 0. A params bundle with a "text" key overrides only that
     * last branch. Returns false if any step throws.
     */
    public boolean restoreShareText() {
        boolean success = true;
        try {
            defaultText = resources.getString(R.string.share_default_text);

            SharedPreferences pref = this.getSharedPreferences("share", Context.MODE_PRIVATE);
            String text = pref.getString("sinatext", null);
            if (!TextUtils.isEmpty(text)) {
                defaultText = text;
                // commit writes synchronously and clears the draft, so a stored draft fills the
                // box only once.
                pref.edit().putString("sinatext", null).commit();
                contentEdit.setText(buildEmojiText(defaultText));

            } else {
                String flashText = AdCache.getShareText(AdCache.SharePlatform.SINA);
                if (!TextUtils.isEmpty(flashText)) {
                    hasPresetText = true;
                    defaultText = flashText;
                    allowSaveText = false;
                    contentEdit.setText(buildEmojiText(defaultText));
                } else {
                    contentEdit.requestFocus();
                    if (searchText != null && !searchText.trim().equalsIgnoreCase("")) {
                        contentEdit.setText(buildEmojiText(searchText));
                        contentEdit.setSelection(searchCursorPos);
                    } else {
                        contentEdit.setText(buildEmojiText(defaultText));
                        contentEdit.setSelection(0);
                    }

                    Bundle bundle = getIntent().getBundleExtra("params");
                    if (bundle != null && bundle.containsKey("text")) {
                        allowSaveText = false;
                        defaultText = bundle.getString("text");
                        contentEdit.setText(buildEmojiText(defaultText));
                    }
                }
            }
        } catch (Exception e) {
            success = false;
            AppLog.logException(e);
        }
        return success;
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        if (data != null && result == Activity.RESULT_CANCELED) {
                String name = data.getStringExtra("name");
                if (name != null) {
                    contentEdit.getText().insert(contentEdit.getSelectionStart(), "@" + name + " ");
                }
            inputMethodManager = (InputMethodManager) contentEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
            emojiGrid.setVisibility(View.GONE);
        }
        super.onActivityResult(request, result, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sina_share_activity);
        initViews();
    }

	/**
	 * Stops the share service if one exists, recycles both bitmaps and dismisses a showing
	 * progress dialog. Errors here are printed rather than sent to AppLog.
	 */
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    try {
            if (shareService != null) {
                shareService.stop();
            }

            emojiButton.setBackgroundResource(R.drawable.btn_emoji);
            BitmapUtils.recycle(imageBitmap);
            BitmapUtils.recycle(thumbnailBitmap);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Back while the emoji grid is open only hides the grid, and returning false skips super.
	 * Otherwise, back posts message 0x1002 to uiHandler and still falls through to the default
	 * back handling in super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    try {
	        if ((keyCode == KeyEvent.KEYCODE_BACK)
                    && emojiGridState == 1) {
	            emojiGrid.setVisibility(View.GONE);
                emojiGridState = 0;
                return false;
            }
	        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                Message message = new Message();
                message.what = 0x1002;
                uiHandler.sendMessage(message);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
	    // Marks the screen as in the background, and hides the keyboard only if inputMethodManager
	    // has been set.
	    isInBackground = true;
	    if (inputMethodManager != null && contentEdit != null) {
            inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
        }
	    super.onPause();
	}
	
	@Override
	protected void onResume() {
	    isInBackground = false;
	    // An emoji grid left visible is hidden again when the screen returns.
	    if (emojiGrid != null && emojiGrid.getVisibility() == View.VISIBLE) {
            emojiGrid.setVisibility(View.GONE);
        }
	    super.onResume();
	}

	// 用户发送带表情文本时需要此数组
    final String[] emojiNames = { "[兔子]", "[熊猫]", "[给力]", "[神马]",
            "[浮云]", "[织]", "[围观]", "[威武]", "[嘻嘻]", "[哈哈]", "[爱你]", "[晕]",
            "[泪]", "[馋嘴]", "[抓狂]", "[哼]", "[可爱]", "[怒]", "[汗]", "[呵呵]",
            "[睡觉]", "[钱]", "[偷笑]", "[酷]", "[衰]", "[吃惊]", "[闭嘴]", "[鄙视]",
            "[挖鼻屎]", "[花心]", "[鼓掌]", "[失望]", "[帅]", "[照相机]", "[叶子]",
            "[汽车]", "[飞机]", "[爱心传递]", "[奥特曼]", "[实习]", "[思考]",
            "[生病]", "[亲亲]", "[怒骂]", "[太开心]", "[懒得理你]", "[右哼哼]",
            "[左哼哼]", "[嘘]", "[委屈]", "[吐]", "[可怜]", "[打哈气]", "[鸭梨]",
            "[疑问]", "[做鬼脸]", "[害羞]", "[不要]", "[good]", "[弱]", "[ok]",
            "[赞]", "[来]", "[耶]", "[心]", "[伤心]", "[握手]", "[猪头]", "[咖啡]",
            "[话筒]", "[月亮]", "[太阳]", "[干杯]", "[萌]", "[礼物]", "[互粉]",
            "[蜡烛]", "[绿丝带]", "[沙尘暴]", "[钟]", "[自行车]", "[蛋糕]",
            "[围脖]", "[手套]", "[雪]", "[雪人]", "[温暖帽子]", "[微风]" };

}
