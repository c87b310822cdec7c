package com.evnorix.rbcz.composable.feature.login

import android.app.Application
import android.os.Looper
import com.braladex.android.sslpinning.UpdateResult
import com.braladex.android.sslpinning.UpdateType
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.cert.CertificateStore
import com.evnorix.rbcz.api.cachesource.AccountsCacheSource
import com.evnorix.rbcz.api.cachesource.CatalogsCacheSource
import com.evnorix.rbcz.api.repository.OnboardingRepository
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.data.mch.model.response.CheckVersionResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.preference.LanguagePreferencesProviderImpl
import com.evnorix.rbcz.preference.PreferencesProviderImpl
import com.evnorix.rbcz.utils.JobManagerImpl
import cz.rb.app.smartphonebanking.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashScreenViewModelTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /**
     * SHELL-01's splash decides by the key's activation status: waiting for commit finishes the
     * activation, active with server entries asks for verification, a status error that did not
     * time out is an unknown error, one that did is "server down".
     */
    @Test
    fun theActivationStatusDecidesTheSplashsEnd() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesProviderImpl.getInstance(app)
        var answer: (PowerAuth.StatusCallBack) -> Unit = {}
        val session = proxy<ISessionManager> { name, args ->
            if (name == "checkActivationStatus") answer(args!![0] as PowerAuth.StatusCallBack)
            null
        }
        val model = SplashScreenViewModel(app, proxy<PublicRepository>(), proxy<OnboardingRepository>(), session,
            AccountsCacheSource(app), CatalogsCacheSource(app), preferences,
            LanguagePreferencesProviderImpl(preferences), JobManagerImpl(preferences))
        fun statusFor(report: (PowerAuth.StatusCallBack) -> Unit): SplashStatus {
            answer = report
            model.checkActivationStatus(null)
            return model.statusLiveData.value!!
        }
        assertEquals(SplashStatus.FinishActivation, statusFor { it.onStatusChanged(2, 0, false) })
        assertEquals(SplashStatus.NeedVerification, statusFor { it.onStatusChanged(3, 5, true) })
        assertEquals(SplashStatus.UnknownError(app.getString(R.string.unknown_error_occurred)),
            statusFor { it.onError(PowerAuthException(IllegalStateException())) })
        assertEquals(SplashStatus.UnknownError(app.getString(R.string.error_server_down)),
            statusFor { it.onError(PowerAuthException(java.net.SocketTimeoutException())) })
    }

    /**
     * SHELL-01's splash before the key's status: a required certificate update that failed on the network is
     * "offline", any other failed one a certificate error; a version the bank no longer takes asks for the update,
     * and a version check that failed (no outage) is "offline".
     */
    @Test
    fun theCertificatesAndVersionDecideTheSplashsEnd() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesProviderImpl.getInstance(app)
        var certificates: (CertificateStore.ResultCallback) -> Unit = {}
        var version: RepositoryResponse<CheckVersionResponse> = RepositoryResponse.Success(CheckVersionResponse())
        val session = proxy<ISessionManager> { name, args ->
            if (name == "loadCertificates") certificates(args!![0] as CertificateStore.ResultCallback)
            null
        }
        val public = proxy<PublicRepository> { name, _ -> if (name == "checkVersion") version else error(name) }
        val model = SplashScreenViewModel(app, public, proxy<OnboardingRepository>(), session,
            AccountsCacheSource(app), CatalogsCacheSource(app), preferences,
            LanguagePreferencesProviderImpl(preferences), JobManagerImpl(preferences))
        fun statusFor(report: (CertificateStore.ResultCallback) -> Unit): SplashStatus {
            certificates = report
            model.updateCertificates(null)
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (model.statusLiveData.value != SplashStatus.Loading) return model.statusLiveData.value!!
                Thread.sleep(10)
            }
            return model.statusLiveData.value!!
        }
        assertEquals(SplashStatus.Offline, statusFor { it.onResult(UpdateType.DIRECT, UpdateResult.NETWORK_ERROR) })
        assertEquals(SplashStatus.UnknownError(app.getString(R.string.error_certificate)),
            statusFor { it.onResult(UpdateType.DIRECT, UpdateResult.INVALID_SIGNATURE) })
        assertEquals(SplashStatus.UpdateRequired, statusFor { it.onResult(UpdateType.SILENT, UpdateResult.OK) })
        version = RepositoryResponse.Failure(java.io.IOException())
        assertEquals(SplashStatus.Offline, statusFor { it.onResult(UpdateType.NO_UPDATE, UpdateResult.OK) })
    }
}
