/*
 * Supplies the PIN certification base class with a settings-page transaction: it requests a
 * transaction ID by asking the mobile token repository to delete the client's mobile token, and
 * builds an operation name from fixed characters plus the stored keychain value; both hooks read
 * the same keychain value.
 */
package com.evnorix.rbcz.composable.feature.settings

import android.content.Context

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Fixes pageId to APP_SETTINGS, which the delete request also receives.
 */
@HiltViewModel
class PreferredDeviceViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth:PowerAuth,
    mchClientContext: MchClientContext,
    repository: MobileTokenRepository,
    confirmationUseCase: CertificationUseCase,
    finalizeMTokenUseCase: FinalizeMTokenCertification
): PinCertificationViewModel(context,powerAuth,mchClientContext,confirmationUseCase,finalizeMTokenUseCase, pageId = PageId.APP_SETTINGS) {

    private val mobileTokenRepository=repository

    override suspend fun fetchTransactionId(): RepositoryResponse<TransactionIdResponse> {
        // A missing keychain value is sent as an empty string rather than failing.
        return mobileTokenRepository.deleteMobileToken(clientId,powerAuth.readKeychainValue() ?: "", pageId)

    }

    // Operation name: two encoded character parts followed by the keychain value.
    override fun getOperationName(): String {
        val prefixChars = CharArray(2)
        // Index 1 is computed first because index 0 is derived from it by XOR.
        prefixChars[1] = (0x9d3 xor 0x9e3).toChar()
        prefixChars[0] = (prefixChars[1].code xor 0x71).toChar()
        val infixChars = CharArray(2)
        infixChars[0] = (0xffff9663.toInt() xor 0xffff9649.toInt()).toChar()
        // Likewise derived from infixChars[0], so the assignment order matters.
        infixChars[1] = (infixChars[0].code xor 0x7e).toChar()
        // The result is prefix, then infix, then keychain value, or just the four characters if
        // the keychain has no value.
        return prefixChars.concatToString()
            .plus(infixChars.concatToString())
            .plus(powerAuth.readKeychainValue() ?: "")
    }
}
