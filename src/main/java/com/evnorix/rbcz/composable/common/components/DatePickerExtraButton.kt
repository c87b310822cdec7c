package com.evnorix.rbcz.composable.common.components

import com.garmeren.mobrix.design.button.ButtonStyle
import java.util.Date

/**
 * A single additional action button for a date picker.
 *
 * @param label Button text (required).
 * @param dayOffset Optional offset in days. Defaults to `null`.
 * @param monthOffset Optional offset in months. Defaults to `null`.
 * @param style Button style (see [ButtonStyle]). Defaults to [ButtonStyle.Text].
 * @param enabled Optional lambda evaluated for a [Date]. Defaults to `null`.
 * @param onClick Lambda invoked with a [Date].
 */
data class DatePickerExtraButton(
    val label: String,
    val dayOffset: Int? = null,
    val monthOffset: Int? = null,
    val style: ButtonStyle = ButtonStyle.Text,
    val enabled: ((Date) -> Boolean)? = null,
    val onClick: (Date) -> Unit,
)
