package cz.ralnono.zenid.sdk.selfie;

/**
 * Only OK makes SelfieView save a picture; every other state is reported through onStateChanged
 * only.
 */
public enum SelfieState {

    /**
     * Ready to take a picture
     */
    OK,

    /**
     * Can't see anybody on the camera.
     */
    NO_FACE_FOUND,

    /**
     * The frame is a bit blurry
     */
    BLURRY,

    /**
     * The frame is too dark.
     */
    DARK,

    /**
     * Still confirming the face.
     */
    CONFIRMING_FACE,

    /**
     * Pick another angle, please
     */
    BAD_FACE_ANGLE;

    /**
     * True only for OK.
     */
    public boolean isOk() {
        // Comparing ordinals gives the same answer as this == OK.
        return ordinal() == OK.ordinal();
    }
}
