/*
 * A Weibo SDK media object that carries two extra text fields and one int beyond what
 * BaseMediaObject holds, and moves them through a Parcel after the base fields.
 */
package com.renvozo.libmtsns.SinaWeibo.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.sina.weibo.sdk.api.BaseMediaObject;

public class ExtendedMediaObject extends BaseMediaObject {

    public String primaryText;
    public String secondaryText;
    public int extraNumber;

    @Override
    public int getObjType() {
        // A fixed type code that the BaseMediaObject contract requires this subclass to report.
        return 7;
    }

    @Override
    public boolean checkArgs() {
        // No extra rule is checked, so argument validity is whatever the base class decides.
        if (!super.checkArgs()) {
            return false;
        }
        return true;
    }

    @Override
    protected BaseMediaObject toExtraMediaObject(String rawObject) {
        return this;
    }

    @Override
    protected String toExtraMediaString() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written first and the three extra fields follow in this order. The
        // Parcel constructor reads them back in the same order, so both must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(primaryText);
        dest.writeString(secondaryText);
        dest.writeInt(extraNumber);
    }

    public static final Creator<ExtendedMediaObject> CREATOR = new Parcelable.Creator<ExtendedMediaObject>() {
        @Override
        public ExtendedMediaObject createFromParcel(Parcel source) {
            return new ExtendedMediaObject(source);
        }

        @Override
        public ExtendedMediaObject[] newArray(int size) {
            return new ExtendedMediaObject[size];
        }
    };

    public ExtendedMediaObject() {}

    public ExtendedMediaObject(Parcel parcel) {
        super(parcel);
        primaryText = parcel.readString();
        secondaryText = parcel.readString();
        extraNumber = parcel.readInt();
    }

}
