/*
 * Data-collection scopes, each with a numeric code, parcelled by ordinal rather than by code.
 */
package com.renvozo.library.analytics;

import android.os.Parcel;
import android.os.Parcelable;

public enum DataScope implements Parcelable {
    NETWORK(0),
    LOCATION(1),
    WIFI(2),
    APP_LIST(3);
    
    public static final Parcelable.Creator<DataScope> CREATOR = new Parcelable.Creator<DataScope>() {
        @Override // android.os.Parcelable.Creator
        public DataScope createFromParcel(Parcel source) {
            // Reads back an ordinal. An int outside 0..3 throws ArrayIndexOutOfBoundsException.
            // Codes equal ordinals here, but reordering the constants would change what parcels
            // decode to.
            return DataScope.values()[source.readInt()];
        }

        @Override // android.os.Parcelable.Creator
        public DataScope[] newArray(int size) {
            return new DataScope[size];
        }
    };
    private int code;

    DataScope(int code) {
        this.code = code;
    }

    public int getCode() {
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
