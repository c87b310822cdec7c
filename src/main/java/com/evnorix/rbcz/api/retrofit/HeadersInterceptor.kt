/*
 * Rewrites every outgoing request with three header changes before passing it down the chain. The
 * first header holds a user-agent-style string, built on each call from the app identifier
 * resource, the package version, a platform string, the SDK level, the device model and the screen
 * size. The second header holds the value from languagePreferences.getCountry(). Last,
 * replaceHeader may move a value found in the original request into another header, with a suffix
 * added. All header names, the format patterns and the fixed values are rebuilt at runtime from
 * character arrays, where each entry is derived by xor from another entry.
 */
package com.evnorix.rbcz.api.retrofit

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import cz.rb.app.smartphonebanking.R
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

/**
 * The context supplies the package manager, the resources, the display metrics and the app
 * identifier string. languagePreferences supplies only the country value.
 */
class HeadersInterceptor(
    private val context: Context,
    private val languagePreferences: LanguagePreferencesProvider,
) : Interceptor {

    /**
     * Nothing is cached, so the package info and the display metrics are read again for every
     * request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val userAgent = buildUserAgent(context)
        val headerNameChars = CharArray(10)
        headerNameChars[3] = (0x2e35 xor 0x2e47).toChar()
        headerNameChars[2] = (headerNameChars[3].code xor 0x17).toChar()
        // An xor with 0 copies the character, so index 7 always equals index 2.
        headerNameChars[7] = (headerNameChars[2].code xor 0).toChar()
        headerNameChars[0] = (headerNameChars[2].code xor 0x30).toChar()
        headerNameChars[9] = (headerNameChars[7].code xor 0x11).toChar()
        headerNameChars[1] = (headerNameChars[3].code xor 1).toChar()
        headerNameChars[6] = (headerNameChars[0].code xor 0x32).toChar()
        headerNameChars[8] = (headerNameChars[3].code xor 0x1c).toChar()
        headerNameChars[4] = (headerNameChars[7].code xor 0x48).toChar()
        headerNameChars[5] = (headerNameChars[6].code xor 0x26).toChar()
        // header replaces any value the request already had under this name instead of adding a
        // second one.
        val withAgent = builder.header(String(headerNameChars).intern(), userAgent)
        // The value from getCountry is sent as is. OkHttp's header validation rejects characters
        // that are not allowed in a header value by throwing.
        val language = languagePreferences.getCountry()
        val languageHeaderChars = CharArray(15)
        // This is the same scheme with 15 slots. Index 3 comes from a constant and the rest hang
        // off it.
        languageHeaderChars[3] = (0xffffb5f9 xor 0xffffb59c).toInt().toChar()
        languageHeaderChars[10] = (languageHeaderChars[3].code xor 2).toChar()
        languageHeaderChars[6] = (languageHeaderChars[10].code xor 0x4a).toChar()
        languageHeaderChars[11] = (languageHeaderChars[3].code xor 0x10).toChar()
        languageHeaderChars[8] = (languageHeaderChars[10].code xor 6).toChar()
        languageHeaderChars[4] = (languageHeaderChars[8].code xor 0x11).toChar()
        languageHeaderChars[0] = (languageHeaderChars[4].code xor 0x31).toChar()
        languageHeaderChars[5] = (languageHeaderChars[3].code xor 0x11).toChar()
        languageHeaderChars[9] = (languageHeaderChars[8].code xor 0xf).toChar()
        languageHeaderChars[1] = (languageHeaderChars[9].code xor 0xd).toChar()
        languageHeaderChars[2] = (languageHeaderChars[8].code xor 2).toChar()
        languageHeaderChars[7] = (languageHeaderChars[2].code xor 0x2f).toChar()
        languageHeaderChars[12] = (languageHeaderChars[3].code xor 4).toChar()
        languageHeaderChars[14] = (languageHeaderChars[4].code xor 0x15).toChar()
        languageHeaderChars[13] = (languageHeaderChars[6].code xor 0x4a).toChar()
        // replaceHeader runs last, on the builder returned by header, but it reads from the original
        // request, so the two values added above never reach its check.
        return chain.proceed(
            withAgent
                .header(String(languageHeaderChars).intern(), language)
                .replaceHeader(request)
                .build()
        )
    }

    /**
     * Builds the string from six values. A missing package gives an empty version instead of an
     * exception.
     */
    private fun buildUserAgent(context: Context): String {
        val version: String = try {
            context.packageManager.getPackageInfo(context.packageName, 0).let {
                if (SPBApplication.isLegacyBuildDeprecated()) {
                    // When the legacy flag is set, the real versionName is ignored and a fixed
                    // 5-character string from versionChars is used. The key is a constant
                    // expression.
                    String(versionChars((-24 - 2088464906) xor 0xe9ce639e.toInt())).intern()
                } else {
                    // versionName can be null, and orEmpty turns that into an empty string.
                    it.versionName.orEmpty()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

        // The identifier comes from a string resource, so it can differ between build
        // configurations that override that resource.
        val appIdentifier: String = context.getString(R.string.config_app_identifier)
        // This is a 5-character constant. Its index 1 is seeded and the other slots chain from it.
        val platformChars = CharArray(5)
        platformChars[1] = (0xffffba32 xor 0xffffba5a).toInt().toChar()
        platformChars[2] = (platformChars[1].code xor 7).toChar()
        platformChars[3] = (platformChars[2].code xor 1).toChar()
        platformChars[0] = (platformChars[3].code xor 0x1e).toChar()
        platformChars[4] = (platformChars[3].code xor 0xb).toChar()
        val platform = String(platformChars).intern()

        // These are the current display metrics, read again on each call.
        val displayMetrics = context.resources.displayMetrics
        // This is a two-argument pattern that receives widthPixels and then heightPixels.
        val screenFormatChars = CharArray(5)
        screenFormatChars[0] = (0x4279 xor 0x425c).toChar()
        screenFormatChars[1] = (screenFormatChars[0].code xor 0x56).toChar()
        screenFormatChars[2] = (screenFormatChars[1].code xor 0xb).toChar()
        screenFormatChars[3] = (screenFormatChars[2].code xor 0x5d).toChar()
        screenFormatChars[4] = (screenFormatChars[2].code xor 0xb).toChar()
        // Width comes before height, both in pixels; String.format uses Locale.ROOT so digits
        // stay ASCII.
        val screenSize = String.format(
            Locale.ROOT,
            String(screenFormatChars).intern(),
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )

        // This 31-character pattern is filled with six arguments in a fixed order: appIdentifier,
        // version, platform, SDK_INT, model, screenSize. If a specifier no longer matches its
        // argument's type, String.format throws at runtime and intercept fails. Arguments beyond
        // those the pattern uses are ignored.
        val formatChars = CharArray(31)
        formatChars[24] = (0xffffa9bb xor 0xffffa99e).toInt().toChar()
        // An xor with 0 makes index 28 a copy of index 24. Indices 19 and 9 below are copies in
        // the same way.
        formatChars[28] = (formatChars[24].code xor 0).toChar()
        formatChars[2] = (formatChars[28].code xor 0xa).toChar()
        formatChars[12] = (formatChars[28].code xor 0x4b).toChar()
        formatChars[21] = (formatChars[24].code xor 0x56).toChar()
        formatChars[13] = (formatChars[24].code xor 0x41).toChar()
        formatChars[1] = (formatChars[28].code xor 0x56).toChar()
        formatChars[22] = (formatChars[1].code xor 0x48).toChar()
        formatChars[16] = (formatChars[24].code xor 0x4c).toChar()
        formatChars[14] = (formatChars[28].code xor 0x57).toChar()
        formatChars[27] = (formatChars[24].code xor 5).toChar()
        formatChars[7] = (formatChars[13].code xor 0x41).toChar()
        formatChars[3] = (formatChars[27].code xor 5).toChar()
        formatChars[29] = (formatChars[28].code xor 0x56).toChar()
        formatChars[4] = (formatChars[3].code xor 0x56).toChar()
        formatChars[5] = (formatChars[29].code xor 0x53).toChar()
        formatChars[10] = (formatChars[28].code xor 5).toChar()
        formatChars[6] = (formatChars[3].code xor 0xd).toChar()
        formatChars[25] = (formatChars[22].code xor 0x48).toChar()
        formatChars[23] = (formatChars[6].code xor 8).toChar()
        formatChars[8] = (formatChars[28].code xor 0x56).toChar()
        formatChars[19] = (formatChars[10].code xor 0).toChar()
        formatChars[17] = (formatChars[4].code xor 0x17).toChar()
        formatChars[0] = (formatChars[29].code xor 0x56).toChar()
        formatChars[26] = (formatChars[3].code xor 0x1e).toChar()
        formatChars[11] = (formatChars[5].code xor 0x41).toChar()
        formatChars[30] = (formatChars[4].code xor 0x5a).toChar()
        formatChars[18] = (formatChars[19].code xor 0x1b).toChar()
        formatChars[9] = (formatChars[18].code xor 0).toChar()
        formatChars[15] = (formatChars[7].code xor 0x4a).toChar()
        formatChars[20] = (formatChars[29].code xor 0x56).toChar()

        // Locale.ROOT keeps the SDK number formatting the same whatever the device locale is.
        return String.format(
            Locale.ROOT,
            String(formatChars).intern(),
            appIdentifier,
            version,
            platform,
            Build.VERSION.SDK_INT,
            Build.MODEL,
            screenSize
        )
    }

    // Moves the value of an existing request header, with a suffix, to another header
    private fun Request.Builder.replaceHeader(request: Request): Request.Builder {
        // The name is read from the original request, which is passed in, not from the builder
        // being changed.
        val keyChars = CharArray(6)
        keyChars[5] = (0xffffc443 xor 0xffffc427).toInt().toChar()
        keyChars[0] = (keyChars[5].code xor 0x14).toChar()
        keyChars[3] = (keyChars[5].code xor 1).toChar()
        keyChars[4] = (keyChars[5].code xor 0x2d).toChar()
        keyChars[2] = (keyChars[0].code xor 0x17).toChar()
        keyChars[1] = (keyChars[2].code xor 6).toChar()
        val key = String(keyChars).intern()
        // OkHttp's Request.header returns the last value for the name, or null when the header is
        // absent.
        val value = request.header(key)
        // With no such header, the builder is returned untouched.
        if (value != null) {
            // The value is compared with a fixed 5-character string. A request carrying exactly
            // that value keeps its header as it is.
            val skippedChars = CharArray(5)
            skippedChars[2] = (0xffffee7c xor 0xffffee2c).toInt().toChar()
            skippedChars[1] = (skippedChars[2].code xor 0x1d).toChar()
            skippedChars[0] = (skippedChars[1].code xor 8).toChar()
            skippedChars[4] = (skippedChars[1].code xor 0x14).toChar()
            skippedChars[3] = (skippedChars[0].code xor 0x11).toChar()
            if (value != String(skippedChars).intern()) {
                // removeHeader(key) is called only on this path, before the new value is passed on.
                removeHeader(key)
                // A 3-character suffix is appended to the old value to form the value of the new
                // header.
                val suffixChars = CharArray(3)
                suffixChars[2] = (0xfffff268 xor 0xfffff229).toInt().toChar()
                suffixChars[0] = (suffixChars[2].code xor 0x7a).toChar()
                suffixChars[1] = (suffixChars[0].code xor 0x75).toChar()
                val newValue = value + String(suffixChars).intern()
                // This is the 12-character target name. header replaces any existing value, so a
                // request that already had this header loses it.
                val targetChars = CharArray(12)
                targetChars[10] = (0xffffdeaf xor 0xffffdec8).toInt().toChar()
                targetChars[6] = (targetChars[10].code xor 0x13).toChar()
                targetChars[8] = (targetChars[6].code xor 0x24).toChar()
                targetChars[0] = (targetChars[8].code xor 2).toChar()
                targetChars[4] = (targetChars[8].code xor 0x35).toChar()
                targetChars[9] = (targetChars[10].code xor 6).toChar()
                targetChars[5] = (targetChars[9].code xor 0x12).toChar()
                targetChars[7] = (targetChars[9].code xor 0x4c).toChar()
                targetChars[1] = (targetChars[10].code xor 2).toChar()
                targetChars[11] = (targetChars[0].code xor 0x37).toChar()
                targetChars[3] = (targetChars[11].code xor 0x10).toChar()
                targetChars[2] = (targetChars[10].code xor 0x16).toChar()
                header(String(targetChars).intern(), newValue)
            }
        }
        // The same builder is returned so that build() can follow in the calling chain.
        return this
    }

    /**
     * Only cs[4] depends on key, and the others follow by fixed xors: cs[3] = cs[4]^0x1e, cs[2] =
     * cs[4]^0x01, cs[1] = cs[4]^0x1e, cs[0] = cs[4]. So for any key, cs[0] equals cs[4] and cs[1]
     * equals cs[3]. toChar keeps only the low 16 bits of the xor.
     */
    private fun versionChars(key: Int): CharArray {
        val cs = CharArray(5)
        cs[4] = (0xffffee70.toInt() xor key).toChar()
        cs[3] = (cs[4].code xor 0x1e).toChar()
        cs[2] = (cs[3].code xor 0x1f).toChar()
        cs[1] = (cs[2].code xor 0x1f).toChar()
        cs[0] = (cs[1].code xor 0x1e).toChar()
        return cs
    }

    companion object
}
