package com.evnorix.rbcz.goals

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.time.LocalDate
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The savings goals (GOAL-xx) and spending categories (PFM-xx) jobs, each from the dashboard after login, against the
 * bank stand-in: its client's savings account holds two goals, "Dovolená" (20 000 of 50 000 CZK) and "Nové kolo"
 * (10 000 of 30 000 CZK) (ClientData.withDefaults).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoalJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            // A personal client: goals and categories show only for one.
            TestBank.server.client.clientType = "FO"
        }
        private const val PIN = "13579"
        private const val SAVINGS = "Spořicí účet"
        private const val CURRENT = "Běžný účet"
    }

    private val server = TestBank.server

    /** GOAL-01: the savings account's Goals tab lists the goals with their amounts; a goal opens its detail with its progress. */
    @Test
    fun goal01SeeGoalsAndProgress() {
        val ui = goals()
        assertTrue("goals listed: ${ui.texts()}", ui.scrollTo("Nové kolo", 15, 2, everyList = true) && "Dovolená" in ui.texts())
        ui.save("goal01-goals")
        assertTrue("goal amounts: ${ui.texts()}", czk(goal("Dovolená")["currentAmount"].asString) in ui.texts() && czk("50000.00") in ui.texts())
        ui.click("Dovolená")
        assertTrue("goal detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_savings_goals_detail_button_deposit)))
        ui.save("goal01-detail")
        assertTrue("the goal's progress: ${ui.texts()}", "Dovolená" in ui.texts() && czk("50000.00") in ui.texts())
    }

    /** GOAL-02: a new goal with its name and target amount, once confirmed, is kept by the bank and listed. */
    @Test
    fun goal02CreateGoal() {
        val ui = goals()
        ui.click(ui.text(R.string.account_savings_goals_button_new_goal))
        ui.waitFor(ui.text(R.string.account_savings_goals_new_label_name))
        // The name field takes the focus shortly after the form shows; the user types then.
        ui.waitForFocus()
        ui.type("Nové auto", 0)
        ui.type("80000", 1)
        ui.click(ui.text(R.string.account_savings_goals_new_button_create))
        confirm(ui)
        assertTrue("created: ${ui.texts()}\n${calls()}", ui.waitFor(ui.text(R.string.account_savings_goals_new_certification_ok)))
        ui.save("goal02-created")
        val goal = goal("Nové auto")
        assertEquals(0, BigDecimal("80000").compareTo(goal["targetAmount"].asBigDecimal))
        assertEquals("2002", goal["accountId"].asString)
        ui.click(ui.text(R.string.certification_button_close))
        assertTrue("listed: ${ui.texts()}", ui.scrollTo("Nové auto", 15, 2, everyList = true))
    }

    /** GOAL-02 for a goal edited: the form opens with the goal's values, so a renamed goal keeps its target amount at the bank. */
    @Test
    fun goal02EditGoalKeepsItsValues() {
        server.client.addSavingsGoal(2002, "Kajak", "icon-home", BigDecimal("25000.00"), BigDecimal("3000.00"), null)
        val ui = goals()
        assertTrue(ui.scrollTo("Kajak", 15, 2, everyList = true))
        ui.click("Kajak")
        ui.click(ui.text(R.string.account_savings_goals_detail_link_edit))
        assertTrue("form: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_savings_goals_edit_button)))
        ui.type("Kajak a pádlo", 0)
        ui.click(ui.text(R.string.account_savings_goals_edit_button))
        confirm(ui)
        assertTrue("edited: ${ui.texts()}\n${calls()}", ui.waitFor(ui.text(R.string.account_savings_goals_edit_certification_ok)))
        ui.save("goal02-edited")
        assertEquals(0, BigDecimal("25000").compareTo(goal("Kajak a pádlo")["targetAmount"].asBigDecimal))
    }

    /** GOAL-03: deleting a goal that holds money asks where the money goes; once confirmed, the goal is gone and the chosen goal holds its money. */
    @Test
    fun goal03DeleteGoalMovingItsMoney() {
        server.client.addSavingsGoal(2002, "Chata", "icon-home", BigDecimal("60000.00"), BigDecimal("5000.00"), null)
        server.client.addSavingsGoal(2002, "Lednice", "icon-home-equipment", BigDecimal("15000.00"), BigDecimal("1000.00"), null)
        val ui = goals()
        assertTrue(ui.scrollTo("Chata", 15, 2, everyList = true))
        ui.click("Chata")
        ui.click(ui.text(R.string.account_savings_goals_detail_link_delete))
        assertTrue("picker: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_savings_goals_delete_label_select_target_goal)))
        ui.click("Lednice")
        ui.click(ui.text(R.string.account_savings_goals_delete_warning_button_delete))
        confirm(ui)
        assertTrue("deleted: ${ui.texts()}\n${calls()}", ui.waitFor(ui.text(R.string.account_savings_goals_delete_certification_ok)))
        ui.save("goal03-deleted")
        assertTrue("goal gone", server.client.savingsGoals.none { it.asJsonObject["name"].asString == "Chata" })
        assertEquals(0, BigDecimal("6000").compareTo(goal("Lednice")["currentAmount"].asBigDecimal))
    }

    /** GOAL-04: money withdrawn from a goal to the account's free amount, confirmed with the PIN, leaves the goal at the bank. */
    @Test
    fun goal04MoveMoneyFromGoal() {
        server.client.addSavingsGoal(2002, "Zahrada", "icon-watering-can", BigDecimal("20000.00"), BigDecimal("8000.00"), null)
        val ui = goals()
        assertTrue(ui.scrollTo("Zahrada", 15, 2, everyList = true))
        ui.click("Zahrada")
        ui.click(ui.text(R.string.account_savings_goals_detail_button_withdraw))
        assertTrue("transfer form: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_savings_goals_transfer_label_from)))
        ui.type("300")
        ui.click(ui.text(R.string.account_savings_goals_transfer_button_transfer))
        confirm(ui)
        assertTrue("moved: ${ui.texts()}\n${calls()}", ui.waitFor(ui.text(R.string.account_savings_goals_transfer_certification_ok)))
        ui.save("goal04-moved")
        assertEquals(0, BigDecimal("7700").compareTo(goal("Zahrada")["currentAmount"].asBigDecimal))
    }

    /** GOAL-04 with more than the goal holds: the form says the goal lacks it and keeps the transfer disabled; the bank's goal keeps its money. */
    @Test
    fun goal04MoreThanTheGoalHoldsRefused() {
        val goal = server.client.addSavingsGoal(2002, "Kytara", "icon-theater", BigDecimal("15000.00"), BigDecimal("4000.00"), null)
        val ui = goals()
        assertTrue(ui.scrollTo("Kytara", 15, 2, everyList = true))
        ui.click("Kytara")
        ui.click(ui.text(R.string.account_savings_goals_detail_button_withdraw))
        assertTrue("transfer form: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_savings_goals_transfer_label_from)))
        ui.type("4500")
        assertTrue("refused: ${ui.texts()}", ui.waitFor(ui.text(R.string.account_savings_goals_transfer_validation_insufficient_source_amount)))
        ui.save("goal04-too-much")
        val transfer = ui.node(ui.text(R.string.account_savings_goals_transfer_button_transfer)) { SemanticsActions.OnClick in it.config }
        assertTrue("transfer disabled", SemanticsProperties.Disabled in transfer.config)
        assertEquals(0, BigDecimal("4000").compareTo(goal["currentAmount"].asBigDecimal))
    }

    /** PFM-02: an account payment's category changed in its detail's category sheet is kept by the bank. */
    @Test
    fun pfm02RecategoriseAccountTransaction() {
        val payment = server.client.addMovement(2001, LocalDate.now().minusDays(1), BigDecimal("-890.00"), "Kavárna Slavia", "Káva a dort", 2)
        payment.addProperty("categoryId", "1")
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        assertTrue(ui.scrollTo("Káva a dort", 15, 2, everyList = true))
        ui.click("Káva a dort")
        ui.click("Potraviny")
        ui.click("Bydlení")
        val single = ui.text(R.string.pfm_transaction_category_change_modal_button_single)
        if (ui.waitFor(single, 3)) ui.click(single)
        ui.waitUntil(10, 100) { payment["categoryId"].asString == "3" }
        ui.save("pfm02-changed")
        assertEquals("category kept by the bank", "3", payment["categoryId"].asString)
        assertFalse("no failure told", ui.waitFor(ui.text(R.string.pfm_transaction_category_change_result_failed), 2))
    }

    /** PFM-02: where custom categories are offered, the question whether similar payments change too closes on back, changing nothing. */
    @Test
    fun pfm02SimilarPaymentsQuestionClosesOnBack() {
        server.systemParameters["SPB.CLIENT_TRANSACTION_CATEGORIES"] = 1
        val payment = server.client.addMovement(2001, LocalDate.now().minusDays(2), BigDecimal("-310.00"), "Sisters Bistro", "Chlebíčky", 2)
        payment.addProperty("categoryId", "1")
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        assertTrue(ui.scrollTo("Chlebíčky", 15, 2, everyList = true))
        ui.click("Chlebíčky")
        ui.click("Potraviny")
        ui.click("Bydlení")
        val question = ui.text(R.string.pfm_transaction_category_change_modal_title)
        val asked = ui.waitFor(question)
        ShadowDialog.getLatestDialog()?.onBackPressed()
        ui.idle(500)
        server.systemParameters.remove("SPB.CLIENT_TRANSACTION_CATEGORIES")
        assertTrue("asked: ${ui.texts()}", asked)
        assertFalse("closed on back: ${ui.texts()}", ui.waitFor(question, 2))
        assertEquals("category unchanged", "1", payment["categoryId"].asString)
    }

    /** PFM-04: a note put on an account payment, picked from the suggestions of earlier notes, is kept by the bank and shown. */
    @Test
    fun pfm04NoteOnAccountTransaction() {
        server.client.addMovement(2001, LocalDate.now().minusDays(9), BigDecimal("-420.00"), "Lokál Dlouhá", "Večeře", 2).addProperty("note", "Oslava narozenin")
        val payment = server.client.addMovement(2001, LocalDate.now().minusDays(1), BigDecimal("-650.00"), "Pizzeria Rugantino", "Pizza", 2)
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        assertTrue(ui.scrollTo("Pizza", 15, 2, everyList = true))
        ui.click("Pizza")
        ui.click(ui.text(R.string.transaction_detail_note_create))
        ui.waitFor(ui.text(R.string.transaction_detail_note))
        ui.type("Osl")
        assertTrue("suggested: ${ui.texts()}", ui.waitFor("Oslava narozenin"))
        ui.click("Oslava narozenin")
        ui.click(ui.text(R.string.transaction_detail_note_create))
        assertTrue("note shown: ${ui.texts()}", ui.waitFor(ui.text(R.string.transaction_detail_description)) && ui.waitFor("Oslava narozenin"))
        ui.save("pfm04-note")
        assertEquals("note kept by the bank", "Oslava narozenin", payment["note"]?.asString)
    }

    /** PFM-03: a custom category made from a payment's category sheet, once confirmed, is kept by the bank as the client's own. */
    @Test
    fun pfm03CreateCustomCategory() {
        // The bank offers custom categories to this client.
        server.systemParameters["SPB.CLIENT_TRANSACTION_CATEGORIES"] = 1
        server.client.addMovement(2001, LocalDate.now().minusDays(3), BigDecimal("-120.00"), "Café Louvre", "Espresso", 2).addProperty("categoryId", "1")
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        assertTrue(ui.scrollTo("Espresso", 15, 2, everyList = true))
        ui.click("Espresso")
        ui.click("Potraviny")
        ui.click(ui.text(R.string.pfm_transaction_category_menu_custom))
        ui.click(ui.text(R.string.pfm_transaction_category_button_new))
        ui.waitFor(ui.text(R.string.pfm_transaction_category_new_title))
        ui.waitForFocus()
        ui.type("Kavárny")
        ui.click(ui.text(R.string.pfm_transaction_category_new_button_create))
        confirm(ui)
        ui.waitFor(ui.text(R.string.certification_button_close))
        ui.save("pfm03-created")
        server.systemParameters.remove("SPB.CLIENT_TRANSACTION_CATEGORIES")
        val category = server.client.categories.map { it.asJsonObject }.firstOrNull { it["name"].asString == "Kavárny" }
        assertEquals("the client's own category at the bank: ${server.client.categories}", "CUSTOM", category?.get("type")?.asString)
    }

    /** PFM-01: the current account's statistics show this month's spending by category; a category lists its payments. */
    @Test
    fun pfm01SpendingByCategory() {
        server.client.addMovement(2001, LocalDate.now(), BigDecimal("-1400.00"), "Ikea Zličín", "Police do obýváku", 2).addProperty("categoryId", "3")
        server.client.addMovement(2001, LocalDate.now(), BigDecimal("-600.00"), "České dráhy", "Jízdenka Brno", 2).addProperty("categoryId", "2")
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.click(ui.text(R.string.account_detail_tab_detail))
        ui.click(ui.text(R.string.account_detail_link_statistics))
        assertTrue("categories: ${ui.texts()}", ui.waitFor("Bydlení") && "Doprava" in ui.texts())
        // This month's spending in the category as the bank holds it (other payments may have been put in it too).
        val housing = server.client.movements.map { it.asJsonObject }.filter {
            it["accountId"].asLong == 2001L && it["categoryId"]?.asString == "3" && it["amount"].asBigDecimal.signum() < 0 &&
                LocalDate.parse(it["valueDate"].asString).withDayOfMonth(1) == LocalDate.now().withDayOfMonth(1)
        }.sumOf { it["amount"].asBigDecimal.negate() }
        val shown = ui.waitUntil { FormattingUtils.formatWithSuffix(housing, "CZK") in ui.texts() && "Doprava" in ui.texts() }
        ui.save("pfm01-statistics")
        assertTrue("the category's sum ($housing): ${ui.texts()}", shown)
        ui.click("Bydlení")
        assertTrue("the category's payments: ${ui.texts()}", ui.waitFor("Police do obýváku"))
        ui.save("pfm01-category")
        assertTrue("the other category's payment left out: ${ui.texts()}", "Jízdenka Brno" !in ui.texts())
    }

    /** PFM-01: the statistics' balance note, once closed, stays closed when the statistics open again. */
    @Test
    fun pfm01ClosedBalanceNoteStaysClosed() {
        server.client.addMovement(2001, LocalDate.now(), BigDecimal("-250.00"), "Rossmann", "Drogerie", 2).addProperty("categoryId", "3")
        val ui = AppUi.dashboard(PIN)
        ui.click(CURRENT)
        ui.click(ui.text(R.string.account_detail_tab_detail))
        ui.click(ui.text(R.string.account_detail_link_statistics))
        val note = ui.text(R.string.pfm_transaction_balance_info)
        assertTrue("note shown: ${ui.texts()}", ui.waitFor(note))
        ui.click(note)
        ui.back()
        ui.click(ui.text(R.string.account_detail_link_statistics))
        assertTrue("statistics again: ${ui.texts()}", ui.waitFor("Bydlení"))
        assertFalse("note stays closed: ${ui.texts()}", ui.waitFor(note, 3))
    }

    /** GOAL-05: an automatic saving rule set up from a goal's detail (a current account's card payments rounded up), once confirmed, is kept by the bank for the goal. */
    @Test
    fun goal05SetUpAutomaticSaving() {
        server.systemParameters["SPB.SPOK.ENABLED"] = 1
        val goal = server.client.addSavingsGoal(2002, "Nový telefon", "icon-mobile", BigDecimal("25000.00"), BigDecimal("2000.00"), null)
        val ui = goals()
        assertTrue(ui.scrollTo("Nový telefon", 15, 2, everyList = true))
        ui.click("Nový telefon")
        ui.click(ui.text(R.string.account_savings_goals_detail_label_rules_inactive))
        ui.click(ui.text(R.string.account_savings_rules_new_intro_button))
        assertTrue("rule form: ${ui.texts()}", ui.waitFor(czk("10.00")))
        ui.click(czk("50.00"))
        // The month's saving estimated from the account's card payments (458.90 and 1 250 CZK rounded up to 50 CZK).
        val estimate = ui.activity.getString(R.string.account_savings_rules_new_form_estimate_android, czk("41.10"))
        assertTrue("estimate: ${ui.texts()}", ui.waitFor(estimate))
        ui.save("goal05-form")
        ui.swipe(ui.text(R.string.account_savings_rules_new_form_button))
        confirm(ui)
        assertTrue("rule set: ${ui.texts()}\n${calls()}", ui.waitFor(ui.text(R.string.account_savings_rules_new_certification_ok)))
        val rule = server.client.spokRules.map { it.asJsonObject }.single { it["goalId"].asString == goal["id"].asString }
        assertEquals("1234567899", rule["resourceAccount"].asJsonObject["numberPart2"].asString)
        assertEquals(0, BigDecimal("50").compareTo(rule["fixAmount"].asBigDecimal))
    }

    /** GOAL-06: a goal's automatic saving rule shows what the rounded-up card payments saved; deleted and confirmed, the bank drops it. */
    @Test
    fun goal06FollowAndDeleteAutomaticSaving() {
        server.systemParameters["SPB.SPOK.ENABLED"] = 1
        val goal = server.client.addSavingsGoal(2002, "Lyže", "icon-mountains", BigDecimal("12000.00"), BigDecimal("3000.00"), null)
        val rule = server.client.addSpokRule(goal["id"].asLong, "1234567899", BigDecimal("100"), LocalDate.now().minusDays(30))
        val ui = goals()
        assertTrue(ui.scrollTo("Lyže", 15, 2, everyList = true))
        ui.click("Lyže")
        ui.click(ui.text(R.string.account_savings_goals_detail_label_rules_active))
        // Rounded up to 100 CZK: 458.90 gives 41.10, 1 250 gives 50.
        // What the rule saved in all, as the bank counts it.
        val saved = ui.waitUntil { ui.texts().any { it.contains("91.10") } }
        ui.save("goal06-detail")
        assertTrue("saved in all: ${ui.texts()}\n${calls()}", saved)
        ui.click(ui.text(R.string.account_savings_rules_detail_button_delete))
        // The dialog's button (the footer's button below it bears the same word).
        ui.clickLast(ui.text(R.string.account_savings_rules_delete_button_delete))
        confirm(ui)
        assertTrue("deleted: ${ui.texts()}\n${calls()}", ui.waitFor(ui.text(R.string.certification_button_close)))
        ui.save("goal06-deleted")
        assertTrue("the bank dropped the rule", server.client.spokRules.none { it.asJsonObject["ruleId"] == rule["ruleId"] })
    }

    private fun goal(name: String): JsonObject = server.client.savingsGoals.map { it.asJsonObject }.first { it["name"].asString == name }

    /** The certification: the operation is confirmed by the phone's key, or with the PIN where the bank asks for it. */
    private fun confirm(ui: AppUi) {
        if (ui.waitFor(ui.text(R.string.certification_button_confirm), 5)) {
            ui.type(PIN)
            ui.click(ui.text(R.string.certification_button_confirm))
        }
    }

    /** The app's last calls to the bank (for failure messages). */
    private fun calls(): String = listOf("GET", "POST", "PUT", "DELETE").joinToString("\n") { method -> server.requests(method, "").takeLast(4).joinToString("\n") }

    /** Logs in and opens the savings account's Goals tab. */
    private fun goals(): AppUi {
        val ui = AppUi.dashboard(PIN)
        ui.click(SAVINGS)
        ui.click(ui.text(R.string.account_detail_tab_goals))
        return ui
    }

    private fun czk(amount: String) = FormattingUtils.formatSigned(BigDecimal(amount), "CZK", true)
}
