/*
 * Turns a materials.xml stream into MaterialEntity objects with a pull parser, one entity per
 * material element. Inside that element, id text becomes the material type, and name and
 * thumbnailname text become the path and thumbnail path prefixed with desStr. When the element
 * closes, the caller's isOnline and themeId are stamped on the entity and it is appended to the
 * list.
 */
package com.mt.mttt.material.database.dao;

import android.util.Xml;

import com.mt.mttt.util.Logger;
import com.mt.mttt.material.database.MaterialEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MaterialXmlParser {
    /**
     * @param isOnline
     *            1从后台下载的资源、0assets里解压出来的
     */
    List<MaterialEntity> parseMaterials(InputStream is, int isOnline, String desStr, int themeId) throws IOException,
            XmlPullParserException {
        // Created on START_DOCUMENT, the first event a pull parser reports.
        List<MaterialEntity> result = null;
        MaterialEntity material = null;

        XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
        parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    result = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("material")) {
                        // 每遇到一个material就new一个
                        material = new MaterialEntity();
                    } else if (parser.getName().equals("id")) {
                        // next() moves onto the element's text, and the loop's own next() then
                        // steps past it.
                        eventType = parser.next();
                        material.setMaterialType(parser.getText());
                    } else if (parser.getName().equals("name")) {
                        // For example, desStr /m/ and name a.png give the path /m/a.png.
                        eventType = parser.next();
                        material.setPath(desStr + parser.getText());
                    } else if (parser.getName().equals("thumbnailname")) {
                        eventType = parser.next();
                        material.setThumbnailPath(desStr + parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("material")) {
                        Logger.logMessage( "============================== " + material.getMaterialType());
                        Logger.logMessage("============================== " + material.getPath());
                        Logger.logMessage("============================== " + material.getThumbnailPath());
                        Logger.logMessage("============================== " + material.getThemeId());

                        // Every entity from one call gets the same isOnline and themeId, since the
                        // XML supplies neither.
                        material.setIsOnline(isOnline);
                        material.setThemeId(themeId);
                        result.add(material);
                        material = null;
                    }
                    break;
                default: break;
            }
            eventType = parser.next();
        }

        return result;
    }
}
