package cz.ralnono.zenid.sdk;

/**
 * Exception thrown during NFC process
 */
public class NfcValidatorException extends Exception {

    /**
     * Checked exception, so callers must catch or declare it. Only a message is carried, with no
     * cause.
     */
    public NfcValidatorException(String message) {
        super(message);
    }
}
