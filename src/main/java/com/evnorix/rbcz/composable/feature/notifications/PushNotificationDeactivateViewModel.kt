/*
 * Runs the PIN-confirmed certification that turns push notifications off. It uses the same base
 * setup as activation: the app-menu page and the QR finder shown on resume. The constructor starts
 * a certification named by a string built in decodeStringD. fetchTransactionId supplies the
 * deactivation request, and getOperationName gives the short operation label that the base flow
 * asks for.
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
class PushNotificationDeactivateViewModel @Inject constructor(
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
        // The key comes from a fixed arithmetic expression, so every instance starts certification
        // under the same name. This runs once, right after the base constructor.
        startMchCertification(String(decodeStringD((-57 - 1282288749) xor 0xc9524f09.toInt())).intern())
    }

    /**
     * Unlike activation, this call takes no boolean flag. A null activationId is sent as an empty
     * string, and clientId3 and pageId come from the base class.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> = repository.deactivatePushNotifications(
        clientId3,
        powerAuth.activationId ?: "",
        pageId,
    )

    override fun getOperationName(): String {
        val arr = CharArray(2)
        // Same pattern as activation: the second character is set first, and the first is XORed
        // from it.
        arr[1] = (0x3a35 xor 0x3a05).toChar()
        arr[0] = (arr[1].code xor 0x71).toChar()
        return "" + String(arr).intern()
    }

    // Builds an encoded string at runtime from the given key.
    private fun decodeStringD(key: Int): CharArray {
        val arr = CharArray(6)
        // arr[3] is the only slot taken from key. arr[1] must be set before arr[2], which depends
        // on it, so these assignments cannot be reordered.
        arr[3] = (0xffff9c18.toInt() xor key).toChar()
        arr[1] = (arr[3].code xor 0x1f).toChar()
        arr[2] = (arr[1].code xor 0x1b).toChar()
        arr[4] = (arr[3].code xor 0xe).toChar()
        arr[5] = (arr[3].code xor 5).toChar()
        arr[0] = (arr[3].code xor 6).toChar()
        return arr
    }
}
