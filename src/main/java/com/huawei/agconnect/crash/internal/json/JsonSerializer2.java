/*
 * Writes Java values as JSON text. toJson dispatches on the runtime type: strings are quoted and
 * escaped, booleans and numbers are written directly, and maps become objects. Collections and
 * Object arrays become arrays of recursively converted elements, primitive arrays are written
 * element by element, and any other object goes through reflection over its declared non-static
 * fields. A per-thread identity map tracks the objects currently being written by reflection, so a
 * cycle through fields ends in the null literal instead of endless recursion. Builders append a
 * comma after each item and then overwrite the last one with the closing bracket.
 */
package com.huawei.agconnect.crash.internal.json;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Apart from the per-thread visiting map it holds no state, and toJson is its only public entry.
 */
public final class JsonSerializer2 {

	/**
	 * Holds, for the current thread only, the objects whose fields are being written right now.
	 * Identity comparison keeps equal but distinct objects apart, and each thread has its own map,
	 * so concurrent calls don't see each other's entries.
	 */
	private static final ThreadLocal<Map<Object, Boolean>> VISITING = new ThreadLocal<Map<Object, Boolean>>() {
		@Override
		protected Map<Object, Boolean> initialValue() {
			return new IdentityHashMap<Object, Boolean>();
		}
	};

	/**
	 * Gives the same fixed literal for null, for cycles and for non-finite floating values. The
	 * order of checks matters: a Map or Collection is written by its contents, not by reflecting
	 * on its fields.
	 */
	public static String toJson(final Object value) {
		if (value == null) {
			char[] cs = new char[4];
			cs[1] = (char) (0xffff842d ^ 0xffff8458);
			cs[0] = (char) (cs[1] ^ 0x1b);
			cs[2] = (char) (cs[1] ^ 0x19);
			cs[3] = (char) (cs[1] ^ 0x19);
			return new String(cs).intern();
		}

		if (value instanceof String) {
			return stringToJson((String) value);
		}

		if (value instanceof Boolean) {
			return booleanToJson((Boolean) value);
		}

		if (value instanceof Number) {
			return numberToJson((Number) value);
		}

		if (value instanceof Map<?, ?>) {
			return mapToJson((Map<String, Object>) value);
		}

		if (value instanceof Collection<?>) {
			return collectionToJson((Collection<Object>) value);
		}

		if (value instanceof Object[]) {
			return objectArrayToJson((Object[]) value);
		}

		final String ret = primitiveArrayToJson(value);
		if (ret != null) {
			return ret;
		}

		final Map<Object, Boolean> visiting = VISITING.get();
		// put returns the previous mapping, so a non-null result means the object is already on
		// the current path. If A holds B and B holds A, the second A is written as the null
		// literal.
		if (visiting.put(value, Boolean.TRUE) != null) {
			return toJson(null);
		}
		try {
			return reflectToJson(value);
		} finally {
			// Removing the entry afterwards lets the same object appear again in a sibling field;
			// only repeats along one path count as cycles.
			visiting.remove(value);
		}
	}

	/**
	 * Builds an object from the fields declared on the value's own runtime class; inherited fields
	 * are not included. The capacity guesses 16 characters per field.
	 */
	private static String reflectToJson(final Object value) {
		if (value == null) {
			char[] cs = new char[2];
			cs[0] = (char) (0xffffa24c ^ 0xffffa237);
			cs[1] = (char) (cs[0] ^ 6);
			return new String(cs).intern();
		}
		final Field[] fields = value.getClass().getDeclaredFields();
		final StringBuilder sb = new StringBuilder(fields.length << 4);
		sb.append('{');
		for (final Field field : fields) {
			// Skips static fields and fields of the object's own class, which stops direct
			// self-reference from recursing.
			if (Modifier.isStatic(field.getModifiers()) || field.getType() == value.getClass()) {
				continue;
			}
			// fieldName gives synthetic fields an empty name, so they are dropped here.
			final String name = fieldName(field);
			if (TextUtils.isEmpty(name)) {
				continue;
			}
			if (!field.isAccessible()) {
				AccessController.doPrivileged(new PrivilegedAction() {
					@Override
					public Object run() {
						field.setAccessible(true);
						return null;
					}
				});
			}
			sb.append(toJson(name));
			sb.append(':');
			try {
				// A field that can't be read is written as a fixed four-character literal in place
				// of its value.
				sb.append(toJson(field.get(value)));
			} catch (final IllegalAccessException ignore) {
				char[] cs = new char[4];
				cs[0] = (char) (0x2986 ^ 0x29e8);
				cs[2] = (char) (cs[0] ^ 2);
				cs[1] = (char) (cs[0] ^ 0x1b);
				cs[3] = (char) (cs[2] ^ 0);
				sb.append(new String(cs).intern());
			}
			sb.append(',');
		}
		// If no field was written, only '{' is present and the object's toString() is returned
		// as a JSON string instead.
		if (sb.length() == 1) {
			return toJson(value.toString());
		}
		// Replaces the comma after the last field with the closing brace.
		sb.setCharAt(sb.length() - 1, '}');
		return sb.toString();
	}

	private static String fieldName(final Field field) {
		return field.isSynthetic() ? "" : field.getName();
	}

	/**
	 * NaN or Infinity in a Double or Float has no JSON form and becomes the null literal: 1.0/0
	 * gives that literal, while 2.5 gives 2.5. Other Number types use their toString.
	 */
	private static String numberToJson(final Number number) {
		final double d = number.doubleValue();
		if ((number instanceof Double || number instanceof Float) && (Double.isNaN(d) || Double.isInfinite(d))) {
			return toJson(null);
		}
		return number.toString();
	}

	private static String booleanToJson(final Boolean flag) {
		return flag.toString();
	}

	/**
	 * Converting to an array routes through toJson to objectArrayToJson and keeps the collection's
	 * iteration order.
	 */
	private static String collectionToJson(final Collection<Object> collection) {
		return toJson((Object) collection.toArray());
	}

	/**
	 * Returns null when the value is none of these seven primitive array types, which tells toJson
	 * to fall through to reflection.
	 */
	private static String primitiveArrayToJson(final Object value) {
		if (value instanceof int[]) {
			return intArrayToJson((int[]) value);
		}
		if (value instanceof boolean[]) {
			return booleanArrayToJson((boolean[]) value);
		}
		if (value instanceof long[]) {
			return longArrayToJson((long[]) value);
		}
		if (value instanceof float[]) {
			return floatArrayToJson((float[]) value);
		}
		if (value instanceof double[]) {
			return doubleArrayToJson((double[]) value);
		}
		if (value instanceof short[]) {
			return shortArrayToJson((short[]) value);
		}
		if (value instanceof byte[]) {
			return byteArrayToJson((byte[]) value);
		}
		return null;
	}

	/**
	 * Quotes and escapes text. The quote, backslash, slash, backspace, form feed, newline,
	 * carriage return and tab each get a fixed two-character escape. Other characters below 0x20
	 * are written as a backslash, the letter u, two zeros and two lowercase hex digits, so char
	 * 0x1f becomes backslash u 0 0 1 f. Everything else is copied unchanged.
	 */
	private static String stringToJson(final String string) {
		final StringBuilder sb = new StringBuilder(string.length() + 20);
		sb.append('"');
		for (int i = 0; i < string.length(); i++) {
			final char c = string.charAt(i);
			String s;
			switch (c) {
			case '"': {
				char[] cs = new char[2];
				cs[1] = (char) (0x6229 ^ 0x620b);
				cs[0] = (char) (cs[1] ^ 0x7e);
				s = new String(cs).intern();
				break;
			}
			case '\\': {
				char[] cs = new char[2];
				cs[0] = (char) (0xffffc3dd ^ 0xffffc381);
				cs[1] = (char) (cs[0] ^ 0);
				s = new String(cs).intern();
				break;
			}
			case '/': {
				char[] cs = new char[2];
				cs[0] = (char) (0x7d48 ^ 0x7d14);
				cs[1] = (char) (cs[0] ^ 0x73);
				s = new String(cs).intern();
				break;
			}
			case '\b': {
				char[] cs = new char[2];
				cs[1] = (char) (0x7aac ^ 0x7ace);
				cs[0] = (char) (cs[1] ^ 0x3e);
				s = new String(cs).intern();
				break;
			}
			case '\f': {
				char[] cs = new char[2];
				cs[0] = (char) (0x749e ^ 0x74c2);
				cs[1] = (char) (cs[0] ^ 0x3a);
				s = new String(cs).intern();
				break;
			}
			case '\n': {
				char[] cs = new char[2];
				cs[1] = (char) (0xffffba52 ^ 0xffffba3c);
				cs[0] = (char) (cs[1] ^ 0x32);
				s = new String(cs).intern();
				break;
			}
			case '\r': {
				char[] cs = new char[2];
				cs[0] = (char) (0xffff8272 ^ 0xffff822e);
				cs[1] = (char) (cs[0] ^ 0x2e);
				s = new String(cs).intern();
				break;
			}
			case '\t': {
				char[] cs = new char[2];
				cs[0] = (char) (0xffffebe2 ^ 0xffffebbe);
				cs[1] = (char) (cs[0] ^ 0x28);
				s = new String(cs).intern();
				break;
			}
			default:
				if (c < 0x20) {
					sb.append("\\u00").append(Character.forDigit(c >> 4, 16)).append(Character.forDigit(c & 0xf, 16));
					// continue skips the shared append below, because these characters have
					// already been written.
					continue;
				}
				sb.append(c);
				continue;
			}
			sb.append(s);
		}
		sb.append('"');
		return sb.toString();
	}

	/**
	 * An empty map returns a fixed two-character literal at once; otherwise the closing step would
	 * overwrite the lone opening brace.
	 */
	private static String mapToJson(final Map<String, Object> map) {
		if (map.isEmpty()) {
			char[] cs = new char[2];
			cs[0] = (char) (0xffffc551 ^ 0xffffc52a);
			cs[1] = (char) (cs[0] ^ 6);
			return new String(cs).intern();
		}
		final StringBuilder sb = new StringBuilder(map.size() << 4);
		sb.append('{');
		for (final Map.Entry<?, ?> entry : map.entrySet()) {
			final Object value = entry.getValue();
			// The key is written as a JSON string of its string form.
			sb.append(toJson(String.valueOf(entry.getKey())));
			sb.append(':');
			sb.append(toJson(value));
			sb.append(',');
		}
		// Overwrites the trailing comma after the last entry with the closing brace.
		sb.setCharAt(sb.length() - 1, '}');
		return sb.toString();
	}

	private static String byteArrayToJson(final byte[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final byte i : array) {
			sb.append(Byte.toString(i));
			sb.append(',');
		}
		return closeArray(sb);
	}

	private static String doubleArrayToJson(final double[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final double i : array) {
			// Each double is boxed to a Double, so the non-finite check in numberToJson applies to
			// array elements too.
			sb.append(numberToJson(i));
			sb.append(',');
		}
		return closeArray(sb);
	}

	private static String floatArrayToJson(final float[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final float i : array) {
			sb.append(numberToJson(i));
			sb.append(',');
		}
		return closeArray(sb);
	}

	private static String intArrayToJson(final int[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final int i : array) {
			sb.append(i);
			sb.append(',');
		}
		return closeArray(sb);
	}

	private static String longArrayToJson(final long[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final long i : array) {
			sb.append(i);
			sb.append(',');
		}
		return closeArray(sb);
	}

	private static String objectArrayToJson(final Object[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final Object i : array) {
			sb.append(toJson(i));
			sb.append(',');
		}
		return closeArray(sb);
	}

	private static String shortArrayToJson(final short[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final short i : array) {
			sb.append(i);
			sb.append(',');
		}
		return closeArray(sb);
	}

	private static String booleanArrayToJson(final boolean[] array) {
		final StringBuilder sb = new StringBuilder(array.length << 4);
		sb.append('[');
		for (final boolean flag : array) {
			sb.append(flag);
			sb.append(',');
		}
		return closeArray(sb);
	}

	/**
	 * A length of 1 means only the opening bracket of an empty array is present, so the closing
	 * bracket is appended to give []. Otherwise the trailing comma is replaced, and "[1,2,"
	 * becomes "[1,2]".
	 */
	private static String closeArray(final StringBuilder sb) {
		if (sb.length() == 1) {
			sb.append(']');
		} else {
			sb.setCharAt(sb.length() - 1, ']');
		}
		return sb.toString();
	}
}
