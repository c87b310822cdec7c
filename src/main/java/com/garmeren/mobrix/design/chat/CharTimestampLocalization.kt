package com.garmeren.mobrix.design.chat

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer
import java.util.Locale

/**
 * How chat timestamps are written: dates and times in [locale], with the words for today and
 * yesterday.
 */
data class CharTimestampLocalization(
    val locale: Locale,
    val todayLocalizer: Localizer = Localizer.Res(R.string.label_today),
    val yesterdayLocalizer: Localizer = Localizer.Res(R.string.label_yesterday),
)
