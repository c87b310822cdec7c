/*
 * Fills Java objects from JSON text by reflection. fromJson creates the target with its
 * no-argument constructor, then walks the declared fields of the class and each superclass below
 * Object. It reads each matching JSON member as a string and passes it to parseValue together with
 * the field's generic type. parseValue dispatches on the raw class: collections, maps and arrays
 * are rebuilt entry by entry through recursive parseValue calls, and everything else goes to
 * parseSimple, which converts scalars or recurses into fromJson for nested objects. Nested values
 * travel as JSON text, so each level parses its own substring again.
 */
package com.huawei.agconnect.crash.internal.json;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and works only on its arguments and the objects it creates.
 */
public class JsonDeserializer2 {

    private static boolean isCollectionType(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    private static boolean isIntType(Class<?> clazz) {
        return clazz == int.class || clazz == Integer.class;
    }

    /**
     * Float and float count as double here; parseSimple parses them as double and narrows the
     * result afterwards.
     */
    private static boolean isDoubleType(Class<?> clazz) {
        return clazz == double.class || clazz == Double.class ||
                clazz == float.class || clazz == Float.class;
    }

    private static boolean isMapType(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }

    private static boolean isBooleanType(Class<?> clazz) {
        return clazz == boolean.class || clazz == Boolean.class;
    }

    private static boolean isLongType(Class<?> clazz) {
        return clazz == long.class || clazz == Long.class;
    }

    private static boolean isStringType(Class<?> clazz) {
        return clazz == String.class;
    }

    /**
     * Turns a declared container type into an instance. The List, Set and Map interfaces get
     * ArrayList, HashSet and HashMap, and a concrete class is built with its no-argument
     * constructor. Any other interface raises a JSONException whose message includes the type. For
     * example, a field declared as LinkedList is created directly, while one declared as
     * Collection throws.
     */
    private static Object newContainerInstance(Class<?> type) throws IllegalAccessException, InstantiationException, JSONException {
        if (type.isInterface()) {
            if (type.equals(List.class)) {
                type = ArrayList.class;
            } else if (type.equals(Set.class)) {
                type = HashSet.class;
            } else if (type.equals(Map.class)) {
                type = HashMap.class;
            } else {
                char[] cs = new char[12];
                cs[5] = (char) (0x6054 ^ 0x602d);
                cs[3] = (char) (cs[5] ^ 0x59);
                cs[7] = (char) (cs[3] ^ 0x45);
                cs[8] = (char) (cs[3] ^ 0);
                cs[11] = (char) (cs[5] ^ 0x59);
                cs[1] = (char) (cs[11] ^ 0x48);
                cs[9] = (char) (cs[7] ^ 0xa);
                cs[6] = (char) (cs[9] ^ 0x1f);
                cs[0] = (char) (cs[3] ^ 0x54);
                cs[2] = (char) (cs[11] ^ 0x45);
                cs[10] = (char) (cs[2] ^ 3);
                cs[4] = (char) (cs[3] ^ 0x54);
                char[] cs1 = new char[19];
                cs1[2] = (char) (0x42db ^ 0x42b5);
                cs1[13] = (char) (cs1[2] ^ 0xb);
                cs1[7] = (char) (cs1[13] ^ 7);
                cs1[6] = (char) (cs1[7] ^ 0x42);
                cs1[12] = (char) (cs1[2] ^ 0x1a);
                cs1[14] = (char) (cs1[7] ^ 0x10);
                cs1[4] = (char) (cs1[6] ^ 0x4f);
                cs1[17] = (char) (cs1[6] ^ 0x43);
                cs1[11] = (char) (cs1[2] ^ 0);
                cs1[0] = (char) (cs1[12] ^ 0x17);
                cs1[3] = (char) (cs1[17] ^ 0xd);
                cs1[10] = (char) (cs1[12] ^ 0x1d);
                cs1[9] = (char) (cs1[11] ^ 0x4e);
                cs1[8] = (char) (cs1[14] ^ 0x17);
                cs1[18] = (char) (cs1[9] ^ 0x45);
                cs1[1] = (char) (cs1[18] ^ 4);
                cs1[15] = (char) (cs1[8] ^ 3);
                cs1[5] = (char) (cs1[13] ^ 0x11);
                cs1[16] = (char) (cs1[18] ^ 4);
                throw new JSONException(new StringBuilder().append(new String(cs).intern()).append(type).append(new String(cs1).intern()).toString());
            }
        }
        // An abstract class, or one without a usable no-argument constructor, fails here with
        // InstantiationException or IllegalAccessException, which propagate out of fromJson.
        return type.newInstance();
    }

    /**
     * Reduces a reflected Type to the Class used for dispatch. List<String> yields List, a generic
     * array T[] yields the array class of its reduced component (Object[]), a type variable yields
     * Object, and ? extends Number yields its first upper bound, Number. Any other Type
     * implementation raises IllegalArgumentException naming the type and its class.
     */
    private static Class<?> toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            final Type rawType = ((ParameterizedType) type).getRawType();
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException();
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            // A zero-length array is created only to obtain the array class for the reduced
            // component.
            return Array.newInstance(toRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return toRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        char[] cs = new char[63];
        cs[19] = (char) (0xffffb704 ^ 0xffffb765);
        cs[42] = (char) (cs[19] ^ 0xf);
        cs[28] = (char) (cs[19] ^ 0x1b);
        cs[3] = (char) (cs[42] ^ 0xb);
        cs[45] = (char) (cs[3] ^ 0xc);
        cs[39] = (char) (cs[3] ^ 0x45);
        cs[26] = (char) (cs[42] ^ 0x1c);
        cs[41] = (char) (cs[3] ^ 0);
        cs[29] = (char) (cs[3] ^ 0);
        cs[22] = (char) (cs[41] ^ 8);
        cs[62] = (char) (cs[42] ^ 0x52);
        cs[0] = (char) (cs[29] ^ 0x20);
        cs[13] = (char) (cs[41] ^ 4);
        cs[51] = (char) (cs[62] ^ 0x45);
        cs[52] = (char) (cs[29] ^ 0x31);
        cs[11] = (char) (cs[13] ^ 0x22);
        cs[53] = (char) (cs[45] ^ 0x10);
        cs[58] = (char) (cs[0] ^ 0x27);
        cs[4] = (char) (cs[39] ^ 0x43);
        cs[5] = (char) (cs[11] ^ 0x37);
        cs[25] = (char) (cs[22] ^ 8);
        cs[20] = (char) (cs[29] ^ 0x17);
        cs[1] = (char) (cs[39] ^ 0x58);
        cs[40] = (char) (cs[11] ^ 4);
        cs[14] = (char) (cs[19] ^ 0x12);
        cs[57] = (char) (cs[19] ^ 0x41);
        cs[8] = (char) (cs[11] ^ 0x63);
        cs[55] = (char) (cs[26] ^ 0x17);
        cs[30] = (char) (cs[25] ^ 1);
        cs[47] = (char) (cs[1] ^ 0x39);
        cs[27] = (char) (cs[52] ^ 0x3d);
        cs[17] = (char) (cs[30] ^ 0x44);
        cs[24] = (char) (cs[29] ^ 0x11);
        cs[38] = (char) (cs[40] ^ 0x35);
        cs[33] = (char) (cs[52] ^ 0x24);
        cs[18] = (char) (cs[42] ^ 0x3e);
        cs[37] = (char) (cs[42] ^ 1);
        cs[46] = (char) (cs[13] ^ 2);
        cs[10] = (char) (cs[11] ^ 0x63);
        cs[6] = (char) (cs[27] ^ 0xc);
        cs[21] = (char) (cs[27] ^ 8);
        cs[2] = (char) (cs[0] ^ 0x35);
        cs[34] = (char) (cs[62] ^ 0x59);
        cs[48] = (char) (cs[21] ^ 0x13);
        cs[50] = (char) (cs[26] ^ 0x13);
        cs[12] = (char) (cs[19] ^ 0xd);
        cs[9] = (char) (cs[3] ^ 4);
        cs[7] = (char) (cs[17] ^ 0x44);
        cs[23] = (char) (cs[12] ^ 9);
        cs[54] = (char) (cs[22] ^ 0x1d);
        cs[60] = (char) (cs[53] ^ 0xd);
        cs[59] = (char) (cs[55] ^ 0x10);
        cs[43] = (char) (cs[52] ^ 0x31);
        cs[16] = (char) (cs[27] ^ 0x45);
        cs[36] = (char) (cs[3] ^ 0x45);
        cs[56] = (char) (cs[41] ^ 0x49);
        cs[32] = (char) (cs[17] ^ 0x59);
        cs[49] = (char) (cs[2] ^ 2);
        cs[61] = (char) (cs[59] ^ 0x55);
        cs[35] = (char) (cs[19] ^ 0x4d);
        cs[44] = (char) (cs[19] ^ 0x13);
        cs[31] = (char) (cs[62] ^ 0x68);
        cs[15] = (char) (cs[7] ^ 0x17);
        char[] cs1 = new char[13];
        cs1[11] = (char) (0xffffed4c ^ 0xffffed29);
        cs1[5] = (char) (cs1[11] ^ 0xa);
        cs1[3] = (char) (cs1[5] ^ 0x1c);
        cs1[9] = (char) (cs1[11] ^ 0x1c);
        cs1[8] = (char) (cs1[5] ^ 0x1b);
        cs1[0] = (char) (cs1[8] ^ 0x4a);
        cs1[10] = (char) (cs1[5] ^ 0x1f);
        cs1[2] = (char) (cs1[8] ^ 0x1d);
        cs1[12] = (char) (cs1[9] ^ 0x59);
        cs1[6] = (char) (cs1[9] ^ 0x1f);
        cs1[4] = (char) (cs1[10] ^ 0x50);
        cs1[1] = (char) (cs1[2] ^ 0x49);
        cs1[7] = (char) (cs1[1] ^ 0);
        throw new IllegalArgumentException(new StringBuilder().append(new String(cs).intern()).append(type).append(new String(cs1).intern()).append(type.getClass().getName()).toString());
    }

    /**
     * True for null or empty input and for one fixed four-character value; parseSimple uses it to
     * turn those contents into an empty String.
     */
    private static boolean isEmptyOrNull(String value) {
        char[] cs = new char[4];
        cs[3] = (char) (0x4ac0 ^ 0x4aac);
        cs[0] = (char) (cs[3] ^ 2);
        cs[2] = (char) (cs[0] ^ 2);
        cs[1] = (char) (cs[2] ^ 0x19);
        return new String(cs).intern().equals(value) || TextUtils.isEmpty(value);
    }

    /**
     * Requires json to be JSON object text and type to have a no-argument constructor; malformed
     * text throws JSONException after the instance is already created. Fields with no matching
     * member keep whatever the constructor gave them.
     */
    public static <T> T fromJson(String json, Class<T> type) throws IllegalAccessException, InstantiationException, JSONException {
        T instance = (T) type.newInstance();
        final JSONObject object = new JSONObject(json);
        // Repeating with the superclass fills inherited fields too; the loop stops before Object,
        // so Object's own fields are never touched.
        do {
            final Field[] fields = type.getDeclaredFields();
            if (fields.length > 0) {
                for (final Field field : fields) {
                    final String name = field.getName();
                    // Members are matched to fields by exact Java field name.
                    if (!object.has(name)) {
                        continue;
                    }
                    final Class<?> fieldType = field.getType();
                    // A JSON null is skipped for object-typed fields. For int, long, double,
                    // float, boolean and String fields it still goes on to conversion, so these
                    // fields get a converted default instead of being left alone.
                    if (object.isNull(name) && !(isIntType(fieldType) || isDoubleType(fieldType) || isBooleanType(fieldType)
                            || isLongType(fieldType) || isStringType(fieldType))) {
                        continue;
                    }
                    if (!field.isAccessible()) {
                        // setAccessible runs inside doPrivileged so private fields can be written
                        // when a security manager is present; the flag stays set on the shared
                        // Field object.
                        AccessController.doPrivileged(new PrivilegedAction() {
                            @Override
                            public Object run() {
                                field.setAccessible(true);
                                return null;
                            }
                        });
                    }
                    // optString hands every member over as text: numbers and booleans in their
                    // string form, nested objects and arrays as their JSON text, which parseValue
                    // parses again.
                    final String value = object.optString(name);
                    Object result = parseValue(value, field.getGenericType());
                    // A null result comes only from empty text, so an empty JSON string leaves the
                    // field at its constructor value.
                    if (result != null) {
                        field.set(instance, result);
                    }

                }
            }
            type = (Class<T>) type.getSuperclass();
        } while (type != null && type != Object.class);
        return instance;
    }

    /**
     * Converts text to a scalar of the target class, falling back to zero when a number fails to
     * parse. "12" for an int gives 12, while "3.7" or "abc" gives 0. For a float, "1.5" is parsed
     * as the double 1.5 and then narrowed to 1.5f. A boolean is true only for text equal to true
     * ignoring case. Any other class is treated as a nested JSON object and filled by fromJson.
     */
    private static Object parseSimple(String content, Type type) throws IllegalAccessException, InstantiationException, JSONException {
        Object result = null;
        final Class<?> valueType = toRawClass(type);
        if (isIntType(valueType)) {
            try {
                result = Integer.parseInt(content);
            } catch (NumberFormatException ignore) {
                result = 0;
            }

        } else if (isDoubleType(valueType)) {
            try {
                result = Double.parseDouble(content);
            } catch (NumberFormatException ignore) {
                result = 0.0D;
            }
            if (valueType == float.class || valueType == Float.class) {
                result = ((Double) result).floatValue();
            }

        } else if (isBooleanType(valueType)) {
            result = Boolean.parseBoolean(content);
        } else if (isLongType(valueType)) {
            try {
                result = Long.parseLong(content);
            } catch (NumberFormatException ignore) {
                result = 0L;
            }

        } else if (isStringType(valueType)) {
            // Empty text and the fixed value tested by isEmptyOrNull both yield a new empty String
            // rather than the text itself.
            if (isEmptyOrNull(content)) {
                result = new String();
            } else {
                result = String.valueOf(content);
            }

        } else {
            // Here content must be JSON object text, or constructing the JSONObject throws
            // JSONException.
            result = (fromJson(content, valueType));
        }
        return result;
    }

    /**
     * Returns null for empty content, so empty JSON strings become null elements in containers and
     * leave fields untouched.
     */
    private static Object parseValue(String content, Type type) throws IllegalAccessException, InstantiationException, JSONException {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Object result = null;
        final Class<?> valueType = toRawClass(type);

        // A collection type must be declared with a type argument, because the element type is
        // read from the first actual argument of a ParameterizedType. Each JSON array entry is
        // converted on its own and added in order.
        if (isCollectionType(valueType)) {//检测是否是集合类型
            result = (newContainerInstance(valueType));
            type = (((ParameterizedType) type).getActualTypeArguments())[0];
            final JSONArray array = new JSONArray(content);
            final int length = array.length();
            for (int i = 0; i < length; i++) {
                ((Collection) result).add(parseValue(array.optString(i), type));
            }

        } else if (isMapType(valueType)) {
            result = (newContainerInstance(valueType));
            // Maps take the second type argument for their values; keys stay the JSON member names
            // as Strings, whatever key type is declared.
            final Type valueType1 = ((ParameterizedType) type).getActualTypeArguments()[1];
            final JSONObject object = new JSONObject(content);
            final Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                final String next = keys.next();
                Object value1 = parseValue(object.optString(next), valueType1);
                ((Map) result).put(next, value1);
            }
        } else if (valueType.isArray()) {//数组类型
            final Class<?> valueClass = valueType.getComponentType();
            final JSONArray array = new JSONArray(content);
            final int length1 = array.length();
            // The result array is sized from the JSON array length, and each slot is filled with
            // the converted entry at the same index.
            result = (Array.newInstance(valueClass, length1));
            for (int i = 0; i < length1; i++) {
                Array.set(result, i, parseValue(array.optString(i), valueClass));
            }
        } else {
            // Everything else, nested objects included, is left to parseSimple.
            result = (parseSimple(content, valueType));
        }
        return result;
    }
}
