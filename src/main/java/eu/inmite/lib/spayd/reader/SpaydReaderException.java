package eu.inmite.lib.spayd.reader;

/**
 * Thrown when a text is no SPAYD payload or one of its values can't be read.
 */
public class SpaydReaderException extends Exception {

	public SpaydReaderException(String message) {
		super(message);
	}

	public SpaydReaderException(String message, Throwable cause) {
		super(message, cause);
	}
}
