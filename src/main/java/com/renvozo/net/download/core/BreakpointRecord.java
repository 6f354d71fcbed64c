package com.renvozo.net.download.core;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Breakpoint records of one download task: a JSON file "<id>.json" in the folder "range_records"
 * under the temp folder (the app's cache on a device), mapping each URL to its record
 * ({"filesize": total bytes, "write": bytes written so far}).
 */
public class BreakpointRecord {
    private final File file;

    public BreakpointRecord(String id) {
        File dir = new File(System.getProperty("java.io.tmpdir"), "range_records");
        file = new File(dir, id + ".json");
    }

    /**
     * Null when there is no record for the URL.
     */
    public synchronized JSONObject queryRecord(String url) {
        return read().optJSONObject(url);
    }

    public synchronized void removeRecord(String url) {
        JSONObject all = read();
        if (all.remove(url) != null) {
            if (all.length() == 0) {
                file.delete();
            } else {
                write(all);
            }
        }
    }

    private JSONObject read() {
        if (!file.isFile()) {
            return new JSONObject();
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new JSONObject(new String(data, 0, off, "UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        } finally {
            close(in);
        }
    }

    private void write(JSONObject all) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(all.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            Logger.log.warn("BreakpointRecord", Logger.getPrefix() + "record not written: " + e);
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
