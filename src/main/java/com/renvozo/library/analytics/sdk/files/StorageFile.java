package com.renvozo.library.analytics.sdk.files;

import android.os.FileObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A UTF-8 text file of the SDK's storage; listeners hear when another writer closes it.
 */
public class StorageFile {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public interface OnFileChangedListener {
        void onFileChanged(StorageFile file);
    }

    private final File file;
    private final List<OnFileChangedListener> listeners = new CopyOnWriteArrayList<>();
    private FileObserver observer;
    private volatile long lastWrite;

    public StorageFile(File dir, String name) {
        this.file = new File(dir, name);
    }

    public String getPath() {
        return file.getPath();
    }

    public synchronized String read() throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int count;
            while (offset < bytes.length && (count = in.read(bytes, offset, bytes.length - offset)) > 0) {
                offset += count;
            }
            return new String(bytes, 0, offset, UTF_8);
        } finally {
            in.close();
        }
    }

    public synchronized void write(String value) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(value.getBytes(UTF_8));
        } finally {
            out.close();
        }
        lastWrite = file.lastModified();
    }

    /**
     * Replaces this file's content with the other file's.
     */
    public void overlay(StorageFile source) throws IOException {
        write(source.read());
    }

    public synchronized void addListener(OnFileChangedListener listener) {
        listeners.add(listener);
        if (observer == null) {
            observer = new FileObserver(file.getPath(), FileObserver.CLOSE_WRITE) {
                @Override
                public void onEvent(int event, String path) {
                    boolean changed;
                    synchronized (StorageFile.this) {
                        changed = file.lastModified() != lastWrite;
                    }
                    if (changed) {
                        for (OnFileChangedListener l : listeners) {
                            l.onFileChanged(StorageFile.this);
                        }
                    }
                }
            };
            observer.startWatching();
        }
    }
}
