/*
 * Supports map screens by building pin bitmaps through the design library and turning a place name
 * into coordinates with Android's Geocoder. getAddressFromName runs each lookup on the IO
 * dispatcher inside a timeout. It uses the blocking geocoder call before API 33 and the listener
 * form from API 33 on, and retries with a delay after a timeout or error. Its log tags and message
 * parts are char arrays built at runtime by the private decode functions, each chaining XORs from
 * one root entry.
 */
package com.evnorix.rbcz.composable.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.location.LocationPinType
import com.garmeren.mobrix.design.location.createPinBitmapWithBadgeDefault
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.evnorix.rbcz.map.LatLng
import com.evnorix.rbcz.util.DebugLog
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

object MapUtil {
  /**
   * Composes the location pin bitmap with the given icon drawable and colors.
   */
  fun createLocationPinBitmap(context: Context, drawableRes: Int, borderColor: Color, iconColor: Color, pinColor: Color): Bitmap {
    // Builds an icon pin with no badge text and manualAdjustMode on; iconColor tints the drawable
    // and the badge text, and pinColor fills the pin.
    return createPinBitmapWithBadgeDefault(
      context,
      pinBackgroundColor = pinColor,
      pinBorderColor = borderColor,
      pinIconColor = borderColor,
      badgeTextColor = iconColor,
      badgeText = null,
      manualAdjustMode = true,
      type = LocationPinType.Icon(
        drawableRes = drawableRes,
        tint = iconColor
      )
    )
  }
}

/**
 * Looks up the first result with coordinates for [name], trying up to [attempts] times
 * and waiting [retryDelay] between tries. Returns null when every attempt fails.
 */
suspend fun getAddressFromName(
    geocoder: Geocoder,
    name: String,
    maxResults: Int = 3,
    timeout: Duration = 5.seconds,
    attempts: Int = 5,
    retryDelay: Duration = 1.seconds
): LatLng? {
    // Built once per call; separator goes into the timeout and error logs and tag into all logs
    // here except the success one.
    val separator = String(decodeSeparator(-72 - 173205813 xor 0x8a8d7bb0.toInt())).intern()
    val tag = String(decodeTag(1265338268 + 315145012 - 111)).intern()
    DebugLog.debug(tag, String(decodeSearchPrefix(33 - 1417463872 xor 0xac692cc3.toInt())).intern() + name)
    // With attempts at zero or below the loop is skipped and the function logs the give-up error
    // and returns null; with the default of 5 it runs indices 0 to 4.
    for (attempt in 0 until attempts) {
        try {
            // The return leaves the function on any lookup that finishes in time, even with null
            // when no address has coordinates; only a timeout or an exception moves on to the next
            // attempt.
            return withTimeout(timeout) {
                val addrs = withContext(Dispatchers.IO) {
                    // Before API 33 the synchronous overload is called on the IO thread, and a
                    // null result becomes an empty list so firstOrNull below yields null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        geocoder.getFromLocationName(name, maxResults) ?: emptyList()
                    } else {
                        // From API 33 the listener overload is bridged into a suspension; if the
                        // listener is never called, the enclosing withTimeout ends the wait with a
                        // timeout.
                        suspendCancellableCoroutine<List<Address>> { cont ->
                            geocoder.getFromLocationName(
                                name,
                                maxResults,
                                object : Geocoder.GeocodeListener {
                                    override fun onGeocode(addresses: List<Address>) {
                                        // Resumes only while the continuation is still active, so
                                        // a late callback after a timeout or cancellation is
                                        // ignored.
                                        if (cont.isActive) cont.resume(addresses)
                                    }
                                }
                            )
                        }
                    }
                }
                // Keeps only an address with both coordinates set, so toLatLng reads no unset
                // value; with maxResults 3 and only the second result having coordinates, that
                // second one is returned.
                addrs.firstOrNull { it.hasLatitude() && it.hasLongitude() }
                    ?.toLatLng()
                    ?.also {
                        // The success message joins the result prefix, latitude, coordinate
                        // separator and longitude.
                        val message = String(decodeResultPrefix()).intern() + it.latitude +
                            String(decodeCoordinateSeparator()).intern() + it.longitude
                        DebugLog.debug(String(decodeResultTag()).intern(), message)
                    }
            }
        } catch (te: TimeoutCancellationException) {
            // TimeoutCancellationException is a subtype of CancellationException, so this catch
            // must come before the next one; otherwise a timeout would be rethrown and end all
            // retries.
            DebugLog.warn(
                tag,
                String(decodeTimeoutPrefix(1876570315 - 1397648631 + 51)).intern() + (attempt + 1) + separator + te
            )
        } catch (ce: CancellationException) {
            // Any other cancellation, such as the caller's scope being cancelled, is logged and
            // rethrown so the coroutine stops instead of retrying.
            DebugLog.warn(tag, String(decodeCancelPrefix(1647425432 + 217817849 - 46)).intern() + ce)
            throw ce
        } catch (e: Exception) {
            // Any other exception, such as an I/O failure from the geocoder, is logged with the
            // 1-based attempt number and the loop goes on.
            DebugLog.error(
                tag,
                String(decodeErrorPrefix(273686618 + 1575623589 + 114)).intern() + (attempt + 1) + separator + e
            )
        }
        // No delay follows the last attempt; the log shows the next attempt's 1-based number, so
        // after index 0 it logs 2, and the defaults give four delays.
        if (attempt + 1 < attempts) {
            DebugLog.debug(tag, String(decodeRetryPrefix(1234317973 - 645762664 + 79)).intern() + (attempt + 2))
            delay(retryDelay)
        }
    }
    // Reached only when every attempt timed out or threw.
    DebugLog.error(
        tag,
        String(decodeGiveUpPrefix(1077904039 - 193274097 + 121)).intern() + attempts +
            String(decodeGiveUpSuffix(395451075 + 1224823406 + 1)).intern()
    )
    return null
}

/**
 * Expects both coordinates to be set; getAddressFromName checks that before calling it.
 */
fun Address.toLatLng() = LatLng(this.latitude, this.longitude)

/**
 * Builds the 50-char prefix of the success message; entry 44 comes from XOR of two constants, and
 * each later line XORs an already written entry with a small constant, so the lines must stay in
 * this order.
 */
private fun decodeResultPrefix(): CharArray {
    val r = CharArray(50)
    r[44] = (0xfffff33e.toInt() xor 0xfffff31e.toInt()).toChar()
    r[28] = (r[44].code xor 68).toChar()
    r[1]  = (r[28].code xor 11).toChar()
    r[30] = (r[1].code xor 28).toChar()
    r[17] = (r[28].code xor 6).toChar()
    r[0]  = (r[1].code xor 44).toChar()
    r[42] = (r[28].code xor 68).toChar()
    r[31] = (r[42].code xor 85).toChar()
    r[12] = (r[31].code xor 29).toChar()
    r[26] = (r[0].code xor 43).toChar()
    r[2]  = (r[17].code xor 13).toChar()
    r[35] = (r[0].code xor 48).toChar()
    r[43] = (r[30].code xor 94).toChar()
    r[7]  = (r[2].code xor 14).toChar()
    r[23] = (r[35].code xor 22).toChar()
    r[25] = (r[28].code xor 7).toChar()
    r[18] = (r[30].code xor 22).toChar()
    r[11] = (r[44].code xor 0).toChar()
    r[45] = (r[2].code xor 3).toChar()
    r[22] = (r[25].code xor 5).toChar()
    r[10] = (r[18].code xor 22).toChar()
    r[6]  = (r[44].code xor 78).toChar()
    r[33] = (r[18].code xor 6).toChar()
    r[37] = (r[11].code xor 70).toChar()
    r[9]  = (r[22].code xor 3).toChar()
    r[16] = (r[44].code xor 0).toChar()
    r[4]  = (r[0].code xor 39).toChar()
    r[46] = (r[26].code xor 9).toChar()
    r[48] = (r[7].code xor 91).toChar()
    r[49] = (r[42].code xor 0).toChar()
    r[15] = (r[43].code xor 72).toChar()
    r[21] = (r[23].code xor 69).toChar()
    r[14] = (r[10].code xor 5).toChar()
    r[40] = (r[33].code xor 15).toChar()
    r[20] = (r[0].code xor 45).toChar()
    r[3]  = (r[14].code xor 4).toChar()
    r[8]  = (r[25].code xor 23).toChar()
    r[5]  = (r[21].code xor 73).toChar()
    r[36] = (r[1].code xor 28).toChar()
    r[39] = (r[10].code xor 31).toChar()
    r[34] = (r[22].code xor 3).toChar()
    r[38] = (r[40].code xor 25).toChar()
    r[24] = (r[49].code xor 84).toChar()
    r[32] = (r[16].code xor 67).toChar()
    r[29] = (r[42].code xor 0).toChar()
    r[47] = (r[15].code xor 17).toChar()
    r[13] = (r[24].code xor 21).toChar()
    r[41] = (r[1].code xor 22).toChar()
    r[27] = (r[38].code xor 16).toChar()
    r[19] = (r[31].code xor 16).toChar()
    return r
}

/**
 * Seven chars placed between latitude and longitude in the success message; entry 6 is the root
 * and the others derive from entries 6, 1 and 5.
 */
private fun decodeCoordinateSeparator(): CharArray {
    val s = CharArray(7)
    s[6] = (0xe50 xor 0xe70).toChar()
    s[0] = (s[6].code xor 12).toChar()
    s[1] = (s[6].code xor 0).toChar()
    s[2] = (s[6].code xor 76).toChar()
    s[5] = (s[1].code xor 26).toChar()
    s[3] = (s[6].code xor 78).toChar()
    s[4] = (s[5].code xor 93).toChar()
    return s
}

/**
 * Ten-char tag used only for the success log; like the two decoders above it takes no seed.
 */
private fun decodeResultTag(): CharArray {
    val t = CharArray(10)
    t[7] = (0x1e57 xor 0x1e1e).toChar()
    t[0] = (t[7].code xor 18).toChar()
    t[6] = (t[0].code xor 15).toChar()
    t[4] = (t[7].code xor 100).toChar()
    t[2] = (t[4].code xor 108).toChar()
    t[1] = (t[2].code xor 12).toChar()
    t[5] = (t[1].code xor 24).toChar()
    t[3] = (t[4].code xor 125).toChar()
    t[9] = (t[2].code xor 28).toChar()
    t[8] = (t[5].code xor 25).toChar()
    return t
}

/**
 * Entry 5 is the caller's seed XOR a constant, cut to its low 16 bits by toChar, and the other 19
 * entries chain from it, so a different seed changes the whole result.
 */
private fun decodeRetryPrefix(input: Int): CharArray {
    val b = CharArray(20)
    b[5]  = (input xor 0xffffa415.toInt()).toChar()
    b[0]  = (b[5].code xor 59).toChar()
    b[2]  = (b[5].code xor 29).toChar()
    b[15] = (b[5].code xor 12).toChar()
    b[8]  = (b[5].code xor 71).toChar()
    b[3]  = (b[2].code xor 6).toChar()
    b[12] = (b[8].code xor 79).toChar()
    b[18] = (b[15].code xor 17).toChar()
    b[14] = (b[15].code xor 17).toChar()
    b[6]  = (b[14].code xor 26).toChar()
    b[7]  = (b[12].code xor 6).toChar()
    b[9]  = (b[15].code xor 75).toChar()
    b[19] = (b[5].code xor 73).toChar()
    b[10] = (b[6].code xor 64).toChar()
    b[13] = (b[15].code xor 17).toChar()
    b[17] = (b[2].code xor 4).toChar()
    b[11] = (b[17].code xor 80).toChar()
    b[4]  = (b[13].code xor 13).toChar()
    b[16] = (b[4].code xor 20).toChar()
    b[1]  = (b[3].code xor 23).toChar()
    return b
}

/**
 * Two chars placed between the attempt number and the exception in the timeout and error logs;
 * entry 1 comes from the seed and entry 0 from entry 1.
 */
private fun decodeSeparator(input: Int): CharArray {
    val c = CharArray(2)
    c[1]  = (input xor 0x6d13).toChar()
    c[0]  = (c[1].code xor 26).toChar()
    return c
}

/**
 * Twenty-char prefix of the cancellation warning, rooted at entry 8.
 */
private fun decodeCancelPrefix(input: Int): CharArray {
    val d = CharArray(20)
    d[8]  = (input xor 0x5a43).toChar()
    d[10] = (d[8].code xor 65).toChar()
    d[12] = (d[10].code xor 2).toChar()
    d[9]  = (d[10].code xor 2).toChar()
    d[13] = (d[8].code xor 69).toChar()
    d[3]  = (d[10].code xor 2).toChar()
    d[1]  = (d[10].code xor 4).toChar()
    d[7]  = (d[8].code xor 71).toChar()
    d[11] = (d[8].code xor 78).toChar()
    d[4]  = (d[9].code xor 11).toChar()
    d[2]  = (d[12].code xor 23).toChar()
    d[17] = (d[11].code xor 10).toChar()
    d[6]  = (d[7].code xor 9).toChar()
    d[19] = (d[3].code xor 67).toChar()
    d[0]  = (d[11].code xor 40).toChar()
    d[16] = (d[10].code xor 4).toChar()
    d[15] = (d[3].code xor 15).toChar()
    d[14] = (d[7].code xor 11).toChar()
    d[5]  = (d[3].code xor 10).toChar()
    d[18] = (d[15].code xor 86).toChar()
    return d
}

/**
 * Twenty-nine-char prefix of the timeout warning, rooted at entry 8; the caller appends the
 * 1-based attempt number right after it.
 */
private fun decodeTimeoutPrefix(input: Int): CharArray {
    val e = CharArray(29)
    e[8]   = (input xor 0xffffc468.toInt()).toChar()
    e[15]  = (e[8].code xor 11).toChar()
    e[22]  = (e[8].code xor 27).toChar()
    e[5]   = (e[15].code xor 17).toChar()
    e[26]  = (e[22].code xor 4).toChar()
    e[23]  = (e[22].code xor 0).toChar()
    e[19]  = (e[23].code xor 6).toChar()
    e[1]   = (e[15].code xor 13).toChar()
    e[17]  = (e[8].code xor 9).toChar()
    e[14]  = (e[1].code xor 12).toChar()
    e[0]   = (e[5].code xor 33).toChar()
    e[4]   = (e[14].code xor 10).toChar()
    e[25]  = (e[17].code xor 11).toChar()
    e[16]  = (e[1].code xor 73).toChar()
    e[7]   = (e[26].code xor 80).toChar()
    e[13]  = (e[1].code xor 27).toChar()
    e[6]   = (e[15].code xor 16).toChar()
    e[12]  = (e[6].code xor 6).toChar()
    e[2]   = (e[1].code xor 4).toChar()
    e[20]  = (e[8].code xor 79).toChar()
    e[9]   = (e[7].code xor 67).toChar()
    e[3]   = (e[9].code xor 6).toChar()
    e[21]  = (e[13].code xor 19).toChar()
    e[28]  = (e[26].code xor 80).toChar()
    e[24]  = (e[19].code xor 23).toChar()
    e[27]  = (e[2].code xor 25).toChar()
    e[10]  = (e[3].code xor 6).toChar()
    e[18]  = (e[27].code xor 27).toChar()
    e[11]  = (e[26].code xor 5).toChar()
    return e
}

/**
 * Nineteen-char prefix placed before the searched name in the first debug log, rooted at entry 5.
 */
private fun decodeSearchPrefix(input: Int): CharArray {
    val f = CharArray(19)
    f[5]  = (input xor 0x1b4a).toChar()
    f[18] = (f[5].code xor 72).toChar()
    f[12] = (f[5].code xor 12).toChar()
    f[3]  = (f[18].code xor 82).toChar()
    f[7]  = (f[5].code xor 6).toChar()
    f[9]  = (f[3].code xor 82).toChar()
    f[17] = (f[7].code xor 84).toChar()
    f[0]  = (f[7].code xor 61).toChar()
    f[4]  = (f[12].code xor 7).toChar()
    f[2]  = (f[7].code xor 15).toChar()
    f[11] = (f[4].code xor 7).toChar()
    f[1]  = (f[3].code xor 23).toChar()
    f[16] = (f[17].code xor 73).toChar()
    f[15] = (f[5].code xor 27).toChar()
    f[13] = (f[11].code xor 22).toChar()
    f[14] = (f[16].code xor 22).toChar()
    f[10] = (f[16].code xor 18).toChar()
    f[6]  = (f[10].code xor 8).toChar()
    f[8]  = (f[5].code xor 15).toChar()
    return f
}

/**
 * Nine chars appended after the attempt count in the give-up error, rooted at entry 0.
 */
private fun decodeGiveUpSuffix(input: Int): CharArray {
    val g = CharArray(9)
    g[0] = (input xor 0x6d12).toChar()
    g[6] = (g[0].code xor 80).toChar()
    g[3] = (g[6].code xor 4).toChar()
    g[2] = (g[6].code xor 4).toChar()
    g[7] = (g[6].code xor 4).toChar()
    g[8] = (g[7].code xor 7).toChar()
    g[4] = (g[6].code xor 21).toChar()
    g[5] = (g[6].code xor 29).toChar()
    g[1] = (g[3].code xor 21).toChar()
    return g
}

/**
 * Ten-char tag for the getAddressFromName logs other than the success one, rooted at entry 2.
 */
private fun decodeTag(input: Int): CharArray {
    val h = CharArray(10)
    h[2] = (input xor 0x4220).toChar()
    h[1] = (h[2].code xor 12).toChar()
    h[5] = (h[2].code xor 20).toChar()
    h[4] = (h[1].code xor 96).toChar()
    h[8] = (h[5].code xor 25).toChar()
    h[6] = (h[5].code xor 1).toChar()
    h[9] = (h[2].code xor 28).toChar()
    h[3] = (h[4].code xor 125).toChar()
    h[0] = (h[8].code xor 23).toChar()
    h[7] = (h[5].code xor 28).toChar()
    return h
}

/**
 * Thirty-char prefix of the give-up error, placed before the attempt count and rooted at entry 14.
 */
private fun decodeGiveUpPrefix(input: Int): CharArray {
    val i = CharArray(30)

    i[14] = (input xor 0x6247).toChar()
    i[18] = (i[14].code xor 12).toChar()
    i[0]  = (i[18].code xor 34).toChar()
    i[6]  = (i[0].code xor 102).toChar()
    i[20] = (i[6].code xor 69).toChar()
    i[4]  = (i[6].code xor 69).toChar()
    i[9]  = (i[6].code xor 0).toChar()
    i[15] = (i[4].code xor 69).toChar()
    i[2]  = (i[6].code xor 73).toChar()
    i[7]  = (i[15].code xor 84).toChar()
    i[11] = (i[4].code xor 0).toChar()
    i[19] = (i[0].code xor 52).toChar()
    i[23] = (i[11].code xor 69).toChar()
    i[5]  = (i[6].code xor 68).toChar()
    i[17] = (i[11].code xor 1).toChar()
    i[1]  = (i[6].code xor 65).toChar()
    i[21] = (i[14].code xor 27).toChar()
    i[25] = (i[14].code xor 14).toChar()
    i[16] = (i[1].code xor 0).toChar()
    i[28] = (i[6].code xor 82).toChar()
    i[13] = (i[23].code xor 67).toChar()
    i[26] = (i[23].code xor 84).toChar()
    i[27] = (i[5].code xor 1).toChar()
    i[22] = (i[20].code xor 22).toChar()
    i[12] = (i[17].code xor 16).toChar()
    i[3]  = (i[19].code xor 30).toChar()
    i[29] = (i[3].code xor 76).toChar()
    i[8]  = (i[15].code xor 79).toChar()
    i[24] = (i[7].code xor 21).toChar()
    i[10] = (i[8].code xor 9).toChar()

    return i
}

/**
 * Thirty-one-char prefix of the error logged for an attempt that threw, rooted at entry 10.
 */
private fun decodeErrorPrefix(input: Int): CharArray {
    val j = CharArray(31)
    j[10] = (input xor 0x3c1e).toChar()
    j[27] = (j[10].code xor 2).toChar()
    j[5]  = (j[10].code xor 27).toChar()
    j[3]  = (j[27].code xor 8).toChar()
    j[2]  = (j[10].code xor 12).toChar()
    j[14] = (j[10].code xor 29).toChar()
    j[0]  = (j[10].code xor 42).toChar()
    j[16] = (j[14].code xor 23).toChar()
    j[30] = (j[14].code xor 82).toChar()
    j[26] = (j[27].code xor 8).toChar()
    j[17] = (j[26].code xor 1).toChar()
    j[11] = (j[17].code xor 7).toChar()
    j[6]  = (j[11].code xor 10).toChar()
    j[28] = (j[30].code xor 80).toChar()
    j[1]  = (j[26].code xor 29).toChar()
    j[22] = (j[17].code xor 68).toChar()
    j[29] = (j[26].code xor 17).toChar()
    j[13] = (j[5].code xor 1).toChar()
    j[7]  = (j[26].code xor 10).toChar()
    j[24] = (j[14].code xor 6).toChar()
    j[19] = (j[7].code xor 9).toChar()
    j[23] = (j[10].code xor 14).toChar()
    j[9]  = (j[2].code xor 67).toChar()
    j[4]  = (j[22].code xor 80).toChar()
    j[8]  = (j[29].code xor 26).toChar()
    j[20] = (j[8].code xor 1).toChar()
    j[12] = (j[24].code xor 23).toChar()
    j[15] = (j[16].code xor 23).toChar()
    j[21] = (j[8].code xor 28).toChar()
    j[25] = (j[12].code xor 23).toChar()
    j[18] = (j[4].code xor 80).toChar()
    return j
}
