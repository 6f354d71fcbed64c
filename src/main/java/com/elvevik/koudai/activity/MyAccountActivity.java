/*
 * Shows the signed-in user's account screen: the nickname from stored user info, a tappable
 * avatar, a reset-password button and two optional buttons whose titles and URLs come from the
 * cached "userConfig" JSON. Tapping the avatar starts a two-step chain through onActivityResult.
 * First comes a gallery pick (request 1000), then a square crop (request 1001), whose returned
 * bitmap is PNG-encoded and uploaded. The upload shows a LoadingDialog that onRequestResult or
 * onRequestError dismisses and clears. The optional buttons hand their URL to
 * FavoriteActionFactory, and the password button opens SetPasswordActivity.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.d.LoadingDialog;
import com.elvevik.koudai.f.FavoriteActionFactory;
import com.elvevik.koudai.f.FavoriteItem;
import com.elvevik.koudai.h.Logger;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.n.ShareHelper;
import com.elvevik.koudai.n.UserInfo;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.UploadImageRequest;
import com.elvevik.koudai.util.ConfigCache;
import com.elvevik.koudai.util.DensityUtil;
import com.elvevik.koudai.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountActivity extends BaseActivity implements OnClickListener {

    private static final Logger logger = LoggerFactory.getLogger(MyAccountActivity.class.getSimpleName());
    private ImageView avatarImage;
    private EditText nicknameEdit;
    private Button changePhoneButton;
    private Button retrieveDataButton;
    /**
     * These URLs stay null unless onCreate finds the matching config entry active, and
     * openChangePhone and openRetrieveData do nothing while their URL is null.
     */
    private String changePhoneUrl;
    private String retrieveDataUrl;
    private String changePhoneTitle;
    private String retrieveDataTitle;
    private Button resetPwdButton;
    /**
     * Created lazily by uploadAvatar and set back to null once a request finishes, so each upload
     * gets a fresh dialog.
     */
    private LoadingDialog progressDialog = null;

    /**
     * Asks the system crop activity for a 1:1 crop scaled to scale by scale pixels. With
     * return-data set, the bitmap comes back in the result extras under "data", which
     * onActivityResult reads under request code 1001. It is called with 52, giving a 52x52 image.
     */
    private void startCrop(Uri data, int scale) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", scale);
        intent.putExtra("outputY", scale);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1001);
    }

    /**
     * upload the avatar
     * 
     * @param outStream
     */
    private void uploadAvatar(byte[] outStream) {
        // Message code 100 is the reqType that onRequestResult and onRequestError check when
        // reporting on this upload.
        Message msg = handler.obtainMessage(100);
        Map<String, String> params = new HashMap<String, String>();
        params.put("flag","0");
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        files.put("img_data", outStream);
        UploadImageRequest request = new UploadImageRequest(this, params, files, msg,0);
        request.execute();
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.showMessage("正在上传……");
    }

    /**
     * pick image from system gallery
     */
    private void pickImage() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image comes back to onActivityResult under request code 1000.
        startActivityForResult(galleryIntent, 1000);
        LoggerFactory.onEvent(R.string.kd_flurry_event_1183);
    }

    private void loadNickname() {
        UserInfo userInfo = ShareHelper.getUserInfo(this);
        nicknameEdit.setText(userInfo.accountName);
        if (!TextUtils.isEmpty(userInfo.avatarUrl)) {
        }
    }

    @Override
    protected void onRequestError(int reqType, RequestError error) {
        super.onRequestError(reqType, error);
        // Each known reqType gets its own toast, but the dialog is dismissed for any reqType.
        if (reqType == 101) {
            ToastUtil.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        } else if (reqType == 100) {
            ToastUtil.makeText(this, "上传失败，请稍候重试", Toast.LENGTH_SHORT).show();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onRequestResult(int reqType, Object result) {
        if (reqType == 100) {
            ToastUtil.makeText(this, "头像上传成功", Toast.LENGTH_SHORT).show();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Handles the reset-password button by opening SetPasswordActivity, forwarding the stored
     * user's shouldEnterVerify flag read at the moment of the tap.
     */
    public void clearOverlay() {
        Intent it = new Intent(this, SetPasswordActivity.class);
        boolean shouldEnterVeritify = ShareHelper.getUserInfo(this).shouldEnterVerify;
        it.putExtra("shouldEnterVeritify", shouldEnterVeritify);
        startActivity(it);
    }

    public void openChangePhone() {
        logger.debug("title=" + changePhoneTitle);
        // Builds an action-7 FavoriteItem from the config title and URL and lets
        // FavoriteActionFactory perform it; openRetrieveData does the same with its own pair.
        if (changePhoneUrl != null) {
            FavoriteItem item = new FavoriteItem();
            item.action = 7;
            item.title = changePhoneTitle;
            item.url = changePhoneUrl;
            FavoriteActionFactory.create(this, item).perform();
        }
    }

    public void openRetrieveData() {
        logger.debug("title=" + retrieveDataTitle);
        if (retrieveDataUrl != null) {
            FavoriteItem item = new FavoriteItem();
            item.action = 7;
            item.title = retrieveDataTitle;
            item.url = retrieveDataUrl;
            FavoriteActionFactory.create(this, item).perform();
        }
    }

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Gallery result: a returned URI moves on to cropping at 52 px, while the pick event is
        // logged on any OK result, even one without a URI.
        case 1000:
            if (resultCode == RESULT_OK) {
                Uri uriData = data.getData();
                if (uriData != null) {
                    startCrop(uriData, 52);
                }
                LoggerFactory.onEvent(R.string.kd_flurry_event_1184);
            }
            break;
        // Crop result: only an OK result whose extras hold a non-null bitmap is shown and
        // uploaded. The ImageView is updated before the upload starts, so the new avatar is
        // visible even if the upload later fails.
        case 1001:
            if (resultCode == RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap mBitmap = (Bitmap) bundle.getParcelable("data");
                    if (mBitmap != null) {
                        avatarImage.setImageBitmap(mBitmap);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument of 100 does not change the
                        // bytes.
                        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        uploadAvatar(baos.toByteArray());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == avatarImage) {
            pickImage();
        } else if (v == resetPwdButton) {
            clearOverlay();
        } else if (v == changePhoneButton) {
            openChangePhone();
        } else if (v == retrieveDataButton) {
            openRetrieveData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_myaccount);
        resetPwdButton = (Button) this.findViewById(R.id.resetpwd);
        nicknameEdit = (EditText) this.findViewById(R.id.nicknameet);
        avatarImage = (ImageView) this.findViewById(R.id.touxiangimg);

        changePhoneButton = (Button) this.findViewById(R.id.kd_account_changeno);
        retrieveDataButton = (Button) this.findViewById(R.id.kd_account_findcollect);
        // Expects "replacePhone" and "retrieveData" objects, each with "isActive", "title" and
        // "url". A missing key throws JSONException, which ends the whole block, so a bad
        // "replacePhone" also leaves "retrieveData" unread.
        JSONObject configs = ConfigCache.getConfig(this, "userConfig");
        if (configs == null) {
            logger.error("failed to get 'userConfig', check the interface 'getConfig.do'");
        } else {
            try {
                JSONObject configChangePhone = configs.getJSONObject("replacePhone");
                if (configChangePhone.getBoolean("isActive")) {
                    changePhoneButton.setVisibility(View.VISIBLE);
                    changePhoneTitle = configChangePhone.getString("title");
                    changePhoneUrl = configChangePhone.getString("url");
                    changePhoneButton.setText(changePhoneTitle);
                    // When the change-phone button is shown, the reset-password button is narrowed
                    // to 130 dp converted to pixels.
                    resetPwdButton.getLayoutParams().width = DensityUtil.dip2px(this, 130.0F);
                }
                JSONObject configRetrieveData = configs.getJSONObject("retrieveData");
                if (configRetrieveData.getBoolean("isActive")) {
                    retrieveDataButton.setVisibility(View.VISIBLE);
                    retrieveDataTitle = configRetrieveData.getString("title");
                    retrieveDataUrl = configRetrieveData.getString("url");
                    retrieveDataButton.setText(retrieveDataTitle);
                }
            } catch (JSONException e) {
                logger.error("failed to read configs of account, check the return values of the interface 'getConfig.do'");
            }
        }

        this.findViewById(R.id.back).setOnClickListener(backClickListener);
        resetPwdButton.setOnClickListener(this);
        changePhoneButton.setOnClickListener(this);
        retrieveDataButton.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        // Runs last, after the views are bound, since it writes into nicknameEdit.
        loadNickname();
    }
}
