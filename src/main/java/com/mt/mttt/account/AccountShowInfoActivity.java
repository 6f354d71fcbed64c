/*
 * Shows the signed-in user's profile and lets it be edited in place. onCreate fills user from
 * saved state or shared preferences and keeps a copy in clonedUser as the unchanged baseline, then
 * binds the views, fills them and loads the avatar. Edit mode unlocks the nickname field and the
 * gender, birthday and region pickers. syncUserFromViews copies the on-screen values back into
 * user before each save, back press or state save. hasChanges compares user with clonedUser to
 * decide whether leaving needs a confirmation, and submitChanges validates before starting
 * SaveUserTask.
 */
package com.mt.mttt.account;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTFragmentActivity;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.BitmapUtils;
import com.mt.mttt.util.StringUtils;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.widget.AvatarSelectListener;
import com.mt.mttt.widget.ConfirmDialogFragment;
import com.mt.mttt.widget.AlertDialogHelper;
import com.mt.mttt.widget.PhotoPicker;
import com.mt.common.LoginStateChecker;
import com.weibo.sdk.android.b_2;
import com.weibo.sdk.android.a.a_2;

import java.io.File;

public class AccountShowInfoActivity extends MTFragmentActivity implements AvatarSelectListener {

	String logTag = "account";

	// 更新关联账户UI
	public void refreshBindingViews() {
		// An empty qqId shows the bind button, wired to the shared click listener; a bound account
		// shows its name instead. INVISIBLE rather than GONE keeps the layout space of both views,
		// so the row does not shift when the binding changes.
		if (!TextUtils.isEmpty(this.user.qqId)) {
			qqBindButton.setVisibility(View.INVISIBLE);
			qqNameText.setVisibility(View.VISIBLE);
			qqNameText.setText(this.user.qqName);
		} else {
			qqNameText.setVisibility(View.INVISIBLE);
			qqBindButton.setVisibility(View.VISIBLE);
			qqBindButton.setOnClickListener(clickListener);
		}

		if (!TextUtils.isEmpty(this.user.weiboId)) {
			weiboNameText.setVisibility(View.VISIBLE);
			weiboBindButton.setVisibility(View.INVISIBLE);
			weiboNameText.setText(this.user.weiboName);
		} else {
			weiboNameText.setVisibility(View.INVISIBLE);
			weiboBindButton.setVisibility(View.VISIBLE);
			weiboBindButton.setOnClickListener(clickListener);
		}
	}

	/**
	 * Set to true once a real avatar file or picked photo has been decoded; it stays false while
	 * the placeholder is shown.
	 */
	boolean avatarLoaded;
	RelativeLayout infoContainer;
	ImageView avatarImage;
	Dialog avatarDialog;
	ImageView bigAvatarImage;
	/**
	 * Snapshot of user as last loaded or saved. hasChanges and submitChanges compare against it,
	 * and discardChanges resets it to the current user.
	 */
	MTUser clonedUser = new MTUser();
	AccountManager userManager;
	MTUser user, tempUser;
	TextView genderText, birthdayText, regionText;
	private TextView weiboNameText, qqNameText;
	EditText nameEdit;
	Button nicknameButton, editButton, birthdayButton, weiboBindButton,
			qqBindButton;
	protected PhotoPicker photoPicker;
	/**
	 * stopped suppresses the validation alert while the activity is stopped. headPhotoChanged
	 * marks a new avatar that is not yet saved, and it counts as a change even when every text
	 * field matches.
	 */
	boolean stopped = false, headPhotoChanged = false;
	protected boolean editable = false;
	b_2 weiboAuth;
	a_2 authResultHandler;
	/**
	 * Path from the last onPhotoSelected call; it is copied into user.avatarLocalPath only while
	 * headPhotoChanged is true.
	 */
	private String pendingAvatarPath = null;

	private View.OnClickListener clickListener = new InfoActivityClickListener(
			this);

	DialogInterface.OnClickListener dialogClickListener = new InfoDialogClickListener(
			this);

	View.OnClickListener genderClickListener = new GenderClickListener(this);

	View.OnClickListener regionClickListener = new PopupItemClickListener4(
			this);

	View.OnClickListener birthdayClickListener = new BirthdayClickListener(this);

	Handler handler = new InfoActivityHandler(this);

	/**
	 * With changes, a confirmation dialog is shown and ReturnConfirmListener handles the choice;
	 * without them, the activity finishes at once with the exit transition. If showing the dialog
	 * throws, the error is logged and the activity stays open.
	 */
	private void doReturnAction(boolean infoHasChanged) {
		AppLog.a("doReturnAction infoHasChanged = " + infoHasChanged);
		if (infoHasChanged) {

			try {
				String tempMessage = getResources().getString(
						R.string.return_confirm);
				ConfirmDialogFragment dialog = ConfirmDialogFragment
						.newInstance(getResources().getString(
								R.string.information_has_changed), null,
								tempMessage,
								getResources().getString(R.string.discard),
								new ReturnConfirmListener(this));
				dialog.show(getSupportFragmentManager(), "load_dialog");
			} catch (Exception e) {
				AppLog.log(e);
			}
		} else {
			finish();
			ActivityTransition.applyExit(this);
		}
	}

	/**
	 * Decodes the picked file at up to 400x400 and fills both the preview dialog image and the
	 * small avatar. It returns false and changes nothing when decoding yields null. Example: on a
	 * 1080x1920 screen the preview is scaled to 1080/3*2 = 720 by 1920/3*2 = 1280. Integer
	 * division runs first, so a width of 1000 gives 333*2 = 666, not 667.
	 */
	private boolean refreshHeadPortrait(String path) {
		AppLog.a("refreshHeadPortraitEx path = " + path);
		boolean result = false;
		// Called before AppConfig.screenWidth and screenHeight are read below.
		AppConfig.readMetrics(this);
		Bitmap bmp = BitmapUtils.decodeFile(path, 400, 400, Bitmap.Config.ARGB_8888);
		if (bmp != null) {
			// 显示大头像
			Bitmap bigBmp = BitmapUtils.scale(bmp, AppConfig.screenWidth / 3 * 2, AppConfig.screenHeight / 3 * 2,
					false);
			bigAvatarImage.setImageBitmap(bigBmp);
			avatarLoaded = true;

			// 显示小头像
			Bitmap smallBmp = BitmapUtils.a(bmp, (int) (AppConfig.density * 102),
					(int) (AppConfig.density * 102), (int) (AppConfig.density * 5), false);
			// At density 2.0 the small bitmap is requested at 204x204 with a last size argument of
			// 10. A null result leaves the old small avatar in place, even though the preview has
			// already changed.
			if (smallBmp != null) {
				avatarImage.setImageBitmap(smallBmp);
			}

			// 标识改变了头像
			headPhotoChanged = true;
			result = true;
		}
		return result;
	}

	/** 初始化UI组件 */
	private void findViews() {
		// Must run after user is set, because it reads the user's account fields;
		// user.splitAccount is called before those fields are read.
		infoContainer = (RelativeLayout) findViewById(R.id.info_container);
		avatarImage = (ImageView) findViewById(R.id.big_avatar_image);
		avatarImage.setFocusable(true);
		genderText = (TextView) findViewById(R.id.gender_value_text);
		birthdayText = (TextView) findViewById(R.id.birthday_value_text);
		regionText = (TextView) findViewById(R.id.region_value_text);
		birthdayButton = (Button) findViewById(R.id.birthday_button);
		nicknameButton = (Button) findViewById(R.id.nickname_button);
		editButton = (Button) findViewById(R.id.edit_button);
		nameEdit = (EditText) findViewById(R.id.nick_name_et);
		user.splitAccount();
		AppLog.a(logTag, "AccountShowInfoActivity setViews mUser=" + user);
		TextView accountText;
		// When StringUtils.a holds for both accountEmail and accountTel, the phone-account stub is
		// inflated. Otherwise the normal stub is inflated and shows accountTel, falling back to
		// accountEmail. info_account_text exists only after the stub has been inflated, so the
		// lookup must follow the inflate call.
		if (StringUtils.a(user.accountEmail)
				&& StringUtils.a(user.accountTel)) {
			ViewStub accountStub = (ViewStub) findViewById(R.id.vs_phone_account);
			accountStub.inflate();
		} else {
			ViewStub accountStub = (ViewStub) findViewById(R.id.vs_normal_account);
			accountStub.inflate();

			accountText = (TextView) findViewById(R.id.info_account_text);
			if (!StringUtils.a(user.accountTel))
				accountText.setText(user.accountTel);
			else if (!StringUtils.a(user.accountEmail))
				accountText.setText(user.accountEmail);
		}
		// 3方绑定
		weiboBindButton = (Button) findViewById(R.id.info_bind_weibo_btn);
		// These binding views are only looked up here; refreshBindingViews wires them and sets
		// their visibility.
		qqBindButton = (Button) findViewById(R.id.info_bind_qq_btn);
		weiboNameText = (TextView) findViewById(R.id.info_bind_weibo_name);
		qqNameText = (TextView) findViewById(R.id.info_bind_qq_name);
	}

	final void refreshViews() {
		// Builds the avatar preview dialog, which creates bigAvatarImage. loadAvatar and
		// refreshHeadPortrait draw into that view, so this must run before either of them.
		initAvatarDialog();
		nameEdit.setText(user.name == null || user.name.equals("") ? "" : user.name);

		String sex = "";
		// Gender code "1" maps to the male string and "2" to the female string; any other value,
		// including null, shows a blank label.
		if ("1".equals(user.gender)) {
			sex = getString(R.string.male);
		} else if ("2".equals(user.gender)) {
			sex = getString(R.string.female);
		}
		genderText.setText(sex);

		birthdayText.setText(user.birthday == null || user.birthday.equals("") ? "" : user.birthday);

		String province = user.province;
		String city = user.city;

		if (province == null || province.equals("")) {
			province = "";
		}
		
		if (city == null || city.equals("")) {
			city = "";
		}

		// The parts are joined with a space, and the lone space is cleared when both parts are
		// empty. Example: province "A" with a null city gives "A " with a trailing space.
		String tmprp = province + " " + city;
		if (tmprp.equals(" ")){
			tmprp = "";
		}
		regionText.setText(tmprp);

		refreshBindingViews();
	}

	/**
	 * A new Dialog is built on each call. Touching outside it dismisses it, and tapping the image
	 * goes to AvatarPreviewClickListener.
	 */
	private void initAvatarDialog() {
		avatarDialog = new Dialog(this, R.style.my_avatar_dialog_style);
		avatarDialog.setContentView(R.layout.avatar_dialog_layout);
		avatarDialog.setCanceledOnTouchOutside(true);
		bigAvatarImage = (ImageView) avatarDialog
				.findViewById(R.id.bigImageView);
		bigAvatarImage.setScaleType(ImageView.ScaleType.FIT_XY);
		bigAvatarImage.setOnClickListener(new AvatarPreviewClickListener(this));
	}

	@Override
	public void onPhotoSelected(String path) {
		AppLog.a(logTag, "path=" + path);
		// AvatarPathPoster runs later through the handler's message queue, while the path is
		// stored and the avatar is redrawn synchronously right here.
		this.handler.post(new AvatarPathPoster(this));

		this.pendingAvatarPath = path;

		this.refreshHeadPortrait(path);
	}

	final void loadAvatar() {
		AppLog.a(logTag, "mUser.avatarLocalPath=" + user.avatarLocalPath);
		Bitmap bmp;
		if (user == null || user.avatarLocalPath == null
				|| "".equals(user.avatarLocalPath)) {
			bmp = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.avatar_upload);
		} else {
			File avatarFile = new File(user.avatarLocalPath);
			// A stale path to a deleted file is cleared and written back to shared preferences, so
			// later loads go straight to the placeholder.
			if (!avatarFile.exists()) {
				user.avatarLocalPath = null;

				user.saveAvatarLocalPath2SP(this.getApplicationContext());

				bmp = BitmapFactory.decodeResource(this.getResources(),
						R.drawable.avatar_upload);
			} else {
				// Existing files are decoded at up to 600x600, larger than the 400x400 used for
				// freshly picked photos.
				bmp = BitmapUtils.decodeFile(user.avatarLocalPath, 600, 600,
						Bitmap.Config.ARGB_8888);

				avatarLoaded = true;
			}
		}

		if (bmp != null) {
			Bitmap bigBmp = BitmapUtils.scale(bmp, AppConfig.screenWidth / 3 * 2, AppConfig.screenHeight / 3 * 2,
					false);
			bigAvatarImage.setImageBitmap(bigBmp);

			// Uses the same sizing as refreshHeadPortrait, except that the last argument is true.
			Bitmap smallBmp = BitmapUtils.a(bmp, (int) (AppConfig.density * 102),
					(int) (AppConfig.density * 102), (int) (AppConfig.density * 5), true);
			avatarImage.setImageBitmap(smallBmp);
		}

	}

	/**
	 * The model always takes both values, but the label changes only when both are non-empty.
	 * Otherwise the previous text stays on screen, while user.province and user.city may now be
	 * empty.
	 */
	public void setRegion(String province, String city) {
		user.province = province;
		user.city = city;
		if (!TextUtils.isEmpty(user.province) && !TextUtils.isEmpty(user.city)) {
			String currentCity = province + " " + city;
			regionText.setText(currentCity);
		}
	}

	/** 响应按钮事件 */
	private void setClickListeners() {
		nicknameButton.setOnClickListener(clickListener);
		editButton.setOnClickListener(clickListener);
		birthdayButton.setOnClickListener(clickListener);
		avatarImage.setOnClickListener(clickListener);
	}

	protected void setEditMode(boolean b) {
		if (b) {
			// The cursor moves to the end of the current nickname before focus and the soft
			// keyboard are requested.
			nameEdit.setSelection(nameEdit.getText().length());
			nameEdit.setEnabled(true);
			nameEdit.setFocusable(true);
			nameEdit.setFocusableInTouchMode(true);
			nameEdit.requestFocus();
			showIME();

			editButton.setText(R.string.save);
			birthdayText.setClickable(true);
			regionText.setClickable(true);
			genderText.setClickable(true);
			birthdayText.setOnClickListener(birthdayClickListener);
			regionText.setOnClickListener(regionClickListener);
			genderText.setOnClickListener(genderClickListener);
			// The avatar is locked while editing, and the whole container becomes clickable so
			// that taps outside the fields reach clickListener.
			avatarImage.setFocusable(false);
			avatarImage.setClickable(false);

			// 编辑模式下设置页面单击事件
			this.infoContainer.setFocusable(true);
			this.infoContainer.setClickable(true);
			this.infoContainer.setOnClickListener(clickListener);
		} else {
			// The label listeners stay attached; setClickable(false) is what stops them from
			// firing.
			nameEdit.setEnabled(false);
			nameEdit.setFocusable(false);
			nameEdit.setFocusableInTouchMode(false);
			avatarImage.setFocusable(true);
			avatarImage.setClickable(true);

			// 非编辑模式下取消页面单击事件
			this.infoContainer.setClickable(false);
			birthdayText.setClickable(false);
			regionText.setClickable(false);
			genderText.setClickable(false);
		}
	}

	/**
	 * Copies the on-screen values into user and leaves clonedUser untouched, so hasChanges can
	 * compare the two afterwards.
	 */
	final void syncUserFromViews() {
		user.name = nameEdit.getText().toString();
		AppLog.a("mUser.name = " + user.name + " clonedUser.name = "
				+ clonedUser.name);

		user.birthday = birthdayText.getText().toString();
		AppLog.a("mUser.birthday = " + user.birthday
				+ " clonedUser.birthday = " + clonedUser.birthday);

		// The gender label is compared against fixed text literals: the first maps to "1", the
		// second to "2", and anything else, including a blank label, maps to "0".
		if (genderText.getText().equals("男")) {
			user.gender = "1";
		} else if (genderText.getText().equals("女")) {
			user.gender = "2";
		} else {
			user.gender = "0";
		}
		AppLog.a("mUser.gender = " + user.gender + " clonedUser.gender = "
				+ clonedUser.gender);

		// Only a photo picked in this session replaces the stored avatar path.
		if (headPhotoChanged) {
			user.avatarLocalPath = pendingAvatarPath;
		}

		AppLog.a("mUser.avatarLocalPath = " + user.avatarLocalPath
				+ " clonedUser.avatarLocalPath = " + clonedUser.avatarLocalPath);
		AppLog.a("hasChangeHeadPhoto = " + headPhotoChanged);

	}

	/**
	 * Each field is compared null-safely against clonedUser, and any difference sets the result;
	 * headPhotoChanged alone also makes it true. Example: name "Ann" against a baseline of "Anna"
	 * returns true, while null against null counts as no change.
	 */
	final boolean hasChanges() {
		boolean result = false;

		if (user.name != null) {
			if (!user.name.equals(clonedUser.name)) {
				result = true;
			}
		} else {
			if (clonedUser.name != null) {
				result = true;
			}
		}

		if (user.province != null) {
			if (!user.province.equals(clonedUser.province)) {
				result = true;
			}
		} else {
			if (clonedUser.province != null) {
				result = true;
			}
		}

		if (user.city != null) {
			if (!user.city.equals(clonedUser.city)) {
				result = true;
			}
		} else {
			if (clonedUser.city != null) {
				result = true;
			}
		}

		if (user.birthday != null) {
			if (!user.birthday.equals(clonedUser.birthday)) {
				result = true;
			}
		} else {
			if (clonedUser.birthday != null) {
				result = true;
			}
		}

		if (user.gender != null) {
			// A gender of "0" never counts as a change, so clearing the gender label alone does
			// not trigger the leave confirmation.
			if (!user.gender.equals("0") && !user.gender.equals(clonedUser.gender)) {
				result = true;
			}
		} else {
			if (clonedUser.gender != null) {
				result = true;
			}
		}

		if (headPhotoChanged) {
			result = true;
		}

		return result;
	}

	private void showIME() {
		InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imeManager.isActive()) {
			AppLog.a("showIME !!!!!");
			imeManager.showSoftInput(this.nameEdit, InputMethodManager.SHOW_FORCED);
		}
	}

	final void hideIME() {
		InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imeManager.isActive()) {
			AppLog.a("hideIME !!!!!");
			imeManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
		}
	}

	/**
	 * The checks run in order: the login state must be 1, the nickname must validate to 1, and the
	 * gender must be "1" or "2". Each failure shows a message and stops. An unchanged user with no
	 * new photo just leaves edit mode through discardChanges; otherwise SaveUserTask saves.
	 * Exceptions are logged and swallowed.
	 */
	protected void submitChanges() {
		try {
			int loginState = LoginStateChecker.check(this);
			if (loginState != 1) {
				LoginStateChecker.showError(this, loginState);
			} else {
				syncUserFromViews();

				int validateResult = userManager.f(user.name);
				if (validateResult != 1) {
					// The validation alert is skipped while the activity is stopped.
					if (!stopped)
						AlertDialogHelper.showAlert(
								this,
								getString(R.string.alert_validate_failure),
								AccountManager.a(validateResult), null);
				} else if (!"1".equals(user.gender)
						&& !"2".equals(user.gender)) {
					AlertDialogHelper.showAlert(this, getString(R.string.settings_note), getString(R.string.empty_gender), null);
				} else if (user.equals(clonedUser) && !headPhotoChanged) {
					discardChanges();
				} else {
					new SaveUserTask(this).execute(null, null, null);
				}
			}
		} catch (Exception e) {
			AppLog.log(e);
		}
	}

	/**
	 * Makes the current user the new baseline, so a later back press finds no changes, and then
	 * leaves edit mode with a toast.
	 */
	public void discardChanges() {
		clonedUser = user.clone();
		headPhotoChanged = false;
		hideIME();
		editable = false;
		editButton.setText(getResources().getString(R.string.edit));
		setEditMode(false);
		ToastUtil.showToast(getString(R.string.note_modifyfalse));
	}

	private BroadcastReceiver receiver = new AvatarUpdateReceiver(this);
	/**
	 * Tracks registration because unregisterReceiver throws for a receiver that was never
	 * registered.
	 */
	private boolean receiverRegistered = false;

	public void registerAvatarReceiver() {
		IntentFilter intent = new IntentFilter();
		intent.addAction(ActionConstants.AVATAR_UPDATED); // 设置接收哪个action
		this.registerReceiver(this.receiver, intent);
		receiverRegistered = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 16 carries image data, which is handed to CropResultTask and ignored when
		// null. Every other code goes to the Weibo auth handler when one exists.
		if (requestCode == 16) {
			if (data != null) {

				new CropResultTask(this, this, true, getResources().getString(R.string.dealing_avatar), data).start();
			}
		} else {
			if (authResultHandler != null) {
				authResultHandler.a(requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_info);
		userManager = AccountManager.a(this.getApplicationContext());
		// On recreation, both user and its baseline come from the bundle, so unsaved edits survive
		// and still count as changes. On first launch, the baseline is a clone of the stored user
		// and LoadUserTask is started.
		if (savedInstanceState != null) {
			editable = savedInstanceState.getBoolean("editable");
			clonedUser = (MTUser) savedInstanceState.getSerializable("clonedUser");
			user = (MTUser) savedInstanceState.getSerializable("mUser");
		} else {
			user = new MTUser();
			user.getAllInfo4SP(this.getApplicationContext());
			clonedUser = user.clone();
			new LoadUserTask(this).execute();
		}

		// Order matters here: findViews needs user, refreshViews creates the preview dialog that
		// loadAvatar draws into, and edit mode is reapplied only after the views are filled.
		findViews();
		setClickListeners();
		refreshViews();
		loadAvatar();
		if (editable) {
			setEditMode(true);
		}
		hideIME();
	}

	@Override
	protected void onDestroy() {
		if (receiverRegistered) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
		hideIME();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back is consumed. Edits are synced first so hasChanges sees them, and then
		// doReturnAction either finishes or asks for confirmation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			hideIME();
			syncUserFromViews();
			doReturnAction(hasChanges());
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Syncing before saving stores the edited values, while clonedUser keeps the last saved
		// baseline.
		syncUserFromViews();
		outState.putBoolean("editable", editable);
		outState.putSerializable("clonedUser", clonedUser);
		outState.putSerializable("mUser", user);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Marks the activity as stopped so submitChanges skips its alert, and dismisses any open
		// AlertDialogHelper dialog.
		stopped = true;
		AlertDialogHelper.dismissDialog();
	}
}
