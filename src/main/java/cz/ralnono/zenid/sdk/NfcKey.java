package cz.ralnono.zenid.sdk;

/**
 * Helping class to read data from NFC document
 */
public class NfcKey {
    /**
     * Fields are never reassigned after construction, though not declared final.
     */
    private String birthDate;
    private String documentNumber;
    private String expiryDate;

    /**
     * Creates a key from the holder's birth date, the document number and the expiry date.
     */
    public NfcKey(String birthDate, String documentNumber, String expiryDate) {
        // Values are stored as given; no format or null check is made here.
        this.birthDate = birthDate;
        this.documentNumber = documentNumber;
        this.expiryDate = expiryDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
