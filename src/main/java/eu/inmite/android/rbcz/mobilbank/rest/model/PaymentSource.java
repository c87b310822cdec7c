package eu.inmite.android.rbcz.mobilbank.rest.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Payment source identifiers.
 *
 */
public enum PaymentSource {
    QR, //denotes payment based on qr code
    SPD, //denotes payment based on spayd code
    WEB, //denotes online payment based on spayd code
    NFC, //denotes NFC payment
    INT //denotes internal payment
    ;

    /**
     * Returns null for null or empty input and for any text that is not an exact, case-sensitive
     * constant name, rather than throwing.
     */
    @Nullable
    public static PaymentSource tryToMatchToSpaydSource(String spaydSource) {
        if (TextUtils.isEmpty(spaydSource)) {
            return null;
        }

        try {
            return PaymentSource.valueOf(spaydSource);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
