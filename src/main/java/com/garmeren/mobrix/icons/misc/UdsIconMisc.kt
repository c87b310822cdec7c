package com.garmeren.mobrix.icons.misc

import androidx.annotation.DrawableRes
import com.garmeren.mobrix.R

/**
 * Both properties are private, so only members declared inside this enum can read the name or the
 * drawable id. Each udsName is the drawable name without the "ui_ic_" prefix, for example
 * "touch_id" and ui_ic_touch_id. Double underscores such as "biometric_recognition__both_" must be
 * kept as written.
 */
enum class UdsIconMisc(
    private val udsName: String,
    @DrawableRes private val asset: Int
) {

    /**
     * ## Default face id
     * Default face id icon
     */
    DefaultFaceId(
        udsName = "default_face_id",
        asset = R.drawable.ui_ic_default_face_id,
    ),

    /**
     * ## Default touch id
     * Default touch id icon
     */
    DefaultTouchId(
        udsName = "default_touch_id",
        asset = R.drawable.ui_ic_default_touch_id,
    ),

    /**
     * ## Success face id
     * Success face id icon
     */
    SuccessFaceId(
        udsName = "success_face_id",
        asset = R.drawable.ui_ic_success_face_id,
    ),

    /**
     * ## Success touch id
     * Success touch id icon
     */
    SuccessTouchId(
        udsName = "success_touch_id",
        asset = R.drawable.ui_ic_success_touch_id,
    ),

    /**
     * ## Warning face id
     * Warning face id icon
     */
    WarningFaceId(
        udsName = "warning_face_id",
        asset = R.drawable.ui_ic_warning_face_id,
    ),

    /**
     * ## Warning touch id
     * Warning touch id icon
     */
    WarningTouchId(
        udsName = "warning_touch_id",
        asset = R.drawable.ui_ic_warning_touch_id,
    ),

    /**
     * ## Biometric recognition  both
     * Biometric recognition  both icon
     */
    BiometricRecognitionBoth(
        udsName = "biometric_recognition__both_",
        asset = R.drawable.ui_ic_biometric_recognition__both_,
    ),

    /**
     * ## Contacless payment
     * Contacless payment icon
     */
    ContaclessPayment(
        udsName = "contacless_payment",
        asset = R.drawable.ui_ic_contacless_payment,
    ),

    /**
     * ## Face id
     * Face id icon
     */
    FaceId(
        udsName = "face_id",
        asset = R.drawable.ui_ic_face_id,
    ),

    /**
     * ## System locked
     * System locked icon
     */
    SystemLocked(
        udsName = "system_locked",
        asset = R.drawable.ui_ic_system_locked,
    ),

    /**
     * ## System unlocked
     * System unlocked icon
     */
    SystemUnlocked(
        udsName = "system_unlocked",
        asset = R.drawable.ui_ic_system_unlocked,
    ),

    /**
     * ## Touch id
     * Touch id icon
     */
    TouchId(
        udsName = "touch_id",
        asset = R.drawable.ui_ic_touch_id,
    ),

    /**
     * ## Nfc payment minimalistic version
     * Nfc payment minimalistic version icon
     */
    NfcPaymentMinimalisticVersion(
        udsName = "nfc_payment_minimalistic_version",
        asset = R.drawable.ui_ic_nfc_payment_minimalistic_version,
    ),

    /**
     * This semicolon ends the constants and must precede any functions or properties added to the
     * enum.
     */
    ;

}
