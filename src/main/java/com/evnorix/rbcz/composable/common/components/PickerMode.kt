package com.evnorix.rbcz.composable.common.components

/**
 * Mode of a picker.
 */
internal enum class PickerMode { DATE, YEAR, INPUT, MONTH }
