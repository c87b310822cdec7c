/*
 * Runs an alert update through the PIN certification flow that it inherits, under the
 * APP_SETTINGS_INFORM_ME page id. A caller must store the alert with setAlert first. After that,
 * the two overridden hooks both read that alert: one sends it to the repository, the other builds
 * a label from its fields.
 */
package com.evnorix.rbcz.composable.feature.informme

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AlertsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class InformMeCancelViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val alertsRepository: AlertsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_SETTINGS_INFORM_ME
) {

    /**
     * Stays unset until setAlert runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alert: Alert

    /**
     * The transaction id comes from the repository's updateAlert response for the stored alert.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        return alertsRepository.updateAlert(alert)
    }

    /**
     * Each call replaces any alert stored earlier, so later hook calls use the newest one.
     */
    fun setAlert(alert: Alert) {
        this.alert = alert
    }

    override fun getOperationName(): String {
        val firstChars = CharArray(2)
        // Each array's characters come from XOR of fixed constants. The second character of each
        // pair is derived from the first one written, so the order of assignment matters.
        firstChars[0] = (0x6b6 xor 0x6f7).toChar()
        firstChars[1] = (firstChars[0].code xor 0x71).toChar()
        val secondChars = CharArray(2)
        secondChars[1] = (0xffffdf0f xor 0xffffdf5e).toInt().toChar()
        secondChars[0] = (secondChars[1].code xor 0x7b).toChar()
        val currencySeparatorChars = CharArray(2)
        currencySeparatorChars[1] = (0xffffa276 xor 0xffffa222).toInt().toChar()
        currencySeparatorChars[0] = (currencySeparatorChars[1].code xor 0x7e).toChar()
        // The label has the following order: first prefix, second prefix, the alert's
        // displayAccount, the separator pair, then accountCurrencyId.
        return StringBuilder()
            .append(String(firstChars).intern())
            .append(String(secondChars).intern())
            .append(alert.displayAccount)
            .append(String(currencySeparatorChars).intern())
            .append(alert.accountCurrencyId)
            .toString()
    }
}
