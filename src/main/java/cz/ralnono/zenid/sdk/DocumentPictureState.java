/*
 * Lists the possible outcomes of checking a document frame. Because results store positions, the
 * order of these constants is part of the data format.
 */
package cz.ralnono.zenid.sdk;

public enum DocumentPictureState
{

	NO_MATCH_FOUND,
	ALIGN_CARD,
	HOLD_STEADY,
	BLURRY,
	REFLECTION_PRESENT,
	OK,
	HOLOGRAM,
	DARK,
	BARCODE,
	TEXT_NOT_READABLE,
	NFC;

	/**
	 * Every constant except NO_MATCH_FOUND counts as a match, including BLURRY and DARK.
	 */
	public boolean isMatchFound() {
		return ordinal() != NO_MATCH_FOUND.ordinal();
	}

	public boolean isNfc() {
		return ordinal() == NFC.ordinal();
	}

	public boolean isOk() {
		return ordinal() == OK.ordinal();
	}

}
