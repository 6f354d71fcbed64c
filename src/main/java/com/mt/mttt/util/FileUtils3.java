/*
 * Persists objects to a single file with Java serialization and reads them back, with small
 * existence and delete helpers alongside. saveObject replaces any existing file, creating parent
 * directories for a new one, and reports success as a boolean. loadObject returns null when the
 * file is missing or reading fails. I/O exceptions are logged through Logger rather than rethrown.
 */
package com.mt.mttt.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtils3 {

	
	/**
	 * 保存对象到本地
	 */
	public boolean saveObject(Object saveObject, String path) {
		if (saveObject == null) {
			return false;
		}
		try {
			File file = new File(path);
			File dir = file.getParentFile();
			// An existing file is deleted first; parent directories are created only on the branch
			// where the file was absent.
			if (file.exists()) {
				file.delete();
			} else if (dir != null && !dir.exists()) {
				dir.mkdirs();
			}
			file.createNewFile();
			// The object and everything it references must be Serializable; otherwise writeObject
			// throws and false is returned.
			try (FileOutputStream fos = new FileOutputStream(file);
					ObjectOutputStream oos = new ObjectOutputStream(fos)) {
				oos.writeObject(saveObject);
				oos.flush();
			}
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}
		return true;
	}
	
	/**
	 * 从本地读取对象
	 */
	public Object loadObject(String path) {
		Object object = null;
		try {
			File file = new File(path);
			if (!file.exists()) {
				return null;
			}
			// 读取的文件
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream ois = new ObjectInputStream(fis)) {
				// Callers cast the result and must handle null, which also stands for a missing
				// file or a failed read.
				object = ois.readObject();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		return object;
	}
	
	
	/**
	 * 删除文件
	 */
	public boolean deleteFile(String filePath) {
		try {
			File file = new File(filePath);
			// Returns false for a path that is missing or is a directory; otherwise true once
			// delete has been attempted.
			if (!file.exists() || file.isDirectory()) {
				return false;				
			}
			file.delete();
			return true;
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}
	}
	
	public boolean fileExists(String filePath) {
		File file = new File(filePath);
		if (file.exists()) {
			return true;
		}
		return false;
	}
}
