/*
 * Converts objects implementing IMessageEntity to and from JSON text by reflection, using only
 * fields annotated with Packed across the object's class and all its superclasses. toJson and
 * toJsonString walk the hierarchy and hand each field to putValue, which writes scalars directly
 * and wraps byte arrays, lists and maps in small objects that carry an integer kind; nested
 * entities become embedded JSON strings through toJsonString. fromJson walks the same hierarchy on
 * an existing instance and calls setField per field, which reads that kind to choose parseList,
 * parseMap or base64 decoding, and recurses into fromJson for nested entities. Failures are mostly
 * logged through LogLocation, and the affected field or the rest of the output is left out.
 */
package com.huawei.location.utils;

import com.huawei.hms.core.aidl.IMessageEntity;
import com.huawei.hms.core.aidl.annotation.Packed;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.secure.android.common.util.SafeBase64;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no state; a decode target must already exist as an instance,
 * because fromJson fills the object it is given rather than creating one.
 */
public class EntityJsonCodec {
    /**
     * Serializes the entity into a fresh JSON object keyed by field name, visiting the entity's
     * own class first and then each superclass until getSuperclass returns null. A
     * SecurityException, IllegalAccessException or JSONException is logged and ends the walk, so
     * the returned text keeps the fields written before the failure. A null entity is not guarded:
     * getClass on it throws before the loop starts.
     */
    public static String toJson(IMessageEntity entity) {
        char[] cArr = new char[8];
        cArr[3] = (char) (0xffff8719 ^ 0xffff8777);
        cArr[2] = (char) (cArr[3] ^ 1);
        cArr[4] = (char) (cArr[3] ^ ';');
        cArr[1] = (char) (cArr[4] ^ '&');
        cArr[5] = (char) (cArr[3] ^ 26);
        cArr[7] = (char) (cArr[5] ^ 24);
        cArr[0] = (char) (cArr[1] ^ '9');
        cArr[6] = (char) (cArr[5] ^ 29);
        // The assembled string is the log tag that all three handlers below pass to LogLocation.c.
        String intern = new String(cArr).intern();
        Class<?> aClass = entity.getClass();
        JSONObject jSONObject = new JSONObject();
        while (aClass != null) {
            try {
                // getDeclaredFields returns only the fields declared by this exact class, which is
                // why the loop climbs the hierarchy itself; it includes private and static fields,
                // so a static field marked Packed is written too.
                for (Field field : aClass.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Packed.class)) {
                        // The accessibility flag is saved and put back after reading, so the Field
                        // object returns to its prior state; if get throws, the restore below is
                        // skipped and the flag stays true.
                        boolean isAccessible = field.isAccessible();
                        field.setAccessible(true);
                        String name = field.getName();
                        // Primitive fields arrive boxed, for example an int field as Integer, and
                        // that boxed type is what putValue's instanceof checks see.
                        Object obj = field.get(entity);
                        field.setAccessible(isAccessible);
                        // putValue's boolean result is ignored here, so a value it cannot encode,
                        // such as a null or a Character, is missing from the output rather than
                        // written as JSON null.
                        putValue(name, obj, jSONObject);
                    }
                }
                // Reached only after every field of this class succeeded; moving up is what brings
                // inherited Packed fields in, and Object's null superclass ends the loop.
                aClass = aClass.getSuperclass();
            } catch (SecurityException unused) {
                // Each handler builds its message the same way as the tag, logs it and breaks out
                // of the while loop, so the rest of this class and any superclass not yet visited
                // contribute nothing.
                char[] cArr2 = new char[23];
                cArr2[6] = (char) (0x573e ^ 0x576d);
                cArr2[17] = (char) (cArr2[6] ^ 54);
                cArr2[20] = (char) (cArr2[6] ^ 58);
                cArr2[10] = (char) (cArr2[6] ^ 33);
                cArr2[18] = (char) (cArr2[20] ^ 25);
                cArr2[19] = (char) (cArr2[10] ^ 6);
                cArr2[11] = (char) (cArr2[17] ^ 12);
                cArr2[15] = (char) (cArr2[20] ^ 17);
                cArr2[8] = (char) (cArr2[18] ^ 19);
                cArr2[16] = (char) (cArr2[11] ^ 10);
                cArr2[5] = (char) (cArr2[19] ^ 84);
                cArr2[2] = (char) (cArr2[8] ^ 23);
                cArr2[22] = (char) (cArr2[11] ^ 7);
                cArr2[12] = (char) (cArr2[17] ^ 17);

                cArr2[1] = (char) (cArr2[22] ^ 15);
                cArr2[21] = (char) (cArr2[18] ^ 31);
                cArr2[3] = (char) (cArr2[17] ^ 6);
                cArr2[13] = (char) (cArr2[21] ^ 22);
                cArr2[4] = (char) (cArr2[13] ^ 17);
                cArr2[14] = (char) (cArr2[11] ^ 44);
                cArr2[7] = (char) (cArr2[8] ^ 6);
                cArr2[9] = (char) (cArr2[7] ^ 16);
                cArr2[0] = (char) (cArr2[2] ^ 23);
                LogLocation.c(intern, new String(cArr2).intern());
                break;
            } catch (IllegalAccessException unused2) {
                // Reached when a field cannot be read here or inside putValue; after logging, the
                // walk stops as above.
                char[] cArr3 = new char[28];
                cArr3[14] = (char) (0x4337 ^ 0x4354);
                cArr3[25] = (char) (cArr3[14] ^ 10);
                cArr3[11] = (char) (cArr3[14] ^ 2);
                cArr3[5] = (char) (cArr3[11] ^ 65);
                cArr3[22] = (char) (cArr3[5] ^ 69);
                cArr3[9] = (char) (cArr3[25] ^ 12);
                cArr3[27] = (char) (cArr3[9] ^ 11);
                cArr3[6] = (char) (cArr3[9] ^ 44);
                cArr3[13] = (char) (cArr3[27] ^ 47);
                cArr3[17] = (char) (cArr3[14] ^ 16);
                cArr3[20] = (char) (cArr3[14] ^ 27);
                cArr3[18] = (char) (cArr3[27] ^ 29);
                cArr3[1] = (char) (cArr3[9] ^ 4);
                cArr3[16] = (char) (cArr3[9] ^ 0);
                cArr3[4] = (char) (cArr3[22] ^ 13);
                cArr3[26] = (char) (cArr3[5] ^ 79);
                cArr3[7] = (char) (cArr3[27] ^ 2);
                cArr3[15] = (char) (cArr3[20] ^ 27);
                cArr3[21] = (char) (cArr3[1] ^ 2);
                cArr3[2] = (char) (cArr3[13] ^ 53);
                cArr3[0] = (char) (cArr3[5] ^ 67);
                cArr3[3] = (char) (cArr3[18] ^ 16);
                cArr3[8] = (char) (cArr3[13] ^ 45);
                cArr3[10] = (char) (cArr3[16] ^ 2);

                cArr3[23] = (char) (cArr3[11] ^ 17);
                cArr3[24] = (char) (cArr3[14] ^ 23);
                cArr3[19] = (char) (cArr3[10] ^ 34);
                cArr3[12] = (char) (cArr3[11] ^ 13);
                LogLocation.c(intern, new String(cArr3).intern());
                break;
            } catch (JSONException unused3) {
                // org.json's put raises this, for example for a Double or Float that is NaN or
                // infinite; the walk stops after logging.
                char[] cArr4 = new char[19];
                cArr4[13] = (char) (0x5dfa ^ 0x5d9f);

                cArr4[3] = (char) (cArr4[13] ^ 6);
                cArr4[8] = (char) (cArr4[3] ^ 44);
                cArr4[17] = (char) (cArr4[3] ^ 12);
                cArr4[12] = (char) (cArr4[8] ^ 44);
                cArr4[5] = (char) (cArr4[12] ^ 67);
                cArr4[15] = (char) (cArr4[13] ^ 17);
                cArr4[7] = (char) (cArr4[8] ^ 28);
                cArr4[10] = (char) (cArr4[5] ^ 101);

                cArr4[14] = (char) (cArr4[8] ^ 63);
                cArr4[11] = (char) (cArr4[10] ^ 61);
                cArr4[2] = (char) (cArr4[8] ^ 59);
                cArr4[9] = (char) (cArr4[14] ^ 62);
                cArr4[18] = (char) (cArr4[5] ^ 78);
                cArr4[1] = (char) (cArr4[17] ^ 14);
                cArr4[4] = (char) (cArr4[14] ^ 24);
                cArr4[0] = (char) (cArr4[12] ^ 0);
                cArr4[6] = (char) (cArr4[11] ^ 50);
                cArr4[16] = (char) (cArr4[14] ^ 25);
                LogLocation.c(intern, new String(cArr4).intern());
                break;
            }
        }
        // Returns the JSON text of whatever was collected; an entity without Packed fields yields
        // an empty object.
        return jSONObject.toString();
    }

    /**
     * Rebuilds a Map from a tagged object whose value, under the key assembled below, is the text
     * of a JSON array. Checked exceptions go to setField, which catches only
     * InstantiationException.
     */
    private static Map parseMap(Type type, JSONObject jSONObject) throws JSONException, IllegalAccessException, InstantiationException {
        // The value class is the second type argument of the field's generic type, so type must be
        // a ParameterizedType with a plain Class there; a raw Map field or a value type such as
        // List<X> throws ClassCastException, which reaches fromJson's general handler.
        Class cls = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
        char[] cArr = new char[5];
        cArr[2] = (char) (0xffffbf45 ^ 0xffffbf24);
        cArr[4] = (char) (cArr[2] ^ 62);
        cArr[3] = (char) (cArr[2] ^ 17);
        cArr[0] = (char) (cArr[4] ^ 0);
        cArr[1] = (char) (cArr[3] ^ 29);
        // The array is read with getString and parsed again, so it must be stored as a string; a
        // missing key throws JSONException to the caller.
        JSONArray jSONArray = new JSONArray(jSONObject.getString(new String(cArr).intern()));
        HashMap hashMap = new HashMap();
        // Entries are stored flat: key at even index, value at the following odd index
        for (int i = 0; i < jSONArray.length(); i += 2) {
            // A new value instance is made for each pair only to test whether the value class
            // implements IMessageEntity. The class needs an accessible no-argument constructor;
            // one without it, such as Integer, throws InstantiationException, which setField
            // catches, leaving the map field unset. String has such a constructor, so a Map with
            // String values decodes through the plain branch.
            Object newInstance = cls.newInstance();
            if (newInstance instanceof IMessageEntity) {
                // Entity values were written as JSON strings by toJsonString, so the odd element
                // is read as a string and decoded into the fresh instance.
                Object fromJson = fromJson(jSONArray.getString(i + 1), (IMessageEntity) newInstance);
                // Keys are used exactly as they come from the array, so an entity key written as
                // JSON text stays a String here and is not decoded back into an entity.
                hashMap.put(jSONArray.get(i), fromJson);
            } else {
                // Plain values go in as org.json parsed them, with nothing casting them to cls.
                // With an odd element count, reading index i + 1 past the end throws
                // JSONException.
                hashMap.put(jSONArray.get(i), jSONArray.get(i + 1));
            }
        }
        return hashMap;
    }

    /**
     * Fills the given instance from JSON text and returns that same instance. It parses str once,
     * then calls setField for each Packed field from the most derived class up to Object. An
     * IllegalAccessException for one field is logged with the field's name and the loop continues;
     * any other exception is caught by the outer handler, logged, and stops the walk, and fields
     * already set keep their new values.
     */
    public static IMessageEntity fromJson(String str, IMessageEntity iMessageEntity) {
        char[] cArr = new char[8];
        cArr[0] = (char) (0x6c7 ^ 0x68d);
        cArr[5] = (char) (cArr[0] ^ 62);
        cArr[1] = (char) (cArr[0] ^ '9');
        cArr[7] = (char) (cArr[5] ^ 24);
        cArr[3] = (char) (cArr[7] ^ 2);
        cArr[2] = (char) (cArr[1] ^ 28);
        cArr[6] = (char) (cArr[3] ^ 7);
        cArr[4] = (char) (cArr[5] ^ 33);
        // Log tag shared by both handlers in this method.
        String intern = new String(cArr).intern();
        try {
            Class<?> aClass = iMessageEntity.getClass();
            // A malformed or null str fails here before any field is touched, and the entity comes
            // back unchanged.
            JSONObject jSONObject = new JSONObject(str);
            while (aClass != null) {
                for (Field field : aClass.getDeclaredFields()) {
                    // Only annotated fields are read; a field without Packed keeps its current
                    // value even when the JSON has a matching key.
                    if (field.isAnnotationPresent(Packed.class)) {
                        try {
                            // setField may recurse back into fromJson for nested entities and list
                            // elements; a failure inside such a nested call is caught and logged
                            // by that inner call and not seen here.
                            setField(iMessageEntity, field, jSONObject);
                        } catch (IllegalAccessException unused) {
                            char[] cArr2 = new char[59];
                            cArr2[6] = (char) (0x2c40 ^ 0x2c05);
                            cArr2[8] = (char) (cArr2[6] ^ 49);
                            cArr2[38] = (char) (cArr2[6] ^ 61);
                            cArr2[44] = (char) (cArr2[38] ^ 23);
                            cArr2[13] = (char) (cArr2[44] ^ 79);
                            cArr2[52] = (char) (cArr2[13] ^ 68);
                            cArr2[0] = (char) (cArr2[13] ^ 74);
                            cArr2[4] = (char) (cArr2[38] ^ 44);
                            cArr2[21] = (char) (cArr2[6] ^ 48);
                            cArr2[48] = (char) (cArr2[21] ^ 19);
                            cArr2[20] = (char) (cArr2[21] ^ 25);
                            cArr2[17] = (char) (cArr2[0] ^ 74);
                            cArr2[51] = (char) (cArr2[21] ^ 25);
                            cArr2[12] = (char) (cArr2[13] ^ 12);
                            cArr2[55] = (char) (cArr2[21] ^ 20);
                            cArr2[37] = (char) (cArr2[6] ^ 32);
                            cArr2[24] = (char) (cArr2[52] ^ 11);
                            cArr2[53] = (char) (cArr2[6] ^ 101);
                            cArr2[29] = (char) (cArr2[48] ^ 3);
                            cArr2[35] = (char) (cArr2[37] ^ 1);
                            cArr2[27] = (char) (cArr2[17] ^ 84);
                            cArr2[28] = (char) (cArr2[27] ^ 28);
                            cArr2[22] = (char) (cArr2[44] ^ 10);
                            cArr2[2] = (char) (cArr2[27] ^ 27);

                            cArr2[16] = (char) (cArr2[8] ^ 0);

                            cArr2[7] = (char) (cArr2[0] ^ 4);
                            cArr2[47] = (char) (cArr2[22] ^ 69);
                            cArr2[18] = (char) (cArr2[35] ^ 18);
                            cArr2[41] = (char) (cArr2[55] ^ 17);
                            cArr2[54] = (char) (cArr2[48] ^ 8);
                            cArr2[31] = (char) (cArr2[51] ^ 10);
                            cArr2[5] = (char) (cArr2[12] ^ 67);
                            cArr2[56] = (char) (cArr2[52] ^ 9);
                            cArr2[57] = (char) (cArr2[54] ^ 11);
                            cArr2[34] = (char) (cArr2[13] ^ 76);
                            cArr2[46] = (char) (cArr2[22] ^ 73);
                            cArr2[15] = (char) (cArr2[5] ^ 10);
                            cArr2[42] = (char) (cArr2[57] ^ 17);
                            cArr2[10] = (char) (cArr2[2] ^ 27);
                            cArr2[33] = (char) (cArr2[41] ^ 21);
                            cArr2[30] = (char) (cArr2[22] ^ 69);
                            cArr2[9] = (char) (cArr2[8] ^ 29);
                            cArr2[11] = (char) (cArr2[55] ^ 24);
                            cArr2[25] = (char) (cArr2[27] ^ 18);
                            cArr2[39] = (char) (cArr2[57] ^ 6);
                            cArr2[1] = (char) (cArr2[29] ^ 22);
                            cArr2[58] = (char) (cArr2[20] ^ 86);
                            cArr2[32] = (char) (cArr2[31] ^ 15);
                            cArr2[36] = (char) (cArr2[56] ^ 77);
                            cArr2[49] = (char) (cArr2[51] ^ 5);
                            cArr2[23] = (char) (cArr2[0] ^ 74);
                            cArr2[50] = (char) (cArr2[53] ^ 69);
                            cArr2[43] = (char) (cArr2[53] ^ 73);
                            cArr2[26] = (char) (cArr2[36] ^ 0);
                            cArr2[3] = (char) (cArr2[13] ^ 78);
                            cArr2[45] = (char) (cArr2[54] ^ 0);
                            cArr2[40] = (char) (cArr2[52] ^ 1);
                            cArr2[19] = (char) (cArr2[51] ^ 13);
                            cArr2[14] = (char) (cArr2[41] ^ 3);
                            // The field name is appended to the message to identify the failing
                            // field; the loop then moves on to the next field.
                            LogLocation.c(intern, new String(cArr2).intern() + field.getName());
                        }
                    }
                }
                // Superclass fields are visited after subclass fields, so a name declared in both
                // classes reads the same JSON key twice.
                aClass = aClass.getSuperclass();
            }
        } catch (Exception unused) {
            // Catches everything else from setField, including JSONException, ClassCastException
            // and the IllegalArgumentException that Field.set raises when the decoded value does
            // not fit the field type.
            char[] cArr3 = new char[37];
            cArr3[23] = (char) (0xffffceaa ^ 0xffffced8);
            cArr3[1] = (char) (cArr3[23] ^ 19);
            cArr3[16] = (char) (cArr3[23] ^ 5);
            cArr3[28] = (char) (cArr3[23] ^ 1);
            cArr3[35] = (char) (cArr3[23] ^ 28);
            cArr3[36] = (char) (cArr3[16] ^ 16);
            cArr3[13] = (char) (cArr3[35] ^ 1);
            cArr3[17] = (char) (cArr3[23] ^ 26);
            cArr3[4] = (char) (cArr3[1] ^ 9);
            cArr3[12] = (char) (cArr3[23] ^ 27);
            cArr3[6] = (char) (cArr3[36] ^ 34);
            cArr3[27] = (char) (cArr3[12] ^ 3);
            cArr3[34] = (char) (cArr3[36] ^ 14);
            cArr3[26] = (char) (cArr3[23] ^ 82);
            cArr3[5] = (char) (cArr3[17] ^ 72);
            cArr3[18] = (char) (cArr3[4] ^ 13);
            cArr3[30] = (char) (cArr3[5] ^ 78);
            cArr3[7] = (char) (cArr3[17] ^ 16);
            cArr3[25] = (char) (cArr3[7] ^ 29);
            cArr3[19] = (char) (cArr3[4] ^ 6);
            cArr3[11] = (char) (cArr3[5] ^ 84);
            cArr3[31] = (char) (cArr3[4] ^ 59);
            cArr3[10] = (char) (cArr3[36] ^ 23);
            cArr3[15] = (char) (cArr3[26] ^ 0);
            cArr3[21] = (char) (cArr3[36] ^ 23);
            cArr3[29] = (char) (cArr3[35] ^ 1);
            cArr3[22] = (char) (cArr3[30] ^ 15);
            cArr3[3] = (char) (cArr3[28] ^ 16);
            cArr3[0] = (char) (cArr3[4] ^ 11);
            cArr3[2] = (char) (cArr3[36] ^ 19);
            cArr3[9] = (char) (cArr3[16] ^ 18);
            cArr3[14] = (char) (cArr3[34] ^ 7);
            cArr3[8] = (char) (cArr3[19] ^ 13);
            cArr3[20] = (char) (cArr3[19] ^ 78);

            cArr3[24] = (char) (cArr3[35] ^ 29);
            cArr3[32] = (char) (cArr3[2] ^ 0);
            cArr3[33] = (char) (cArr3[15] ^ 82);
            LogLocation.c(intern, new String(cArr3).intern());
        }
        // Returned after a failure as well, so the result alone does not show whether the decode
        // was complete or partial.
        return iMessageEntity;
    }


    /**
     * Same hierarchy walk and per-field encoding as toJson, but exceptions go to the caller
     * instead of being logged. putValue calls it to embed nested entities as JSON strings, so the
     * two methods recurse into each other through entity fields.
     */
    private static String toJsonString(IMessageEntity iMessageEntity) throws IllegalAccessException, JSONException {
        Class<?> aClass = iMessageEntity.getClass();
        JSONObject jSONObject = new JSONObject();
        while (aClass != null) {
            for (Field field : aClass.getDeclaredFields()) {
                if (field.isAnnotationPresent(Packed.class)) {
                    boolean isAccessible = field.isAccessible();
                    field.setAccessible(true);
                    String name = field.getName();
                    Object obj = field.get(iMessageEntity);
                    field.setAccessible(isAccessible);
                    putValue(name, obj, jSONObject);
                }
            }
            aClass = aClass.getSuperclass();
        }
        return jSONObject.toString();
    }


    /**
     * Rebuilds a list from a tagged object that holds two integers and one entry per index, stored
     * under a fixed prefix plus the index. The first integer bounds the loop and sizes the
     * ArrayList; the second chooses how elements are handled. Skipped elements shrink the result,
     * so its size can fall below the stored count.
     */
    private static List<Object> parseList(Type type, JSONObject jSONObject) throws JSONException, IllegalAccessException, InstantiationException {
        char[] cArr = new char[11];
        cArr[0] = (char) (0xfffffe2e ^ 0xfffffe71);
        cArr[9] = (char) (cArr[0] ^ 58);
        cArr[3] = (char) (cArr[9] ^ 22);
        cArr[2] = (char) (cArr[0] ^ 54);
        cArr[5] = (char) (cArr[2] ^ 54);
        cArr[4] = (char) (cArr[9] ^ 17);
        cArr[1] = (char) (cArr[3] ^ 31);
        cArr[8] = (char) (cArr[9] ^ 31);
        cArr[10] = (char) (cArr[9] ^ 58);
        cArr[7] = (char) (cArr[4] ^ 29);
        cArr[6] = (char) (cArr[3] ^ 0);
        // getInt throws JSONException if the key is missing or not numeric, which setField passes
        // on, and fromJson's general handler then stops decoding the entity.
        int i = jSONObject.getInt(new String(cArr).intern());
        char[] cArr2 = new char[10];
        cArr2[9] = (char) (0xffffea32 ^ 0xffffea6d);
        cArr2[8] = (char) (cArr2[9] ^ 58);
        cArr2[5] = (char) (cArr2[9] ^ 43);
        cArr2[2] = (char) (cArr2[9] ^ 62);
        cArr2[7] = (char) (cArr2[9] ^ 47);
        cArr2[0] = (char) (cArr2[5] ^ 43);
        cArr2[1] = (char) (cArr2[0] ^ 41);
        cArr2[6] = (char) (cArr2[7] ^ 9);
        cArr2[4] = (char) (cArr2[0] ^ 0);
        cArr2[3] = (char) (cArr2[8] ^ 9);
        int i2 = jSONObject.getInt(new String(cArr2).intern());
        // A negative count makes the ArrayList constructor throw IllegalArgumentException; a count
        // of zero returns an empty list without reading any element.
        ArrayList arrayList = new ArrayList(i);
        for (int i3 = 0; i3 < i; i3++) {
            char[] cArr3 = new char[11];
            cArr3[7] = (char) (0xffffd740 ^ 0xffffd734);
            cArr3[2] = (char) (cArr3[7] ^ 29);
            cArr3[3] = (char) (cArr3[2] ^ 26);
            cArr3[5] = (char) (cArr3[7] ^ 43);
            cArr3[8] = (char) (cArr3[5] ^ 58);
            cArr3[1] = (char) (cArr3[3] ^ 31);
            cArr3[9] = (char) (cArr3[1] ^ 1);
            cArr3[6] = (char) (cArr3[7] ^ 29);
            cArr3[0] = (char) (cArr3[3] ^ 44);
            cArr3[4] = (char) (cArr3[1] ^ 24);
            cArr3[10] = (char) (cArr3[7] ^ 43);
            // The key is the prefix followed by the decimal index, so index 3 appends "3". get
            // throws JSONException when an index is absent, which happens when putValue could not
            // encode an element, such as a null, and wrote no key for it.
            Object obj = jSONObject.get(new String(cArr3).intern() + i3);
            // Kind 0 holds serialized entities, kind 1 plain values; anything else is skipped
            if (i2 == 0 && (type instanceof ParameterizedType)) {

                // The element type is the field's first generic argument; a wildcard or a nested
                // generic such as List<List<X>> is not a Class, so every element is skipped.
                Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];

                if (!(type2 instanceof Class)) {
                    continue;
                }
                // One instance per element, made with the element class's no-argument constructor;
                // an abstract class or one without that constructor throws InstantiationException
                // out of this method.
                Object newInstance = ((Class<?>) type2).newInstance();
                // In a kind 0 list that mixes entities with other values, the non-string elements
                // are dropped here: for a written list [entity, 5], only the decoded entity
                // survives.
                if (!(newInstance instanceof IMessageEntity) || !(obj instanceof String)) {
                    continue;
                }
                // fromJson fills the new instance and returns it, so the decoded entity replaces
                // the raw string in obj.
                obj = fromJson((String) obj, (IMessageEntity) newInstance);
            } else if (i2 != 1) {
                char[] cArr4 = new char[8];
                cArr4[3] = (char) (0xffffaa39 ^ 0xffffaa57);
                cArr4[6] = (char) (cArr4[3] ^ 7);
                cArr4[4] = (char) (cArr4[3] ^ 59);
                cArr4[7] = (char) (cArr4[3] ^ 2);
                cArr4[2] = (char) (cArr4[4] ^ 58);
                cArr4[1] = (char) (cArr4[4] ^ 38);
                cArr4[5] = (char) (cArr4[6] ^ 29);
                cArr4[0] = (char) (cArr4[7] ^ 38);
                String intern = new String(cArr4).intern();


                char[] cArr5 = new char[8];
                cArr5[4] = (char) (0xffffecc4 ^ 0xffffec88);
                cArr5[5] = (char) (cArr5[4] ^ 37);
                cArr5[0] = (char) (cArr5[4] ^ 62);
                cArr5[1] = (char) (cArr5[0] ^ 23);
                cArr5[2] = (char) (cArr5[4] ^ 45);
                cArr5[7] = (char) (cArr5[4] ^ 56);
                cArr5[6] = (char) (cArr5[4] ^ 63);
                cArr5[3] = (char) (cArr5[0] ^ 22);
                // The message is logged once per element, so an unknown kind with a count of 10
                // gives 10 log lines and an empty list.
                LogLocation.a(intern, new String(cArr5).intern());
                continue;
            }
            // Kind 1 values are added as org.json produced them, with no conversion to the list's
            // declared element type.
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Decodes one Packed field from jSONObject and assigns it to the entity; the field is left
     * untouched when no value is found or decoding gives null. It looks the name up at the top
     * level, then in two nested objects, picks a decoder from the field type and the shape of the
     * value, and finally writes through reflection.
     */
    private static void setField(IMessageEntity iMessageEntity, Field field, JSONObject jSONObject) throws JSONException, IllegalAccessException {
        char[] cArr = new char[10];
        cArr[6] = (char) (0x31cb ^ 0x31b2);
        cArr[8] = (char) (cArr[6] ^ 28);
        cArr[1] = (char) (cArr[6] ^ 15);
        cArr[4] = (char) (cArr[6] ^ 38);
        cArr[2] = (char) (cArr[1] ^ 23);
        cArr[9] = (char) (cArr[4] ^ 0);
        cArr[7] = (char) (cArr[6] ^ 9);
        cArr[5] = (char) (cArr[7] ^ 4);
        cArr[0] = (char) (cArr[5] ^ 43);
        cArr[3] = (char) (cArr[7] ^ 28);
        // This string is the key under which tagged objects carry their integer kind, checked and
        // read in the tagged-object branch below.
        String intern = new String(cArr).intern();


        char[] cArr2 = new char[8];
        cArr2[3] = (char) (0xffffaaab ^ 0xffffaac5);
        cArr2[1] = (char) (cArr2[3] ^ 29);
        cArr2[7] = (char) (cArr2[3] ^ 2);
        cArr2[5] = (char) (cArr2[3] ^ 26);
        cArr2[6] = (char) (cArr2[3] ^ 7);
        cArr2[4] = (char) (cArr2[5] ^ 33);
        cArr2[0] = (char) (cArr2[6] ^ 35);
        cArr2[2] = (char) (cArr2[7] ^ 3);
        // Log tag for the unknown-kind and instantiation error paths.
        String intern2 = new String(cArr2).intern();


        String name = field.getName();
        // has is checked first because get throws for absent keys; a key present with JSON null
        // gives the JSONObject.NULL sentinel rather than null, so it counts as found.
        Object opt = jSONObject.has(name) ? jSONObject.get(name) : null;
        if (opt == null) {
            // Fall back to two nested objects that may carry the value
            char[] cArr3 = new char[6];
            cArr3[2] = (char) (0xffffe95d ^ 0xffffe93c);
            cArr3[3] = (char) (cArr3[2] ^ 5);
            cArr3[0] = (char) (cArr3[2] ^ 9);
            cArr3[1] = (char) (cArr3[2] ^ 4);
            cArr3[4] = (char) (cArr3[1] ^ 0);
            cArr3[5] = (char) (cArr3[4] ^ 23);
            String intern3 = new String(cArr3).intern();
            // getJSONObject throws JSONException when that key holds something other than an
            // object, and fromJson then stops decoding the entity. When both nested objects
            // contain the name, the first one wins.
            if (jSONObject.has(intern3) && jSONObject.getJSONObject(intern3).has(name)) {
                JSONObject jSONObject2 = jSONObject.getJSONObject(intern3);
                opt = jSONObject2.get(name);
                jSONObject = jSONObject2;
            } else {

                char[] cArr4 = new char[4];
                cArr4[2] = (char) (0x518c ^ 0x51e8);
                cArr4[0] = (char) (cArr4[2] ^ 6);
                cArr4[3] = (char) (cArr4[0] ^ 27);
                cArr4[1] = (char) (cArr4[0] ^ 13);
                String intern4 = new String(cArr4).intern();
                if (jSONObject.has(intern4) && jSONObject.getJSONObject(intern4).has(name)) {
                    JSONObject jSONObject3 = jSONObject.getJSONObject(intern4);
                    opt = jSONObject3.get(name);
                    jSONObject = jSONObject3;
                }
            }
        }
        // Values that are neither nested entities nor tagged objects pass through every branch
        // below unchanged and are assigned as read.
        if (opt != null) {
            try {
                String name2 = field.getType().getName();

                // decodeChars turns the fixed argument into a ten-character prefix that is
                // compared against the field type's class name.
                char[] cArr6 = decodeChars(106111765 + 83350304 - 2);
                // Short-circuit order matters: newInstance runs only for types whose name has the
                // prefix, so other field types are never instantiated here. The nested-entity
                // branch is taken only when the prefix matches, the instance is an IMessageEntity
                // and the JSON value is a string; otherwise the tagged handling applies. A
                // matching type that cannot be instantiated throws InstantiationException, which
                // is caught below, and the field stays unset.
                if (!name2.startsWith(new String(cArr6).intern()) || !(field.getType().newInstance() instanceof IMessageEntity) || !(opt instanceof String)) {
                    // Tagged objects: 0/1 list, 2 base64 bytes, 3 map
                    if ((opt instanceof JSONObject) && ((JSONObject) opt).has(intern)) {
                        // A non-integer kind throws JSONException out of setField.
                        int i = ((JSONObject) opt).getInt(intern);
                        // Kinds 1 and 0 share parseList, which tells them apart itself by an
                        // integer read from the same object.
                        if (i == 1) {
                            opt = parseList(field.getGenericType(), (JSONObject) opt);
                        } else if (i == 0) {
                            opt = parseList(field.getGenericType(), (JSONObject) opt);
                        } else if (i == 2) {
                            JSONObject jSONObject4 = (JSONObject) opt;
                            char[] cArr7 = new char[6];
                            cArr7[4] = (char) (0xffffc633 ^ 0xffffc656);
                            cArr7[0] = (char) (cArr7[4] ^ 58);
                            cArr7[1] = (char) (cArr7[0] ^ 61);
                            cArr7[2] = (char) (cArr7[1] ^ 27);
                            cArr7[3] = (char) (cArr7[1] ^ 22);
                            cArr7[5] = (char) (cArr7[2] ^ 38);
                            // Byte arrays arrive as base64 text under a second key; flag 2 is the
                            // same flag putValue uses for encoding, and the decoded byte[] is
                            // assigned directly.
                            opt = SafeBase64.decode(jSONObject4.getString(new String(cArr7).intern()), 2);
                        } else if (i == 3) {
                            // The generic type is passed so parseMap can find the value class.
                            opt = parseMap(field.getGenericType(), (JSONObject) opt);
                        } else {
                            char[] cArr8 = new char[22];
                            cArr8[2] = (char) (0x1488 ^ 0x14e6);
                            cArr8[6] = (char) (cArr8[2] ^ 78);
                            cArr8[15] = (char) (cArr8[2] ^ 26);
                            cArr8[14] = (char) (cArr8[15] ^ 84);
                            cArr8[17] = (char) (cArr8[14] ^ 80);
                            cArr8[13] = (char) (cArr8[2] ^ 26);
                            cArr8[11] = (char) (cArr8[14] ^ 79);
                            cArr8[8] = (char) (cArr8[14] ^ 85);
                            cArr8[21] = (char) (cArr8[15] ^ 84);
                            cArr8[7] = (char) (cArr8[8] ^ 6);
                            cArr8[12] = (char) (cArr8[13] ^ 6);

                            cArr8[3] = (char) (cArr8[15] ^ 26);
                            cArr8[19] = (char) (cArr8[21] ^ 0);
                            cArr8[9] = (char) (cArr8[7] ^ 3);
                            cArr8[4] = (char) (cArr8[13] ^ 27);
                            cArr8[5] = (char) (cArr8[19] ^ 84);
                            cArr8[20] = (char) (cArr8[14] ^ 26);
                            cArr8[0] = (char) (cArr8[6] ^ 67);

                            cArr8[18] = (char) (cArr8[15] ^ 17);
                            cArr8[10] = (char) (cArr8[20] ^ 74);
                            cArr8[16] = (char) (cArr8[13] ^ 13);
                            cArr8[1] = (char) (cArr8[14] ^ 65);
                            // The unknown kind is appended to the message, and opt then becomes
                            // null, so the field keeps its current value.
                            LogLocation.c(intern2, new String(cArr8).intern() + i);
                            opt = null;
                        }
                    }
                } else {
                    // A fresh instance of the declared field type is filled from the string and
                    // replaces it, so any object already in the field is discarded rather than
                    // updated.
                    opt = fromJson((String) opt, (IMessageEntity) field.getType().newInstance());
                }
            } catch (InstantiationException unused) {
                // InstantiationException can come from the newInstance in the condition above,
                // from parseList or from parseMap; each case leaves the field unset after logging.
                char[] cArr9 = new char[28];
                cArr9[9] = (char) (0xffff8296 ^ 0xffff82e2);

                cArr9[24] = (char) (cArr9[9] ^ 0);
                cArr9[19] = (char) (cArr9[9] ^ 49);
                cArr9[6] = (char) (cArr9[24] ^ 61);
                cArr9[3] = (char) (cArr9[24] ^ 23);
                cArr9[10] = (char) (cArr9[19] ^ 36);
                cArr9[26] = (char) (cArr9[10] ^ 14);


                cArr9[25] = (char) (cArr9[10] ^ 8);
                cArr9[16] = (char) (cArr9[6] ^ 32);
                cArr9[8] = (char) (cArr9[16] ^ 26);
                cArr9[23] = (char) (cArr9[6] ^ 57);
                cArr9[2] = (char) (cArr9[6] ^ 61);
                cArr9[15] = (char) (cArr9[2] ^ 0);
                cArr9[1] = (char) (cArr9[8] ^ 18);
                cArr9[5] = (char) (cArr9[15] ^ 84);
                cArr9[7] = (char) (cArr9[3] ^ 13);
                cArr9[0] = (char) (cArr9[2] ^ 23);
                cArr9[27] = (char) (cArr9[9] ^ 26);
                cArr9[17] = (char) (cArr9[19] ^ 42);
                cArr9[21] = (char) (cArr9[17] ^ 12);
                cArr9[4] = (char) (cArr9[25] ^ 1);
                cArr9[22] = (char) (cArr9[9] ^ 17);
                cArr9[18] = (char) (cArr9[3] ^ 13);
                cArr9[14] = (char) (cArr9[17] ^ 14);
                cArr9[13] = (char) (cArr9[6] ^ 32);
                cArr9[11] = (char) (cArr9[15] ^ 26);
                cArr9[12] = (char) (cArr9[24] ^ 0);
                cArr9[20] = (char) (cArr9[18] ^ 22);
                LogLocation.c(intern2, new String(cArr9).intern());
                opt = null;
            }
        }
        // Only non-null results are written, so absent keys keep the values the entity already
        // had. Field.set unboxes for primitive fields and throws IllegalArgumentException when the
        // value does not fit, for example a String into an int field; that reaches fromJson's
        // general handler.
        if (opt != null) {
            boolean isAccessible = field.isAccessible();
            field.setAccessible(true);
            field.set(iMessageEntity, opt);
            field.setAccessible(isAccessible);
        }
    }

    /**
     * Writes one value into jSONObject under str and returns whether anything was written. String,
     * Integer, Short, Long, Float, Double, Boolean and JSONObject are stored directly; byte[],
     * List and Map become tagged objects; an IMessageEntity becomes its JSON text. Anything else,
     * including null, a Character or an array other than byte[], returns false and writes nothing.
     */
    private static boolean putValue(String str, Object obj, JSONObject jSONObject) throws JSONException, IllegalAccessException {
        // The nested negated checks send every directly stored type except Integer to the single
        // put at the end of the method; only the innermost branch converts anything.
        if (!(obj instanceof String)) {
            if (obj instanceof Integer) {
                jSONObject.put(str, ((Integer) obj).intValue());
                return true;
            }
            if (!(obj instanceof Short)) {
                if (!(obj instanceof Long)) {
                    if (!(obj instanceof Float)) {
                        if (!(obj instanceof Double)) {
                            if (!(obj instanceof Boolean)) {
                                if (!(obj instanceof JSONObject)) {

                                    char[] cArr = new char[10];
                                    cArr[2] = (char) (0xffffb68c ^ 0xffffb6ed);
                                    cArr[9] = (char) (cArr[2] ^ 62);
                                    cArr[7] = (char) (cArr[2] ^ 17);
                                    cArr[1] = (char) (cArr[9] ^ 41);
                                    cArr[0] = (char) (cArr[9] ^ 0);
                                    cArr[6] = (char) (cArr[1] ^ 15);
                                    cArr[8] = (char) (cArr[9] ^ 58);
                                    cArr[4] = (char) (cArr[8] ^ 58);
                                    cArr[3] = (char) (cArr[0] ^ 51);
                                    cArr[5] = (char) (cArr[9] ^ 43);
                                    // This string is the key for the integer kind in every tagged
                                    // object this method builds: 1 or 0 for lists, 3 for maps and
                                    // 2 for byte arrays.
                                    String intern = new String(cArr).intern();
                                    if (!(obj instanceof byte[])) {
                                        if (obj instanceof List) {
                                            List list = (List) obj;
                                            JSONObject jSONObject2 = new JSONObject();
                                            jSONObject2.put(intern, 1);
                                            int size = list.size();


                                            char[] cArr2 = new char[11];
                                            cArr2[3] = (char) (0xffff8929 ^ 0xffff895a);
                                            cArr2[10] = (char) (cArr2[3] ^ 44);
                                            cArr2[2] = (char) (cArr2[3] ^ 26);
                                            cArr2[5] = (char) (cArr2[10] ^ 0);

                                            cArr2[1] = (char) (cArr2[10] ^ 51);
                                            cArr2[4] = (char) (cArr2[2] ^ 29);
                                            cArr2[8] = (char) (cArr2[5] ^ 37);

                                            cArr2[7] = (char) (cArr2[8] ^ 19);

                                            cArr2[9] = (char) (cArr2[10] ^ 58);
                                            cArr2[6] = (char) (cArr2[1] ^ 31);
                                            cArr2[0] = (char) (cArr2[9] ^ 58);
                                            // The size is stored so a reader knows how many
                                            // indexed keys to expect; it is taken once, while the
                                            // loop test calls list.size() again on each pass.
                                            jSONObject2.put(new String(cArr2).intern(), size);
                                            for (int i = 0; i < list.size(); i++) {


                                                char[] cArr3 = new char[11];
                                                cArr3[9] = (char) (0x26a2 ^ 0x26cf);
                                                cArr3[4] = (char) (cArr3[9] ^ 25);
                                                cArr3[8] = (char) (cArr3[9] ^ 8);
                                                cArr3[5] = (char) (cArr3[9] ^ 50);
                                                cArr3[6] = (char) (cArr3[4] ^ 29);
                                                cArr3[1] = (char) (cArr3[9] ^ 1);
                                                cArr3[0] = (char) (cArr3[8] ^ 58);
                                                cArr3[2] = (char) (cArr3[1] ^ 5);
                                                cArr3[10] = (char) (cArr3[2] ^ 54);
                                                cArr3[7] = (char) (cArr3[8] ^ 17);
                                                cArr3[3] = (char) (cArr3[10] ^ 44);
                                                // Each element is encoded recursively under the
                                                // prefix plus its index, so index 2 appends "2", and
                                                // nested lists and maps become nested tagged
                                                // objects. An element that cannot be encoded leaves
                                                // its key absent while the stored count still
                                                // includes it.
                                                putValue(new String(cArr3).intern() + i, list.get(i), jSONObject2);
                                                // One entity anywhere marks the whole list as kind
                                                // 0: for [5, entity] the tag is still 1 after the
                                                // first element and the second switches it, so a
                                                // reader treats every element as entity text.
                                                if (list.get(i) instanceof IMessageEntity) {
                                                    jSONObject2.put(intern, 0);
                                                }
                                            }
                                            jSONObject.put(str, jSONObject2);
                                            return true;
                                        }
                                        if (obj instanceof Map) {
                                            // Iteration follows the map's own order, so a HashMap
                                            // gives no stable order in the output; each key goes
                                            // into the single array right before its value.
                                            Iterator it = ((Map) obj).entrySet().iterator();
                                            JSONArray jSONArray = new JSONArray();
                                            while (it.hasNext()) {
                                                Object next = it.next();
                                                if (next instanceof Map.Entry) {
                                                    Object key = ((Map.Entry) next).getKey();
                                                    if (key instanceof IMessageEntity) {
                                                        // Entity keys and values are stored as their JSON
                                                        // text from toJsonString, whose exceptions propagate
                                                        // out of putValue.
                                                        key = toJsonString((IMessageEntity) key);
                                                    }
                                                    // Other keys and values go into the array as they
                                                    // are, without passing through putValue, so a List,
                                                    // Map or byte[] inside a map is not wrapped in a
                                                    // tagged object.
                                                    jSONArray.put(key);
                                                    Object value = ((Map.Entry) next).getValue();
                                                    if (value instanceof IMessageEntity) {
                                                        value = toJsonString((IMessageEntity) value);
                                                    }
                                                    jSONArray.put(value);
                                                }
                                            }
                                            JSONObject jSONObject3 = new JSONObject();
                                            jSONObject3.put(intern, 3);
                                            // The array is stored as a string rather than as a
                                            // nested array, matching parseMap, which reads it with
                                            // getString and parses it again.
                                            String jSONArray2 = jSONArray.toString();

                                            char[] cArr4 = new char[5];
                                            cArr4[3] = (char) (0x5a93 ^ 0x5ae3);
                                            cArr4[2] = (char) (cArr4[3] ^ 17);
                                            cArr4[1] = (char) (cArr4[3] ^ 29);
                                            cArr4[4] = (char) (cArr4[2] ^ 62);
                                            cArr4[0] = (char) (cArr4[2] ^ 62);
                                            jSONObject3.put(new String(cArr4).intern(), jSONArray2);
                                            jSONObject.put(str, jSONObject3);
                                            return true;
                                        }
                                        if (obj instanceof IMessageEntity) {
                                            try {
                                                // The nested entity becomes a JSON string value, not
                                                // a nested object, and setField's entity branch
                                                // expects exactly such a string.
                                                jSONObject.put(str, toJsonString((IMessageEntity) obj));
                                                return true;
                                            } catch (IllegalAccessException unused) {
                                                // An inaccessible field inside the nested entity is
                                                // logged and the method falls through to return
                                                // false, so the outer field is omitted; a
                                                // JSONException from the nested encode is not caught
                                                // here and propagates.
                                                char[] cArr5 = new char[8];
                                                cArr5[4] = (char) (0xffffd146 ^ 0xffffd113);
                                                cArr5[7] = (char) (cArr5[4] ^ 57);
                                                cArr5[2] = (char) (cArr5[7] ^ 3);
                                                cArr5[1] = (char) (cArr5[7] ^ 31);
                                                cArr5[3] = (char) (cArr5[2] ^ 1);
                                                cArr5[5] = (char) (cArr5[4] ^ 33);
                                                cArr5[0] = (char) (cArr5[7] ^ 38);
                                                cArr5[6] = (char) (cArr5[3] ^ 7);
                                                String intern2 = new String(cArr5).intern();


                                                char[] cArr6 = new char[23];
                                                cArr6[15] = (char) (0x25b7 ^ 0x25d4);
                                                cArr6[10] = (char) (cArr6[15] ^ 6);
                                                cArr6[12] = (char) (cArr6[10] ^ 22);
                                                cArr6[0] = (char) (cArr6[10] ^ 44);
                                                cArr6[8] = (char) (cArr6[0] ^ 42);
                                                cArr6[14] = (char) (cArr6[10] ^ 29);
                                                cArr6[5] = (char) (cArr6[14] ^ 25);
                                                cArr6[22] = (char) (cArr6[5] ^ 65);
                                                cArr6[7] = (char) (cArr6[10] ^ 36);
                                                cArr6[16] = (char) (cArr6[10] ^ 0);

                                                cArr6[9] = (char) (cArr6[12] ^ 16);
                                                cArr6[17] = (char) (cArr6[8] ^ 19);
                                                cArr6[19] = (char) (cArr6[7] ^ 40);
                                                cArr6[13] = (char) (cArr6[19] ^ 44);
                                                cArr6[3] = (char) (cArr6[12] ^ 22);
                                                cArr6[2] = (char) (cArr6[13] ^ 41);
                                                cArr6[6] = (char) (cArr6[8] ^ 15);
                                                cArr6[4] = (char) (cArr6[22] ^ 71);
                                                cArr6[20] = (char) (cArr6[4] ^ 8);
                                                cArr6[1] = (char) (cArr6[9] ^ 15);

                                                cArr6[11] = (char) (cArr6[10] ^ 22);
                                                cArr6[21] = (char) (cArr6[9] ^ 13);
                                                cArr6[18] = (char) (cArr6[17] ^ 4);
                                                LogLocation.c(intern2, new String(cArr6).intern());
                                            }
                                        }
                                        // Reached for null, for unsupported types and after a
                                        // failed entity encode.
                                        return false;
                                    }
                                    // Byte arrays are wrapped as kind 2 with their base64 text;
                                    // flag 2 is the same flag setField passes to decode.
                                    JSONObject jSONObject4 = new JSONObject();
                                    jSONObject4.put(intern, 2);
                                    byte[] encode = SafeBase64.encode((byte[]) obj, 2);

                                    char[] cArr7 = new char[6];
                                    cArr7[5] = (char) (0x4df6 ^ 0x4da9);
                                    cArr7[4] = (char) (cArr7[5] ^ 58);
                                    cArr7[1] = (char) (cArr7[5] ^ 61);
                                    cArr7[3] = (char) (cArr7[4] ^ 17);
                                    cArr7[2] = (char) (cArr7[1] ^ 27);
                                    cArr7[0] = (char) (cArr7[3] ^ 43);
                                    // The encoded bytes become a String through UTF-8, which keeps
                                    // them intact because base64 output is plain ASCII.
                                    jSONObject4.put(new String(cArr7).intern(), new String(encode, StandardCharsets.UTF_8));
                                    jSONObject.put(str, jSONObject4);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // String, Short, Long, Float, Double, Boolean and JSONObject end here and are stored by
        // org.json as they are; a non-finite Float or Double makes put throw JSONException.
        jSONObject.put(str, obj);
        return true;
    }

    /**
     * Derives ten characters from its argument: only slot 7 depends on i directly, XORed with a
     * fixed mask, and every other slot is a fixed XOR of a slot filled earlier. setField is its
     * only caller, and it uses the result as the prefix compared with a field type's name.
     */
    private static char[] decodeChars(int i) {

        char[] cArr = new char[10];
        // The char cast keeps only the low 16 bits of the XOR, so the high bits of the mask and of
        // i do not affect the result.
        cArr[7] = (char) (0xfffff644 ^ i);
        cArr[4] = (char) (cArr[7] ^ 31);
        cArr[5] = (char) (cArr[4] ^ 29);
        cArr[1] = (char) (cArr[7] ^ 24);
        cArr[2] = (char) (cArr[7] ^ 26);
        cArr[6] = (char) (cArr[5] ^ 20);
        cArr[0] = (char) (cArr[1] ^ 12);
        cArr[9] = (char) (cArr[0] ^ 10);

        cArr[3] = (char) (cArr[2] ^ 67);
        cArr[8] = (char) (cArr[1] ^ 10);
        return cArr;
    }
}
