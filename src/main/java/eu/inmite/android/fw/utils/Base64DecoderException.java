package eu.inmite.android.fw.utils;

/**
 * Exception class for decoding base 64.
 * 
 */
public class Base64DecoderException extends Exception {

	/**
	 * Creates an Base64DecoderException.
	 */
	public Base64DecoderException() {
		// Carries no detail message, so getMessage() returns null.
		super();
	}

	/**
	 * Creates an Base64DecoderException containing an error message.
	 * 
	 * @param s
	 *            the error message for this exception.
	 */
	public Base64DecoderException(String s) {
		super(s);
	}
}
