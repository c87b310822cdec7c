package com.evnorix.rbcz.onboarding

import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.ClientData

/** The onboarding and re-activation jobs, each from the launcher of a fresh phone. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class OnboardingJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    /**
     * ONB-01: "become a client" opens a new application's form; the next start follows that application. The form is a
     * WebView, with which idling the looper never ends under Robolectric: the steps there run the looper task by task.
     */
    @Test
    fun becomeClientOpensApplicationAndNextStartFollowsIt() {
        TestBank.allowCleartext()
        var controller = launcherController()
        val before = server.onboardingApplications.keys.toSet()
        val form = openForm(AppUi(controller.get()))
        val application = server.onboardingApplications.values.single { it["externalMobileApplicationId"].asString !in before }
        val id = application["externalMobileApplicationId"].asString
        assertEquals(application["url"].asString, form)
        close(controller)

        // Next start: the splash asks for the application's state with its id and secret.
        controller = launcherController()
        val asked = server.requests("GET", "public/").filter { it.query["externalMobileApplicationId"] == id }
        assertTrue("splash asked for application $id", asked.any { it.query["externalMobileSecret"] == application["externalMobileSecret"].asString })
        // The application is resumed in its form, no second one is made.
        assertEquals(application["url"].asString, openForm(AppUi(controller.get())))
        assertEquals(before.size + 1, server.onboardingApplications.size)
        close(controller)
    }

    /** Closes the launcher; its form's WebView is taken off first, since idling with it never ends. */
    private fun close(controller: ActivityController<UdsLoginActivity>) {
        controller.get().setContentView(View(controller.get()))
        controller.pause().stop().destroy()
    }

    private fun launcherController(): ActivityController<UdsLoginActivity> {
        val controller = Robolectric.buildActivity(UdsLoginActivity::class.java).setup()
        val ui = AppUi(controller.get())
        if (!ui.waitFor(ui.activity.getString(R.string.activation_button))) fail("no activation welcome: ${ui.texts()}")
        return controller
    }

    /** Clicks "become a client" and returns the address the form loaded, running the looper one task at a time. */
    private fun openForm(ui: AppUi): String {
        val button = ui.activity.getString(R.string.activation_onb_button)
        var node: SemanticsNode? = semantics(ui).first { it.text() == button }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20000) {
            webViews(ui.activity.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }?.let { return it }
            Thread.sleep(1)
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        fail("no form loaded: ${ui.texts()}; bank got ${server.requests("GET", "public/")}")
        throw AssertionError()
    }

    /**
     * REACT-01: on a reset phone the client proves who they are with the client number, birth date and the SMS code;
     * the bank gives the phone a new activation, which waits for the new PIN.
     */
    @Test
    fun reactivationByIdentityGivesThePhoneANewActivation() {
        TestBank.allowCleartext()
        val ui = launcher()
        ui.click(ui.activity.getString(R.string.activation_button))
        clickIn(ui, ui.activity.getString(R.string.activation_type_label_reactivation), ui.activity.getString(R.string.activation_button_activate))
        ui.click(ui.activity.getString(R.string.spb_reactivation_button_continue))
        // Client number and birth date.
        ui.type(server.client.clientId.toString())
        ui.click(ui.activity.getString(R.string.spb_reactivation_identification_label_birth_date))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(1985, 3, 12)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        ui.click(ui.activity.getString(R.string.spb_reactivation_button_continue))
        // The SMS code the bank sent for this process.
        ui.waitFor(ui.activity.getString(R.string.spb_reactivation_otp_label, ""))
        val process = server.reactivations.values.single { it["state"].asString == "STARTED" }
        ui.type(process["smsCode"].asString)
        ui.click(ui.activity.getString(R.string.spb_reactivation_button_continue))
        // The new PIN: the phone holds the activation the SMS code gave.
        val otpLabel = ui.activity.getString(R.string.spb_reactivation_otp_label, "")
        repeat(100) { if (otpLabel in ui.texts()) ui.idle() }
        ui.save("reactivation-pin")
        println("REACT texts ${ui.texts()}")
        assertTrue("left the SMS step: ${ui.texts()}", otpLabel !in ui.texts())
        assertEquals("ACTIVATED", process["state"].asString)
        assertEquals(ClientData.PENDING_COMMIT, server.client.activationStatus)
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

    /** Clicks the button [button] in the row that shows [row]. */
    private fun clickIn(ui: AppUi, row: String, button: String) {
        ui.waitFor(row)
        var node: SemanticsNode? = semantics(ui).first { it.text() == row }
        while (node != null && semanticsUnder(node).none { it.text() == button }) node = node.parent
        var target: SemanticsNode? = semanticsUnder(node ?: fail("no \"$button\" near \"$row\"").let { return }).first { it.text() == button }
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun semanticsUnder(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { semanticsUnder(it) }

    private fun semantics(ui: AppUi): List<SemanticsNode> {
        fun roots(view: View): List<SemanticsNode> =
            (if (view is ViewRootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        return roots(ui.activity.window.decorView).flatMap { semanticsUnder(it) }
    }

    private fun launcher(): AppUi {
        val ui = AppUi(Robolectric.buildActivity(UdsLoginActivity::class.java).setup().get())
        if (!ui.waitFor(ui.activity.getString(R.string.activation_button))) fail("no activation welcome: ${ui.texts()}")
        return ui
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
