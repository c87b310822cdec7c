/*
 * Signs the removal of a device activation through PIN certification: the base
 * PinCertificationViewModel drives the flow, while this class supplies the transaction id request
 * and the operation label. On creation it starts MCH certification with an argument built at
 * runtime and captures the activated token, which both overrides then read.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.delete

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.devicemanagement.MobileTokenModel
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceActivationScreenData
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * View model responsible for handling sign for device activation delete
 */
@HiltViewModel
class DeviceActivationDeleteViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val mobileTokenRepository: MobileTokenRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification
) : PinCertificationViewModel(context, powerAuth, mchClientContext, certificationUseCase, finalizeMTokenCertification, pageId = PageId.APP_ACTIVATION) {

    /**
     * Captured once at construction; its id keys the transaction request and its identification
     * number ends the operation name.
     */
    private val mobileTokenModel : MobileTokenModel

    init {
        startMchCertification(String(certificationArgumentChars((0x16365442 xor 0x63d868dd) + 107)).intern())
        // Throws NullPointerException if DeviceActivationScreenData holds no activated token when
        // this view model is created.
        mobileTokenModel = DeviceActivationScreenData.activatedToken!!
    }

    /**
     * Requests the transaction id with the token id, the inherited clientId and the same
     * APP_ACTIVATION page passed to the base class.
     */
    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> =
        mobileTokenRepository.activateMobileToken(
            mobileTokenModel.id,
            clientId,
            PageId.APP_ACTIVATION
        )

    /**
     * Joins a two-char prefix, a two-char separator and the token's identification number,
     * rebuilding each char pair by xor at call time.
     */
    override fun getOperationName(): String {
        val prefix = CharArray(2)
        prefix[0] = (0x63b2 xor 0x63f3).toChar()
        prefix[1] = (prefix[0].code xor 0x71).toChar()
        val separator = CharArray(2)
        separator[1] = (0x6511 xor 0x6545).toChar()
        separator[0] = (separator[1].code xor 0x7e).toChar()
        return String(prefix).intern() + String(separator).intern() + mobileTokenModel.identificationNumber
    }

    private companion object {
        // Rebuilds the encoded certification argument from the given seed
        fun certificationArgumentChars(seed: Int): CharArray {
            // Only chars[4] uses the seed directly; every other slot is xor of an already set slot
            // with a small constant, so the assignment order must stay as written.
            val chars = CharArray(12)
            chars[4] = (0x3d43 xor seed).toChar()
            chars[11] = (chars[4].code xor 7).toChar()
            chars[6] = (chars[4].code xor 4).toChar()
            chars[7] = (chars[4].code xor 8).toChar()
            chars[2] = (chars[7].code xor 0xf).toChar()
            chars[3] = (chars[6].code xor 0xb).toChar()
            chars[0] = (chars[7].code xor 2).toChar()
            chars[8] = (chars[4].code xor 0x1d).toChar()
            chars[10] = (chars[11].code xor 1).toChar()
            chars[1] = (chars[3].code xor 9).toChar()
            chars[9] = (chars[3].code xor 0xf).toChar()
            chars[5] = (chars[10].code xor 0x1d).toChar()
            return chars
        }
    }
}
