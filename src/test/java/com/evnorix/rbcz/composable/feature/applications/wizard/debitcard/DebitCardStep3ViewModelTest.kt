package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.app.Application
import android.os.Looper
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.crypto.SessionKey
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.ClientContexts
import com.evnorix.rbcz.data.mch.model.DebitCardWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.response.PossibleDebitCardType
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** APP-01's limits step: the card type's maxima bound both weekly limits, and the step saves what was chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebitCardStep3ViewModelTest {

    private val before = with(ApplicationStepScreenData) { listOf(applicationId, step, productId, sessionToken, secondaryId) }

    @After
    fun restore() {
        ApplicationStepScreenData::class.java.getDeclaredMethod("reset").apply { isAccessible = true }.invoke(ApplicationStepScreenData)
        (before[0] as Long?)?.let { ApplicationStepScreenData.populate(it, before[1] as Int, before[2] as Long?, before[3] as String, before[4] as Long?) }
    }

    private fun settle(done: () -> Boolean) {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    @Test
    fun limitsUpToTheCardTypesMaximaAreSavedWithTheStep() {
        ApplicationStepScreenData.populate(9, 3, 501, null, null)
        val saved = mutableListOf<Pair<Any?, Any?>>()
        val savedJson = """{"selectedAccount":2001,"selectedExistingHolder":"H1","cardTypeCode":"DKSTANDARD","posLimit":30000}"""
        val wizards = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WizardRepository::class.java)) { _, m, a ->
            when (m.name) {
                "getWizardDetail" -> RepositoryResponse.Success(WizardDetail(7, 501, 7, Date(), null, Date(), 3, savedJson, null, null, 0,
                    null, null, false, null, null, null, null, false))
                "saveWizardDetail" -> RepositoryResponse.Success(Unit).also { saved += a[2] to a[3] }
                else -> error(m.name)
            }
        } as WizardRepository
        val cards = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DebitCardsRepository::class.java)) { _, m, _ ->
            if (m.name != "getPossibleDebitCardTypes") error(m.name)
            RepositoryResponse.Success(listOf(PossibleDebitCardType("DKSTANDARD", atmLimit = BigDecimal(20000), posLimit = BigDecimal(50000),
                defaultEcommerceValue = true)))
        } as DebitCardsRepository
        val app = RuntimeEnvironment.getApplication()
        val client = MchClientContext(app, null, SessionKey(), "", ClientContexts(listOf(Gson().fromJson("""{"clientId": 7}""", Client::class.java)), 7))
        val model = DebitCardStep3ViewModel(app, client, wizards, cards)

        model.loadWizard()
        settle { model.posLimitMax.value != null && model.loadingLive.value == false }
        assertEquals("the saved limit", BigDecimal(30000), model.posLimitValue.value)
        assertEquals("the card type's default", BigDecimal(20000), model.atmLimitValue.value)
        assertEquals(true, model.ecommerceEnabled.value)

        model.setPosLimitValue(BigDecimal("50000.01"))
        assertEquals(false, model.posLimitValid.value)
        model.goToNextStep()
        assertEquals(true, model.validationFailedLive.value)
        assertTrue("nothing saved above the maximum", saved.isEmpty())

        model.setPosLimitValue(BigDecimal(50000))
        assertEquals(true, model.posLimitValid.value)
        model.goToNextStep()
        settle { model.stepIndex.value != null }
        val (action, data) = saved.single()
        data as DebitCardWizardData
        assertEquals(3, action)
        assertEquals(listOf(BigDecimal(20000), BigDecimal(50000), true, "DKSTANDARD"), listOf(data.atmLimit, data.posLimit, data.eCommerce, data.cardTypeCode))
        assertEquals(4, model.stepIndex.value)
    }
}
