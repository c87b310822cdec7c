package cz.ralnono.zenid.sdk;

/** Enum class to specify current hologram state.
 *
 * @see HologramResult
 * @see HologramResult#getState()
 */
public enum HologramState {
    CENTER,
    TILT_LEFT_AND_RIGHT,
    TILT_UP_AND_DOWN,
    OK;

    /**
     * Relies on ordinals 1 and 2 being the two tilt states. Reordering the constants breaks this
     * and the index mapping in HologramResult.
     */
    public boolean isTilt() {
        return ordinal() == 1 || ordinal() == 2;
    }

    /**
     * True only for ordinal 3, the last constant.
     */
    public boolean isOk() {
        return ordinal() == 3;
    }
}
