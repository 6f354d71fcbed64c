/*
 * A Parcelable value holder for one material theme pack. It carries the catalogue fields (name,
 * author, URLs, md5, size, version), the device's own state (path, status, position, selected,
 * downloaded) and the columns of the material_theme table. CREATOR, a MaterialThemeCreator,
 * rebuilds an instance from the Parcel that writeToParcel fills. equals and hashCode use the same
 * eight fields, so equal instances always hash alike in sets and maps. Several alias accessors
 * (title, item count, show, file size, thumb path) read or write the same fields as the main
 * getters, so a change through either name changes one value.
 */
package com.mt.mttt.material.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.mt.mttt.util.AppLog;

import java.lang.reflect.Field;

public class MaterialThemeEntity implements Parcelable {

    /**
     * Part of equality and the hash, as are materialId, name, author, previewUrl, downloadUrl,
     * size and md5; every other field may change without changing the identity of an instance held
     * in a HashSet.
     */
    int themeType;
    String name;
    String author;
    String previewUrl;
    String downloadUrl;
    String md5;
    int size;
    int version;
    String path;
    int status;
    int position;

    int materialId;
    int sequence;

        // Columns of the material_theme table.
    int themeId;
    int newTheme;
    String thumbnailUrl;
    String topThumbnailUrl;
    int topWeight;
    String updateTime;
    int zipSize;
    String zipUrl;
    int downloadState;
    int materialCount;
    int isShow;
    int isAd;
    // From the catalogue only: the lowest version code the pack works with (0: any), and what the
    // device keeps about the pack, carried over when the catalogue is refreshed.
    int compatible;
    String localInfo;

    /**
     * Both start at 0 and are parcelled, but they are left out of equals and hashCode, so toggling
     * them never changes equality.
     */
    int selected = 0;
    int downloaded = 0;


    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getName() {
        return name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getMd5() {
        return md5;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public int getSize() {
        return size;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getVersion() {
        return version;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public int getPosition() {
        return position;
    }

    public int getMaterialId() {
        return materialId;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        // getDeclaredFields lists only this class's own fields, including the static CREATOR, so
        // the result reads like "themeType=0  name=null  ..." with two spaces after each pair. Any
        // reflection failure is logged and null is returned, so callers concatenating the result
        // will show "null".
        try {
            StringBuilder sb = new StringBuilder();
            Class<?> c = getClass();
            Field fs[] = c.getDeclaredFields();
            for (Field f : fs) {
                sb.append(f.getName() + "=" + f.get(this) + "  ");
            }
            return sb.toString();
        } catch (Exception e) {
            AppLog.log(e);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen values in a fixed order: themeType, six strings and ints as listed, then
        // selected and downloaded, then the table's columns, then compatible and localInfo. Adding,
        // removing or reordering a field here needs the same change in MaterialThemeCreator, or
        // later values are read into the wrong fields.
        dest.writeInt(themeType);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(previewUrl);
        dest.writeString(downloadUrl);
        dest.writeString(md5);
        dest.writeInt(size);
        dest.writeInt(version);
        dest.writeString(path);
        dest.writeInt(status);
        dest.writeInt(position);
        dest.writeInt(materialId);
        dest.writeInt(sequence);
        dest.writeInt(selected);
        dest.writeInt(downloaded);
        // The columns of the material_theme table follow, for the detail screen.
        dest.writeInt(themeId);
        dest.writeInt(newTheme);
        dest.writeString(thumbnailUrl);
        dest.writeString(topThumbnailUrl);
        dest.writeInt(topWeight);
        dest.writeString(updateTime);
        dest.writeInt(zipSize);
        dest.writeString(zipUrl);
        dest.writeInt(downloadState);
        dest.writeInt(materialCount);
        dest.writeInt(isShow);
        dest.writeInt(isAd);
        dest.writeInt(compatible);
        dest.writeString(localInfo);
    }

    @Override
    public boolean equals(Object o) {
        boolean same = false;
        if (o instanceof MaterialThemeEntity) {
            MaterialThemeEntity item = (MaterialThemeEntity) o;
            // Equality uses id, download URL, type, name, author, preview URL, size and md5. It
            // ignores version, path, status, position, sequence, selected and downloaded. Null
            // string fields are equal only to null.
            if (getMaterialId() == item.getMaterialId() &&
                    same(getDownloadUrl(), item.getDownloadUrl()) &&
                    getThemeType() == item.getThemeType() &&
                    same(getName(), item.getName()) &&
                    same(getAuthor(), item.getAuthor()) &&
                    same(getPreviewUrl(), item.getPreviewUrl()) &&
                    getSize() == item.getSize() &&
                    same(getMd5(), item.getMd5())
                    ) {
                same = true;
            }
        }
        return same;
    }

    /**
     * Null-safe string equality: same(null, null) is true, same(null, "a") is false and same("a",
     * "a") is true.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * A null string hashes to 0, the hash side of same(), so two instances that same() treats as
     * equal also hash equally.
     */
    private static int hash(String s) {
        return s == null ? 0 : s.hashCode();
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier chain over the eight equality fields, with silent int
        // wraparound. Example: materialId 1, themeType 2, size 3 and all strings null give 1, 31,
        // 963, 29853, 925443, 28688733, 889350726, and the last step 27569872506 wraps to
        // 1800068730.
        int result = materialId;
        result = 31 * result + hash(downloadUrl);
        result = 31 * result + themeType;
        result = 31 * result + hash(name);
        result = 31 * result + hash(author);
        result = 31 * result + hash(previewUrl);
        result = 31 * result + size;
        result = 31 * result + hash(md5);
        return result;
    }

    /**
     * Android finds a Parcelable's factory through this public static field, which must be named
     * CREATOR; it is declared with the raw Creator type.
     */
    public static final Creator CREATOR = new MaterialThemeCreator();

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getNewTheme() {
        return newTheme;
    }

    public void setNewTheme(int newTheme) {
        this.newTheme = newTheme;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTopThumbnailUrl() {
        return topThumbnailUrl;
    }

    public void setTopThumbnailUrl(String topThumbnailUrl) {
        this.topThumbnailUrl = topThumbnailUrl;
    }

    public int getTopWeight() {
        return topWeight;
    }

    public void setTopWeight(int topWeight) {
        this.topWeight = topWeight;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getZipSize() {
        return zipSize;
    }

    public void setZipSize(int zipSize) {
        this.zipSize = zipSize;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getMaterialCount() {
        return materialCount;
    }

    public void setMaterialCount(int materialCount) {
        this.materialCount = materialCount;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    /**
     * Alias of getName and setName below it; both read and write the name field.
     */
    public String getTitle() {
        return name;
    }

    public void setTitle(String value) {
        this.name = value;
    }

    /**
     * The item count is the same value as materialCount.
     */
    public int getItemCount() {
        return materialCount;
    }

    public void setItemCount(int value) {
        this.materialCount = value;
    }

    /**
     * Alias of getIsShow and setIsShow.
     */
    public int getShow() {
        return isShow;
    }

    public void setShow(int value) {
        this.isShow = value;
    }

    /**
     * Returns zipSize, the archive size, not the size field that takes part in equals.
     */
    public int getFileSize() {
        return zipSize;
    }

    /**
     * Returns the thumbnail URL; nothing here is a local file path.
     */
    public String getThumbPath() {
        return thumbnailUrl;
    }

    /**
     * Compared with the app's version code elsewhere; 0 accepts any version, as noted on the
     * field.
     */
    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public String getLocalInfo() {
        return localInfo;
    }

    public void setLocalInfo(String localInfo) {
        this.localInfo = localInfo;
    }
}
