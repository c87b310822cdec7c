/*
 * Caches and lazily builds Infrastructure instances keyed by their class, so callers share one
 * instance per class until the cache drops it. getRestInfrastructure looks the class up in a
 * static LRU cache. On a miss it builds the object reflectively through its one-argument Context
 * constructor, stores it and writes a log line. clearInstanceCache empties the cache, so the next
 * request for any class builds a fresh instance. The cache is static and shared by every caller in
 * the process.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;

import androidx.collection.LruCache;

import com.evnorix.rbcz.util.Logger;

import java.lang.reflect.InvocationTargetException;

public class InfrastructureFactory {

	/**
	 * Upper bound on cached instances. Once a seventh distinct class is stored, the least recently
	 * used entry is dropped and is rebuilt on its next request.
	 */
	private static final int CACHE_SIZE = 6;
	/**
	 * Keyed by the class object itself, so every request for the same class maps to one slot.
	 * LruCache synchronizes its own get and put.
	 */
	private static final LruCache<Class<? extends Infrastructure>, Infrastructure> sCacheInfrastructures = new LruCache<Class<? extends Infrastructure>, Infrastructure>(
			CACHE_SIZE);

	/**
	 * Drops every cached instance so later calls construct new ones, then logs. Instances already
	 * handed out stay usable by whoever holds them.
	 */
	public static void clearInstanceCache() {
		sCacheInfrastructures.evictAll();
		// The log text is assembled character by character through XOR steps on this array before
		// it is passed to Logger.
		final char[] chars = new char[33];
		chars[25] = (char) (0xffffd03e ^ 0xffffd04c);
		chars[32] = (char) (chars[25] ^ 0x17);
		chars[31] = (char) (chars[25] ^ 0x1a);
		chars[21] = (char) (chars[31] ^ 0x1d);
		chars[0] = (char) (chars[21] ^ 0x16);
		chars[13] = (char) (chars[21] ^ 0x1c);
		chars[10] = (char) (chars[13] ^ 0x1a);
		chars[29] = (char) (chars[32] ^ 4);
		chars[2] = (char) (chars[13] ^ 0xc);
		chars[17] = (char) (chars[10] ^ 0x12);
		chars[12] = (char) (chars[13] ^ 0x49);
		chars[3] = (char) (chars[10] ^ 0x12);
		chars[1] = (char) (chars[29] ^ 0xd);
		chars[24] = (char) (chars[32] ^ 0x10);
		chars[27] = (char) (chars[25] ^ 0x52);
		chars[23] = (char) (chars[3] ^ 0x15);
		chars[11] = (char) (chars[24] ^ 1);
		chars[15] = (char) (chars[32] ^ 3);
		chars[18] = (char) (chars[0] ^ 0x10);
		chars[4] = (char) (chars[15] ^ 0x14);
		chars[19] = (char) (chars[2] ^ 0x11);
		chars[16] = (char) (chars[1] ^ 0x1e);
		chars[30] = (char) (chars[21] ^ 0x16);
		chars[22] = (char) (chars[24] ^ 0x16);
		chars[20] = (char) (chars[10] ^ 1);
		chars[6] = (char) (chars[22] ^ 7);
		chars[14] = (char) (chars[0] ^ 0xd);
		chars[28] = (char) (chars[25] ^ 0x11);
		chars[7] = (char) (chars[10] ^ 0x53);
		chars[26] = (char) (chars[27] ^ 0x45);
		chars[9] = (char) (chars[14] ^ 0xb);
		chars[8] = (char) (chars[27] ^ 0x52);
		chars[5] = (char) (chars[12] ^ 0x45);
		Logger.log(new String(chars).intern());
	}

	/**
	 * Requires a public constructor taking exactly one Context. It receives the application
	 * context rather than ctx, so a cached instance does not hold a shorter-lived context. Any
	 * reflective failure, including an exception thrown inside that constructor, is wrapped in an
	 * unchecked RuntimeException.
	 */
	private static <T extends Infrastructure> Infrastructure createInfrastructure(
			Class<T> infrastructureClass, Context ctx) {
		try {

			return infrastructureClass.getConstructor(Context.class)
					.newInstance(ctx.getApplicationContext());
		} catch (InstantiationException | IllegalAccessException
				| InvocationTargetException | NoSuchMethodException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T extends Infrastructure> T getRestInfrastructure(
			Class<T> infrastructureClass, Context ctx) {
		// On a hit the cached instance is returned at once and ctx is not used.
		Infrastructure iface = sCacheInfrastructures.get(infrastructureClass);
		if (iface == null) {
			iface = createInfrastructure(infrastructureClass, ctx);
			// Only a miss reaches this branch, so the log line below marks each construction
			// rather than each request.
			sCacheInfrastructures.put(infrastructureClass, iface);
			final char[] chars = new char[32];
			chars[31] = (char) (0x5f8b ^ 0x5fab);
			chars[19] = (char) (chars[31] ^ 0x54);
			chars[25] = (char) (chars[19] ^ 6);
			chars[28] = (char) (chars[31] ^ 0x46);
			chars[8] = (char) (chars[25] ^ 8);
			chars[9] = (char) (chars[19] ^ 0x1d);
			chars[24] = (char) (chars[8] ^ 0xf);
			chars[2] = (char) (chars[19] ^ 0x1d);
			chars[17] = (char) (chars[9] ^ 8);
			chars[18] = (char) (chars[2] ^ 0x1a);
			chars[29] = (char) (chars[28] ^ 9);
			chars[20] = (char) (chars[25] ^ 0);
			chars[13] = (char) (chars[9] ^ 0);
			chars[27] = (char) (chars[31] ^ 0);
			chars[21] = (char) (chars[28] ^ 0x13);
			chars[22] = (char) (chars[31] ^ 0x43);
			chars[6] = (char) (chars[13] ^ 5);
			chars[15] = (char) (chars[31] ^ 0x46);
			chars[26] = (char) (chars[9] ^ 0xc);
			chars[4] = (char) (chars[20] ^ 0x1b);
			chars[12] = (char) (chars[18] ^ 0x53);
			chars[3] = (char) (chars[29] ^ 0x1b);
			chars[1] = (char) (chars[12] ^ 0x4e);
			chars[23] = (char) (chars[2] ^ 0x1d);
			chars[11] = (char) (chars[13] ^ 0xe);
			chars[30] = (char) (chars[25] ^ 0);
			chars[10] = (char) (chars[6] ^ 2);
			chars[5] = (char) (chars[28] ^ 7);
			chars[16] = (char) (chars[24] ^ 7);
			chars[14] = (char) (chars[18] ^ 0x1d);
			chars[0] = (char) (chars[13] ^ 0);
			chars[7] = (char) (chars[20] ^ 0x1b);
			Logger.log(new String(chars).intern()
					+ infrastructureClass);
		}
		// The unchecked cast holds because each entry is stored under the class that was used to
		// create it.
		return (T) iface;
	}

}
