/*
 * Describes one app download (title, package name, URL, version code and an extra payload) and can
 * be sent in a Parcel. Two static helpers check it: isValid requires every text field non-empty
 * and a non-zero version code, and isPackageInstalled searches the device's installed packages for
 * its package name. The opened and installing flags live only in memory.
 */
package com.renvozo.openad.common.download.bean;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renvozo.openad.data.AdContextHolder;

import java.util.List;

public class DownloadInfo implements Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: title, package name, URL,
     * version code, extra; changing one side without the other misreads the data. opened and
     * installing are not in the parcel, so they start false.
     */
    public DownloadInfo(Parcel in) {
        this.title = in.readString();
        this.packageName = in.readString();
        this.url = in.readString();
        this.versionCode = in.readInt();
        this.extra = in.readParcelable(DownloadExtra.class.getClassLoader());
    }
    private String title;
    private String packageName;
    private String url;
    private int versionCode;
    private DownloadExtra extra;
    private boolean opened = false;
    private boolean installing = false;
    public DownloadInfo(String title, String packageName, String url, int versionCode, DownloadExtra extra) {
        this.title = title;
        this.packageName = packageName;
        this.url = url;
        this.versionCode = versionCode;
        this.extra = extra;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public int getVersionCode() {
        return versionCode;
    }
    public boolean isInstalling() {
        return installing;
    }
    public void setInstalling(boolean installing) {
        this.installing = installing;
    }
    public DownloadExtra getExtra() {
        return extra;
    }
    public void setExtra(DownloadExtra extra) {
        this.extra = extra;
    }
    public boolean isOpened() {
        return opened;
    }
    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    /**
     * Example: versionCode 0 makes the info invalid even when all three strings are filled.
     */
    public static boolean isValid(DownloadInfo downloadInfo) {
        return downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getUrl())
                && !TextUtils.isEmpty(downloadInfo.getTitle())
                && !TextUtils.isEmpty(downloadInfo.getPackageName())
                && downloadInfo.getVersionCode() != 0;
    }

    public static boolean isPackageInstalled(DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getPackageName()))
            return false;
        // Walks the full installed list and compares names exactly; a null or empty list yields
        // false.
        List<PackageInfo> pkgList = AdContextHolder.getInstance().getContext().getPackageManager().getInstalledPackages(0);
        if (pkgList != null && pkgList.size() > 0) {
            for (PackageInfo pi : pkgList) {
                if (pi.packageName.equals(downloadInfo.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Used by Parcel to rebuild instances through the Parcel constructor.
     */
    public static Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    /**
     * No file descriptors are written, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.packageName);
        dest.writeString(this.url);
        dest.writeInt(this.versionCode);
        dest.writeParcelable(this.extra, 0);
    }
}
