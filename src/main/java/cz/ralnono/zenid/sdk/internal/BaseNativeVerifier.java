/*
 * Base for verifiers backed by a native object whose handle is nativePtr, which subclasses must
 * set for the verifier to count as initialized. Most public operations first call
 * assertInitialized, which throws while nativePtr is null. They then pass the unboxed handle,
 * along with their arguments, to an abstract native hook that subclasses implement. reset is the
 * exception to this pattern: when uninitialized it logs a message instead of throwing. Logging
 * goes through an optional LoggerCallback, and reset uses the subclass's getVerifierTag as the log
 * tag.
 */
package cz.ralnono.zenid.sdk.internal;

import cz.ralnono.zenid.sdk.LoggerCallback;
import cz.ralnono.zenid.sdk.Verifier;
import cz.ralnono.zenid.sdk.ZenIdException;

public abstract class BaseNativeVerifier implements Verifier {
	/**
	 * May be null; logMessage then drops messages silently.
	 */
	protected LoggerCallback loggerCallback;
	/**
	 * Boxed so that null can mean "not initialized". It is auto-unboxed when passed to the
	 * long-typed hooks, so each hook call must come after a non-null check or a
	 * NullPointerException follows.
	 */
	protected Long nativePtr;

	/**
	 * Each hook receives the raw native handle as its first argument, not this object's state.
	 */
	protected abstract String nativeGetRenderCommands(long ptr, int width, int height, int mode) throws ZenIdException;
	protected abstract byte[] nativeGetSignedImage(long ptr) throws ZenIdException;
	protected abstract void nativeReset(long ptr) throws ZenIdException;
	protected abstract void nativeSetDebugVisualization(long ptr, boolean isOn) throws ZenIdException;
	protected abstract String nativeGetSignature(long ptr) throws ZenIdException;
	/**
	 * Used only as the tag of the log message written by reset when the verifier is uninitialized.
	 */
	protected abstract String getVerifierTag();

	/**
	 * Returns silently when initialized. Otherwise it throws IllegalStateException, whose message
	 * joins a fixed prefix, the runtime class name (so a subclass reports its own name) and a
	 * fixed suffix.
	 */
	@Override
	public void assertInitialized() {
		if (isInitialized()) {
			return;
		}

		// Both fixed strings are rebuilt at runtime by XORing char constants. Each char is derived
		// from one assigned on an earlier line, so the assignment order cannot be shuffled.
		char[] chars = new char[14];
		chars[8] = (char) (0x3c90 ^ 0x3cf2);
		chars[0] = (char) (chars[8] ^ 0x2c);
		chars[11] = (char) (chars[8] ^ 1);
		chars[9] = (char) (chars[8] ^ 8);
		chars[13] = (char) (chars[8] ^ 0x42);
		chars[12] = (char) (chars[8] ^ 0x16);
		chars[4] = (char) (chars[11] ^ 0x15);
		chars[3] = (char) (chars[4] ^ 0x1f);
		chars[7] = (char) (chars[13] ^ 0x4f);
		chars[2] = (char) (chars[0] ^ 0x3a);
		chars[1] = (char) (chars[9] ^ 0xb);
		chars[5] = (char) (chars[12] ^ 0x11);
		chars[6] = (char) (chars[3] ^ 0x49);
		chars[10] = (char) (chars[7] ^ 0xa);
		// intern returns the canonical pooled instance, so repeated failures reuse one String
		// object.
		String prefix = new String(chars).intern();
		String name = this.getClass().getName();
		char[] chars1 = new char[24];
		chars1[21] = (char) (0x41a ^ 0x47f);
		chars1[23] = (char) (chars1[21] ^ 0x44);
		chars1[14] = (char) (chars1[21] ^ 0xc);
		chars1[19] = (char) (chars1[14] ^ 0);
		chars1[13] = (char) (chars1[23] ^ 0x4f);
		chars1[2] = (char) (chars1[21] ^ 0x16);
		chars1[6] = (char) (chars1[2] ^ 7);
		chars1[0] = (char) (chars1[23] ^ 1);
		chars1[17] = (char) (chars1[23] ^ 0x40);
		chars1[10] = (char) (chars1[6] ^ 0);
		chars1[5] = (char) (chars1[23] ^ 0x4e);
		chars1[15] = (char) (chars1[5] ^ 0x1b);
		chars1[18] = (char) (chars1[23] ^ 0x4d);
		chars1[16] = (char) (chars1[21] ^ 0xc);
		chars1[22] = (char) (chars1[6] ^ 0x10);
		chars1[20] = (char) (chars1[14] ^ 0x13);
		chars1[11] = (char) (chars1[17] ^ 0x41);
		chars1[7] = (char) (chars1[14] ^ 0x49);
		chars1[4] = (char) (chars1[10] ^ 0x1a);
		chars1[9] = (char) (chars1[2] ^ 0x16);
		chars1[8] = (char) (chars1[7] ^ 0x59);
		chars1[1] = (char) (chars1[13] ^ 7);
		chars1[12] = (char) (chars1[22] ^ 0xd);
		chars1[3] = (char) (chars1[20] ^ 0x5a);
		// The message is built only on the failure path, so the initialized case costs a single
		// null check.
		throw new IllegalStateException(prefix + name + new String(chars1).intern());
	}

	/**
	 * The three ints are forwarded unchanged, in order, as the width, height and mode arguments of
	 * nativeGetRenderCommands.
	 */
	@Override
	public String getRenderCommands(int i, int i1, int i2) throws ZenIdException {
		assertInitialized();
		// Unboxing is guaranteed to succeed here because assertInitialized has just thrown if
		// nativePtr was null.
		return nativeGetRenderCommands(nativePtr, i, i1, i2);
	}

	@Override
	public String getSignature() throws ZenIdException {
		assertInitialized();
		return nativeGetSignature(nativePtr);
	}

	@Override
	public byte[] getSignedImage() throws ZenIdException {
		assertInitialized();
		return nativeGetSignedImage(nativePtr);
	}

	/**
	 * Initialization state is derived solely from the handle, so setting nativePtr back to null
	 * makes every guarded method throw again.
	 */
	@Override
	public boolean isInitialized() {
		return nativePtr != null;
	}

	/**
	 * Runs synchronously on the caller's thread, unlike the executor-based logger in the security
	 * class.
	 */
	public void logMessage(String tag, String component, String message) {
		if (loggerCallback != null) {
			loggerCallback.logMessage(tag, component, message);
		}
	}

	/**
	 * Does not throw when uninitialized. Instead it writes a fixed message under the verifier tag
	 * and a fixed component string, then returns normally.
	 */
	@Override
	public void reset() throws ZenIdException {
		if (isInitialized()) {
			nativeReset(nativePtr);
		} else {
			String verifierTag = getVerifierTag();
			// The component and message strings use the same runtime XOR construction as
			// assertInitialized, and the dependency order again matters.
			char[] chars = new char[5];
			chars[0] = (char) (0xffff923c ^ 0xffff926e);
			chars[3] = (char) (chars[0] ^ 0x37);
			chars[4] = (char) (chars[0] ^ 0x26);
			chars[2] = (char) (chars[0] ^ 0x21);
			chars[1] = (char) (chars[0] ^ 0x37);
			String component = new String(chars).intern();
			char[] chars1 = new char[67];
			chars1[33] = (char) (0x68c7 ^ 0x68b3);
			chars1[4] = (char) (chars1[33] ^ 0);
			chars1[42] = (char) (chars1[4] ^ 0x17);
			chars1[1] = (char) (chars1[33] ^ 0x11);
			chars1[9] = (char) (chars1[4] ^ 0x54);
			chars1[63] = (char) (chars1[4] ^ 0x1d);
			chars1[54] = (char) (chars1[63] ^ 0x1d);
			chars1[61] = (char) (chars1[33] ^ 0x15);
			chars1[55] = (char) (chars1[33] ^ 0x54);
			chars1[6] = (char) (chars1[1] ^ 0x12);
			chars1[65] = (char) (chars1[9] ^ 0x45);
			chars1[29] = (char) (chars1[33] ^ 0x11);
			chars1[10] = (char) (chars1[6] ^ 0x19);
			chars1[37] = (char) (chars1[42] ^ 0x43);
			chars1[40] = (char) (chars1[65] ^ 0xf);
			chars1[62] = (char) (chars1[55] ^ 0x4c);
			chars1[52] = (char) (chars1[37] ^ 0x59);
			chars1[51] = (char) (chars1[62] ^ 0x4c);
			chars1[11] = (char) (chars1[4] ^ 0x1b);
			chars1[13] = (char) (chars1[40] ^ 0x4a);
			chars1[47] = (char) (chars1[11] ^ 0x4f);
			chars1[18] = (char) (chars1[29] ^ 0x10);
			chars1[38] = (char) (chars1[4] ^ 0x1b);
			chars1[50] = (char) (chars1[54] ^ 0);
			chars1[28] = (char) (chars1[54] ^ 7);
			chars1[14] = (char) (chars1[47] ^ 0x45);
			chars1[20] = (char) (chars1[29] ^ 0);
			chars1[30] = (char) (chars1[14] ^ 0x45);
			chars1[12] = (char) (chars1[9] ^ 0x54);
			chars1[24] = (char) (chars1[54] ^ 0x11);
			chars1[39] = (char) (chars1[11] ^ 0xd);
			chars1[17] = (char) (chars1[14] ^ 6);
			chars1[34] = (char) (chars1[29] ^ 0xc);
			chars1[43] = (char) (chars1[14] ^ 0x11);
			chars1[36] = (char) (chars1[17] ^ 6);
			chars1[22] = (char) (chars1[34] ^ 0x49);
			chars1[2] = (char) (chars1[4] ^ 7);
			chars1[25] = (char) (chars1[50] ^ 0x17);
			chars1[57] = (char) (chars1[14] ^ 0xb);
			chars1[31] = (char) (chars1[61] ^ 0xf);
			chars1[44] = (char) (chars1[28] ^ 0x53);
			chars1[41] = (char) (chars1[14] ^ 0);
			chars1[56] = (char) (chars1[42] ^ 0xa);
			chars1[58] = (char) (chars1[24] ^ 0xc);
			chars1[46] = (char) (chars1[63] ^ 0x1a);
			chars1[5] = (char) (chars1[2] ^ 0x53);
			chars1[32] = (char) (chars1[57] ^ 0xf);
			chars1[0] = (char) (chars1[12] ^ 0x26);
			chars1[16] = (char) (chars1[46] ^ 0x16);
			chars1[27] = (char) (chars1[37] ^ 0x55);
			chars1[66] = (char) (chars1[44] ^ 0x44);
			chars1[3] = (char) (chars1[46] ^ 0x16);
			chars1[59] = (char) (chars1[42] ^ 0x17);
			chars1[45] = (char) (chars1[52] ^ 0x10);
			chars1[19] = (char) (chars1[43] ^ 0);
			chars1[23] = (char) (chars1[2] ^ 0x11);
			chars1[26] = (char) (chars1[33] ^ 0x15);
			chars1[60] = (char) (chars1[26] ^ 8);
			chars1[8] = (char) (chars1[43] ^ 7);
			chars1[49] = (char) (chars1[32] ^ 0xe);
			chars1[15] = (char) (chars1[13] ^ 0x58);
			chars1[21] = (char) (chars1[15] ^ 0x1c);
			chars1[64] = (char) (chars1[20] ^ 0x1f);
			chars1[7] = (char) (chars1[58] ^ 8);
			chars1[35] = (char) (chars1[58] ^ 0x1f);
			chars1[48] = (char) (chars1[64] ^ 0x14);
			chars1[53] = (char) (chars1[25] ^ 6);
			// When no logger is set, this call does nothing, so reset on an uninitialized verifier
			// has no visible effect.
			logMessage(verifierTag, component, new String(chars1).intern());
		}
	}

	/**
	 * Guarded like the other forwarding methods, so toggling before initialization throws
	 * IllegalStateException.
	 */
	@Override
	public void setDebugVisualization(boolean isOn) throws ZenIdException {
		assertInitialized();
		nativeSetDebugVisualization(nativePtr, isOn);
	}

	/**
	 * Passing null turns logging off; nothing native is notified here.
	 */
	@Override
	public void setLoggerCallback(LoggerCallback loggerCallback) {
		this.loggerCallback = loggerCallback;
	}
}
