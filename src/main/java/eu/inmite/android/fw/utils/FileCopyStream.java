/*
 * Holds a single static byte buffer and declares no methods.
 */
package eu.inmite.android.fw.utils;

public final class FileCopyStream {

	/**
	 * Static, so one 50,000-byte array is allocated per class load and shared by all uses within
	 * the class.
	 */
	private static byte[] buffer = new byte[50000];
}
