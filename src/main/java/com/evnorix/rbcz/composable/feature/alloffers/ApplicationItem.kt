/*
 * Pairs an Application with a display label and exposes a value derived from the application's
 * category.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.applications.utils.ApplicationsUtils
import com.evnorix.rbcz.data.mch.model.Application

class ApplicationItem(
    val application: Application,
    val label: String,

    ) {
    /**
     * Recomputed on every read by passing the category to ApplicationsUtils.getApplicationIcon.
     */
    val categoryCode: Int
        get() = ApplicationsUtils.getApplicationIcon(application.category)
}
