/*
 * Log categories whose string codes "1" to "4" come out of toString, while parcels carry the
 * ordinal.
 */
package com.renvozo.library.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public enum LogType implements Parcelable {
    ACTION("1"),
    DEBUG("2"),
    AUTO("3"),
    IMAGE("4");
    
    public static final Parcelable.Creator<LogType> CREATOR = new Parcelable.Creator<LogType>() {
        @Override // android.os.Parcelable.Creator
        public LogType createFromParcel(Parcel source) {
            // Expects the ordinal written by writeToParcel. The string code is never parcelled,
            // and an out-of-range int throws ArrayIndexOutOfBoundsException.
            return LogType.values()[source.readInt()];
        }

        @Override // android.os.Parcelable.Creator
        public LogType[] newArray(int size) {
            return new LogType[size];
        }
    };
    private String code;

    LogType(String code) {
        this.code = code;
    }

    /**
     * Because of this override, concatenation and String.valueOf give "1" to "4" rather than the
     * constant name; name() still returns the constant name.
     */
    @Override // java.lang.Enum
    public String toString() {
        return this.code;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(ordinal());
    }
}
