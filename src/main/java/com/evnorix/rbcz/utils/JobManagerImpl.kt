package com.evnorix.rbcz.utils

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.service.NotificationJobService
import java.util.concurrent.TimeUnit

/**
 * The reminder runs as job 1 of NotificationJobService, once a day while the app has been used
 * fewer than MAX_SESSIONS times (the service itself checks the count when it runs).
 */
class JobManagerImpl(private val preferencesProvider: PreferencesProvider) : JobManager {

    override fun schedule2(context: Context) {
        if (preferencesProvider.getSessionCount() >= MAX_SESSIONS) return
        val scheduler = context.getSystemService(JobScheduler::class.java) ?: return
        if (scheduler.getPendingJob(JOB_ID) != null) return
        val job = JobInfo.Builder(JOB_ID, ComponentName(context, NotificationJobService::class.java))
            .setPeriodic(TimeUnit.DAYS.toMillis(1))
            .setPersisted(false)
            .build()
        scheduler.schedule(job)
    }

    override fun restart(context: Context) {
        stop(context)
        schedule2(context)
    }

    override fun stop(context: Context) {
        context.getSystemService(JobScheduler::class.java)?.cancel(JOB_ID)
    }

    private companion object {
        const val JOB_ID = 1
        const val MAX_SESSIONS = 3
    }
}
