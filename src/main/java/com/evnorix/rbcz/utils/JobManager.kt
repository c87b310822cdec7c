package com.evnorix.rbcz.utils

import android.content.Context

/**
 * Schedules the reminder job (NotificationJobService) that asks the user to finish activating the
 * app.
 */
interface JobManager {
    fun schedule2(context: Context)

    fun restart(context: Context)

    fun stop(context: Context)
}
