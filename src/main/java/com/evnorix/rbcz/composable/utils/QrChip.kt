/*
 * Holds one chip's string-resource label, click action and enabled flag.
 */
package com.evnorix.rbcz.composable.utils

import androidx.annotation.StringRes

data class QrChip(@StringRes val labelResId: Int, val onClick: () -> Unit, val enabled: Boolean)
