package com.evnorix.rbcz.loans

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.evnorix.rbcz.AppUi
import com.evnorix.rbcz.TestBank
import com.evnorix.rbcz.textOf
import com.evnorix.rbcz.api.getInsuranceStatusLabel
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.FormattingUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The loan jobs, each from the dashboard after login. The stand-in's client has six consumer loans (more than the
 * dashboard's loan widget lists, so it offers all of them); each test sets on its loan what its job reads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoanJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun bank() {
            TestBank.start()
            for (i in 1..6) TestBank.server.client.addLoan("L70$i", Loan.CATEGORY_CONSUMER, "Úvěr na bydlení $i", BigDecimal("1000$i.00")).apply {
                addProperty("state", 1)
                addProperty("productType", "KSU")
            }
            // The bank's catalogs: state 1 allows managing the loan; product KSU allows an instalment day change, a balance statement and a repayment plan.
            TestBank.server.put("mch/catalogs/ProductStatusTypes", catalog("1", JsonObject().apply { addProperty("allowloanmanagement", 1) }))
            TestBank.server.put("mch/catalogs/LOANPRODUCTS", catalog("KSU", JsonObject().apply {
                addProperty("prodtypebiscode", "KSU")
                addProperty("installmentdatechange", 1)
                addProperty("balancestatement", 1)
                addProperty("repaymenttable", 1)
            }))
        }

        private const val PIN = "13579"

        /** A catalog of one entry [code] with these additional attributes. */
        private fun catalog(code: String, attributes: JsonObject) = JsonObject().apply {
            add(code, JsonObject().apply {
                addProperty("code", code)
                addProperty("order", 1)
                add("additionalAttributes", attributes)
            })
        }
    }

    private val server = TestBank.server

    /** LOAN-01: the loan widget's "all loans" lists every loan; the sixth one's detail shows its balance, repayment and insurance. */
    @Test
    fun loanDetailFromAllProducts() {
        loan("L706").addProperty("insuranceCode", Loan.INSURANCE_CODE_C1)
        val ui = AppUi.dashboard(PIN)
        ui.scrollTo(ui.text(R.string.widget_multi_button_loans_more))
        ui.click(ui.text(R.string.widget_multi_button_loans_more))
        ui.click("Úvěr na bydlení 6")
        assertTrue("the loan's balance: ${ui.texts()}", ui.waitFor(amount("10006.00")))
        assertTrue("its next instalment: ${ui.texts()}", ui.waitFor(amount("2500.00")))
        ui.save("loan01-detail")
        assertTrue("the loan's detail asked for", server.requests("GET", "mch/loans/${Loan.CATEGORY_CONSUMER}/L706").isNotEmpty())
        ui.click(ui.text(R.string.loans_detail_menu_products))
        assertTrue("its insurance, arranged: ${ui.texts()}", ui.waitFor(ui.text(InsuranceState.Arranged.getInsuranceStatusLabel())))
    }

    /** LOAN-02: the repayment tab's "change instalment day" moves the instalment to the 20th; the bank keeps the day. */
    @Test
    fun instalmentDayChanged() {
        val ui = loanDetail("Úvěr na bydlení 1")
        ui.scrollTo(ui.text(R.string.loans_link_change_instalment_day))
        ui.click(ui.text(R.string.loans_link_change_instalment_day))
        assertTrue("the day form: ${ui.texts()}", ui.waitFor(ui.text(R.string.loan_management_instalment_label_new_installment_day)))
        setSlider(ui, 20f)
        ui.swipe(ui.text(R.string.loan_management_instalment_button_confirm))
        assertTrue("the change done: ${ui.texts()}", ui.waitFor(ui.text(R.string.loan_management_instalment_result_ok_title)))
        assertEquals(20, loan("L701")["repaymentDay"].asInt)
        assertEquals(20, LocalDate.parse(loan("L701")["nextInstallmentDate"].asString).dayOfMonth)
    }

    /** LOAN-03: the detail tab's "balance statement" asks the bank for a balance confirmation as of today. */
    @Test
    fun balanceConfirmationRequested() {
        val ui = loanDetail("Úvěr na bydlení 2")
        ui.click(ui.text(R.string.loans_detail_menu_detail))
        ui.scrollTo(ui.text(R.string.loans_link_balance_statement))
        ui.click(ui.text(R.string.loans_link_balance_statement))
        assertTrue("the confirmation form: ${ui.texts()}", ui.waitFor(ui.text(R.string.loan_management_statement_label_date2)))
        ui.swipe(ui.text(R.string.loan_management_statement_button_confirm))
        assertTrue("the request done: ${ui.texts()}", ui.waitFor(ui.text(R.string.loan_management_statement_result_ok_title)))
        val asked = loan("L702").getAsJsonArray("balanceConfirmations")
        assertEquals(1, asked?.size())
        assertEquals(server.client.clientId, asked[0].asJsonObject["clientId"].asLong)
        // The date as the app writes it (FormattingUtils' date-time format): today, the form's default.
        val refDate = FormattingUtils.getDateTimeFormat().parse(asked[0].asJsonObject["refDate"].asString)!!
        assertEquals(LocalDate.now(), refDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
    }

    /** LOAN-04: the detail tab's "repayment table" asks the bank for the loan's repayment plan; the bank keeps the request. */
    @Test
    fun repaymentPlanRequested() {
        val ui = loanDetail("Úvěr na bydlení 3")
        ui.click(ui.text(R.string.loans_detail_menu_detail))
        ui.scrollTo(ui.text(R.string.loans_link_repayment_table))
        ui.click(ui.text(R.string.loans_link_repayment_table))
        ui.swipe(ui.text(R.string.loan_management_repayment_plan_button_generate))
        assertTrue("the plan asked for: ${ui.texts()}", ui.waitFor(ui.text(R.string.loan_management_repayment_plan_result_ok_title)))
        val asked = loan("L703").getAsJsonArray("amortizationSchedules")
        assertEquals(1, asked?.size())
        assertEquals(server.client.clientId, asked[0].asJsonObject["clientId"].asLong)
    }

    /** LOAN-05: a payment insurance offered to the loan, arranged from its products tab: the advice question, the consents, the PIN; the bank arranges it. */
    @Test
    fun paymentInsuranceArranged() {
        loan("L705").apply {
            addProperty("offerInsurance", true)
            add("insuranceOffers", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("productCode", Loan.INSURANCE_CODE_C1)
                    add("insuranceFee", JsonObject().apply { addProperty("amount", 149); addProperty("currencyId", "CZK") })
                })
            })
        }
        server.put("mch/consents", JsonObject().apply { add("consents", JsonArray()) })
        server.put("mch/insurance/meeting-record/questions", JsonObject().apply {
            add("questions", JsonArray().apply { add(JsonObject().apply { addProperty("id", 1); addProperty("text", "Máte pravidelný příjem?") }) })
        })
        val ui = loanDetail("Úvěr na bydlení 5")
        ui.click(ui.text(R.string.loans_detail_menu_products))
        ui.click(ui.text(InsuranceState.Available.getInsuranceStatusLabel()))
        ui.click(ui.text(R.string.insurance_button_arrange))
        assertTrue("advice question: ${ui.texts()}", ui.waitFor(ui.text(R.string.insurance_questions_answer_yes)))
        ui.click(ui.text(R.string.insurance_questions_answer_yes))
        ui.click(ui.text(R.string.loans_insurance_button_continue))
        assertTrue("consents: ${ui.texts()}", ui.waitFor(ui.text(R.string.insurance_label_consent2)))
        ui.tickAll()
        ui.swipe(ui.text(R.string.insurance_button_consent))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("arranged: ${ui.texts()}", ui.waitFor(ui.text(R.string.loan_insurance_certification_result_ok_arranged)))
        assertEquals(Loan.INSURANCE_CODE_C1, loan("L705")["insuranceCode"].asString)
        assertEquals(0, loan("L705").getAsJsonArray("insuranceOffers").size())
    }

    /** LOAN-05 cancelled: a micro insurance's cancel asks first; "no" keeps the insurance, "yes" goes on to the PIN. */
    @Test
    fun microInsuranceCancelAsksFirst() {
        // A loan of a micro-insurance category (the app's own name for it, InsuranceModel's), its insurance arranged.
        val category = InsuranceModel.Companion::class.java.getDeclaredMethod("firstMicroLoanTypeChars", Int::class.java)
            .apply { isAccessible = true }.invoke(InsuranceModel.Companion, (-93 - 251930720) xor 0xca1a49ba.toInt()) as CharArray
        server.client.addLoan("L707", String(category), "Úvěr s pojištěním", BigDecimal("20000.00")).apply {
            addProperty("state", 1)
            addProperty("insuranceCode", Loan.INSURANCE_CODE_C1)
        }
        val ui = loanDetail("Úvěr s pojištěním")
        ui.click(ui.text(R.string.loans_detail_menu_products))
        ui.click(ui.text(InsuranceState.Arranged.getInsuranceStatusLabel()))
        ui.click(ui.text(R.string.insurance_button_cancel))
        ui.click(ui.text(R.string.value_no))
        ui.click(ui.text(R.string.insurance_button_cancel))
        ui.click(ui.text(R.string.value_yes))
        assertTrue("PIN screen: ${ui.texts()}", ui.waitFor(ui.text(R.string.certification_button_confirm)))
    }

    /** PAY-14: a pay-later purchase repaid from its detail: the repayment form, its summary and the PIN; the bank gets the signed payment. */
    @Test
    fun deferredPurchaseRepaid() {
        val purchase = server.client.addDeferredPayment(8801, "Nákup na později", BigDecimal("3990.00"), "2345678908", "0100", LocalDate.now().plusDays(20))
        val ui = AppUi.dashboard(PIN)
        ui.scrollTo("Nákup na později")
        ui.click("Nákup na později")
        ui.click(ui.text(R.string.dp_loan_button_repay))
        ui.click(ui.text(R.string.payment_button_next))
        ui.swipe(ui.text(R.string.payment_button_confirm))
        if (!ui.waitFor(ui.text(R.string.certification_button_confirm))) fail("no PIN screen: ${ui.texts()}")
        ui.type(PIN)
        ui.click(ui.text(R.string.certification_button_confirm))
        assertTrue("repayment done: ${ui.texts()}", ui.waitFor(ui.text(R.string.payment_finish_payment_ok_header)))
        val payment = server.payments().single { it["creditAccountNumber"]?.asString == "2345678908" }
        assertEquals("SIGNED", payment["status"].asString)
        assertEquals("0100", payment["creditBankCode"].asString)
        assertEquals(0, BigDecimal("3990").compareTo(payment["amount"].asBigDecimal))
        assertEquals("the purchase repaid", 0, purchase["totalAmount"].asBigDecimal.signum())
    }

    /** PAY-14 refused: an instalment above what the purchase owes is marked on the repayment form, which cannot go on; the bank gets no payment. */
    @Test
    fun deferredInstalmentOverThePurchaseIsRefused() {
        val purchase = server.client.addDeferredPayment(8802, "Nákup na splátky", BigDecimal("1500.00"), "2345678916", "0100", LocalDate.now().plusDays(20))
        val ui = AppUi.dashboard(PIN)
        ui.scrollTo("Nákup na splátky")
        ui.click("Nákup na splátky")
        ui.click(ui.text(R.string.dp_loan_button_repay))
        assertTrue("the purchase's amount offered: ${ui.texts()}", ui.waitUntil { nextEnabled(ui) == true })
        ui.typeInto(R.string.payment_summary_label_amount, "1500.01")
        assertTrue("amount marked: ${ui.texts()}", ui.waitFor(ui.text(R.string.dp_loan_instalment_validation_max_amount)))
        assertTrue("next disabled", ui.waitUntil { nextEnabled(ui) == false })
        assertTrue("no payment sent", server.payments().none { it["creditAccountNumber"]?.asString == "2345678916" })
        assertEquals("the purchase still owed", 0, BigDecimal("1500").compareTo(purchase["totalAmount"].asBigDecimal))
    }

    /** LOAN-06: a pay-later purchase from the dashboard: its detail tab shows the price, and its contract link opens the contract PDF from the bank. */
    @Test
    fun deferredPaymentContract() {
        server.client.addDeferredPayment(8806, "Nákup s dokladem", BigDecimal("1290.00"), "2345678906", "0100", LocalDate.now().plusDays(25))
            .addProperty("contractDocumentId", 5506)
        val ui = AppUi.dashboard(PIN)
        ui.scrollTo("Nákup s dokladem")
        ui.click("Nákup s dokladem")
        ui.click(ui.text(R.string.dp_loan_menu_detail))
        assertTrue("the purchase price: ${ui.texts()}", ui.waitFor(amount("1290.00")))
        ui.click(ui.text(R.string.dp_loan_link_contract))
        assertTrue("the contract reader: ${ui.texts()}", ui.waitFor(ui.text(R.string.documents_detail_button_download)))
        ui.save("loan06-contract")
        assertTrue("the contract fetched", server.requests("GET", "mch/documents/5506").isNotEmpty())
    }

    /** The detail of the loan named [name], opened from the dashboard's loan widget. */
    private fun loanDetail(name: String): AppUi {
        val ui = AppUi.dashboard(PIN)
        ui.scrollTo(name)
        ui.click(name)
        assertTrue("the loan's detail: ${ui.texts()}", ui.waitFor(ui.text(R.string.loans_detail_menu_repayment)))
        return ui
    }

    private fun loan(id: String): JsonObject = server.client.loans.map { it.asJsonObject }.single { it["loanId"].asString == id }

    /** Whether the form's "next" button is enabled; null while it does not show. */
    private fun nextEnabled(ui: AppUi): Boolean? = ui.nodes().lastOrNull { textOf(it) == ui.text(R.string.payment_button_next) }
        ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }?.let { SemanticsProperties.Disabled !in it.config }

    private fun amount(value: String) = FormattingUtils.formatWithSuffix(BigDecimal(value), "CZK")

    /** Moves the screen's slider to [value], as a finger does. */
    private fun setSlider(ui: AppUi, value: Float) {
        val slider = ui.nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            ?: fail("no slider: ${ui.texts()}").let { return }
        slider.config[SemanticsActions.SetProgress].action?.invoke(value)
        ui.idle()
    }
}
