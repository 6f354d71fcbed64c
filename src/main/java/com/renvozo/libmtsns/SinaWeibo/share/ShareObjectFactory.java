/*
 * Builds Weibo SDK share payloads (text, image, webpage, custom media and local video) by filling
 * public fields on fresh SDK objects, with no state shared between calls.
 */
package com.renvozo.libmtsns.SinaWeibo.share;

import android.graphics.Bitmap;
import android.net.Uri;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;

import java.io.File;

public class ShareObjectFactory {

    private static final String empty = "";

    public static TextObject createTextObject(String text) {
        TextObject obj = new TextObject();//for TextObject
        obj.text = text;
        return obj;
    }

    public static ImageObject createImageObjectFromPath(String path) {
        ImageObject obj = new ImageObject();//for ImageObject
        // The path is stored as given, with no check that the file exists.
        obj.imagePath = path;
        return obj;
    }

    public static ImageObject createImageObject(Bitmap bitmap) {
        ImageObject obj = new ImageObject();//for ImageObject
        obj.setImageObject(bitmap);
        return obj;
    }

    public static WebpageObject createWebpageObject(String title, String defaultText, String originUrl, Bitmap thumbBmp){
        WebpageObject new_webpageObj = new WebpageObject();//for WebPage Object
        // Each call gets a fresh GUID as its identify value, so two objects built from the same
        // arguments still differ.
        new_webpageObj.identify = Utility.generateGUID();
        new_webpageObj.setThumbImage(thumbBmp);
        new_webpageObj.actionUrl = originUrl;
        // A null title or description becomes the empty string, while actionUrl and the thumbnail
        // are passed through unchanged, null included.
        new_webpageObj.title = title != null ? title : empty;
        new_webpageObj.description = defaultText != null ? defaultText : empty;

        return new_webpageObj;
    }

    public static ExtendedMediaObject createCustomObject(String originUrl, String extraText, int duration,Bitmap thumbBitmap, String title, String defaultText){
        ExtendedMediaObject new_customObj = new ExtendedMediaObject();
        // As in the webpage case, a new GUID is set, and title and description fall back to the
        // empty string when null.
        new_customObj.identify = Utility.generateGUID();
        new_customObj.setThumbImage(thumbBitmap);
        new_customObj.actionUrl = originUrl;
        // The same extraText fills both text fields; the two are never set to different values here.
        new_customObj.primaryText = extraText;
        new_customObj.secondaryText = extraText;
        // duration is stored in the int field extraNumber, which ExtendedMediaObject writes to its
        // Parcel after the two texts.
        new_customObj.extraNumber = duration;
        new_customObj.title = title != null ? title : empty;
        new_customObj.description = defaultText != null ? defaultText : empty;

        return new_customObj;
    }

    public static VideoSourceObject createVideoObject(String path) {
        VideoSourceObject obj = new VideoSourceObject();//for VideoObject
        // The path is turned into a file Uri, and a null path makes the File constructor throw
        // NullPointerException.
        obj.videoPath = Uri.fromFile(new File(path));
        return obj;
    }

}
