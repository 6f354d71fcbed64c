package com.sina.weibo.sdk.api;

import android.os.Parcel;

/** Stand-in for the Weibo SDK's web page object. */
public class WebpageObject extends BaseMediaObject {
	public WebpageObject() {
	}

	@Override
	public int getObjType() {
		return 5;
	}

	@Override
	protected BaseMediaObject toExtraMediaObject(String rawObject) {
		return this;
	}

	@Override
	protected String toExtraMediaString() {
		return "";
	}

	public static final Creator<WebpageObject> CREATOR = new Creator<WebpageObject>() {
		@Override
		public WebpageObject createFromParcel(Parcel source) {
			WebpageObject object = new WebpageObject();
			object.identify = source.readString();
			object.title = source.readString();
			object.description = source.readString();
			object.actionUrl = source.readString();
			object.thumbData = source.createByteArray();
			return object;
		}

		@Override
		public WebpageObject[] newArray(int size) {
			return new WebpageObject[size];
		}
	};
}
