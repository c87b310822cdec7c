/*
 * Renders a chat timestamp as centered, themed text and formats dates relative to the current day.
 * ChatTimestampUDS turns the date into text through the chosen TimestampStyle and localization,
 * then places it in a Box tagged for tests. formatTimestamp labels a date on the current day or
 * the day before with a localized word plus the time, and uses a full date pattern for any other
 * date. isSameDay does the day comparison against the device clock.
 */
package com.garmeren.mobrix.design.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.currentLocale
import com.garmeren.mobrix.design.util.thenComposableIf

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The Box gets testTag.firstTag and the inner Text gets testTag.secondTag, so tests can find the
 * container and the label separately.
 */
@Composable
fun ChatTimestampUDS(date: Date, modifier: Modifier = Modifier, style: TimestampStyle = TimestampStyle.TimeDate, localization: CharTimestampLocalization = CharTimestampLocalization(currentLocale()), paddings: Boolean = true, testTag: ChatTimestampUDSTestTag = ChatTimestampUDSTestTag()) {
    val verticalPaddings = UnifiedDesignSystemTheme.spaces.chatTimestampVerticalPadding

    // paddings decides, through thenComposableIf, whether the full-width modifier with the theme's
    // vertical padding is added; the test tag is applied in either case.
    val contentModifier = modifier.thenComposableIf(paddings) {
        Modifier.fillMaxWidth().padding(vertical = verticalPaddings)
    }.testTag(testTag.firstTag)

    Box(modifier = contentModifier, contentAlignment = Alignment.Center) {
        Text(text = style.format(date, localization), color = UnifiedDesignSystemTheme.colors.chatTimestamp, modifier = Modifier.testTag(testTag.secondTag), textAlign = TextAlign.Center, style = UnifiedDesignSystemTheme.typography.chatTimestamp)
    }
}

// EXAMPLES

@Composable
internal fun ChatTimestampUDSExample() {
    ChatTimestampUDS(
        date = Date(),
        style = TimestampStyle.TimeDate,
    )
}

@Preview(showBackground = true)
@Composable
fun ChatTimestampUDSPreview() = AllThemesColumnUDS { ChatTimestampUDSExample() }

/**
 * Composable because the today and yesterday labels come from resolveComposable. The checks run in
 * order: same day as now, then the day before, then any other date, including a future one, which
 * gets the date pattern.
 */
@Composable
fun formatTimestamp(date: Date, localization: CharTimestampLocalization): String {
    val locale = localization.locale
    // The time pattern is assembled one character at a time and then passed to SimpleDateFormat
    // with the localization's locale; the date pattern and the separator below are built the same
    // way.
    val timePattern = CharArray(5).let { cs ->
        cs[1] = (0xffffa182.toInt() xor 0xffffa1ca.toInt()).toChar()
        cs[0] = (cs[1].code xor 0).toChar()
        cs[4] = (cs[0].code xor 0x25).toChar()
        cs[2] = (cs[0].code xor 0x72).toChar()
        cs[3] = (cs[0].code xor 0x25).toChar()
        String(cs)
    }
    val timeFormat = SimpleDateFormat(timePattern, locale)
    val datePattern = CharArray(11).let { cs ->
        cs[9] = (0xffff8fb1.toInt() xor 0xffff8fdc.toInt()).toChar()
        cs[8] = (cs[9].code xor 0x57).toChar()
        cs[6] = (cs[8].code xor 0x72).toChar()
        cs[3] = (cs[6].code xor 0xd).toChar()
        cs[1] = (cs[8].code xor 0x7f).toChar()
        cs[4] = (cs[6].code xor 0x64).toChar()
        cs[0] = (cs[8].code xor 0x7f).toChar()
        cs[10] = (cs[9].code xor 0).toChar()
        cs[2] = (cs[8].code xor 0x7f).toChar()
        cs[7] = (cs[0].code xor 0xd).toChar()
        cs[5] = (cs[0].code xor 0x65).toChar()
        String(cs)
    }
    val dateFormat = SimpleDateFormat(datePattern, localization.locale)
    val isToday = date.isSameDay()
    val separator = CharArray(2).let { cs ->
        cs[0] = (0xffffa802.toInt() xor 0xffffa82e.toInt()).toChar()
        cs[1] = (cs[0].code xor 0xc).toChar()
        String(cs)
    }
    // Example: a date at 23:00 on the previous day plus 86400000 ms lands at 23:00 today, so it
    // gets the yesterday label followed by the separator and its time.
    return if (isToday) {
        localization.todayLocalizer.resolveComposable() + separator + timeFormat.format(date)
    } else if (date.isSameDay(86400000L)) {
        // one day later falls on today, so the date was yesterday
        localization.yesterdayLocalizer.resolveComposable() + separator + timeFormat.format(date)
    } else {
        dateFormat.format(date)
    }
}

/**
 * Compares the year and day of year of now against this date shifted by offsetMillis, both in the
 * default calendar and time zone. The year check keeps the same day of year in a different year
 * from matching.
 */
private fun Date.isSameDay(offsetMillis: Long = 0): Boolean {
    val today = Calendar.getInstance()
    val otherDate = Calendar.getInstance()
    otherDate.timeInMillis = this.time + offsetMillis

    return today.get(Calendar.YEAR) == otherDate.get(Calendar.YEAR) &&
        today.get(Calendar.DAY_OF_YEAR) == otherDate.get(Calendar.DAY_OF_YEAR)
}
