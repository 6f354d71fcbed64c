/*
 * Lets the user edit their nickname and gender and upload a new avatar. loadProfile fills the
 * views from stored user info and records the starting values in originalValues, and gender clicks
 * put edits into changedValues. The send button runs clearOverlay, which sends an
 * UpdateProfileRequest only when changedValues differs from originalValues. A successful save then
 * makes onRequestResult copy the changes into the stored user info. The avatar goes through a
 * gallery pick, a 52 px square crop and a PNG upload in onActivityResult, and both requests share
 * one LoadingDialog.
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
import com.elvevik.koudai.b.ImageCache;
import com.elvevik.koudai.d.LoadingDialog;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.n.ShareHelper;
import com.elvevik.koudai.n.UserInfo;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.UpdateProfileRequest;
import com.elvevik.koudai.request.UploadImageRequest;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProfileActivity extends BaseActivity implements OnClickListener {

    private Button sendButton;
    private View womenButton;
    private View manButton;
    private EditText nicknameEdit;
    private ImageView avatarImage;
    View clearButton;
    private LoadingDialog progressDialog = null;
    /**
     * Holds the starting gender and name as strings; loadProfile sets them once and clearOverlay
     * compares against them.
     */
    private Map originalValues = new HashMap();
    /**
     * Holds pending edits under "gender" and "name" with string values. clearOverlay reads them,
     * and they are applied to the stored user info after a successful save.
     */
    Map changedValues = new HashMap();

    /**
     * Requests a 1:1 crop with return-data, so request 1001 finds the bitmap in the result extras
     * under "data".
     */
    private void cropImage(Uri data, int scale) {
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
        // Message code 100 marks the upload and the save uses 101; both result callbacks branch on
        // these codes.
        Message msg = handler.obtainMessage(100);
        Map params = new HashMap();
        params.put("flag", "0");
        Map files = new HashMap();
        files.put("img_data", outStream);
        UploadImageRequest request = new UploadImageRequest(this, params, files, msg, 0);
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
        startActivityForResult(galleryIntent, 1000);
        LoggerFactory.onEvent(R.string.kd_flurry_event_1183);
    }

    private void loadProfile() {
        UserInfo userInfo = ShareHelper.getUserInfo(this);
        int gender = userInfo.gender;
        // Gender 2 is replaced by the "user_gender" preference (default 1) and queued as a change,
        // so the next save sends it. For example, gender 2 with no saved preference becomes 1,
        // selects the man button and puts "1" into both maps.
        if (gender == 2) {
            gender = PreferenceUtil2.getInt(this, "user_gender", 1);
            changedValues.put("gender", String.valueOf(gender));
        }
        // Only 0 selects the women button; any other value selects the man button.
        if (gender == 0) {
            womenButton.setSelected(true);
            manButton.setSelected(false);
        } else {
            manButton.setSelected(true);
            womenButton.setSelected(false);
        }
        nicknameEdit.setText(userInfo.name);
        if (!TextUtils.isEmpty(userInfo.avatarUrl)) {
            ImageCache.loadImage("constants", userInfo.avatarUrl, avatarImage);
        }
        originalValues.put("gender", String.valueOf(gender));
        originalValues.put("name", userInfo.name);
    }

    @Override
    protected void onRequestError(int reqType, RequestError error) {
        super.onRequestError(reqType, error);
        if (reqType == 101) {
            ToastUtil.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        } else if (reqType == 100) {
            ToastUtil.makeText(this, "上传失败，请稍候重试", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed and cleared on any error, so the next request creates a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onRequestResult(int reqType, Object result) {
        if (reqType == 101) {
            ToastUtil.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            UserInfo userInfo = ShareHelper.getUserInfo(this);
            // Only keys present in changedValues are copied, and the gender string is parsed back
            // to an int before the user info is saved.
            if (userInfo != null && changedValues.size() > 0) {
                if (changedValues.containsKey("gender")) {
                    userInfo.gender = Integer.parseInt((String) changedValues.get("gender"));
                }
                if (changedValues.containsKey("name")) {
                    userInfo.name = (String) changedValues.get("name");
                }
                ShareHelper.saveUserInfo(this, userInfo);
            }
        } else if (reqType == 100) {
            ToastUtil.makeText(this, "头像上传成功", Toast.LENGTH_SHORT).show();

        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Handles the send button. The events fire for each changed key before any comparison is made.
     * The sameValueFound flag is set to true when an original value differs from changedValues,
     * which includes a key that is missing there. For example, originals {gender "1", name "A"}
     * with changes {gender "1"} differ on name (null) and send a request, while changes {gender
     * "1", name "A"} match everything and only show the success toast.
     */
    public void clearOverlay() {
        if (changedValues.containsKey("name")) {
            LoggerFactory.onEvent(R.string.kd_flurry_event_1185);
        }
        if (changedValues.containsKey("gender")) {
            LoggerFactory.onEvent(R.string.kd_flurry_event_1186);
        }
        if (changedValues.size() != 0) {
            // compare original values
            boolean sameValueFound = false;
            for (Iterator iterator = originalValues.keySet().iterator(); iterator.hasNext();) {
                String key = (String) iterator.next();
                String value = (String) originalValues.get(key);
                if (value.equals(changedValues.get(key)) == false) {
                    sameValueFound = true;
                    break;
                }
            }
            if (!sameValueFound) {
                ToastUtil.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                return;
            }

            // Code 101 routes the outcome to the save branches of onRequestResult and
            // onRequestError.
            Message msg = handler.obtainMessage(101);
            UpdateProfileRequest request = new UpdateProfileRequest(this, changedValues, msg);
            request.execute();
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
            }
            progressDialog.showMessage("正在保存……");
        } else {
            ToastUtil.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case 1000:
            if (resultCode == RESULT_OK) {
                Uri uriData = data.getData();
                if (uriData != null) {
                    cropImage(uriData, 52);
                }
                LoggerFactory.onEvent(R.string.kd_flurry_event_1184);
            }
            break;
        // This case proceeds on any result code, as long as the intent carries a bitmap under
        // "data"; the bitmap is shown before the upload starts.
        case 1001:
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap mBitmap = (Bitmap) bundle.getParcelable("data");
                    if (mBitmap != null) {
                        avatarImage.setImageBitmap(mBitmap);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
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
        if (v == womenButton) {
            // Gender is stored as "0" for women and "1" for men, which matches how loadProfile
            // reads it.
            changedValues.put("gender", String.valueOf(0));
            womenButton.setSelected(true);
            manButton.setSelected(false);
        } else if (v == manButton) {
            changedValues.put("gender", String.valueOf(1));
            womenButton.setSelected(false);
            manButton.setSelected(true);
        } else if (v == avatarImage) {
            pickImage();
        } else if (v == sendButton) {
            clearOverlay();
        } else if (v == clearButton) {
            nicknameEdit.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_profile);

        this.sendButton = ((Button) findViewById(R.id.send));
        this.womenButton = findViewById(R.id.womenbut);
        this.manButton = findViewById(R.id.manbut);
        this.nicknameEdit = ((EditText) findViewById(R.id.nicknameet));
        this.avatarImage = ((ImageView) findViewById(R.id.touxiangimg));
        this.clearButton = findViewById(R.id.clearbut);

        this.womenButton.setOnClickListener(this);
        this.manButton.setOnClickListener(this);
        this.findViewById(R.id.back).setOnClickListener(backClickListener);
        this.sendButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        this.avatarImage.setOnClickListener(this);

        loadProfile();

        // The watcher is added after loadProfile, so the setText call there does not reach it.
        nicknameEdit.addTextChangedListener(new QqLoginClickListener(this));
    }
}
