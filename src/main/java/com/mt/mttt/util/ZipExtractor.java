/*
 * Unpacks a zip stream into a directory, creating directories as needed and rejecting any entry
 * whose resolved path falls outside the target. extractZip walks the entries in stream order and
 * reports success as a boolean, while isInsideDir checks containment using canonical paths.
 */
package com.mt.mttt.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
	private static final String ZIP_TAG = "zip";
	public final int RESULT_OK = 1;
	public final int RESULT_NONE = 0;
	public final int RESULT_ERROR = -1;
	public final int RESULT_ERROR_IO = -2;
	public final int RESULT_ERROR_PARSE = -3;
	public final int RESULT_ERROR_ACCESS = -4;
	public final int RESULT_ERROR_UNKNOWN = -5;

	public boolean extractZip(InputStream srcInputStream, String destPath) {
		ZipInputStream out;
		try {
			out = new ZipInputStream(new BufferedInputStream(srcInputStream));
			File destDir = new File(destPath);

			// mkdirs also creates any missing parent directories of destPath.
			if (!destDir.exists()) {
				destDir.mkdirs();
			}

			// One 3 KB buffer serves every read and also sets each output stream's buffer size.
			byte buffer[] = new byte[3072];
			while (true) {
				ZipEntry entry = out.getNextEntry();
				if (entry == null) {
					break;
				}

				if (entry.isDirectory()) {
					File file = new File(destDir.getPath() + "/" + entry.getName());
					// The check runs before anything is created, so an entry such as "../x" aborts
					// the whole extraction.
					if (!isInsideDir(destDir, file)) {
						// Thrown inside the try block, so extractZip returns false; files already
						// extracted stay on disk.
						throw new IOException("Entry is outside of the target dir: " + entry.getName());
					}
					file.mkdirs();
				} else {
					File target = new File(destDir.getPath() + "/" + entry.getName());
					if (!isInsideDir(destDir, target)) {
						throw new IOException("Entry is outside of the target dir: " + entry.getName());
					}
					// Parent directories are created here because an archive may list a file
					// before its directory entry, or omit that entry.
					target.getParentFile().mkdirs();
					FileOutputStream fos = new FileOutputStream(target);
					BufferedOutputStream bos = new BufferedOutputStream(fos,
							buffer.length);

					int count = 0;
					while (true) {
						// read returns only the current entry's bytes and -1 at the end of that
						// entry.
						count = out.read(buffer, 0, buffer.length);
						if (count != -1) {
							bos.write(buffer, 0, count);
						} else {
							break;
						}
					}
					bos.flush();
					bos.close();
				}
			}
			out.close();
			// true only after every entry has been written.
			return true;
		} catch (FileNotFoundException e) {
			Logger.logException(e);
		} catch (IOException e) {
			Logger.logException(e);
		}
		return false;
	}

	private static boolean isInsideDir(File baseDir, File file) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The separator is appended so that a base of "/data/out" gives the prefix "/data/out/"
		// and rejects "/data/outside/f".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// Equality accepts the base directory itself, for example from an entry named "./".
		return filePath.equals(basePath) || filePath.startsWith(prefix);
	}
}
