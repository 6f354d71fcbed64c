package com.renvozo.openad.common.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Caller's data kept with a download (for example the ad it came from).
 */
public class DownloadExtra implements Parcelable {
    private final String data;

    public DownloadExtra(String data) {
        this.data = data;
    }

    protected DownloadExtra(Parcel in) {
        data = in.readString();
    }

    public String getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadExtra> CREATOR = new Creator<DownloadExtra>() {
        @Override
        public DownloadExtra createFromParcel(Parcel in) {
            return new DownloadExtra(in);
        }

        @Override
        public DownloadExtra[] newArray(int size) {
            return new DownloadExtra[size];
        }
    };
}
