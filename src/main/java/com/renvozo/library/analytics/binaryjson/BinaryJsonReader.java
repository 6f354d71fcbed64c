/*
 * Decodes the tagged binary stream that BinaryJsonWriter produces back into org.json objects and
 * arrays. decodeObject and decodeArray each build a one-shot reader, call readValue once for the
 * root, close the stream if configured, and then release the reader's state. readValue reads one
 * tag byte and dispatches on it; readObject and readArray call it recursively until they meet
 * their closing tag, so the whole tree is built in one pass over the stream. A reader keeps a
 * string dictionary, a cache of decoded strings and an 8-byte scratch buffer, so one instance
 * serves one stream at a time.
 */
package com.renvozo.library.analytics.binaryjson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@code BinaryJsonReader} for decode byte array to JSONObject.
 * <p>Example:</p>
 * <pre>{@code
 * JSONObject root = new JSONObject();
 * root.put("k1","hello");
 * root.put("k2",123);
 * root.put("k3",System.currentTimeMillis());
 *
 * JSONArray ja = new JSONArray();
 * ja.put("a1");
 * ja.put("a2");
 * ja.put(256.0);
 * root.put("k4", ja);
 * root.put("ks", "3456789");
 *
 * byte[] bytes = BinaryJsonWriter.toBytes(root);
 *
 * JSONObject out = BinaryJsonReader.decodeObject(new ByteArrayInputStream(bytes), null);
 *
 * }</pre>
 */


public class BinaryJsonReader {
    /**
     * Value InputStream.read() returns at end of stream; readByte also returns it when the read
     * throws.
     */
    public static final int EOF = -1;

    /**
     * Tag bytes that start scalar values, keys and dictionary records; BinaryJsonWriter writes
     * these same constants, so changing one changes the format on both sides.
     */
    public static final int TAG_STRING = 1;
    public static final int TAG_BYTE = 2;
    public static final int TAG_SHORT = 3;
    public static final int TAG_INT = 4;
    public static final int TAG_LONG = 5;
    public static final int TAG_FLOAT = 6;
    public static final int TAG_DOUBLE = 7;
    public static final int TAG_CHAR = 8;
    public static final int TAG_BOOLEAN = 9;
    /**
     * A null tag carries no payload; readValue has no case for it and falls through to return
     * null.
     */
    public static final int TAG_NULL = 10;
    public static final int TAG_KEY = 11;
    /**
     * Dictionary record: one unsigned count byte, then each entry as a 4-byte big-endian length
     * followed by its bytes.
     */
    public static final int TAG_DICT = 12;
    /**
     * Reference tags are followed by one unsigned byte that indexes the dictionary.
     */
    public static final int TAG_KEY_REF = 13;
    public static final int TAG_STRING_REF = 14;

    /**
     * Container tags reuse the ASCII codes of the JSON brackets, so the writer emits the bracket
     * character itself as the tag.
     */
    public static final int TAG_OBJECT_START = 123; // {
    public static final int TAG_OBJECT_END = 125; // }
    public static final int TAG_ARRAY_START = 91; // [
    public static final int TAG_ARRAY_END = 93; // ]

    /**
     * Reader and writer both convert text with the JVM default charset, so bytes only round-trip
     * between runtimes whose defaults agree.
     */
    public static final Charset CHARSET = Charset.defaultCharset();
    private ReaderOptions options;
    /**
     * Scratch space for readFixed; 8 bytes fits the widest fixed value (long or double), and
     * byteBuffer views this same array, so bytes read into buffer are visible to its getters.
     */
    private byte[] buffer = new byte[8];
    private ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
    /**
     * Set once by a TAG_DICT record; a second record is rejected, and reference tags fail while
     * this is null.
     */
    private String[] stringDict = null;
    /**
     * Every string that readString decodes is appended here; later cached reads with identical
     * bytes reuse the earlier String instance.
     */
    private ArrayList<CachedString> stringCache = new ArrayList<>();

    /**
     * Settings for one decode; the setters return the options object so calls can be chained.
     */
    public static class ReaderOptions {
        public boolean closeStream = true;
        /**
         * Upper bound, in bytes, on any single string, checked before its byte array is allocated.
         */
        public int maxStringLength = 65535;

        public ReaderOptions setCloseStream(boolean close) {
            this.closeStream = close;
            return this;
        }

        public ReaderOptions setMaxStringLength(int len) {
            this.maxStringLength = len;
            return this;
        }
    }

    /**
     * Reads a single root value and requires it to be a JSONObject. The finally block closes the
     * stream whenever closeStream is set, even if decoding throws. A root of any other kind, such
     * as an array or the null returned for a TAG_NULL root, raises JSONException.
     */
    public static JSONObject decodeObject(InputStream in, ReaderOptions reader) throws JSONException {
        BinaryJsonReader r = new BinaryJsonReader(reader);
        Object obj;
        try {
            obj = r.readValue(in, null);
        } finally {
            if (r.options.closeStream) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // release sets options to null, so it has to run after the finally block has read
        // options.closeStream.
        r.release();
        if (obj instanceof JSONObject) {
            return (JSONObject) obj;
        }
        throw new JSONException(obj + " is not a JSONObject");
    }

    /**
     * Same flow as decodeObject, but requires the root to be a JSONArray.
     */
    public static JSONArray decodeArray(InputStream in, ReaderOptions reader) throws JSONException {
        BinaryJsonReader r = new BinaryJsonReader(reader);
        Object obj;
        try {
            obj = r.readValue(in, null);
        } finally {
            if (r.options.closeStream) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        r.release();
        if (obj instanceof JSONArray) {
            return (JSONArray) obj;
        }
        throw new JSONException(obj + " is not a JSONArray");
    }

    public BinaryJsonReader(ReaderOptions options) {
        // A null argument selects the defaults: close the stream and allow strings of up to 65535
        // bytes.
        this.options = options == null ? new ReaderOptions() : options;
    }

    /**
     * Drops the dictionary, the string cache and the options; readString dereferences options, so
     * a released reader cannot decode strings again.
     */
    public void release() {
        stringCache.clear();
        stringDict = null;
        options = null;
    }

    /**
     * Reads one tagged value and returns it. When pTag is non-null it receives the tag that was
     * read, so callers can tell apart results that are all null: TAG_NULL, a TAG_DICT record,
     * closing brackets and unknown tags. Reference tags are reported as TAG_KEY or TAG_STRING, so
     * readObject treats a dictionary key exactly like an inline one.
     */
    public Object readValue(InputStream in, int[] pTag) throws JSONException {
        int tag = readByte(in);
        if (pTag != null) {
            pTag[0] = tag;
        }
        switch (tag) {
            // The stream ran out where a tag was expected, for example in a container that is
            // missing its closing bracket.
            case -1:
                throw createError("End of input");
            case TAG_STRING: // string, int-sized
                // Full strings carry a 4-byte big-endian length; 00 00 00 05 means 5 bytes of text
                // follow.
                return readString(in, readInt(in), true);
            case TAG_KEY:
                try {
                    // Keys carry a one-byte length from 0 to 255, matching the writer's limit on
                    // key size.
                    return readString(in, in.read(), true);
                } catch (IOException e) {
                    throw new JSONException(e.getMessage());
                }
            case TAG_BYTE:
                try {
                    // The cast to byte sign-extends, so the stored byte 0x9C decodes as -100
                    // rather than 156.
                    return (int) (byte) in.read(); // one signed byte
                } catch (IOException e) {
                    throw new JSONException(e.getMessage());
                }
            case TAG_SHORT:
                return readShort(in);
            case TAG_INT:
                return readInt(in);
            case TAG_LONG:
                // Long, float, double, char and boolean payloads have fixed widths and are decoded
                // big-endian by readFixed.
                return readFixed(in, Long.class, 8);
            case TAG_FLOAT:
                return readFixed(in, Float.class, 4);
            case TAG_DOUBLE:
                return readFixed(in, Double.class, 8);
            case TAG_CHAR:
                return readFixed(in, Character.class, 2);
            case TAG_BOOLEAN:
                return readFixed(in, Boolean.class, 1);
            case TAG_OBJECT_START:
                return readObject(in);
            case TAG_ARRAY_START:
                return readArray(in);
            case TAG_DICT:
                // Only one dictionary is allowed per stream, because references index a single
                // table.
                if (stringDict != null) {
                    throw new JSONException("duplicated string dict");
                }
                try {
                    // The count is one unsigned byte; at end of stream read gives -1, no array is
                    // created and the loop does not run.
                    int _count = in.read();
                    if (_count > -1) {
                        stringDict = new String[_count];
                    }
                    for (int i = 0; i < _count; i++) {
                        // Dictionary entries pass cache=false, so they skip the cache lookup, but
                        // readString still appends them to the cache.
                        stringDict[i] = readString(in, readInt(in), false);
                    }
                } catch (IOException e) {
                    throw new JSONException(e.getMessage());
                }
                // Returns null; the TAG_DICT left in pTag tells readObject to keep reading.
                break;
            case TAG_KEY_REF:
            case TAG_STRING_REF:
                if (stringDict == null) {
                    throw new JSONException("misplaced key, no dict available");
                }
                if (pTag != null) {
                    pTag[0] = tag == TAG_KEY_REF ? TAG_KEY : TAG_STRING;
                }
                try {
                    // The index is one unsigned byte; -1 means the stream ended, and the range
                    // check rejects it.
                    int index = in.read();
                    if (index < 0 || index >= stringDict.length) {
                        throw createError("string dict index " + index + " out of range");
                    }
                    return stringDict[index];
                } catch (IOException e) {
                    throw new JSONException(e.getMessage());
                }
        }
        // Reached for TAG_NULL, closing brackets, a dictionary record and any tag that has no
        // case.
        return null;
    }

    /**
     * Turns an IOException into EOF, so readValue reports it as end of input.
     */
    private int readByte(InputStream in) {
        try {
            return in.read();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return EOF;
    }

    /**
     * Big-endian: each byte is shifted in below the previous ones, so 00 00 01 2C gives 300.
     */
    private int readInt(InputStream in) throws JSONException {
        try {
            return ((in.read() << 8 | in.read()) << 8 | in.read()) << 8 | in.read();
        } catch (IOException e) {
            throw new JSONException(e.getMessage());
        }
    }

    private short readShort(InputStream in) throws JSONException {
        try {
            // The high byte is shifted first; 0xFF 0xFE gives 0xFFFE, which the outer cast turns
            // into -2.
            return (short) ((short) in.read() << 8 | in.read());
        } catch (IOException e) {
            throw new JSONException(e.getMessage());
        }
    }

    /**
     * Alternates key and value reads until the closing tag. Only the tag of the key read is
     * inspected; the value's tag is overwritten by the next key read. Dictionary records met in
     * key position are skipped. Entries go into a HashMap, so key order is not kept and a repeated
     * key keeps its last value.
     */
    private JSONObject readObject(InputStream in) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        int[] tag = new int[1];
        for (; ; ) {
            Object key = readValue(in, tag); // key
            if (tag[0] == TAG_OBJECT_END) { // }
                break;
            } else if (tag[0] == TAG_DICT) { // str-dict
                continue;
            } else if (tag[0] == TAG_KEY) {
                map.put((String) key, readValue(in, tag));
            } else {
                // Any other tag in key position is an error; a null key comes from TAG_NULL or an
                // unknown tag.
                if (key == null) {
                    throw createError("Names cannot be null");
                } else {
                    throw createError("Names must be strings, but " + key + " is of type "
                            + key.getClass().getName());
                }
            }
        }
        return new JSONObject(map);
    }

    /**
     * Collects values until the array-end tag; the null returned for that tag is not added, while
     * nested containers arrive complete from their own recursion.
     */
    private JSONArray readArray(InputStream in) throws JSONException {
        ArrayList<Object> list = new ArrayList<Object>();
        int[] tag = new int[1];
        for (; ; ) {
            Object obj = readValue(in, tag);
            if (tag[0] == TAG_ARRAY_END) {
                break; // array end
            }
            list.add(obj);
        }
        return new JSONArray(list);
    }

    /**
     * Validates the length before allocating, so a length read from the stream can never allocate
     * more than maxStringLength bytes, then converts the bytes with CHARSET.
     */
    private String readString(InputStream in, int size, boolean cache) throws JSONException {
        if (size < 0) {
            throw createError("invalid string bytes length " + size);
        }
        if (size > options.maxStringLength) {
            throw new JSONException("string bytes length " + size + " exceeded configured value " + options.maxStringLength);
        }
        try {
            String str = null;
            byte[] bytes = new byte[size];
            int index = 0, len;
            // read may return fewer bytes than requested, so this loops until size bytes are in or
            // read reports no data.
            while (index < size) {
                len = in.read(bytes, index, bytes.length - index);
                if (len <= 0) {
                    break;
                }
                index += len;
            }
            if (cache) {
                // A linear scan comparing raw bytes; a hit returns the same String object that was
                // decoded earlier.
                for (int i = 0, l = stringCache.size(); i < l; i++) {
                    if (stringCache.get(i).matches(bytes)) {
                        str = stringCache.get(i).text;
                        break;
                    }
                }
            }
            if (str == null) {
                str = new String(bytes, 0, size, CHARSET);
                stringCache.add(new CachedString(bytes, str));
            }
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            throw createError(e.getMessage());
        }
    }

    /**
     * Builds a JSONException from the message followed by this reader's string form
     */
    public JSONException createError(String message) {
        return new JSONException(message + this);
    }

    /**
     * Fills the first size bytes of buffer, rewinds byteBuffer to position 0 and reads the type
     * big-endian; a short stream throws "End of input", which createError wraps. Example: the 8
     * bytes 00 00 00 00 00 00 01 00 read as Long give 256.
     */
    private Object readFixed(InputStream in, Class<?> type, int size) throws JSONException {
        try {
            int index = 0, len;
            while (index < size) {
                len = in.read(buffer, index, size - index);
                if (len <= 0) {
                    throw new IOException("End of input");
                }
                index += len;
            }
            ((Buffer) byteBuffer).rewind();
            if (type == Byte.class) {
                return byteBuffer.get();
            } else if (type == Short.class) {
                return byteBuffer.getShort();
            } else if (type == Integer.class) {
                return byteBuffer.getInt();
            } else if (type == Long.class) {
                return byteBuffer.getLong();
            } else if (type == Float.class) {
                return byteBuffer.getFloat();
            } else if (type == Double.class) {
                return byteBuffer.getDouble();
            } else if (type == Character.class) {
                return byteBuffer.getChar();
            } else if (type == Boolean.class) {
                // Any non-zero byte means true; the writer emits 0x01 or 0x00.
                return byteBuffer.get() != 0;
            }
        } catch (Exception e) {
            throw createError(e.getMessage());
        }
        return null;
    }

    /**
     * Pairs a string's raw bytes with its decoded text, so readString can match on bytes without
     * decoding again.
     */
    private static class CachedString {
        byte[] bytes;
        String text;

        public CachedString(byte[] bytes, String text) {
            this.bytes = bytes;
            this.text = text;
        }

        /**
         * Equal only when the lengths match and every byte matches.
         */
        public boolean matches(byte[] bytes) {
            if (this.bytes.length != bytes.length) {
                return false;
            }
            for (int i = 0, l = this.bytes.length; i < l; ++i) {
                if (this.bytes[i] != bytes[i]) {
                    return false;
                }
            }
            return true;
        }
    }
}
