/*
 * Keeps word overlay items keyed by their bitmap path and persists the whole list with Java
 * serialization to one fixed file on external storage. addWordInfo stamps the key onto the item
 * before storing it, and findByBitmapPath scans for the first match. save writes the entire list
 * at once, and load reads it back, resolving only the classes the stored graph contains.
 */
package com.mt.mttt.word;

import android.os.Environment;

import com.mt.mttt.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class WordInfoList implements Serializable {

	private static final long serialVersionUID = 916190735762520738L;
	private ArrayList<WordInfo> infos = new ArrayList<WordInfo>();

	/**
	 * Despite the .xml extension, the file holds a Java object stream, not XML.
	 */
	public static final String WORD_DATA_INFO = Environment
			.getExternalStorageDirectory() + "/MTTT/word_info.xml";

	/**
	 * Duplicate keys are appended, not replaced; lookups return the earliest.
	 */
	public void addWordInfo(String key, WordInfo value) {
		value.setBitmapPath(key);
		infos.add(value);
		Logger.logMessage("addWordInfo = "
				+ infos.size());
	}

	public void clear() {
		infos.clear();
	}

	public WordInfo findByBitmapPath(String path) {
		Logger.logMessage("getWordInfo = "
				+ infos.size());
		for (WordInfo info :infos ) {
			Logger.logMessage("getWordInfo = "
					+ "key = " + path + " info.getWordBitmapPath() " + info.getBitmapPath());
			// An item stored with a null key makes this call throw NullPointerException.
			if (info.getBitmapPath().equals(path)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Creates the file but not its parent directory; any IOException returns false.
	 */
	public static boolean save(WordInfoList listData) {
		File f = new File(WORD_DATA_INFO);
		FileOutputStream fos = null;
		try {
			if (!f.exists()) {
				f.createNewFile();
			}
			fos = new FileOutputStream(f);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(listData);
			oos.flush();
			oos.close();
			fos.close();
		} catch (IOException e) {
			return false;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
		return true;
	}

	/**
	 * Returns null, not an empty list, when the file is missing or reading fails.
	 */
	public static WordInfoList load() {

		WordInfoList listData = new WordInfoList();
		File file = new File(WORD_DATA_INFO);
		FileInputStream fis = null;
		if (file.exists() == false) {
			return null;
		}
		try {
			fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis) {
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException {
					// Rejects any class outside the allowed set before it is instantiated.
					if (!isStoredClass(desc.getName())) {
						throw new InvalidClassException(desc.getName(),
								"Unexpected class in word info data");
					}
					return super.resolveClass(desc);
				}
			};
			listData = (WordInfoList) ois.readObject();
			ois.close();
			fis.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignored) {
				}
			}
		}
		return listData;
	}

	private static boolean isStoredClass(String name) {
		return WordInfoList.class.getName().equals(name)
				|| WordInfo.class.getName().equals(name)
				|| ArrayList.class.getName().equals(name)
				|| String.class.getName().equals(name);
	}
}
