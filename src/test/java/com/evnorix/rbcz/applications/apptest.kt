package com.evnorix.rbcz.applications

import android.os.SystemClock
import android.view.MotionEvent
import com.evnorix.rbcz.data.aws.model.AppointmentStatus
import java.math.BigDecimal
import java.time.Instant
import java.time.temporal.ChronoUnit
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Applications and services, each from the dashboard after login: APP-01 (a debit card application, signed),
 * APP-10 (a started application continued and thrown away from the offers list), APT-02 (the list of branch
 * appointments and cash withdrawals).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ApplicationJobsTest {
    companion object {
        private const val PIN = "2580"

        // Before the application is made: its HTTP client reads the stand-in's address once.
        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server = TestBank.server

    @Before
    fun activated() = TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)

    /** APP-01: "add card" on the account, through the seven steps, signed with the PIN: the bank makes the card. */
    @Test
    fun debitCardApplicationSignedMakesTheCard() {
        val cardsBefore = server.client.debitCards.size()
        val ui = AppUi.login(PIN)
        addCard(ui)
        assertTrue(state(ui), ui.waitFor(server.client.clientName))                               // account + holder chosen
        ui.click(text(ui, R.string.applications_wizard_step01_DK_button_continue))
        assertTrue(state(ui), ui.waitFor("DKSTANDARD"))                                             // the first card type offered
        ui.click(text(ui, R.string.applications_wizard_step02_DK_button_select_card))
        assertTrue(state(ui), ui.waitFor(text(ui, R.string.applications_wizard_step03_DK_label_weekly_limit_pos)))
        ui.type("30000", 0)                                                              // weekly card-payment limit
        ui.click(text(ui, R.string.applications_wizard_step01_DK_button_continue))
        assertTrue(state(ui), ui.waitFor(text(ui, R.string.applications_wizard_step04_DK_heading))) // insurances
        ui.click(text(ui, R.string.applications_wizard_step04_DK_button_continue))
        assertTrue(state(ui), ui.waitFor(text(ui, R.string.applications_wizard_step05_DK_label_pin_delivery_ib)))
        ui.click(text(ui, R.string.applications_wizard_step05_DK_button_continue))     // delivery + PIN delivery
        swipe(ui, text(ui, R.string.applications_wizard_button))                      // summary, swipe to send
        ui.click(text(ui, R.string.applications_wizard_step05_button_sign))          // contract
        assertTrue(state(ui), ui.waitFor(text(ui, R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(text(ui, R.string.certification_button_confirm))
        val signed = ui.waitFor(text(ui, R.string.applications_wizard_certification_DK_label_OK), 40)
        assertTrue(state(ui), signed)
        ui.save("app01")

        assertEquals(cardsBefore + 1, server.client.debitCards.size())
        val card = server.client.debitCards.last().asJsonObject
        assertEquals("DKSTANDARD", card["cardTypeCode"].asString)
        assertEquals(30000, card["posLimit"].asInt)
        assertEquals(server.client.accounts[0].asJsonObject["id"].asLong, card["accountId"].asLong)
        assertNotNull("address delivery", card["addressId"])
    }

    /**
     * APP-10: a debit card application left after its second step shows in the offers list of a later session;
     * "finish" continues the same wizard at the saved step, "cancel" throws it away at the bank.
     */
    @Test
    fun startedApplicationIsContinuedFromOffersThenThrownAway() {
        var ui = AppUi.login(PIN)
        addCard(ui)
        ui.click(text(ui, R.string.applications_wizard_step01_DK_button_continue))
        ui.click(text(ui, R.string.applications_wizard_step02_DK_button_select_card))
        assertTrue(state(ui), ui.waitFor(text(ui, R.string.applications_wizard_step03_DK_label_weekly_limit_pos)))
        val saved = server.requests("PUT", "mch/wizard/").last()                   // step 2 saved with the card type
        val created = server.requests("POST", "mch/wizard").size

        ui = offers()
        ui.click(text(ui, R.string.offers_applications_list_button_finish))
        assertTrue(state(ui), ui.waitFor("DKSTANDARD"))                              // back at step 2, the card types
        ui.click(text(ui, R.string.applications_wizard_step02_DK_button_select_card))
        assertTrue(state(ui), ui.waitFor(text(ui, R.string.applications_wizard_step03_DK_label_weekly_limit_pos)))
        assertEquals(saved.key, server.requests("PUT", "mch/wizard/").last().key)     // the same wizard goes on
        assertEquals(created, server.requests("POST", "mch/wizard").size)

        ui = offers()
        ui.click(text(ui, R.string.offers_applications_list_button_cancel))
        assertTrue(state(ui), ui.waitFor(text(ui, R.string.offers_applications_detele_result_OK)))
        assertEquals(listOf(saved.key), server.requests("DELETE", "mch/wizard/").map { it.key })
        ui.click(text(ui, R.string.certification_button_close))
        ui.waitFor(text(ui, R.string.offers_applications_list_title))
        assertFalse(state(ui), ui.waitFor(text(ui, R.string.offers_applications_list_button_finish), 3))
    }

    /**
     * APT-02: the profile menu's appointments list shows the coming appointment and cash withdrawal; its "past" tab
     * the appointment whose time has passed; a cancelled appointment shows in neither.
     */
    @Test
    fun appointmentsListShowsComingAndPast() {
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        val streets = listOf("Jindřišská 16", "Plzeňská 8", "Vinohradská 20", "Karlovo náměstí 3")
        streets.forEachIndexed { i, street -> server.addBranch("B$i", "Pobočka $i", street, "110 00", "Praha") }
        server.addAppointment("B0", now.plus(1, ChronoUnit.DAYS), now.plus(1, ChronoUnit.DAYS).plus(30, ChronoUnit.MINUTES), "Eva", "Dvořáková", AppointmentStatus.OPEN.name)
        server.addWithdrawal("B1", now.plus(3, ChronoUnit.DAYS), BigDecimal("20000"), "CZK", AppointmentStatus.OPEN.name)
        server.addAppointment("B2", now.minus(10, ChronoUnit.DAYS), now.minus(10, ChronoUnit.DAYS).plus(30, ChronoUnit.MINUTES), "Petr", "Svoboda", AppointmentStatus.OPEN.name)
        server.addAppointment("B3", now.plus(5, ChronoUnit.DAYS), now.plus(5, ChronoUnit.DAYS).plus(30, ChronoUnit.MINUTES), "Jana", "Malá", AppointmentStatus.CANCELLED.name)

        val ui = AppUi.login(PIN)
        navigate(ui, NavigationScreen.ProfileMenu)
        ui.click(text(ui, R.string.profile_link_appointments_list))
        assertTrue(state(ui), ui.waitFor(streets[0]))
        ui.save("apt02-open")
        assertEquals(listOf(streets[0], streets[1]), ui.texts().filter { it in streets })
        assertTrue(ui.texts().toString(), text(ui, R.string.appointments_label_withdrawal) in ui.texts())

        ui.click(text(ui, R.string.appointments_menu_past))
        assertTrue(state(ui), ui.waitFor(streets[2]))
        assertEquals(listOf(streets[2]), ui.texts().filter { it in streets })
    }

    /** A new session's offers tab. */
    private fun offers(): AppUi = AppUi.login(PIN).apply { click(text(this, R.string.navbar_button_offers)) }

    private fun text(ui: AppUi, id: Int): String = ui.activity.getString(id)

    private fun state(ui: AppUi): String = "${ui.texts()} " + listOf("GET", "POST", "PUT").flatMap { server.requests(it, "mch/") }.filter { "wizard" in it.key || "certif" in it.key || "document" in it.key }.map { it.toString().take(300) }

    /**
     * The account detail's "add card" action: it fills the wizard's shared data with the debit card
     * code and opens the wizard route. Raised through the activity's navigation event, because the
     * dashboard of this build lists no accounts yet to open the account detail from.
     */
    private fun addCard(ui: AppUi) {
        ApplicationStepScreenData.populate(9L, null, null, null, null)
        navigate(ui, NavigationScreen.ApplicationStepMain)
    }

    /** Opens [screen] through the activity's navigation event, as the app's own openers do. */
    private fun navigate(ui: AppUi, screen: NavigationScreen) {
        ViewModelProvider(ui.activity as ComponentActivity)[UdsActivityViewModel::class.java].navigationScreen.value = screen
        ui.idle(500)
    }

    /** Drags the swiper that shows [title] (above the bottom bar) from its left end to its right end, as a finger does. */
    private fun swipe(ui: AppUi, title: String) {
        ui.waitFor(title, 5)
        var owner: ViewRootForTest? = null
        fun find(view: android.view.View) {
            if (view is ViewRootForTest && owner == null) owner = view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(ui.activity.window.decorView)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text }
        val nodes = all(owner!!.semanticsOwner.unmergedRootSemanticsNode)
        val density = ui.activity.resources.displayMetrics.density
        // The swiper's own text, else the footer row just above the bottom bar's first tab.
        val y = nodes.firstOrNull { textOf(it) == title }?.boundsInWindow?.center?.y
            ?: (nodes.first { textOf(it) == text(ui, R.string.navbar_button_home) }.boundsInWindow.top - 64 * density)
        val view = owner!!.view
        val startX = 28 * density + 16 * density
        val endX = view.width - 8 * density
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, startX, down)
        val steps = 20
        for (i in 1..steps) {
            send(MotionEvent.ACTION_MOVE, startX + (endX - startX) * i / steps, down + i * 16L)
            ui.idle(16)
        }
        send(MotionEvent.ACTION_UP, endX, down + (steps + 1) * 16L)
        ui.idle(500)
    }
}
