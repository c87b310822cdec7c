/*
 * Runs the PIN-confirmed certification that turns push notifications on. It reuses the base
 * certification view model, set to the app-menu page and to show the QR finder on resume. The
 * constructor starts a certification at once, named by a string built by decodeStringF. Two
 * overrides supply what the flow needs: the server call that returns a transaction id, and a short
 * operation name.
 */
package com.evnorix.rbcz.composable.feature.notifications

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.BasePinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PushNotificationActivateViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val repository: SpbRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : BasePinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    showQRFinderViewOnResume = true,
    pageId = PageId.APP_MENU,
) {

    init {
        // Runs once per instance, after the base constructor, so each new view model starts its
        // own certification and rebuilds the name from the fixed key.
        startMchCertification(String(decodeStringF(616777297 - 307596393 - 20)).intern())
    }

    /**
     * Requests activation for clientId3 and the current activation. A null activationId is sent as
     * an empty string instead of stopping here. The false flag and pageId are passed through
     * unchanged.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> = repository.activatePushNotifications(
        clientId3,
        powerAuth.activationId ?: "",
        false,
        pageId,
    )

    override fun getOperationName(): String {
        val arr = CharArray(2)
        // The second character is filled first because the first one is XORed from it.
        arr[1] = (0x510a xor 0x513a).toChar()
        arr[0] = (arr[1].code xor 0x71).toChar()
        return "" + String(arr).intern()
    }

    // Builds an encoded string at runtime from the given key.
    private fun decodeStringF(key: Int): CharArray {
        // Only arr[0] is taken from key. arr[4] must be set before arr[1] and arr[3], which are
        // XORed from it.
        val arr = CharArray(6)
        arr[0] = (0xffffb999.toInt() xor key).toChar()
        arr[4] = (arr[0].code xor 8).toChar()
        arr[5] = (arr[0].code xor 3).toChar()
        arr[1] = (arr[4].code xor 0x11).toChar()
        arr[3] = (arr[4].code xor 0xe).toChar()
        arr[2] = (arr[0].code xor 2).toChar()
        return arr
    }
}
