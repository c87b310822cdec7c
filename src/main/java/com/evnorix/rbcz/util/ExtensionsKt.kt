/*
 * Extends strings, numbers, dates, paging items, Compose modifiers, pagers and Context with small
 * top-level helpers that keep no state between calls. Several string helpers build a literal or
 * regex from chained XOR steps on char codes at run time, then apply it with replace or Regex. The
 * date helpers chain: localDateToDate goes through localDateTimeToDate, and dayOfWeekName goes
 * through dateToLocalDate. Both of those convert in the system default zone and retry with a fixed
 * zone id if that throws. The paging helpers each read one part of LazyPagingItems.loadState, and
 * isLoadingOrError combines two of them.
 */
@file:JvmName("ExtensionsKt")

package com.evnorix.rbcz.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import java.io.File
import java.math.BigDecimal
import java.text.Normalizer
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.TextStyle

/**
 * Null input gives null. Otherwise a five-character literal is assembled, each char XOR-derived
 * from an earlier one, and every plain-text occurrence of it is removed, with no regex involved.
 */
fun String?.removeSubstring(): String? {
    if (this == null) return null
    val cs = CharArray(5)
    cs[3] = (0x447b xor 0x4454).toChar()
    cs[0] = (cs[3].code xor 0x13).toChar()
    cs[4] = (cs[0].code xor 2).toChar()
    cs[1] = (cs[0].code xor 0x5e).toChar()
    cs[2] = (cs[0].code xor 0x4e).toChar()
    return replace(String(cs).intern(), "")
}

fun Boolean.booleanToInt() = if (this) 1 else 0

/**
 * True only when the source refresh is idle, append reports the end of pagination and there are
 * zero items. An empty state therefore cannot show while the first page is still loading or has
 * failed.
 */
fun LazyPagingItems<*>.isEmptyAfterLoad() = loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && itemCount == 0

/**
 * The > operator uses compareTo, so scale is ignored: 2.50 is not greater than 2.5.
 */
fun BigDecimal.isGreaterThan(other: BigDecimal) = this > other

fun Long.isGreaterLong(value: Long) = this > value

fun Int.isGreater(value: Int) = this > value

/**
 * The whole string is lowercased first, so "hELLO wORLD" becomes "Hello world". An empty string
 * stays empty.
 */
fun String.capitalize(): String = lowercase().replaceFirstChar { it.uppercase() }

/**
 * Null passes through. Otherwise a six-character pattern built from char codes is compiled as a
 * regex on every call, and all of its matches are deleted.
 */
fun String?.stripPattern(): String? {
    if (this == null) return null
    val cs = CharArray(6)
    cs[0] = (0xffffae84 xor 0xffffaedf).toInt().toChar()
    cs[5] = (cs[0].code xor 6).toChar()
    cs[3] = (cs[5].code xor 0x70).toChar()
    cs[2] = (cs[0].code xor 0x6b).toChar()
    cs[4] = (cs[0].code xor 0x62).toChar()
    cs[1] = (cs[2].code xor 0x6e).toChar()
    return Regex(String(cs).intern()).replace(this, "")
}

/**
 * Uses midnight at the start of the day, so the Date is that midnight in the zone
 * localDateTimeToDate settles on.
 */
fun LocalDate.localDateToDate(): Date = atStartOfDay().localDateTimeToDate()

fun LazyPagingItems<*>.isAppendLoading() = loadState.append is LoadState.Loading

/**
 * Only refresh state is checked, so an append that is still loading or has failed does not make
 * this true.
 */
fun LazyPagingItems<*>.isLoadingOrError() = isRefreshing() || hasRefreshError()

/**
 * The same list instance comes back when it has elements, and null when it has none.
 */
fun <T> List<T>.nullIfEmpty(): List<T>? = ifEmpty { null }

/**
 * Trims the string, drops one leading delimiter char if present, and cuts the rest into three-char
 * chunks from the left. The chunks are joined with a one-char separator behind a one-char prefix.
 * A 10-char remainder gives chunks of 3, 3, 3 and 1. An empty remainder yields only the prefix.
 */
fun String.joinLastSegments(): String {
    val delimiter = String(charArrayOf((0x5d90 xor 0x5dbb).toChar())).intern()
    val segments = trim()
        .removePrefix(delimiter)
        .chunked(3)
    val separator = String(charArrayOf((0xffffe419 xor 0xffffe4b9).toInt().toChar())).intern()
    val prefix = String(charArrayOf((0x461a xor 0x4631).toChar())).intern()
    return segments.joinToString(separator = separator, prefix = prefix)
}

/**
 * Null passes through. Otherwise a four-character pattern built from char codes is compiled per
 * call, and every match is removed.
 */
fun String?.stripMatches(): String? {
    if (this == null) return null
    val cs = CharArray(4)
    cs[3] = (0xffffb58e xor 0xffffb5a7).toInt().toChar()
    cs[2] = (cs[3].code xor 0x5a).toChar()
    cs[0] = (cs[2].code xor 0x5b).toChar()
    cs[1] = (cs[0].code xor 0x74).toChar()
    return Regex(String(cs).intern()).replace(this, "")
}

fun Long.isPositiveLong() = this > 0

/**
 * Places the date-time in the system default zone and converts that instant to java.util.Date. If
 * anything there throws, the same conversion runs again in a zone whose id is built from one char
 * code. That retry is not guarded.
 */
fun LocalDateTime.localDateTimeToDate(): Date {
    return try {
        DateTimeUtils.toDate(atZone(ZoneId.systemDefault()).toInstant())
    } catch (e: Exception) {
        val zone = String(charArrayOf((0x1164 xor 0x113e).toChar())).intern()
        DateTimeUtils.toDate(atZone(ZoneId.of(zone)).toInstant())
    }
}

/**
 * Relies on isZero, so 0.00 also maps to null, not only BigDecimal.ZERO.
 */
fun BigDecimal.nullIfZero(): BigDecimal? = if (isZero()) null else this

/**
 * Reads the combined loadState.refresh, whereas isEmptyAfterLoad reads loadState.source.refresh.
 */
fun LazyPagingItems<*>.isRefreshing() = loadState.refresh is LoadState.Loading

fun LazyPagingItems<*>.isAppending() = loadState.append is LoadState.Loading

/**
 * Null passes through. Otherwise an eight-character pattern from char codes is compiled, and each
 * match is replaced with a one-character string that is also built from a char code.
 */
fun String?.replaceMatchesWithSpace(): String? {
    if (this == null) return null
    val cs = CharArray(8)
    cs[6] = (0xffffc208 xor 0xffffc202).toInt().toChar()
    cs[2] = (cs[6].code xor 0).toChar()
    cs[3] = (cs[2].code xor 0x76).toChar()
    cs[7] = (cs[3].code xor 0x55).toChar()
    cs[4] = (cs[7].code xor 0x24).toChar()
    cs[1] = (cs[4].code xor 0).toChar()
    cs[0] = (cs[6].code xor 0x22).toChar()
    cs[5] = (cs[4].code xor 0x71).toChar()
    val regex = Regex(String(cs).intern())
    return regex.replace(this, String(charArrayOf((0x1f6d xor 0x1f4d).toChar())).intern())
}

/**
 * Converts through dateToLocalDate and formats the full weekday name in the device's default
 * locale, for example Monday in an English locale. Any exception yields null instead of a name.
 */
fun Date.dayOfWeekName(): String? = try {
    dateToLocalDate().dayOfWeek.getDisplayName(
        TextStyle.FULL,
        Locale.getDefault()
    )
} catch (e: Exception) {
    null
}

/**
 * compareTo ignores scale, so 0.00 counts as zero here, while equals(BigDecimal.ZERO) would return
 * false for it.
 */
fun BigDecimal.isZero() = compareTo(BigDecimal.ZERO) == 0

/**
 * Concatenates the cache directory path, a six-character segment built from char codes and the log
 * type's fileName into one path. Nothing is created on disk here.
 */
fun Context.getDevLogFile(type: DebugLog.DevLogFiles): File {
    val cacheDir = cacheDir
    val fileName = type.fileName
    val cs = CharArray(6)
    cs[3] = (0xffff9dc5 xor 0xffff9da2).toInt().toChar()
    cs[1] = (cs[3].code xor 0xb).toChar()
    cs[5] = (cs[1].code xor 0x43).toChar()
    cs[2] = (cs[1].code xor 3).toChar()
    cs[4] = (cs[1].code xor 0x1f).toChar()
    cs[0] = (cs[4].code xor 0x5c).toChar()
    return File("$cacheDir${String(cs).intern()}$fileName")
}

/**
 * Uses compareTo, so any scale of a negative value, such as -0.01, returns true.
 */
fun BigDecimal.isNegative() = compareTo(BigDecimal.ZERO) < 0

/**
 * NFD splits precomposed letters into a base char followed by combining chars. Every match of a
 * 32-character regex assembled from char codes is then deleted from that decomposed text. Anything
 * the regex leaves stays in NFD form.
 */
fun String.removeDiacritics(): String {
    val normalized = Normalizer.normalize(this, Normalizer.Form.NFD)
    val cs = CharArray(32)
    cs[2] = (0xffff8451 xor 0xffff842a).toInt().toChar()
    cs[27] = (cs[2].code xor 9).toChar()
    cs[29] = (cs[2].code xor 8).toChar()
    cs[30] = (cs[27].code xor 0xf).toChar()
    cs[12] = (cs[27].code xor 0x1c).toChar()
    cs[16] = (cs[29].code xor 0x12).toChar()
    cs[5] = (cs[29].code xor 0x30).toChar()
    cs[25] = (cs[27].code xor 0x3f).toChar()
    cs[11] = (cs[16].code xor 8).toChar()
    cs[1] = (cs[16].code xor 0x11).toChar()
    cs[31] = (cs[11].code xor 0x42).toChar()
    cs[14] = (cs[27].code xor 0x36).toChar()
    cs[6] = (cs[25].code xor 0x22).toChar()
    cs[24] = (cs[30].code xor 0x11).toChar()
    cs[13] = (cs[12].code xor 9).toChar()
    cs[9] = (cs[12].code xor 7).toChar()
    cs[15] = (cs[14].code xor 0x2d).toChar()
    cs[0] = (cs[14].code xor 0x18).toChar()
    cs[7] = (cs[27].code xor 0x1f).toChar()
    cs[19] = (cs[0].code xor 0x35).toChar()
    cs[10] = (cs[16].code xor 0xf).toChar()
    cs[26] = (cs[9].code xor 8).toChar()
    cs[4] = (cs[16].code xor 0xf).toChar()
    cs[3] = (cs[5].code xor 0xa).toChar()
    cs[21] = (cs[15].code xor 0).toChar()
    cs[8] = (cs[30].code xor 0x1f).toChar()
    cs[20] = (cs[19].code xor 0x1d).toChar()
    cs[22] = (cs[29].code xor 0x10).toChar()
    cs[28] = (cs[3].code xor 0x22).toChar()
    cs[17] = (cs[27].code xor 0x11).toChar()
    cs[18] = (cs[28].code xor 0x19).toChar()
    cs[23] = (cs[29].code xor 0x12).toChar()
    return Regex(String(cs).intern()).replace(normalized, "")
}

/**
 * Whitespace-only or empty input gives null. Any other input comes back untrimmed.
 */
fun String.nullIfBlank(): String? = takeIf { it.isNotBlank() }

fun LazyPagingItems<*>.hasRefreshError() = loadState.refresh is LoadState.Error

/**
 * Unlike dateToLocalDate, there is no fallback zone here, so exceptions from the zone lookup
 * propagate.
 */
fun Date.dateToLocalDateTime(): LocalDateTime = DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toLocalDateTime()

/**
 * Performs two case-insensitive literal replacements in sequence, a six-char string and then an
 * eight-char string, both built from char codes. Both map to the same one-char replacement. The
 * second pass runs on the output of the first.
 */
fun String.replaceWordsIgnoreCase(): String {
    val first = CharArray(6)
    first[1] = (0x1176 xor 0x1103).toChar()
    first[0] = (first[1].code xor 0x29).toChar()
    first[4] = (first[1].code xor 0x34).toChar()
    first[2] = (first[0].code xor 0x6c).toChar()
    first[3] = (first[2].code xor 0).toChar()
    first[5] = (first[3].code xor 0).toChar()
    val replacement = String(charArrayOf((0x58b1 xor 0x5811).toChar())).intern()
    val replaced = replace(String(first).intern(), replacement, ignoreCase = true)
    val second = CharArray(8)
    second[4] = (0x431b xor 0x432b).toChar()
    second[6] = (second[4].code xor 0).toChar()
    second[0] = (second[4].code xor 0x6c).toChar()
    second[3] = (second[4].code xor 0).toChar()
    second[1] = (second[6].code xor 0x45).toChar()
    second[2] = (second[6].code xor 0x4b).toChar()
    second[7] = (second[1].code xor 8).toChar()
    second[5] = (second[2].code xor 0x1a).toChar()
    return replaced.replace(String(second).intern(), replacement, ignoreCase = true)
}

fun BigDecimal.isPositive() = this > BigDecimal.ZERO

/**
 * A null value returns the receiver unchanged, and the lambda is never invoked. composed lets the
 * lambda call composable code, and the lint suppression covers that use.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun <T> Modifier.modifyIfNotNull(
    value: T?,
    modifier: @Composable (Modifier, T) -> Modifier,
): Modifier = composed { value?.let { modifier(this, it) } ?: this }

/**
 * A 240 dpi device returns true. Devices at 320 dpi and above return false.
 */
fun Context.isLowDensityScreen(): Boolean =
    resources.displayMetrics.densityDpi < 320

fun Int.isLess(otherValue: Int) = this < otherValue

/**
 * Converts in the system default zone. On any exception it recomputes the instant and uses a zone
 * whose id is built from one char code, and that retry is not guarded.
 */
fun Date.dateToLocalDate(): LocalDate {
    return try {
        DateTimeUtils.toInstant(this).atZone(ZoneId.systemDefault()).toLocalDate()
    } catch (e: Exception) {
        val instant = DateTimeUtils.toInstant(this)
        instant.atZone(ZoneId.of(String(charArrayOf((0x405 xor 0x45f).toChar())).intern())).toLocalDate()
    }
}

/**
 * Walks the ContextWrapper chain through baseContext. The FragmentActivity check must come first,
 * because an activity is itself a ContextWrapper. A chain ending in a non-wrapper context returns
 * null.
 */
fun Context.getFragmentActivity(): FragmentActivity? {
    return when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.getFragmentActivity()
        else -> null
    }
}

/**
 * Exactly one of the two lambdas runs, chosen by condition at composition time, and each receives
 * the current Modifier.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.modifyIf(
    condition: Boolean,
    modifier: @Composable (Modifier) -> Modifier,
    elseModifier: @Composable (Modifier) -> Modifier
): Modifier = composed { if (condition) modifier(this) else elseModifier(this) }

/**
 * Compiles a 73-character pattern built from char codes with CASE_INSENSITIVE, recompiling it on
 * every call. matches() requires the entire string to match, not just a substring.
 */
fun String.matchesPattern(): Boolean {
    val cs = CharArray(73)
    cs[23] = (0xfffff221 xor 0xfffff2dd).toInt().toChar()
    cs[69] = (cs[23].code xor 0xa1).toChar()
    cs[34] = (cs[69].code xor 0x71).toChar()
    cs[48] = (cs[34].code xor 7).toChar()
    cs[58] = (cs[23].code xor 0xa3).toChar()
    cs[1] = (cs[23].code xor 0xa7).toChar()
    cs[12] = (cs[58].code xor 0xa2).toChar()
    cs[46] = (cs[23].code xor 0xd5).toChar()
    cs[14] = (cs[34].code xor 0x143).toChar()
    cs[55] = (cs[58].code xor 0x60).toChar()
    cs[6] = (cs[14].code xor 0x142).toChar()
    cs[13] = (cs[69].code xor 0xa7).toChar()
    cs[59] = (cs[23].code xor 0x9c).toChar()
    cs[49] = (cs[46].code xor 4).toChar()
    cs[42] = (cs[69].code xor 0x79).toChar()
    cs[65] = (cs[13].code xor 0xa6).toChar()
    cs[20] = (cs[34].code xor 0x152).toChar()
    cs[19] = (cs[59].code xor 0x16f).toChar()
    cs[44] = (cs[48].code xor 0xc).toChar()
    cs[41] = (cs[20].code xor 0x15d).toChar()
    cs[9] = (cs[41].code xor 0x138).toChar()
    cs[43] = (cs[59].code xor 0x45).toChar()
    cs[0] = (cs[6].code xor 5).toChar()
    cs[37] = (cs[43].code xor 0x79).toChar()
    cs[39] = (cs[43].code xor 4).toChar()
    cs[70] = (cs[43].code xor 0xf).toChar()
    cs[27] = (cs[48].code xor 0x111).toChar()
    cs[8] = (cs[34].code xor 0xc5).toChar()
    cs[2] = (cs[49].code xor 0x4c).toChar()
    cs[7] = (cs[69].code xor 0x64).toChar()
    cs[64] = (cs[70].code xor 0x8d).toChar()
    cs[26] = (cs[27].code xor 0x1cc).toChar()
    cs[28] = (cs[2].code xor 0x15f).toChar()
    cs[52] = (cs[43].code xor 0x19).toChar()
    cs[22] = (cs[59].code xor 0x128).toChar()
    cs[67] = (cs[13].code xor 0xa6).toChar()
    cs[15] = (cs[58].code xor 0xb2).toChar()
    cs[35] = (cs[7].code xor 0x17).toChar()
    cs[62] = (cs[20].code xor 0x103).toChar()
    cs[36] = (cs[70].code xor 0xc).toChar()
    cs[24] = (cs[46].code xor 0xcd).toChar()
    cs[56] = (cs[36].code xor 0x66).toChar()
    cs[72] = (cs[20].code xor 0x15a).toChar()
    cs[5] = (cs[58].code xor 0x6f).toChar()
    cs[11] = (cs[52].code xor 0x159).toChar()
    cs[40] = (cs[20].code xor 0x15c).toChar()
    cs[50] = (cs[69].code xor 0x67).toChar()
    cs[16] = (cs[55].code xor 0xcc).toChar()
    cs[21] = (cs[13].code xor 0x1f7).toChar()
    cs[45] = (cs[27].code xor 0x112).toChar()
    cs[51] = (cs[45].code xor 0x13).toChar()
    cs[47] = (cs[36].code xor 0xc).toChar()
    cs[53] = (cs[42].code xor 0x19).toChar()
    cs[18] = (cs[20].code xor 0x1f).toChar()
    cs[66] = (cs[2].code xor 0x3a).toChar()
    cs[63] = (cs[56].code xor 0x3e).toChar()
    cs[60] = (cs[50].code xor 0x41).toChar()
    cs[29] = (cs[41].code xor 0x176).toChar()
    cs[57] = (cs[28].code xor 0x160).toChar()
    cs[17] = (cs[37].code xor 0xbd).toChar()
    cs[38] = (cs[14].code xor 0x142).toChar()
    cs[61] = (cs[67].code xor 0x20).toChar()
    cs[3] = (cs[11].code xor 0x148).toChar()
    cs[54] = (cs[37].code xor 0x62).toChar()
    cs[25] = (cs[16].code xor 7).toChar()
    cs[10] = (cs[23].code xor 0x1a5).toChar()
    cs[32] = (cs[35].code xor 0x72).toChar()
    cs[4] = (cs[51].code xor 0x41).toChar()
    cs[71] = (cs[5].code xor 0x19).toChar()
    cs[31] = (cs[35].code xor 1).toChar()
    cs[33] = (cs[7].code xor 0x65).toChar()
    cs[68] = (cs[32].code xor 1).toChar()
    cs[30] = (cs[68].code xor 0x7d).toChar()
    return Pattern.compile(String(cs).intern(), Pattern.CASE_INSENSITIVE).matcher(this).matches()
}

/**
 * Looks up the clipboard service by a name assembled from char codes and sets a plain-text clip
 * whose label defaults to the copied text itself. A null toast shows nothing on any version.
 */
fun Context.copyToClipboard(
    text: String,
    label: String = text,
    toast: String? = null
) {
    val cs = CharArray(9)
    cs[8] = (0xffffd6ac xor 0xffffd6c8).toInt().toChar()
    cs[0] = (cs[8].code xor 7).toChar()
    cs[5] = (cs[0].code xor 0xc).toChar()
    cs[2] = (cs[8].code xor 0xd).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    cs[7] = (cs[5].code xor 0x1d).toChar()
    cs[1] = (cs[2].code xor 5).toChar()
    cs[3] = (cs[5].code xor 0x1f).toChar()
    cs[6] = (cs[1].code xor 0xd).toChar()
    val clipboard = getSystemService(String(cs).intern()) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)

    // Show the Toast only on Android versions 12L and below (SDK 32 and lower)
    if (Build.VERSION.SDK_INT <= 32) {
        if (toast != null) {
            Toast.makeText(this, toast, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Splits only on single spaces, and mapNotNull drops the empty parts that repeated spaces produce.
 * The uppercased first chars of up to count words are concatenated, so "ada byron king" gives
 * "AB". Blank input returns "" early, because reduce throws on an empty list.
 */
fun String.initials(count: Int = 2): String {
    if (trim().isEmpty()) return ""

    return split(' ')
        .mapNotNull { it.firstOrNull()?.toString()?.uppercase() }
        .take(count)
        .reduce { acc, s -> acc + s }
}

/**
 * From TIRAMISU on, the overload taking flags is called with RECEIVER_EXPORTED. Older versions
 * call the four-argument overload, which takes no flags.
 */
fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver,
    intentFilter: IntentFilter,
    broadcastPermission: String?,
    scheduler: Handler?
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, intentFilter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, intentFilter, broadcastPermission, scheduler)
    }
}

/**
 * A negative count returns "" even for a null receiver. Otherwise null stays null, and a count
 * past the length returns the whole string: "12345".lastChars(3) is "345".
 */
fun String?.lastChars(count: Int): String? = when {
    count < 0 -> ""
    else -> this?.takeLast(count)
}

/**
 * The empty check is needed because reduce throws on an empty list. A single item is returned as
 * is. Otherwise items are joined with a one-char separator built from a char code.
 */
fun List<String>.joinStrings(): String {
    if (isEmpty()) return ""

    return reduce { acc, item -> acc + String(charArrayOf((0xffffd6a5 xor 0xffffd689).toInt().toChar())).intern() + item }
}

/**
 * When condition is false the receiver is returned untouched, and the lambda never runs.
 */
@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.modifyIf(condition: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier =
    composed { if (condition) modifier() else this }

/**
 * pointerInput is keyed on Unit, so the tap detector is not restarted on recomposition. It keeps
 * the focus manager it captured when it started, and every tap reaching this node clears focus.
 */
fun Modifier.clearFocusOnTap(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    pointerInput(Unit) {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
}

fun Date.formatDate(): String = FormattingUtils.getDateTimeFormat().format(this)

/**
 * The regex text is a seven-char start string, then the decimal digits of range, then a one-char
 * end string, all built from char codes. The default of 6 inserts "6". find() returns the first
 * match anywhere in the string, or null if there is none.
 */
fun String.findFirstMatch(range: Int = 6): String? {
    val cs = CharArray(7)
    cs[1] = (0xffff9e02 xor 0xffff9e7e).toInt().toChar()
    cs[2] = (cs[1].code xor 0x22).toChar()
    cs[4] = (cs[2].code xor 2).toChar()
    cs[6] = (cs[4].code xor 0x27).toChar()
    cs[5] = (cs[4].code xor 0x38).toChar()
    cs[0] = (cs[4].code xor 0x74).toChar()
    cs[3] = (cs[6].code xor 0x52).toChar()
    val start = String(cs).intern()
    val end = String(charArrayOf((0xffffc9ec xor 0xffffc991).toInt().toChar())).intern()
    return Pattern.compile(start + range + end)
        .matcher(this)
        .let { matcher ->
            if (matcher.find()) {
                matcher.group(0)
            } else {
                null
            }
        }
}

/**
 * Animates instead of jumping, and returns the launched Job so callers can cancel or join it. The
 * member scrollToPage takes different parameters, so a call passing a scope resolves to this
 * extension.
 */
fun PagerState.scrollToPage(
    scope: CoroutineScope,
    page: Int
): Job = scope.launch {
    animateScrollToPage(page)
}

fun Date.formatShortDate(): String = FormattingUtils.getFullDateFormat().format(this)

/**
 * An empty string returns true, because all() is vacuously true. Char.isDigit accepts any Unicode
 * decimal digit, not only 0-9.
 */
fun String.isAllDigits() = all(Char::isDigit)

/**
 * Scans backward to the first char that is neither a digit nor '.', and returns everything after
 * it. "Total 12.50" gives "12.50", "abc" gives "", and a string made only of digits and dots is
 * returned whole.
 */
fun String?.trailingNumber(): String? {
    val content = this ?: return null

    for (index in content.lastIndex downTo 0) {
        val char = content[index]
        if (!char.isDigit() && char != '.') {
            return content.substring(index + 1)
        }
    }
    return content
}

/**
 * An empty pager has pageCount 0, so the comparison target is -1 and the result is false.
 */
fun PagerState.isLastPage() = currentPage == pageCount - 1

fun Date.formatTime(): String = FormattingUtils.getDefaultDateFormat().format(this)

fun Long?.longOrZero(): Long = this ?: 0L

/** The digits of a typed or received code, without spaces, dashes or the text around them. */
fun String.sanitizeInput(): String = filter { it.isDigit() }
