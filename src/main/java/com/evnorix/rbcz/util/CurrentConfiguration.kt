/*
 * Process-wide holder for an Android Configuration that stays null until something assigns it.
 */
package com.evnorix.rbcz.util

import android.content.res.Configuration

internal object CurrentConfiguration {
    var configuration: Configuration? = null
}
