package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;

/** Stand-in for the Weibo SDK's media object base: identity, title, text, link and thumbnail. */
public abstract class BaseMediaObject implements Parcelable {
	public String identify;
	public String title;
	public String description;
	public String actionUrl;
	public byte[] thumbData;

	public BaseMediaObject() {
	}

	public BaseMediaObject(Parcel in) {
		identify = in.readString();
		title = in.readString();
		description = in.readString();
		actionUrl = in.readString();
		thumbData = in.createByteArray();
	}

	public void setThumbImage(Bitmap bitmap) {
		if (bitmap == null) {
			thumbData = null;
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
		thumbData = out.toByteArray();
	}

	public abstract int getObjType();

	public boolean checkArgs() {
		return actionUrl != null && actionUrl.length() <= 512;
	}

	protected abstract BaseMediaObject toExtraMediaObject(String rawObject);

	protected abstract String toExtraMediaString();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(identify);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(actionUrl);
		dest.writeByteArray(thumbData);
	}
}
