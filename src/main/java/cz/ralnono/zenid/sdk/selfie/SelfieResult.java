/*
 * Selfie capture result; adds nothing to the picture result it extends.
 */
package cz.ralnono.zenid.sdk.selfie;

import cz.ralnono.zenid.sdk.BasePictureResult;

public class SelfieResult extends BasePictureResult {
}
