/*
 * Collects a sequence of mixed parameter values into one raw list and keeps a running size
 * estimate of the non-null content. The values can be boxed numbers, booleans, strings, arrays,
 * other builders' value lists, or nulls. Every add method appends exactly one entry and returns
 * the same builder, so calls can be chained. The add(...) overloads forward to the typed methods.
 * The list and the size total are shared state, and clear() is the one method that resets both
 * together.
 */
package com.dortevik.revelocksdklib.models;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class ParamBuilder {
    /**
     * The list is raw, so entries are untyped. An array or a nested list is one entry, so size()
     * counts entries, not the elements inside them.
     */
    private final List values = new ArrayList<>();
    /**
     * Estimated bytes: a fixed width per non-null boxed value, and a string's length() in UTF-16
     * chars. It only ever grows, except through clear().
     */
    private int byteSize = 0;

    /**
     * Stores the other builder's own list object, not a copy, so later changes to tparam show
     * through here. Its byteSize, however, is added once at this call and is not updated
     * afterwards. A null argument still adds one null entry, so later positions stay aligned.
     */
    public ParamBuilder append(ParamBuilder tparam) {
        if (tparam != null) {
            values.add(tparam.getValues());
            byteSize += tparam.byteSize;
        } else {
            values.add(null);
        }
        return this;
    }

    public void clear() {
        values.clear();
        byteSize = 0;
    }

    public int getByteSize() {
        return byteSize;
    }

    /**
     * Returns the live list, so a caller that modifies it directly bypasses the byteSize count.
     */
    public List getValues() {
        return values;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    public int size() {
        return values.size();
    }

    /**
     * A non-null Boolean counts as Byte.BYTES, which is 1.
     */
    public ParamBuilder addBoolean(Boolean aBoolean) {
        values.add(aBoolean);
        countSize(aBoolean, Byte.BYTES);
        return this;
    }

    public ParamBuilder addDouble(Double aDouble) {
        values.add(aDouble);
        if (aDouble != null)
            byteSize += Double.BYTES;
        return this;
    }

    public ParamBuilder addFloat(Float aFloat) {
        values.add(aFloat);
        countSize(aFloat, Float.BYTES);
        return this;
    }

    public ParamBuilder addInteger(Integer anInt) {
        values.add(anInt);
        countSize(anInt, Integer.BYTES);
        return this;
    }

    public ParamBuilder addLong(Long aLong) {
        values.add(aLong);
        countSize(aLong, Long.BYTES);
        return this;
    }

    public ParamBuilder addString(String aString) {
        // Size is counted in characters, not encoded bytes
        values.add(aString);
        if (aString != null) {
            byteSize += aString.length();
        }
        return this;
    }

    public ParamBuilder addDoubles(Double[] doubles) {
        values.add(doubles);
        countSizes(doubles, Double.BYTES);
        return this;
    }

    public ParamBuilder addFloats(Float[] floats) {
        values.add(floats);
        countSizes(floats, Float.BYTES);
        return this;
    }

    public ParamBuilder addIntegers(Integer[] ints) {
        values.add(ints);
        countSizes(ints, Integer.BYTES);
        return this;
    }

    public ParamBuilder addLongs(Long[] longs) {
        values.add(longs);
        countSizes(longs, Long.BYTES);
        return this;
    }

    /**
     * Stores the array itself as one entry, and a null array still adds a null entry. Example:
     * {"ab", null, "cde"} adds 2 + 0 + 3 = 5 to byteSize.
     */
    public ParamBuilder addStrings(String... strings) {
        values.add(strings);
        if (strings != null) {
            for (String string : strings) {
                if (string != null) {
                    byteSize += string.length();
                }
            }
        }
        return this;
    }

    public ParamBuilder add(Integer value) {
        return addInteger(value);
    }

    public ParamBuilder add(Long value) {
        return addLong(value);
    }

    public ParamBuilder add(Float value) {
        return addFloat(value);
    }

    public ParamBuilder add(Double value) {
        return addDouble(value);
    }

    public ParamBuilder add(Boolean value) {
        return addBoolean(value);
    }

    public ParamBuilder add(String value) {
        return addString(value);
    }

    public ParamBuilder add(ParamBuilder value) {
        return append(value);
    }

    public ParamBuilder add(String[] values) {
        return addStrings(values);
    }

    public ParamBuilder add(Double[] values) {
        return addDoubles(values);
    }

    /**
     * Unlike the typed methods, this adds nothing to byteSize.
     */
    public ParamBuilder addNull() {
        values.add(null);
        return this;
    }

    /**
     * Compares entries with equals. An array entry therefore matches only the same array object,
     * while a nested list matches by its contents.
     */
    public boolean contains(@Nullable Object o) {
        return values.contains(o);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0..size()-1.
     */
    public Object get(int index) {
        return values.get(index);
    }

    private void countSize(Object object, int bytesPerValue) {
        if (object != null) {
            byteSize += bytesPerValue;
        }
    }

    /**
     * Example: Integer[]{1, null, 3} with Integer.BYTES adds 4 + 4 = 8. A null array adds nothing.
     */
    private void countSizes(Object[] objects, int bytesPerValue) {
        if (objects != null) {
            for (Object object : objects) {
                if (object != null) {
                    byteSize += bytesPerValue;
                }
            }
        }
    }
}
