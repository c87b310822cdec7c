package com.evnorix.rbcz.services

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.api.getInsuranceStatusLabel
import com.evnorix.rbcz.composable.feature.branch.BranchesViewModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Offers, carbon footprint, branch finder and insurance questions, each from the dashboard after a login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BranchOfferJobsTest {
    companion object {
        const val PIN = "97531"

        @JvmStatic @BeforeClass fun bank() { TestBank.start() }
    }

    private val server get() = TestBank.server

    /**
     * BRN-02: a branch from the list: its opening description and address; the address opens directions in a map
     * app, and the branch of personal clients offers to book a visit.
     */
    @Test
    fun brn02_branchDetailDirectionsAndVisit() {
        seedPlaces()
        val ui = openBranches()
        ui.click("Pobočka Anděl")
        assertTrue("detail: ${ui.texts()}", ui.waitFor("Pokladna jen dopoledne."))
        ui.save("brn02")
        assertTrue(ui.texts().toString(), ui.text(R.string.map_detail_title_branch) in ui.texts())
        clickNth(ui, ui.text(R.string.map_detail_label_address), 1)
        val directions = generateSequence { shadowOf(ui.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            ?: fail("no directions: ${ui.texts()}").let { return }
        assertEquals("geo", directions.data!!.scheme)
        assertTrue(directions.data.toString(), "Nádražní 12" in directions.data!!.schemeSpecificPart)
        ui.click(ui.text(R.string.map_branch_button_appointment))
        assertTrue("booking: ${ui.texts()}", ui.waitFor(ui.text(R.string.appointments_new_title)))
    }

    /**
     * A bank ATM and two branches in Prague, of the kinds and client segments the app's branch finder asks for (taken
     * by its own lookups: the view model's default kinds are the ATM's and the branch's, its default segments start
     * with the personal one and end with the corporate one).
     */
    private fun seedPlaces() {
        fun defaults(name: String) = (BranchesViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as Array<*>).map { it as String }
        val (atm, branch) = defaults("defaultServiceFilters")
        val segments = defaults("defaultTypeFilters")
        fun place(id: String, type: String, name: String, street: String, lat: Double, lon: Double) = JsonObject().apply {
            addProperty("id", id); addProperty("type", type); addProperty("latitude", lat); addProperty("longitude", lon)
            addProperty(if (type == branch) "logicalName" else "ownerName", name)
            add("address", JsonObject().apply { addProperty("streetAndNumber", street); addProperty("city", "Praha"); addProperty("zipcode", "150 00") })
        }
        server.atmBranches.add(place("A1", atm, "Bankomat Florenc", "Křižíkova 4", 50.090, 14.439).apply {
            addProperty("openNonstop", true); addProperty("contactlessAtm", true); addProperty("depositAtm", true)
        })
        server.atmBranches.add(place("B1", branch, "Pobočka Anděl", "Nádražní 12", 50.071, 14.403).apply {
            addProperty("branchDescription", "Pokladna jen dopoledne.")
            add("segmentCodes", JsonArray().apply { add(segments.first()) })
        })
        server.atmBranches.add(place("B2", branch, "Firemní centrum Karlín", "Rohanské nábřeží 2", 50.094, 14.450).apply {
            add("segmentCodes", JsonArray().apply { add(segments.last()) })
        })
    }

    private fun openBranches(): AppUi {
        val ui = login()
        ui.click(ui.text(R.string.navbar_button_menu))
        ui.click(ui.text(R.string.menu_branches_atms))
        return ui
    }

    private fun offer(placeholderId: String, priority: Int) = JsonObject().apply {
        addProperty("placeholderId", placeholderId); addProperty("priority", priority)
    }

    private fun catalogEntry(name: String) = JsonObject().apply {
        add("texts", JsonObject().apply { addProperty("cs", name); addProperty("en", name) })
    }

    private fun login(): AppUi {
        TestBank.activatePhone(RuntimeEnvironment.getApplication(), PIN)
        val ui = AppUi.login(PIN)
        ui.waitFor(ui.text(R.string.navbar_button_menu))
        return ui
    }

    private fun AppUi.text(id: Int): String = activity.getString(id)

    /** Idles until [done] holds (at most [seconds] of the app's time). */
    private fun waitUntil(ui: AppUi, seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 10) { if (done()) return true; ui.idle() }
        return done()
    }

    /** Clicks the [index]th node showing [text] (several show the same words), through its nearest clickable container. */
    private fun clickNth(ui: AppUi, text: String, index: Int) {
        if (!ui.waitFor(text)) fail("no \"$text\": ${ui.texts()}")
        var node: SemanticsNode? = nodes(ui).filter { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == text }
            .getOrNull(index) ?: fail("no \"$text\" number $index: ${ui.texts()}").let { return }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        (node ?: fail("\"$text\" number $index is not clickable").let { return }).config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(500)
    }

    private fun nodes(ui: AppUi): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { nodes += node; node.children.forEach(::collect) }
        fun walk(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(ui.activity.window.decorView)
        return nodes
    }
}
