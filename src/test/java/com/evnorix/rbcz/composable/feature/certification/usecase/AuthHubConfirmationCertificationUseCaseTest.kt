package com.evnorix.rbcz.composable.feature.certification.usecase

import android.app.Application
import com.evnorix.rbcz.api.EmptyResponseException
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.certification.AuthHubConfirmationCertificationState
import com.evnorix.rbcz.api.model.certification.AuthHubFinalizeCertificationModel
import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository
import com.evnorix.rbcz.data.awsproxy.model.request.CertData
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationFinalizeResponse
import com.evnorix.rbcz.data.awsproxy.model.response.AuthHubCertificationInitializeResponse
import com.evnorix.rbcz.data.awsproxy.model.response.Identifier
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The AuthHub confirmation (GOAL-05/06's rule certification): the bank's initialize step, then the signed finalize step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthHubConfirmationCertificationUseCaseTest {

    private class Bank(val initialize: RepositoryResponse<AuthHubCertificationInitializeResponse>,
                       val finalize: RepositoryResponse<AuthHubCertificationFinalizeResponse>) : AuthHubCertificationRepository {
        val finalized = mutableListOf<String>()
        override suspend fun initializeCertification(accountId: Long, reference: String, firstName: String, middleName: String?,
                                                     lastName: String, id: PageId) = initialize
        override suspend fun finalizeCertification(accountId: Long, reference: String, certData: CertData, id: PageId) =
            finalize.also { finalized += "$reference ${certData.encryptedData}" }
    }

    private val language = object : LanguagePreferencesProvider {
        override fun initialize(context: android.content.Context) {}
        override fun getLocale(): Locale = Locale.ENGLISH
        override fun getCountry() = "CZ"
        override fun getLanguage() = "en"
    }

    private fun confirm(bank: Bank) = runBlocking {
        AuthHubConfirmationCertificationUseCase(
            AuthHubInitializeCertificationUseCase(bank, PowerAuth(RuntimeEnvironment.getApplication(), null, language)),
            AuthHubFinalizeConfirmationCertificationUseCase(bank) { "signed $it" },
        ).confirmCertification(7, "session", PageId.values().first())
    }

    @Test
    fun finalizeRunsOnlyAfterInitializeAndNeedsAnAnswer() {
        val started = RepositoryResponse.Success(AuthHubCertificationInitializeResponse(Identifier("t1", "step9"),
            AuthHubCertificationInitializeResponse.Info("challenge")))
        val refused = Exception("refused")

        val ok = Bank(started, RepositoryResponse.Success(AuthHubCertificationFinalizeResponse(true)))
        assertEquals(AuthHubConfirmationCertificationState.Success(AuthHubFinalizeCertificationModel(true)), confirm(ok))
        assertEquals(listOf("step9 signed challenge"), ok.finalized)

        val notStarted = Bank(RepositoryResponse.Failure(refused), RepositoryResponse.Success(AuthHubCertificationFinalizeResponse(true)))
        assertSame(refused, (confirm(notStarted) as AuthHubConfirmationCertificationState.Failure).exception)
        assertEquals(emptyList<String>(), notStarted.finalized)
        val emptyStart = Bank(RepositoryResponse.EmptySuccess(), RepositoryResponse.Success(AuthHubCertificationFinalizeResponse(true)))
        assertTrue((confirm(emptyStart) as AuthHubConfirmationCertificationState.Failure).exception is EmptyResponseException)
        assertEquals(emptyList<String>(), emptyStart.finalized)

        assertSame(refused, (confirm(Bank(started, RepositoryResponse.Failure(refused))) as AuthHubConfirmationCertificationState.Failure).exception)
        assertTrue((confirm(Bank(started, RepositoryResponse.EmptySuccess())) as AuthHubConfirmationCertificationState.Failure).exception is EmptyResponseException)
    }
}
