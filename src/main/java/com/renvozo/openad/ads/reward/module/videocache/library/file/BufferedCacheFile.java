/*
 * Routes reads and writes of a random-access file through one 1024-byte in-memory window, so
 * nearby small accesses hit memory instead of the file. seek is the hub: a target outside the
 * window first flushes dirty window bytes to disk. It then either aligns the window to a 1024-byte
 * boundary and refills it from the file, or, exactly at the end of data, opens an empty window
 * there for appending. Every transfer moves a logical cursor (position) and may raise the logical
 * end of data (validEnd), and getFilePointer and length report these instead of the underlying
 * file's values. Window bytes reach disk only when a seek, an out-of-window transfer, setLength or
 * close flushes them.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import java.io.File;
import java.io.IOException;

public class BufferedCacheFile extends CloseTrackingFile {

    private static final int BUFFER_SIZE = 10;

    private byte[] buffer;// 读写缓存
    private final int bufferSize = 1024 * 1;// 缓存大小
    private long bufferMask;// 按bufferSize对齐的掩码
    private long bufferStart;//缓存方法相应文件的开始位置
    private long bufferEnd;//缓存方法相应文件结束位置
    private boolean bufferDirty;// 缓存是否脏点
    private int bufferCount;//缓存中有效数据的长度
    private long position;// 读写文件的游标位置

    private long fileLength;//当前文件的原始长度
    private long validEnd;//BufferedCacheFile写入数据的有效结束位置,当进行write写入的时候这会更新


    public BufferedCacheFile(final File file, final String mode) throws IOException {
        super(file, mode);
        fileLength = super.length();//获取该文件内容的长度
        // An empty file gives -1 here, so the first append position, validEnd + 1, is 0.
        validEnd = fileLength - 1; //0 index
        //当前文件被读取的位置，该指针至少是从零开始的
        //注意：file.seek(pos)的时候应该会进行修改当前ref位置
        position = super.getFilePointer();
        buffer = new byte[bufferSize];
        // -1024 in two's complement clears the low ten bits, so for example position 2500 & -1024
        // gives a window start of 2048.
        bufferMask = -bufferSize;// 屏蔽低位，用于按bufferSize对齐
        bufferDirty = false;
        bufferCount = 0;
        // Both bounds start at -1, so no position of zero or more lies inside the window until the
        // first seek loads one.
        bufferStart = -1;
        bufferEnd = -1;
    }

    private void flushBuffer() throws IOException {
        if (!bufferDirty || isClosed()) {
            return;
        }
        // 需要进行刷新到文件中
        long bufferPos = super.getFilePointer();
        if (bufferPos != bufferStart) {
            super.seek(bufferStart);
        }
        // Only bufferCount bytes are written, so the unused tail of the 1024-byte array never
        // lengthens the file.
        super.write(buffer, 0, bufferCount);
        bufferDirty = false;
    }

    private int fillBuffer() throws IOException {
        if (isClosed()) {
            return -1;
        }
        super.seek(bufferStart);
        bufferDirty = false;
        // The count can be below 1024 near the end of the file, or -1 when nothing is left; seek
        // stores it in bufferCount.
        return super.read(buffer);
    }

    public byte readByteAt(final long position) throws IOException {
        long newPosition = position;
        // A position outside the window flushes and re-seeks; if the seek still leaves it outside
        // the window, an IOException is thrown.
        if (newPosition < bufferStart || newPosition > bufferEnd) {// 需要寻址
            flushBuffer();
            seek(newPosition);
            if (newPosition < bufferStart || newPosition > bufferEnd) {
                throw new IOException();
            }
        }
        this.position = newPosition;
        return buffer[(int) (newPosition - bufferStart)];
    }

    public boolean appendByte(final byte b) throws IOException {
        // Writes at the current cursor, so it replaces an existing byte unless the cursor sits
        // exactly at validEnd + 1.
        return writeByteAt(b, position);
    }

    public boolean appendByteAtEnd(final byte b) throws IOException {
        return writeByteAt(b, validEnd + 1);
    }

    public boolean writeByteAt(final byte b, final long position) throws IOException {
        long newPosition = position;
        if (isClosed()) {
            return false;
        }
        if (newPosition < bufferStart || newPosition > bufferEnd) {
            seek(newPosition);
            // Inside the existing data, the seek has just loaded the old bytes into the window, so
            // only this one byte is replaced.
            if (newPosition >=0 && newPosition <= validEnd) {// <= validEnd表示修改当前位置的值
                buffer[(int) (newPosition - bufferStart)] = b;
            } else if ((newPosition == 0 && validEnd == 0) || newPosition == validEnd + 1) {// == validEnd + 1表示追加
                buffer[0] = b;
                validEnd++;
                bufferCount = 1;
            } else {
                // Negative positions and positions more than one past the end of data are
                // rejected.
                throw new IndexOutOfBoundsException();
            }
            bufferDirty = true;
        } else {// 在写的范围内
            buffer[(int) (newPosition - bufferStart)] = b;
            bufferDirty = true;
            // Writing exactly one past the end inside the window grows both ends: with validEnd 99
            // and a window 0..1023, a byte at 100 makes validEnd 100 and adds one to bufferCount.
            if (newPosition == validEnd + 1) {//追加
                validEnd++;
                bufferCount++;
            }
        }
        this.position = newPosition;
        return true;
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        if (isClosed()) {
            return;
        }
        // aPosition is the last index touched; for example, position 1000 with len 30 gives 1029.
        long aPosition = position + len - 1;
        // Only the last index is compared with bufferEnd, so the copy relies on the cursor already
        // lying inside the window.
        if (aPosition <= bufferEnd) {//在写的范围内
            System.arraycopy(b, off, buffer, (int) (position - bufferStart), len);
            bufferDirty = true;
            // bufferCount grows to cover the written bytes but never shrinks.
            bufferCount = (int) max(bufferCount, aPosition - bufferStart + 1);
        } else {
            // Flushing first means the pending window bytes are not written back later on top of
            // the new data.
            flushBuffer();
            super.seek(position);
            super.write(b, off, len);
        }
        if (aPosition > validEnd) {//追加
            validEnd = aPosition;
        }
        // Moves the cursor just past the transferred bytes, reloading the window if that point
        // leaves it.
        seek(aPosition + 1);
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        if (isClosed()) {
            return -1;
        }
        int readLength = len;
        long aPosition = position + len - 1;
        // The range is served from memory only when it ends inside both the window and the valid
        // data.
        if (aPosition <= bufferEnd && aPosition <= validEnd) {//在读的范围内
            System.arraycopy(buffer, (int) (position - bufferStart), b, off, readLength);
        } else {
            if (aPosition > validEnd) {
                //修正可读的数目
                readLength = (int) (length() - position + 1);
            }
            flushBuffer();
            super.seek(position);
            readLength = super.read(b, off, readLength);
            // Recomputed from the bytes actually read; -1 at end of file counts as 0, so
            // seek(position) leaves the cursor where it was.
            aPosition = position + max(readLength, 0) - 1;
        }
        seek(aPosition + 1);
        return readLength;
    }

    @Override
    public void write(final byte[] b) throws IOException {
        if (isClosed()) {
            return;
        }
        write(b, 0, b.length);
    }

    @Override
    public int read(final byte[] b) throws IOException {
        if (isClosed()) {
            return -1;
        }
        return read(b, 0, b.length);
    }

    @Override
    public void seek(final long aPosition) throws IOException {
        if (isClosed()) {
            return;
        }
        if (aPosition < bufferStart || aPosition > bufferEnd) {
            flushBuffer();

            if (aPosition >= 0 && aPosition <= validEnd) {
                bufferStart = bufferMask & aPosition;// 获取当前位置按照bufferSize对齐的offset
                bufferCount = fillBuffer();// 读入缓存并记录读到的长度
            } else if ((aPosition == 0 && validEnd == 0) || aPosition == validEnd + 1) {
                bufferStart = aPosition;
                bufferCount = 0;
            }

            bufferEnd = bufferStart + bufferSize - 1;
        }
        //设置当前的位置游标
        position = aPosition;
    }

    @Override
    public long length() {
        // Larger of the length at open (or at the last setLength) and the end of written data;
        // the file itself is not queried.
        return max(validEnd + 1, fileLength);
    }

    @Override
    public void setLength(final long newLength) throws IOException {
        // The last valid index follows the new length; a length of zero or less gives -1.
        if (newLength > 0) {
            validEnd = newLength - 1;
        } else {
            validEnd = -1;
        }
        // Pending window data is written first and the window dropped, so a later flush cannot
        // bring back bytes past the new length.
        flushBuffer();
        bufferStart = -1;
        bufferEnd = -1;
        super.setLength(newLength);
        fileLength = newLength;
    }

    @Override
    public long getFilePointer() {
        // Returns the logical cursor; the underlying file pointer can be elsewhere after flushes
        // and fills.
        return position;
    }

    @Override
    public void close() throws IOException {
        if (isClosed()) {
            return;
        }
        // Flushes before the real close, because once closed, flushBuffer does nothing and the
        // window data would be lost.
        flushBuffer();
        super.close();
    }

    private long max(long val1, long val2) {
        return val1 > val2 ? val1 : val2;
    }
}
