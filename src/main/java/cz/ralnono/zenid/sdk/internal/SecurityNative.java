/*
 * Java front for a native security library, with most Security methods declared native. Loading
 * the class loads two native libraries first. authorize runs native authorization, then selects an
 * empty-named profile, logs each result and returns true only when both calls succeed. Log
 * messages are queued on one shared single-thread executor, so the callback runs off the caller's
 * thread in submission order. setLoggerCallback stores the callback and then calls nativeLogger.
 */
package cz.ralnono.zenid.sdk.internal;

import android.content.Context;

import cz.ralnono.zenid.sdk.EnabledFeatures;
import cz.ralnono.zenid.sdk.LoggerCallback;
import cz.ralnono.zenid.sdk.Security;
import cz.ralnono.zenid.sdk.ZenIdException;
import cz.ralnono.zenid.sdk.internal.util.JsonUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SecurityNative implements Security {
	static {
		// Both library names are rebuilt from XORed char constants. If either library is missing,
		// loadLibrary throws UnsatisfiedLinkError, which fails class initialization so no native
		// method can be reached.
		char[] chars = new char[5];
		chars[2] = (char) (0xffff9a7c ^ 0xffff9a12);
		chars[4] = (char) (chars[2] ^ 10);
		chars[3] = (char) (chars[4] ^ 13);
		chars[1] = (char) (chars[3] ^ 12);
		chars[0] = (char) (chars[1] ^ 31);
		System.loadLibrary(new String(chars).intern());
		char[] chars1 = new char[10];
		chars1[7] = (char) (0x21f0 ^ 0x219c);
		chars1[5] = (char) (chars1[7] ^ 9);
		chars1[2] = (char) (chars1[7] ^ 24);
		chars1[8] = (char) (chars1[7] ^ 5);
		chars1[6] = (char) (chars1[8] ^ 68);
		chars1[0] = (char) (chars1[7] ^ 2);
		chars1[9] = (char) (chars1[6] ^ 79);
		chars1[3] = (char) (chars1[0] ^ 7);
		chars1[1] = (char) (chars1[7] ^ 13);
		chars1[4] = (char) (chars1[1] ^ 23);
		System.loadLibrary(new String(chars1).intern());
	}

	private static final String TAG = "SECURITY_NATIVE";
	/**
	 * Static and single-threaded, so every instance's messages share one FIFO queue and are
	 * delivered one at a time.
	 */
	private static final ExecutorService EXECUTOR_SERVICE = Executors.newFixedThreadPool(1);

	private LoggerCallback loggerCallback;

	@Override
	public boolean authorize(Context context, String licenseKey) throws ZenIdException {
		// The result is logged before being combined, so it is reported even when the later
		// profile step fails.
		boolean res = nativeAuthorize(context, licenseKey);
		char[] chars = new char[14];
		chars[11] = (char) (0x6b4f ^ 0x6b6f);
		chars[7] = (char) (chars[11] ^ 90);
		chars[0] = (char) (chars[11] ^ 97);
		chars[1] = (char) (chars[0] ^ 52);
		chars[9] = (char) (chars[0] ^ 37);
		chars[5] = (char) (chars[7] ^ 8);
		chars[12] = (char) (chars[1] ^ 80);
		chars[3] = (char) (chars[12] ^ 77);
		chars[10] = (char) (chars[1] ^ 79);
		chars[8] = (char) (chars[9] ^ 1);
		chars[6] = (char) (chars[10] ^ 83);
		chars[2] = (char) (chars[1] ^ 1);
		chars[4] = (char) (chars[3] ^ 7);
		chars[13] = (char) (chars[12] ^ 86);
		// The format string is built at runtime, and the boolean result is substituted into it.
		String e = String.format(new String(chars).intern(), res);
		char[] chars1 = new char[15];
		chars1[13] = (char) (0xffff902c ^ 0xffff907a);
		chars1[11] = (char) (chars1[13] ^ 2);
		chars1[10] = (char) (chars1[13] ^ 23);
		chars1[0] = (char) (chars1[11] ^ 7);
		chars1[6] = (char) (chars1[13] ^ 2);
		chars1[14] = (char) (chars1[6] ^ 17);
		chars1[9] = (char) (chars1[10] ^ 15);
		chars1[3] = (char) (chars1[0] ^ 6);
		chars1[5] = (char) (chars1[6] ^ 29);
		chars1[2] = (char) (chars1[9] ^ 13);
		chars1[8] = (char) (chars1[11] ^ 11);
		chars1[4] = (char) (chars1[8] ^ 13);
		chars1[12] = (char) (chars1[6] ^ 29);
		chars1[7] = (char) (chars1[14] ^ 28);
		chars1[1] = (char) (chars1[14] ^ 0);
		String t = new String(chars1).intern();
		char[] chars2 = new char[9];
		chars2[0] = (char) (52006 ^ 52071);
		chars2[1] = (char) (chars2[0] ^ 52);
		chars2[8] = (char) (chars2[0] ^ 36);
		chars2[3] = (char) (chars2[8] ^ 13);
		chars2[2] = (char) (chars2[0] ^ 53);
		chars2[5] = (char) (chars2[1] ^ 7);
		chars2[6] = (char) (chars2[1] ^ 28);
		chars2[4] = (char) (chars2[1] ^ 26);
		chars2[7] = (char) (chars2[4] ^ 21);
		String c = new String(chars2).intern();
		// t and c are the fixed tag and component reused for both authorization log lines.
		logMessage(t, c, e);
		// Runs whatever the authorization result was, passing an empty name to the native
		// selector.
		boolean res2 = nativeSelectProfile("");
		{
			char[] chars3 = new char[20];
			chars3[13] = (char) (0xffffe565 ^ 0xffffe50c);
			chars3[10] = (char) (chars3[13] ^ 27);
			chars3[0] = (char) (chars3[13] ^ 58);
			chars3[6] = (char) (chars3[10] ^ 23);
			chars3[5] = (char) (chars3[0] ^ 39);
			chars3[14] = (char) (chars3[13] ^ 5);
			chars3[19] = (char) (chars3[5] ^ 7);
			chars3[9] = (char) (chars3[5] ^ 4);
			chars3[4] = (char) (chars3[9] ^ 19);
			chars3[15] = (char) (chars3[4] ^ 6);
			chars3[12] = (char) (chars3[0] ^ 53);
			chars3[2] = (char) (chars3[4] ^ 15);
			chars3[1] = (char) (chars3[9] ^ 21);
			chars3[7] = (char) (chars3[14] ^ 8);
			chars3[11] = (char) (chars3[10] ^ 29);
			chars3[16] = (char) (chars3[12] ^ 92);
			chars3[8] = (char) (chars3[1] ^ 69);
			chars3[17] = (char) (chars3[9] ^ 80);
			chars3[3] = (char) (chars3[2] ^ 9);
			chars3[18] = (char) (chars3[16] ^ 31);
			String e1 = String.format(new String(chars3).intern(), res2);
			logMessage(t, c, e1);
		}
		// Both results must be true. For example, res true with res2 false returns false, even
		// though nativeAuthorize succeeded.
		return res && res2;
	}

	public native boolean nativeAuthorize(Context context, String licenseKey) throws ZenIdException;

	@Override
	public native String getChallengeToken() throws ZenIdException;

	@Override
	public native boolean isAuthorized();

	@Override
	public native String getVersion();

	public native boolean nativeSelectProfile(String name) throws ZenIdException;

	public native String nativeGetEnabledFeatures() throws ZenIdException;

	public native void nativeLogger();

	@Override
	public native void unauthorize();

	/**
	 * loggerCallback is read when the task runs, not when it is submitted. A callback replaced or
	 * cleared in between therefore decides delivery, and an exception it throws is held in the
	 * discarded Future instead of reaching the caller.
	 */
	public void logMessage(String tag, String component, String message) {
		SecurityNative self = this;
		EXECUTOR_SERVICE.submit(() -> {
			if (self.loggerCallback != null)
				self.loggerCallback.logMessage(tag, component, message);
		});
	}

	@Override
	public boolean selectProfile(String name) throws ZenIdException {
		return nativeSelectProfile(name);
	}

	/**
	 * nativeLogger is called on every set, including when null is passed.
	 */
	@Override
	public void setLoggerCallback(LoggerCallback loggerCallback) {
		this.loggerCallback = loggerCallback;
		nativeLogger();
	}

	/**
	 * The native side returns JSON that JsonUtils parses. An IOException is rethrown unchecked, so
	 * callers see a RuntimeException instead of a ZenIdException.
	 */
	@Override
	public EnabledFeatures getEnabledFeatures() throws ZenIdException {
		String json = nativeGetEnabledFeatures();
		try {
			return JsonUtils.readEnabledFeatures(json);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

}
