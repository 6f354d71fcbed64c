/*
 * Encodes org.json objects and arrays, plus plain Java values, into the tagged binary stream that
 * BinaryJsonReader decodes, buffering the bytes in memory. The writer is a state machine:
 * startObject and startArray push onto a nesting stack, writeKey and the value writers check and
 * advance the state, and endObject and endArray pop back to the enclosing container's state, so
 * calls must follow legal JSON order. Right after a container opens, writeStringDict can store up
 * to 255 strings once; later keys and strings equal to one of them are written as a one-byte
 * index. toBytes drives the full sequence for a tree: open the root, collect and write the
 * dictionary, write each entry, then close.
 */
package com.renvozo.library.analytics.binaryjson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lombok.SneakyThrows;

/**
 * A {@code BinaryJsonWriter} for encode JSONObject into byte array.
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

public class BinaryJsonWriter {
    /**
     * Max string dictionary size, limited by the dictionary count being written as one unsigned byte
     */
    public static final int MAX_DICT_SIZE = 255;
    /**
     * Holds everything written so far; toByteArray returns a copy of it.
     */
    private ByteArrayOutputStream out;
    /**
     * Values are accepted only in 'o' or 'a' and keys only in 'k'; after a value inside an object,
     * the state returns to 'k'.
     */
    private char state = 'i'; // the state of the writer as char, legend is : initial="i", object="o", key="k", array="a", done="d"
    /**
     * Set once by writeStringDict; writeKey and writeString look strings up by position here, so
     * the list must not change after it has been written.
     */
    private ArrayList<String> stringDict = null; // string dictionary
    /**
     * A stack holding 'k' for an open object and 'a' for an open array; when an inner container
     * closes, the new last char becomes the state.
     */
    private final StringBuilder nesting = new StringBuilder(4); // nesting defined of array/object

    /**
     * Initial buffer capacity only; the stream grows as needed.
     */
    public BinaryJsonWriter(int initialSize) {
        out = new ByteArrayOutputStream(initialSize);
    }

    public BinaryJsonWriter() {
        this(4000);
    }

    /**
     * {@code startArray("[")}
     */
    public BinaryJsonWriter startArray() throws JSONException {
        // In the initial state the root array is allowed by first moving to 'a'. After that, an
        // array may start only where a value is expected: 'o' after a key, or 'a' inside an array.
        // In 'k', an object still waiting for a key, this throws.
        if (state == 'i') {
            state = 'a';
        }
        if (state != 'o' && state != 'a') {
            throw new JSONException("Misplaced array.");
        }
        // Pushes 'a', so the following writes are array elements.
        return writeOpen('a', '[');
    }

    /**
     * {@code endArray("]")}
     */
    public BinaryJsonWriter endArray() {
        return closeContainer('a', ']');
    }

    /**
     * {@code startObject("{")}
     */
    public BinaryJsonWriter startObject() throws JSONException {
        // Same rule as startArray; the pushed 'k' means the next call must be a key or endObject.
        if (state == 'i') {
            state = 'o';
        }
        if (state != 'o' && state != 'a') {
            throw new JSONException("Misplaced object.");
        }
        return writeOpen('k', '{');
    }

    /**
     * {@code endObject("}")}
     */
    public BinaryJsonWriter endObject() {
        return closeContainer('k', '}');
    }

    /**
     * Writes the string dictionary; keys and strings found in it are later written as index references.
     *
     * @param strings strings put in dict, build from {@link #collectStrings(JSONObject, ArrayList, int)}
     * @see #collectStrings(JSONObject, ArrayList, int)
     * @see #collectStrings(JSONArray, ArrayList, int)
     */
    public BinaryJsonWriter writeStringDict(ArrayList<String> strings) throws IOException {
        // Only one dictionary is allowed, matching the reader's single table.
        if (stringDict != null) {
            throw new IOException("string dict already settle, cannot append more");
        }
        // Allowed only where a key or an array element is expected, which in toBytes is right
        // after the root opens.
        if (state != 'k'&& state != 'a') {
            throw new IOException("Misplaced string dictionary.");
        }
        int size = strings.size();
        // An empty list writes nothing and leaves stringDict null, so a later call may still set a
        // dictionary.
        if (size == 0){
            return this;
        }
        if (size > MAX_DICT_SIZE) {
            throw new IOException("string dict too large");
        }
        // For the list ["id"] this writes 0C 01, then 00 00 00 02 and the two bytes of "id".
        out.write(BinaryJsonReader.TAG_DICT); // write dict tag 0x0C
        out.write((size & 0xFF)); // count of dict entries
        for (int i = 0; i < size; i++) {
            byte[] key = strings.get(i).getBytes(BinaryJsonReader.CHARSET);
            writeIntBytes(out, key.length); // write length tag
            out.write(key, 0, key.length);
        }
        // Kept by reference, so the caller's list must stay unchanged for later index lookups to
        // match what was written.
        stringDict = strings;
        return this;
    }

    /**
     * {@code writeKey("key-string")}
     *
     * @param key value.toString() of key
     * @return this
     */
    public BinaryJsonWriter writeKey(String key) throws JSONException {
        // A key found in the dictionary costs two bytes, tag 0x0D and its index. Any other key is
        // written inline with a one-byte length, which is why keys over 255 bytes are rejected.
        // Either way the state moves to 'o', so the next write must be a value.
        if(key==null)
            throw new JSONException("Null key.");

        if (state != 'k')
            throw new JSONException("Misplaced key.");

        //如果找到了 key,说明在字典里......
        int index = stringDict == null ? -1 :stringDict.indexOf(key);
        if( index > -1){
            out.write(BinaryJsonReader.TAG_KEY_REF); // 0x0D, key ref
            // The index fits in one byte because the dictionary holds at most 255 entries.
            out.write(index);
            state = 'o';
            return this;
        }

        byte[] keyBytes = key.getBytes(BinaryJsonReader.CHARSET);
        if (keyBytes.length > 255) {
            throw new JSONException("Key too long.");
        }
        out.write(BinaryJsonReader.TAG_KEY); // 0x0B, key
        out.write(keyBytes.length); // string-length
        out.write(keyBytes,0,keyBytes.length); // key
        state = 'o';

        return this;
    }

    /**
     * {@code writeValue(value)}
     *
     * @param value any supported value
     */
    @SneakyThrows
    public BinaryJsonWriter writeValue(Object value) {
        // Dispatches on runtime type. value.equals(null) catches JSONObject.NULL, which org.json
        // makes equal to null, and writes it as TAG_NULL with no payload. JSONObject and JSONArray
        // are written recursively between start and end calls. Map, Collection and Java arrays are
        // first wrapped into org.json types, and enums are written by name. A value of any other
        // type writes nothing and returns this.
        if (value == null || value.equals(null)) {
            return writeTagged(BinaryJsonReader.TAG_NULL, null, false);
        } else if (value instanceof Byte) {
            return writeTagged(BinaryJsonReader.TAG_BYTE, new byte[]{((Byte) value).byteValue()}, false);
        } else if (value instanceof Short) {
            return encodeShort(((Short) value).shortValue());
        } else if (value instanceof Integer) {
            int i = (int) value;
            // Integers take the smallest form: 100 becomes tag 2 plus one byte, 1000 becomes tag 3
            // plus 03 E8, and 70000 becomes tag 4 plus 00 01 11 70.
            if (i >= -127 && i <= 127) {
                return writeTagged(BinaryJsonReader.TAG_BYTE, new byte[]{(byte) i}, false);
            }else if (i >= -32767 && i <= 32767) {
                return encodeShort((short) i);
            } else {
                return encodeInt((int) value);
            }
        } else if (value instanceof Long) {
            // Longs always take eight bytes whatever their magnitude, so a Long 5 decodes as a
            // Long, while an Integer 5 decodes as an Integer.
            return writeNumber(value, Long.class, 8);
        } else if (value instanceof Float) {
            return writeNumber(value, Float.class, 4);
        } else if (value instanceof Double) {
            return writeNumber(value, Double.class, 8);
        } else if (value instanceof Character) {
            return writeNumber(value, Character.class, 2);
        } else if (value instanceof Boolean) {
            return writeBoolean(((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            return writeString((String) value);
        } else if (value instanceof JSONObject) {
            JSONObject jsonObj = (JSONObject) value;
            // Keys are written in the JSONObject's iteration order; the reader's HashMap does not
            // preserve that order.
            Iterator<String> it = jsonObj.keys();
            startObject();
            while (it.hasNext()) {
                String key = it.next();
                writeKey(key).writeValue(jsonObj.get(key));
            }
            endObject();
        } else if (value instanceof JSONArray) {
            JSONArray jsonArr = (JSONArray) value;
            int index = 0, length = jsonArr.length();
            startArray();
            while (index < length) {
                writeValue(jsonArr.opt(index));
                index++;
            }
            endArray();
        } else if (value instanceof Map<?, ?>){
            Map<?, ?> map = (Map<?, ?>) value;
            return writeValue(new JSONObject(map));
        } else if (value instanceof Collection<?>) {
            Collection<?> c = (Collection<?>) value;
            return writeValue(new JSONArray(c));
        } else if (value.getClass().isArray()) {
            // Reflection also handles primitive arrays; Array.get boxes each element before it is
            // wrapped.
            int length = Array.getLength(value);
            ArrayList<Object> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(Array.get(value, i));
            }
            JSONArray json = new JSONArray(list);
            return writeValue(json);
        } else if (value instanceof Enum) {
            Enum<?> e = (Enum<?>) value;
            // Enums decode as plain strings; the reader cannot tell them apart from other strings.
            return writeString(e.name());
        }
        // Also reached after a JSONObject or JSONArray has been fully written.
        return this;
    }

    /**
     * {@code writeBoolean("true|false")}
     */
    public BinaryJsonWriter writeBoolean(boolean value) throws JSONException {
        // One payload byte, 0x01 or 0x00; the reader treats any non-zero byte as true.
        return writeTagged(BinaryJsonReader.TAG_BOOLEAN, new byte[]{(byte) (value ? 0x01 : 0x00)}, false);
    }

    /**
     * Each typed helper boxes its argument and goes through writeValue; for example, writeInt(5)
     * comes out as a one-byte TAG_BYTE value, not a four-byte int.
     */
    public BinaryJsonWriter writeChar(char c) {
        return writeValue(c);
    }

    public BinaryJsonWriter writeDouble(double d) {
        return writeValue(d);
    }

    public BinaryJsonWriter writeFloat(float f) {
        return writeValue(f);
    }

    public BinaryJsonWriter writeLong(long l) {
        return writeValue(l);
    }

    public BinaryJsonWriter writeInt(int i) {
        return writeValue(i);
    }

    public BinaryJsonWriter writeShort(short s) {
        return writeValue(s);
    }

    public BinaryJsonWriter writeByte(byte b) {
        return writeValue(b);
    }

    /**
     * An opening bracket is itself a value, so it needs the same state check as scalars; the
     * bracket character doubles as the container tag the reader expects.
     */
    private BinaryJsonWriter writeOpen(char expecting, char c) throws JSONException {
        assert (c == '{' || c == '[');
        if (state != 'o' && state != 'a') {
            throw new JSONException("Value out of sequence.");
        }
        out.write(c);
        pushNesting(expecting);
        return this;
    }

    /**
     * A string found in the dictionary becomes tag 0x0E plus one index byte. Any other string
     * becomes tag 0x01, a 4-byte length and the bytes, and on decode its length is checked against
     * the reader's maxStringLength.
     */
    private BinaryJsonWriter writeString(String str) throws JSONException {
        if (str == null) {
            throw new JSONException("Null pointer");
        }
        // indexOf compares with equals, so only exact matches are written as references.
        int index = stringDict == null ? -1 : stringDict.indexOf(str);
        if (index > -1) {
            writeTagged(BinaryJsonReader.TAG_STRING_REF, new byte[]{(byte) (index & 0xff)}, false);
            return this;
        }
        try {
            byte[] bytes = str.getBytes(BinaryJsonReader.CHARSET);
            writeTagged(BinaryJsonReader.TAG_STRING, bytes, true);
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
        return this;
    }

    /**
     * Writes the value big-endian into a buffer exactly as wide as the type. writeValue passes 8
     * for long and double, 4 for float and 2 for char, the same widths readFixed reads back.
     */
    private BinaryJsonWriter writeNumber(Object n, Class<?> klass, int bytes) throws JSONException {
        byte tag;
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes);
        if (klass == Byte.class) {
            tag = (byte) BinaryJsonReader.TAG_BYTE;
            byteBuffer.put(((Byte) n).byteValue());
        } else if (klass == Short.class) {
            tag = (byte) BinaryJsonReader.TAG_SHORT;
            byteBuffer.putShort(((Short) n).shortValue());
        } else if (klass == Integer.class) {
            tag = (byte) BinaryJsonReader.TAG_INT;
            byteBuffer.putInt(((Integer) n).intValue());
        } else if (klass == Long.class) {
            tag = (byte) BinaryJsonReader.TAG_LONG;
            byteBuffer.putLong(((Long) n).longValue());
        } else if (klass == Float.class) {
            tag = (byte) BinaryJsonReader.TAG_FLOAT;
            byteBuffer.putFloat(((Float) n).floatValue());
        } else if (klass == Double.class) {
            tag = (byte) BinaryJsonReader.TAG_DOUBLE;
            byteBuffer.putDouble(((Double) n).doubleValue());
        } else if (klass == Character.class) {
            tag = (byte) BinaryJsonReader.TAG_CHAR;
            byteBuffer.putChar(((Character) n).charValue());
        } else {
            throw new JSONException("unsupported number class");
        }
        return writeTagged(tag, byteBuffer.array(), false);
    }


    /**
     * Checks that a value is allowed here, then writes the tag, a 4-byte length when sized is
     * true, and the data. Inside an object, a written value returns the state to 'k' so the next
     * call must be a key; inside an array the state stays 'a'.
     */
    private BinaryJsonWriter writeTagged(int tag, byte[] data, boolean sized) throws JSONException {
        if (state != 'o' && state != 'a') {
            throw new JSONException("Value out of sequence.");
        }
        try {
            out.write(tag); // tag
            if (data != null) {
                if (sized) {
                    writeIntBytes(out, data.length); // data-size
                }
                out.write(data, 0, data.length); // data
            }
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
        if (state == 'o')
            state = 'k';
        return this;
    }

    /**
     * Same state handling as writeTagged, with the int written as four big-endian bytes that
     * readInt reassembles.
     */
    private BinaryJsonWriter encodeInt(int val) throws JSONException {
        if (state != 'o' && state != 'a') {
            throw new JSONException("Value out of sequence.");
        }
        try {
            out.write(BinaryJsonReader.TAG_INT); // tag
            writeIntBytes(out, val); // data
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
        if (state == 'o')
            state = 'k';
        return this;
    }

    /**
     * Same state handling as writeTagged, with two big-endian bytes that readShort reassembles.
     */
    private BinaryJsonWriter encodeShort(short val) throws JSONException {
        if (state != 'o' && state != 'a') {
            throw new JSONException("Value out of sequence.");
        }
        try {
            out.write(BinaryJsonReader.TAG_SHORT); // tag
            writeShortBytes(out, val); //data
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
        if (state == 'o')
            state = 'k';
        return this;
    }

    @SneakyThrows
    private BinaryJsonWriter closeContainer(char expecting, char c) {
        if (state == expecting) {
            // Nesting is popped before the bracket is written, so a mismatch throws without
            // emitting anything.
            popNesting(expecting);
            out.write(c);
        } else {
            throw new JSONException(expecting == 'a' ? "Misplaced endArray." : "Misplaced endObject.");
        }
        return this;
    }

    @SneakyThrows
    private void popNesting(char expecting) {
        if (nesting.length() <= 0 || nesting.charAt(nesting.length() - 1) != expecting) {
            throw new JSONException("Nesting error.");
        }
        nesting.deleteCharAt(nesting.length() - 1);
        state = nesting.length() == 0 ? 'd' : nesting.charAt(nesting.length() - 1);
    }

    /**
     * The pushed char becomes the current state at once.
     */
    private void pushNesting(char expecting) {
        assert (expecting == 'a' || expecting == 'k');
        nesting.append(expecting);
        state = expecting;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /**
     * 从jsonObject中剥离出所有 string , 用来做字符串缓存
     */
    @SuppressWarnings("unchecked")
    private static void collectStrings(JSONObject obj, ArrayList<String> dict, final int size) {
        Iterator<String> keys = obj.keys();
        String k;
        Object v;
        while (keys.hasNext() && dict.size() < size) {
            k = keys.next();
            if (!dict.contains(k)) {
                dict.add(k);
                if (dict.size() >= size) {
                    return;
                }
            }
            try {
                // A failing get skips only this key's value; the key itself has already been
                // added.
                v = obj.get(k);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            if (v instanceof String) {
                if (!dict.contains(v)) {
                    dict.add((String) v);
                    if (dict.size() >= size) {
                        return;
                    }
                }
            } else if (v instanceof JSONObject) {
                collectStrings((JSONObject) v, dict, size);
            } else if (v instanceof JSONArray) {
                collectStrings((JSONArray) v, dict, size);
            }
        }
    }

    /**
     * Same walk for arrays; only element strings are collected, since arrays have no keys.
     */
    private static void collectStrings(JSONArray arr, ArrayList<String> dict, final int size) {
        int len = arr.length();
        Object v;
        for (int i = 0; i < len && dict.size() < size; i++) {
            try {
                v = arr.get(i);
            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            if (v instanceof String) {
                if (!dict.contains(v)) {
                    dict.add((String) v);
                    if (dict.size() >= size) {
                        return;
                    }
                }
            } else if (v instanceof JSONObject) {
                collectStrings((JSONObject) v, dict, size);
            } else if (v instanceof JSONArray) {
                collectStrings((JSONArray) v, dict, size);
            }
        }
    }

    /**
     * JSON 对象转 byte[]
     */
    public static final byte[] toBytes(JSONObject obj) throws JSONException {
        // The dictionary goes right after the root '{' while the state is 'k', before any key, so
        // every key and string among the first 255 collected is written as a two-byte reference.
        BinaryJsonWriter builder = new BinaryJsonWriter();
        Iterator<String> keys = obj.keys();
        String key;
        builder.startObject();
        {// write string dict
            ArrayList<String> dict = new ArrayList<>();
            collectStrings(obj, dict, MAX_DICT_SIZE);
            try {
                builder.writeStringDict(dict); // serialize dict
            } catch (Exception e) {
                throw new JSONException(e.getMessage());
            }
        }
        while (keys.hasNext()) {
            key = keys.next();
            builder.writeKey(key).writeValue(obj.get(key));
        }
        builder.endObject();

        return builder.toByteArray();
    }

    /**
     * JSONArray 对象转 byte[]
     */
    public static final byte[] toBytes(JSONArray arr) throws JSONException {
        // The dictionary is written right after '[' while the state is 'a', before any element.
        BinaryJsonWriter builder = new BinaryJsonWriter();
        builder.startArray();
        {
            // write string dict
            ArrayList<String> dict = new ArrayList<>();
            collectStrings(arr, dict, MAX_DICT_SIZE);
            try {
                builder.writeStringDict(dict); // serialize dict
            } catch (Exception e) {
                throw new JSONException(e.getMessage());
            }
        }
        int len = arr.length();
        for (int i = 0; i < len; i++) {
            builder.writeValue(arr.opt(i));
        }
        builder.endArray();

        return builder.toByteArray();
    }

    /**
     * Big-endian: 300 becomes 00 00 01 2C, the order readInt reassembles.
     */
    private static void writeIntBytes(OutputStream stream, int value) throws IOException {
        stream.write((value >> 24) & 0xff);
        stream.write((value >> 16) & 0xff);
        stream.write((value >> 8) & 0xff);
        stream.write((value) & 0xff);
    }

    /**
     * High byte first: -2 becomes FF FE.
     */
    private static void writeShortBytes(OutputStream stream, short value) throws IOException {
        stream.write((value >> 8) & 0xff);
        stream.write((value) & 0xff);
    }

}
