package com.evnorix.rbcz.onboarding

import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsLoginActivity
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.service.NotificationJobService
import com.google.gson.JsonObject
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
import stubs.server.ClientData

/** The jobs of a phone not yet activated, each from the launcher of a fresh phone: SHELL-04, ONB-01, ONB-02. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class OnboardingJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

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

    /**
     * ONB-01: "become a client" makes a new application at the bank and opens its form (a web page) at the bank's
     * address; the next start asks the bank for that application's state, and "become a client" resumes its form.
     */
    @Test
    fun onb01_becomeClientOpensApplicationForm() {
        val before = server.onboardingApplications.size
        val application = openForm(launcher())
        val id = application["externalMobileApplicationId"].asString
        val next = launcher()
        assertTrue("state asked", server.requests("GET", "public/").any {
            it.query["externalMobileApplicationId"] == id && it.query["externalMobileSecret"] == application["externalMobileSecret"].asString
        })
        next.click(next.text(R.string.activation_onb_button))
        assertEquals(application["url"].asString, next.loadedUrl())
        assertEquals(before + 1, server.onboardingApplications.size)
    }

    /**
     * ONB-02: once the bank approves the application, the phone's key is activated for it: intro, PIN, its confirmation;
     * the bank keeps the key's token with the application, and the form goes on. Nothing in the app opens the intro
     * (the form's page would): the test opens it by its route.
     */
    @Test
    fun onb02_approvedApplicationActivatesKey() {
        val ui = launcher()
        val application = openForm(ui)
        application.addProperty("mobileApplicationStatus", "APPROVED")
        ui.navController()!!.navigate(NavigationScreen.OnboardingPinStatus.route)
        ui.clickLast(ui.text(R.string.onb_mt_activation_intro_button))
        ui.enterPin("2580", R.string.activation_button_continue)
        ui.enterPin("2580", R.string.activation_button_spin_confirm)
        assertTrue("activated: ${ui.texts()}", ui.waitFor(ui.text(R.string.onb_mt_activation_success_label)))
        assertEquals(ClientData.ACTIVE, server.client.activationStatus)
        assertEquals(server.client.mobileTokenId().toString(), application["mobileTokenId"]?.asString)
        ui.click(ui.text(R.string.onb_mt_activation_success_button_continue))
        assertEquals(application["url"].asString, ui.loadedUrl())
    }

    /** Clicks "become a client" and returns the new application whose form opened. */
    private fun openForm(ui: AppUi): JsonObject {
        // The bank closes the applications of earlier tests (the app's settings outlive a test): the app starts a new one.
        server.onboardingApplications.values.forEach { it.addProperty("mobileApplicationStatus", "FINISHED") }
        val before = server.onboardingApplications.keys.toSet()
        ui.click(ui.text(R.string.activation_onb_button))
        val url = ui.loadedUrl()
        return server.onboardingApplications.values.single { it["externalMobileApplicationId"].asString !in before }
            .also { assertEquals(it["url"].asString, url) }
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
