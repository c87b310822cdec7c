/*
 * Outcome of an NFC step: unsupported device, invalid key, user skip, or success.
 */
package cz.ralnono.zenid.sdk.internal;

public enum NfcCoreLibStatus {
	DEVICE_DOES_NOT_SUPPORT_NFC,
	INVALID_NFC_KEY,
	USER_SKIPPED,
	OK
}
