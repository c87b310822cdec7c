package cz.ralnono.zenid.sdk;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.frame.Frame;
import cz.ralnono.zenid.sdk.internal.NfcCoreLibStatus;
import cz.ralnono.zenid.sdk.internal.Viewport;

public interface DocumentVerifier extends Verifier {

	/**
	 * Starts hologram verification
	 */
	void beginHologramVerification() throws ZenIdException;

	/**
	 * Ends hologram verification
	 */
	void endHologramVerification() throws ZenIdException;

	/**
	 * @return {@link DocumentPictureResult}
	 */
	DocumentPictureResult getDocumentPictureResult() throws ZenIdException;

	byte[] getImagePreview() throws ZenIdException;

	/**
	 * @return NFC key
	 */
	NfcKey getNfcKeyJson() throws ZenIdException;

	/**
	 * @return number of NFC reading attempts
	 */
	int getNfcNumberOfReadingAttempts() throws ZenIdException;

	/**
	 * @return DocumentPictureState
	 */
	DocumentPictureState getState() throws ZenIdException;

	boolean hasBackSide(
			@NonNull DocumentRole documentRole,
			@NonNull DocumentCountry documentCountry) throws ZenIdException;

	boolean hasBackSide(@NonNull Integer roleId, @NonNull DocumentCountry documentCountry)
			throws ZenIdException;

	boolean hasFrontSide(
			@NonNull DocumentRole documentRole,
			@NonNull DocumentCountry documentCountry) throws ZenIdException;

	boolean hasFrontSide(@NonNull Integer roleId, @NonNull DocumentCountry documentCountry)
			throws ZenIdException;

	boolean isDocumentAcceptableInputValid(@NonNull DocumentAcceptableInput documentAcceptableInput)
			throws ZenIdException;

	boolean isNfcSkipAllowed() throws ZenIdException;

	boolean isNfcValidatorEnabled() throws ZenIdException;

	/**
	 * Main function to process information from document
	 *
	 * @return {@link DocumentPictureResult}
	 */
	DocumentPictureResult processDocumentPictureFrame(
		Frame frame,
		Viewport viewport,
		ScaleType scaleType,
		String previewFolder
	) throws ZenIdException;

	/**
	 * Takes raw image bytes with explicit size and rotation in place of a Frame. The viewport,
	 * scale type and preview folder parameters match processDocumentPictureFrame.
	 */
	DocumentPictureResult processDocumentPictureFrameTest(
		byte[] bytes,
		int width,
		int height,
		int rotationDegrees,
		Viewport viewport,
		ScaleType scaleType,
		String previewFolder
	) throws ZenIdException;

	/**
	 * Main function to process information from document for identifying if image contains hologram or something else
	 */
	HologramResult processHologramFrame(
		Frame frame,
		Viewport viewport,
		ScaleType scaleType,
		String previewFolder
	) throws ZenIdException;

	/**
	 * @param result - json result as string
	 * @param nfcCoreLibStatus - status of NFC reading
	 */
	void processNfcResult(String result, NfcCoreLibStatus nfcCoreLibStatus) throws ZenIdException;

	/**
	 * Update Hologram settings
	 */
	void updateHologramSettings(
		boolean showTimer,
		boolean drawOutline
	) throws ZenIdException;

	/**
	 * Update Document settings
	 */
	void updateSettings(
		boolean enableAimingCircle,
		boolean showTimer,
		boolean drawOutline
	) throws ZenIdException;

	/**
	 * Takes the input as a JSON string. isDocumentAcceptableInputValid takes a typed
	 * DocumentAcceptableInput instead.
	 */
	boolean acceptableInputCheck(String json) throws ZenIdException;

}
