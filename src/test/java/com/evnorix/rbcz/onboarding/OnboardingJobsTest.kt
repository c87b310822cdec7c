package com.evnorix.rbcz.onboarding

import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.service.NotificationJobService
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The jobs of a phone not yet activated, each from the launcher of a fresh phone: SHELL-04. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class OnboardingJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    /** SHELL-04: the start of a phone that is not activated schedules the daily reminder, which notifies and leads to the launcher. */
    @Test
    fun notActivatedPhoneGetsActivationReminder() {
        TestBank.allowCleartext()
        val ui = launcher()
        val scheduler = ui.activity.getSystemService(JobScheduler::class.java)!!
        val job = scheduler.getPendingJob(1) ?: fail("no reminder job: ${scheduler.allPendingJobs}").let { return }
        assertEquals(NotificationJobService::class.java.name, job.service.className)
        // The scheduler runs the job.
        val service = Robolectric.buildService(NotificationJobService::class.java).create().get()
        service.onStartJob(jobParameters(job.id))
        val notification = shadowOf(ui.activity.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals(ui.activity.getString(R.string.notification_local_not_activated), shadowOf(notification).contentText)
        assertEquals(UdsLoginActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        assertTrue("rescheduled", scheduler.getPendingJob(1) != null)
    }

    /** The parameters the system hands a job: its id, nothing else. */
    private fun jobParameters(id: Int): JobParameters {
        val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }
        var idSet = false
        val args = constructor.parameterTypes.map<Class<*>, Any?> { type ->
            when (type) {
                Int::class.javaPrimitiveType -> if (idSet) 0 else id.also { idSet = true }
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        }
        constructor.isAccessible = true
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }

    /** The launcher of a phone that is not activated, on the activation welcome. */
    private fun launcher(): AppUi {
        val ui = AppUi.show(UdsLoginActivity::class.java)
        if (!ui.waitFor(ui.activity.getString(R.string.activation_button))) fail("no activation welcome: ${ui.texts()}")
        return ui
    }
}
