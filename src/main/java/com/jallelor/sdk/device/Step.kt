/*
 * Builds UI text and a device profile for a face capture flow: it maps one-character codes to
 * color resources, maps a progress fraction and capture mode to a localized status string, and
 * assembles a map of device, app and session attributes. Every map key, and several constant
 * values, is built at runtime as a CharArray. One slot comes from xoring two literals, and every
 * other slot is an earlier slot xored with a small constant, so the order of assignments inside
 * each block matters. buildDeviceInfo gets the screen size from getDisplayPoint and gets three
 * values from the private char-array helpers. No state is kept between calls, and each call
 * returns a new HashMap.
 */
package com.jallelor.sdk.device

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import androidx.annotation.ColorRes
import com.jallelor.sdk.Dispatcher2
import com.jallelor.sdk.R
import com.jallelor.sdk.core.SessionConfig
import com.jallelor.sdk.device2.DeviceIds
import com.jallelor.sdk.utils.AppInfo
import java.util.Locale

object Step {
    /**
     * Checks for '1' before anything else and returns white for it. Every other character goes
     * through the when, and matching is case-sensitive, so 'G', a digit other than '1', or any
     * unlisted letter resolves to black.
     */
    @ColorRes
    @JvmStatic
    fun getColorResource(code: Char): Int {
    
        return if (code != '1') {
            when (code) {
                'g' -> R.color.jallelor__green
                'r' -> R.color.jallelor__red
                'c' -> R.color.jallelor__cyan
                'b' -> R.color.jallelor__blue
                'y' -> R.color.jallelor__yellow
                'm' -> R.color.jallelor__magenta
                else -> R.color.jallelor__black
            }
        } else {
            R.color.jallelor__white
        }
    }

    /**
     * The thresholds are tested from top to bottom and the first match wins, so each branch covers
     * a half-open band. For example, progress 0.9 with ENROL skips the bands ending at 0.75 and
     * 0.875 and lands in the 0.94 band, giving the creating-identity string. Negative values fall
     * in the streaming band. Values of 0.975 or more, including values above 1 and NaN (every
     * comparison with NaN is false), fall through to the loading string.
     */
    @JvmStatic
    fun getProgressText(
        context: Context,
        captureMode: CaptureMode,
        progress: Double,
        assuranceType: AssuranceType?
    ): String {
        return when {
            progress < 0.75 -> context.getString(R.string.jallelor__progress_streaming)

            // Between 0.75 and 0.875, every mode except ENROL stops here. Since captureMode cannot
            // be null, only ENROL reaches the next branch.
            progress < 0.875 && captureMode != CaptureMode.ENROL -> context.getString(R.string.jallelor__progress_identifying_face)

            progress < 0.875 -> context.getString(R.string.jallelor__progress_finding_face)

            // Between 0.875 and 0.94, ENROL gets the creating-identity text and every other mode
            // gets the confirming-identity text.
            progress < 0.94 -> context.getString(
                when (captureMode) {
                    CaptureMode.ENROL -> R.string.jallelor__progress_creating_identity
                    else -> R.string.jallelor__progress_confirming_identity
                }
            )

            // Between 0.94 and 0.975 the text depends on assuranceType. A null type, and any type
            // other than LIVENESS, ends up with the genuine-presence string.
            progress < 0.975 -> context.getString(
                when (assuranceType) {
                    AssuranceType.LIVENESS -> R.string.jallelor__progress_assessing_liveness
                    // This branch gives the same resource as the else branch, so removing LIVENESS
                    // handling would still leave a string for every type.
                    AssuranceType.GENUINE_PRESENCE_ASSURANCE -> R.string.jallelor__progress_assessing_genuine_presence
                    else -> R.string.jallelor__progress_assessing_genuine_presence
                }
            )

            else -> context.getString(R.string.jallelor__progress_loading)
        }

    }

    /**
     * Returns a fresh HashMap with one entry per put below. Values come from Build fields, the
     * default Locale, app resources, a secure setting, the package, AppInfo, DeviceIds, the
     * caller's token and session options, and constants produced by local helpers. Keys are
     * interned after they are built. Because this is a HashMap, a later put with an equal key
     * replaces the earlier value, and iteration order does not follow insertion order.
     */
    @JvmStatic
    fun buildDeviceInfo(context: Context, token: String, sessionConfig: SessionConfig): Map<String, String> {
        // The display size is measured once, before the map is filled, so the width and height
        // entries come from the same measurement.
        val point = getDisplayPoint(context)

        return HashMap<String, String>().apply {
            put(
                String(CharArray(8).apply {
                    // These literals are too large for Int, so they are Long values. Their equal
                    // high bits cancel in the xor, and the result is narrowed with toInt() before
                    // toChar, which keeps only the low 16 bits.
                    this[2] = (0xffffb761 xor 0xffffb700).toInt().toChar()
                    this[0] = (this[2].code xor 0x11).toChar()
                    this[3] = (this[0].code xor 4).toChar()
                    this[4] = (this[2].code xor 7).toChar()
                    this[6] = (this[3].code xor 6).toChar()
                    this[5] = (this[6].code xor 0x1d).toChar()
                    this[1] = (this[3].code xor 0x18).toChar()
                    this[7] = (this[5].code xor 2).toChar()
                }).intern(),
                String(CharArray(7).apply {
                    // Both literals here fit in Int, so the xor is already an Int and can go
                    // straight to toChar.
                    this[1] = (0x6d43 xor 0x6d2d).toChar()
                    this[5] = (this[1].code xor 7).toChar()
                    this[3] = (this[5].code xor 0x1b).toChar()
                    this[0] = (this[3].code xor 0x33).toChar()
                    this[6] = (this[3].code xor 0x16).toChar()
                    this[2] = (this[0].code xor 0x25).toChar()
                    this[4] = (this[3].code xor 0x1d).toChar()
                }).intern()
            )
            // The value for this key is one of two three-character constants, chosen by
            // Dispatcher2.isTablet.
            put(
                String(CharArray(2).apply {
                    this[0] = (0xffffc0c7 xor 0xffffc0a3).toInt().toChar()
                    this[1] = (this[0].code xor 0x10).toChar()
                }).intern(),
                if (Dispatcher2.isTablet(context)) {
                    String(CharArray(3).apply {
                        this[0] = (0xffffc6da xor 0xffffc6be).toInt().toChar()
                        this[2] = (this[0].code xor 0xa).toChar()
                        this[1] = (this[0].code xor 0x1d).toChar()
                    }).intern()
                } else {
                    String(CharArray(3).apply {
                        this[1] = (0x5eda xor 0x5eaa).toChar()
                        // Xoring with 0 copies slot 1 into slot 2, so those two characters are
                        // equal.
                        this[2] = (this[1].code xor 0).toChar()
                        this[0] = (this[1].code xor 0x11).toChar()
                    }).intern()
                }
            )
            // Device model string from Build.MODEL.
            put(String(CharArray(4).apply {
                this[0] = (0xffff9190 xor 0xffff91fe).toInt().toChar()
                this[3] = (this[0].code xor 0xb).toChar()
                this[2] = (this[0].code xor 3).toChar()
                this[1] = (this[3].code xor 4).toChar()
            }).intern(), Build.MODEL)
            // Brand string from Build.BRAND.
            put(String(CharArray(5).apply {
                this[3] = (0xffffb965 xor 0xffffb900).toInt().toChar()
                this[2] = (this[3].code xor 1).toChar()
                this[4] = (this[3].code xor 9).toChar()
                this[1] = (this[2].code xor 0xb).toChar()
                this[0] = (this[2].code xor 9).toChar()
            }).intern(), Build.BRAND)
            // Language code of the default Locale at the moment of the call. A locale change
            // between calls gives different maps.
            put(String(CharArray(8).apply {
                this[6] = (0xffffe096 xor 0xffffe0f1).toInt().toChar()
                this[0] = (this[6].code xor 0xb).toChar()
                this[4] = (this[0].code xor 0x19).toChar()
                this[3] = (this[0].code xor 0xb).toChar()
                this[1] = (this[6].code xor 6).toChar()
                this[2] = (this[3].code xor 9).toChar()
                this[7] = (this[4].code xor 0x10).toChar()
                this[5] = (this[0].code xor 0xd).toChar()
            }).intern(), Locale.getDefault().language)
            // Resolved through the context's resources, so the value follows whatever resource
            // qualifiers are active for that context.
            put(String(CharArray(13).apply {
                this[11] = (0xffffc6a7 xor 0xffffc6cb).toInt().toChar()
                this[7] = (this[11].code xor 9).toChar()
                this[12] = (this[7].code xor 0).toChar()
                this[9] = (this[11].code xor 0xa).toChar()
                this[1] = (this[11].code xor 0xd).toChar()
                this[5] = (this[7].code xor 4).toChar()
                this[4] = (this[9].code xor 0x13).toChar()
                this[6] = (this[9].code xor 1).toChar()
                this[3] = (this[1].code xor 6).toChar()
                this[0] = (this[7].code xor 9).toChar()
                this[8] = (this[5].code xor 0x3e).toChar()
                this[2] = (this[3].code xor 9).toChar()
                this[10] = (this[8].code xor 0x36).toChar()
            }).intern(), context.resources.getString(R.string.jallelor__language_file))
            // Manufacturer string from Build.MANUFACTURER.
            put(String(CharArray(12).apply {
                this[2] = (0x2858 xor 0x2836).toChar()
                this[6] = (this[2].code xor 0xd).toChar()
                this[10] = (this[6].code xor 6).toChar()
                this[11] = (this[2].code xor 0x1c).toChar()
                this[1] = (this[2].code xor 0xf).toChar()
                this[5] = (this[11].code xor 0x13).toChar()
                this[4] = (this[2].code xor 8).toChar()
                this[0] = (this[11].code xor 0x1f).toChar()
                this[3] = (this[10].code xor 0x10).toChar()
                this[7] = (this[10].code xor 0x11).toChar()
                this[8] = (this[6].code xor 0x16).toChar()
                this[9] = (this[2].code xor 0x1c).toChar()
            }).intern(), Build.MANUFACTURER)
            // Build.DISPLAY, the build display identifier. It is not a screen measurement.
            put(String(CharArray(2).apply {
                this[1] = (0xffffd5e0 xor 0xffffd593).toInt().toChar()
                this[0] = (this[1].code xor 0x1c).toChar()
            }).intern(), Build.DISPLAY)
            // Build.DEVICE, the device code name.
            put(String(CharArray(4).apply {
                this[1] = (0xffff911b xor 0xffff9162).toInt().toChar()
                this[0] = (this[1].code xor 0xd).toChar()
                this[2] = (this[0].code xor 4).toChar()
                this[3] = (this[2].code xor 0x15).toChar()
            }).intern(), Build.DEVICE)
            // This is the toString() text of the DisplayMetrics object, not a parsed number. Any
            // consumer must treat it as free-form text.
            put(String(CharArray(3).apply {
                this[2] = (0xffff9d1b xor 0xffff9d72).toInt().toChar()
                this[0] = (this[2].code xor 0xd).toChar()
                this[1] = (this[2].code xor 0x19).toChar()
            }).intern(), context.resources.displayMetrics.toString())
            // Width taken from getDisplayPoint, written as a decimal string.
            put(String(CharArray(5).apply {
                this[0] = (0xffffa5be xor 0xffffa5c9).toInt().toChar()
                this[3] = (this[0].code xor 3).toChar()
                this[4] = (this[3].code xor 0x1c).toChar()
                this[1] = (this[4].code xor 1).toChar()
                this[2] = (this[0].code xor 0x13).toChar()
            }).intern(), point.x.toString())
            // Height taken from the same Point as the width.
            put(String(CharArray(6).apply {
                this[2] = (0x1a2f xor 0x1a46).toChar()
                this[3] = (this[2].code xor 0xe).toChar()
                this[1] = (this[2].code xor 0xc).toChar()
                this[5] = (this[1].code xor 0x11).toChar()
                this[4] = (this[2].code xor 1).toChar()
                this[0] = (this[4].code xor 0).toChar()
            }).intern(), point.y.toString())
            // OS release string from Build.VERSION.RELEASE.
            put(String(CharArray(7).apply {
                this[5] = (0xffff9dca xor 0xffff9da5).toInt().toChar()
                this[1] = (this[5].code xor 0xa).toChar()
                this[3] = (this[1].code xor 0x16).toChar()
                this[2] = (this[5].code xor 0x1d).toChar()
                this[4] = (this[5].code xor 6).toChar()
                this[0] = (this[1].code xor 0x13).toChar()
                this[6] = (this[0].code xor 0x18).toChar()
            }).intern(), Build.VERSION.RELEASE)
            // Name of the secure setting, built once and reused by both entries below so the two
            // lookups read the same setting.
            val secureSettingName = String(CharArray(10).apply {
                this[9] = (0xffffdb17 xor 0xffffdb73).toInt().toChar()
                this[4] = (this[9].code xor 0xb).toChar()
                this[8] = (this[9].code xor 0xd).toChar()
                this[3] = (this[9].code xor 0x16).toChar()
                this[7] = (this[3].code xor 0x2d).toChar()
                this[2] = (this[4].code xor 0xb).toChar()
                this[1] = (this[4].code xor 1).toChar()
                this[5] = (this[2].code xor 0xd).toChar()
                this[6] = (this[4].code xor 0xb).toChar()
                this[0] = (this[4].code xor 0xe).toChar()
            }).intern()
            // The lookup goes through the application context's content resolver, so it does not
            // depend on which Context the caller passed.
            put(
                String(CharArray(7).apply {
                    this[3] = (0xffffbcd0 xor 0xffffbcb1).toInt().toChar()
                    this[6] = (this[3].code xor 0x12).toChar()
                    this[1] = (this[6].code xor 0x16).toChar()
                    this[2] = (this[3].code xor 0x15).toChar()
                    this[4] = (this[1].code xor 0xc).toChar()
                    this[5] = (this[2].code xor 0x18).toChar()
                    this[0] = (this[3].code xor 5).toChar()
                }).intern(),
                Settings.Secure.getString(
                    context.applicationContext.contentResolver,
                    secureSettingName
                )
            )
            // The same secure setting is reported under a second key
            put(
                String(CharArray(10).apply {
                    // A second key whose value repeats the lookup instead of reusing the first
                    // result, so the setting is read twice per call.
                    this[1] = (0xfffffe5e xor 0xfffffe3a).toInt().toChar()
                    this[2] = (this[1].code xor 1).toChar()
                    this[7] = (this[1].code xor 0xd).toChar()
                    this[4] = (this[1].code xor 0x10).toChar()
                    this[0] = (this[1].code xor 0xd).toChar()
                    this[6] = (this[4].code xor 0x12).toChar()
                    this[3] = (this[1].code xor 0xa).toChar()
                    this[5] = (this[6].code xor 0xf).toChar()
                    this[9] = (this[0].code xor 0x1b).toChar()
                    this[8] = (this[3].code xor 0xb).toChar()
                }).intern(),
                Settings.Secure.getString(
                    context.applicationContext.contentResolver,
                    secureSettingName
                )
            )
            // Package name of the host app, taken from the passed context.
            put(String(CharArray(6).apply {
                this[0] = (0x2c5b xor 0x2c3a).toChar()
                this[2] = (this[0].code xor 0x11).toChar()
                this[3] = (this[0].code xor 0x3e).toChar()
                this[5] = (this[0].code xor 5).toChar()
                this[1] = (this[5].code xor 0x14).toChar()
                this[4] = (this[1].code xor 0x19).toChar()
            }).intern(), context.packageName)
            // Version code formatted through String.format, which uses the default locale. The
            // two-character pattern is built the same way as the keys.
            put(
                String(CharArray(11).apply {
                    this[0] = (0xffffbcac xor 0xffffbccd).toInt().toChar()
                    this[4] = (this[0].code xor 0x17).toChar()
                    this[9] = (this[0].code xor 0xe).toChar()
                    this[1] = (this[0].code xor 0x11).toChar()
                    this[7] = (this[1].code xor 3).toChar()
                    this[3] = (this[1].code xor 0x2f).toChar()
                    this[6] = (this[9].code xor 0x1d).toChar()
                    this[2] = (this[1].code xor 0).toChar()
                    this[10] = (this[3].code xor 0x31).toChar()
                    this[8] = (this[1].code xor 0x19).toChar()
                    this[5] = (this[6].code xor 0x17).toChar()
                }).intern(),
                String.format(
                    String(CharArray(2).apply {
                        // Format pattern for the version code. Its second character is derived
                        // from its first.
                        this[0] = (0xffff9134 xor 0xffff9111).toInt().toChar()
                        this[1] = (this[0].code xor 0x41).toChar()
                    }).intern(),
                    AppInfo.getVersionCode(context)
                )
            )
            // Version name as reported by AppInfo.
            put(String(CharArray(16).apply {
                this[14] = (0x40e3 xor 0x408e).toChar()
                this[7] = (this[14].code xor 0x1e).toChar()
                this[4] = (this[14].code xor 0x1b).toChar()
                this[10] = (this[7].code xor 0x1d).toChar()
                this[11] = (this[7].code xor 0x2c).toChar()
                this[15] = (this[10].code xor 0xb).toChar()
                this[12] = (this[14].code xor 3).toChar()
                this[8] = (this[10].code xor 7).toChar()
                this[9] = (this[10].code xor 1).toChar()
                this[5] = (this[7].code xor 0x16).toChar()
                this[6] = (this[7].code xor 1).toChar()
                this[0] = (this[12].code xor 0xf).toChar()
                this[3] = (this[15].code xor 0x3a).toChar()
                this[13] = (this[14].code xor 0xc).toChar()
                this[1] = (this[14].code xor 0x1d).toChar()
                this[2] = (this[4].code xor 6).toChar()
            }).intern(), AppInfo.getVersionName(context))
            // The value is the five characters produced by scrambleCharsA from the seed computed
            // below.
            put(
                String(CharArray(11).apply {
                    this[10] = (0x524 xor 0x54a).toChar()
                    this[1] = (this[10].code xor 0xa).toChar()
                    this[0] = (this[10].code xor 0x1d).toChar()
                    this[3] = (this[1].code xor 0x3b).toChar()
                    this[2] = (this[3].code xor 0x34).toChar()
                    this[9] = (this[0].code xor 0x1c).toChar()
                    this[7] = (this[9].code xor 0x1c).toChar()
                    this[6] = (this[2].code xor 0x19).toChar()
                    this[5] = (this[6].code xor 0x17).toChar()
                    this[4] = (this[5].code xor 0x13).toChar()
                    this[8] = (this[0].code xor 0x1a).toChar()
                }).intern(),
                String(scrambleCharsA((87 - 1800771450) xor 0xec4468b7.toInt())).intern()
            )
            // The caller's token is stored unchanged.
            put(String(CharArray(5).apply {
                this[0] = (0x59d8 xor 0x59ac).toChar()
                this[4] = (this[0].code xor 0x1a).toChar()
                this[3] = (this[0].code xor 0x11).toChar()
                this[2] = (this[3].code xor 0xe).toChar()
                this[1] = (this[0].code xor 0x1b).toChar()
            }).intern(), token)
            // The value is the six characters produced by decodeCharsC. The seed is again computed
            // in wrapping Int arithmetic before the call.
            put(
                String(CharArray(16).apply {
                    this[5] = (0xffff86df xor 0xffff86be).toInt().toChar()
                    this[1] = (this[5].code xor 0).toChar()
                    this[8] = (this[1].code xor 0x3e).toChar()
                    this[9] = (this[8].code xor 0x29).toChar()
                    this[10] = (this[1].code xor 4).toChar()
                    this[14] = (this[10].code xor 0xa).toChar()
                    this[7] = (this[10].code xor 0).toChar()
                    this[3] = (this[10].code xor 2).toChar()
                    this[12] = (this[5].code xor 0x12).toChar()
                    this[0] = (this[7].code xor 9).toChar()
                    this[15] = (this[0].code xor 2).toChar()
                    this[2] = (this[12].code xor 0x1d).toChar()
                    this[13] = (this[5].code xor 8).toChar()
                    this[6] = (this[5].code xor 6).toChar()
                    this[11] = (this[1].code xor 0x13).toChar()
                    this[4] = (this[9].code xor 3).toChar()
                }).intern(),
                String(decodeCharsC((0x67f43b35 xor 0x683df3c8) - 53)).intern()
            )
            // The value is the five characters produced by decodeCharsD from a seed built by an
            // xor followed by an addition.
            put(
                String(CharArray(13).apply {
                    this[8] = (0xffffc135 xor 0xffffc140).toInt().toChar()
                    this[10] = (this[8].code xor 0x13).toChar()
                    this[1] = (this[8].code xor 0x14).toChar()
                    this[9] = (this[1].code xor 7).toChar()
                    this[4] = (this[8].code xor 0x2a).toChar()
                    this[5] = (this[9].code xor 0x1e).toChar()
                    this[3] = (this[10].code xor 3).toChar()
                    this[12] = (this[3].code xor 0x17).toChar()
                    this[0] = (this[1].code xor 6).toChar()
                    this[7] = (this[9].code xor 4).toChar()
                    this[11] = (this[4].code xor 0x3a).toChar()
                    this[6] = (this[11].code xor 0x3a).toChar()
                    this[2] = (this[5].code xor 2).toChar()
                }).intern(),
                String(decodeCharsD((0x7042cff8 xor 0x50ff94cd) + 95)).intern()
            )
            // Both key and value are fixed strings built inline, so this entry is the same on
            // every call.
            put(
                String(CharArray(9).apply {
                    this[0] = (0x44f8 xor 0x448c).toChar()
                    this[8] = (this[0].code xor 0).toChar()
                    this[6] = (this[0].code xor 0x1b).toChar()
                    this[1] = (this[6].code xor 0x1d).toChar()
                    this[2] = (this[1].code xor 0x13).toChar()
                    this[7] = (this[1].code xor 0).toChar()
                    this[3] = (this[8].code xor 0x1a).toChar()
                    this[5] = (this[7].code xor 2).toChar()
                    this[4] = (this[8].code xor 7).toChar()
                }).intern(),
                String(CharArray(10).apply {
                    // Slots 1 and 3 are copies through xor 0, of slot 7 and slot 9 respectively.
                    this[9] = (0x1054 xor 0x1027).toChar()
                    this[7] = (this[9].code xor 0x16).toChar()
                    this[2] = (this[7].code xor 7).toChar()
                    this[8] = (this[2].code xor 0x16).toChar()
                    this[0] = (this[7].code xor 0x12).toChar()
                    this[5] = (this[7].code xor 6).toChar()
                    this[3] = (this[9].code xor 0).toChar()
                    this[4] = (this[7].code xor 0xa).toChar()
                    this[6] = (this[4].code xor 4).toChar()
                    this[1] = (this[7].code xor 0).toChar()
                }).intern()
            )
            // Identifier from DeviceIds.getUuid for this context.
            put(String(CharArray(9).apply {
                this[3] = (0xffffdee0 xor 0xffffde89).toInt().toChar()
                this[7] = (this[3].code xor 0).toChar()
                this[6] = (this[3].code xor 0x36).toChar()
                this[4] = (this[3].code xor 0xa).toChar()
                this[8] = (this[4].code xor 7).toChar()
                this[0] = (this[3].code xor 0xd).toChar()
                this[2] = (this[6].code xor 0x29).toChar()
                this[5] = (this[7].code xor 0xc).toChar()
                this[1] = (this[5].code xor 0).toChar()
            }).intern(), DeviceIds.getUuid(context))
            // Identifier from the session options in the passed SessionConfig.
            put(String(CharArray(7).apply {
                this[4] = (0x48a5 xor 0x48c4).toChar()
                this[0] = (this[4].code xor 0x17).toChar()
                this[5] = (this[0].code xor 0x18).toChar()
                this[1] = (this[5].code xor 0xf).toChar()
                this[6] = (this[5].code xor 0x1a).toChar()
                this[3] = (this[5].code xor 7).toChar()
                this[2] = (this[0].code xor 4).toChar()
            }).intern(), sessionConfig.options.identifier)
        }
    }

    /**
     * Looks up a system service by a name built at runtime. If the lookup returns null, it throws
     * a NullPointerException whose message comes from scrambleCharsF. The unchecked cast then
     * throws ClassCastException if the service is not a WindowManager. The two version branches
     * measure through different APIs, so the numbers are not guaranteed to match across OS
     * versions.
     */
    private fun getDisplayPoint(context: Context): Point {
        val systemService = context.getSystemService(String(CharArray(6).apply {
            this[3] = (0x27d0 xor 0x27b4).toChar()
            this[5] = (this[3].code xor 0x13).toChar()
            this[4] = (this[5].code xor 0x18).toChar()
            this[2] = (this[5].code xor 0x19).toChar()
            this[0] = (this[5].code xor 0).toChar()
            this[1] = (this[3].code xor 0xd).toChar()
        }).intern()) ?: throw NullPointerException(String(scrambleCharsF()).intern())
        val windowManager = systemService as WindowManager

        // From API 30 (R) the size comes from the current window metrics bounds. The older path
        // below is used only on earlier versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.run { Point(width(), height()) }
        } else {
            Point().apply {
                // getRealSize fills the Point in place. If defaultDisplay is null the call is
                // skipped and the result stays at (0, 0).
                windowManager.defaultDisplay?.getRealSize(this)
            }
        }
    }


    // Derives a five-character sequence from the given seed.
    private fun scrambleCharsA(code: Int): CharArray {
        // Slot 3 comes from the seed, and toChar keeps only the low 16 bits. The other four slots
        // are chained from slot 3, so changing the seed shifts every character.
        return CharArray(5).apply {
            this[3] = (code xor 68).toChar()
            this[0] = (this[3].code xor 23).toChar()
            this[2] = (this[0].code xor 8).toChar()
            this[4] = (this[3].code xor 31).toChar()
            this[1] = (this[2].code xor 31).toChar()
        }
    }


    // Message used when the window service is unavailable.
    private fun scrambleCharsF(): CharArray {
        return CharArray(63).apply {
            this[20] = (0x7aac xor 0x7ad8).toChar()
            this[0] = (26 xor this[20].code).toChar()
            this[53] = ((16 xor this[20].code)).toChar()
            this[57] = (15 xor this[0].code).toChar()
            this[9] = ((11 xor this[53].code)).toChar()
            this[28] = (17 xor this[53].code).toChar()
            this[26] = ((66 xor this[9].code)).toChar()
            this[29] = (13 xor this[57].code).toChar()
            // Xoring with 0 makes slot 30 a copy of slot 29.
            this[30] = (this[29].code xor 0).toChar()
            this[13] = (this[53].code xor 1).toChar()
            this[37] = ((14 xor this[9].code)).toChar()
            this[21] = (3 xor this[29].code).toChar()
            this[32] = ((21 xor this[37].code)).toChar()
            this[4] = ((13 xor this[26].code)).toChar()
            this[8] = ((26 xor this[32].code)).toChar()
            this[50] = (59 xor this[29].code).toChar()
            this[39] = (51 xor this[50].code).toChar()
            this[42] = (29 xor this[20].code).toChar()
            this[36] = (76 xor this[29].code).toChar()
            this[27] = ((10 xor this[53].code)).toChar()
            this[17] = (18 xor this[57].code).toChar()
            this[40] = (6 xor this[32].code).toChar()
            this[2] = ((24 xor this[32].code)).toChar()
            this[44] = (64 xor this[27].code).toChar()
            this[49] = (90 xor this[32].code).toChar()
            this[59] = (65 xor this[4].code).toChar()
            this[54] = (6 xor this[42].code).toChar()
            this[33] = (89 xor this[36].code).toChar()
            this[60] = (11 xor this[30].code).toChar()
            this[10] = (84 xor this[4].code).toChar()
            this[48] = ((30 xor this[42].code)).toChar()
            this[58] = (26 xor this[32].code).toChar()
            this[46] = (6 xor this[54].code).toChar()
            this[23] = (15 xor this[37].code).toChar()
            this[1] = (25 xor this[29].code).toChar()
            this[12] = (76 xor this[49].code).toChar()
            this[19] = (71 xor this[60].code).toChar()
            this[25] = (this[12].code xor 12).toChar()
            // Slot 43 is a copy of slot 39. The same pattern copies slot 13 into 35 and slot 42
            // into 51.
            this[43] = (this[39].code xor 0).toChar()
            this[61] = (this[57].code xor 4).toChar()
            this[47] = ((12 xor this[42].code)).toChar()
            this[45] = (this[1].code xor 3).toChar()
            this[35] = (0 xor this[13].code).toChar()
            this[18] = (21 xor this[57].code).toChar()
            this[14] = (85 xor this[1].code).toChar()
            this[7] = (64 xor this[49].code).toChar()
            this[31] = (69 xor this[35].code).toChar()
            this[38] = (25 xor this[48].code).toChar()
            this[55] = (1 xor this[45].code).toChar()
            this[41] = (this[59].code xor 14).toChar()
            this[5] = (this[18].code xor 23).toChar()
            this[51] = (this[42].code xor 0).toChar()
            this[34] = (94 xor this[44].code).toChar()
            this[11] = (this[25].code xor 78).toChar()
            this[15] = (this[54].code xor 12).toChar()
            this[16] = (this[32].code xor 21).toChar()
            this[62] = (82 xor this[31].code).toChar()
            this[3] = (this[62].code xor 30).toChar()
            this[24] = ((10 xor this[47].code)).toChar()
            this[56] = (40 xor this[61].code).toChar()
            this[6] = (65 xor this[4].code).toChar()
            this[22] = (68 xor this[43].code).toChar()
            this[52] = (24 xor this[45].code).toChar()
        }
    }

    // Derives a six-character sequence from the given seed.
    private fun decodeCharsC(code: Int): CharArray {
        return CharArray(6).apply {
            // The constant is sign-extended when converted with toInt(), but toChar keeps only the
            // low 16 bits, so only those bits of the xor matter.
            this[2] = (code xor 0xffffc8f1.toInt()).toChar()
            // Slots 0 through 5 all derive from slot 2, directly or through slot 0. Slot 1 and
            // slot 3 both use xor 30 on slot 0, so they hold the same character.
            this[0] = (this[2].code xor 9).toChar()
            this[1] = (this[0].code xor 30).toChar()
            this[4] = (this[0].code xor 2).toChar()
            this[3] = (this[0].code xor 30).toChar()
            this[5] = (this[1].code xor 27).toChar()
        }
    }

    // Derives a five-character sequence from the given seed.
    private fun decodeCharsD(code: Int): CharArray {
        return CharArray(5).apply {
            // Slot 0 comes from the seed, and the other slots are chained through slots 3 and 4.
            // Slot 0 and slot 2 differ only by the two xor 4 steps, so they are equal.
            this[0] = (code xor 23460).toChar()
            this[3] = (this[0].code xor 4).toChar()
            this[4] = (this[3].code xor 1).toChar()
            this[1] = (this[4].code xor 27).toChar()
            this[2] = (this[3].code xor 4).toChar()
        }
    }
}
