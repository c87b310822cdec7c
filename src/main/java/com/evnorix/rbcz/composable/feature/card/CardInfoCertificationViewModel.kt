/*
 * Reveals a card's CVV through the PIN certification flow inherited from
 * PinCertificationViewModel, on the credit card detail page. fetchTransactionId requests the
 * server's RSA public key, generates a fresh 256-bit AES key, wraps it with that public key and
 * creates the transaction. After finalization, onMchFinalizeSuccess decrypts the returned CVV
 * blocks with the same AES key and exposes the first one as decryptedCvv. The AES key is the state
 * shared between the two steps, so fetchTransactionId must run before finalization.
 */
package com.evnorix.rbcz.composable.feature.card

import android.content.Context
import android.util.Base64

import com.google.common.io.BaseEncoding
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.epd.PinBlock
import com.evnorix.rbcz.util.epd.RsaOAEP
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.utils.CryptographyUtils

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.security.KeyFactory
import java.security.PublicKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

@HiltViewModel
class CardInfoCertificationViewModel @Inject constructor(
    @ApplicationContext context: Context,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val cardsRepository: CardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context = context,
    powerAuth = powerAuth,
    mchClientContext = mchClientContext,
    certificationUseCase = certificationUseCase,
    finalizeMTokenCertification = finalizeMTokenCertification,
    pageId = PageId.APP_CARDS_CREDIT_DETAIL
) {

    /**
     * Read once at construction, so CardScreenData.card must be set before this view model is
     * created; a null card throws here.
     */
    private val card: Card = CardScreenData.card!!
    /**
     * Set only by onMchFinalizeSuccess, so it stays null until finalization and after any
     * decryption failure.
     */
    var decryptedCvv: String? = null
        private set
    /**
     * Generated in fetchTransactionId and read again in decryptCvvPans; if it is still null there,
     * the resulting exception is caught as a decryption error.
     */
    private var aesKey: SecretKey? = null

    override fun getOperationName(): String =
         "A0*T${card.number}"

    /**
     * Decrypts one block per package id using the full PAN from card.number and the AES key. Any
     * exception sets errorShown and returns null, which leaves decryptedCvv null.
     */
    private fun decryptCvvPans(response: CertificationsFinalizeResponse): Array<String>? = try {
        packageIds?.map { packageId ->
            val fullPan = PinBlock.buildPan(card.number)
            // A package id without a block yields an empty string instead of null before base64
            // decoding.
            val cvvpanBlock = response.getCvvpanBlock(packageId).orEmpty()
            PinBlock.decryptPinBlock(
                BaseEncoding.base64().decode(cvvpanBlock), fullPan, aesKey!!.encoded
            )
        }?.toTypedArray()
    } catch (e: Exception) {
        DebugLog.error("Decrypt CVVPAN error ", e)
        errorShown.value = true
        null
    }

    override fun onMchFinalizeSuccess(response: CertificationsFinalizeResponse) {
        val cvvpanBlocks = decryptCvvPans(response)
        // Only the first decrypted block is kept, even when several package ids were decrypted.
        decryptedCvv = cvvpanBlocks?.first()
        // The parent's handling runs after decryptedCvv is assigned, so anything it triggers
        // already sees the value.
        super.onMchFinalizeSuccess(response)
    }

    private fun parsePublicKey(base64PublicKey: String?): PublicKey? =
        try {
            // A null key string fails requireNotNull and, like a malformed key, is logged and
            // turned into null.
            val publicKeyBytes = Base64.decode(requireNotNull(base64PublicKey).toByteArray(), Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            KeyFactory.getInstance("RSA").generatePublic(keySpec)
        } catch (e: Exception) {
            DebugLog.error("Create public key error", e)
            null
        }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        val publicKeyResponse = repositoryRequestSuccessResponse {
            cardsRepository.requestPublicKey(
                clientId,
                card.way4Card,
                pageId
            )
        }
        // Null when the key request did not succeed or the key could not be parsed.
        val publicKey = parsePublicKey(publicKeyResponse?.publicKeyValue) as RSAPublicKey?
        // A fresh AES key is wrapped with the server's RSA public key
        val keyGen = KeyGenerator.getInstance("AES").apply { init(256) }
        aesKey = keyGen.generateKey()
        val wrappedKey = RsaOAEP.wrapKey(
            aesKey, publicKey,
            RsaOAEP.maskAccountNumber(card.number)
        )
        val encodedWrappedKey = BaseEncoding.base64().encode(wrappedKey)
        // A CMAC over the AES key is sent only when way4Card is true; a null or false value sends
        // none.
        val cmac =
            if (card.way4Card == true) CryptographyUtils.computeCmac(aesKey!!) else null

        // A missing card id or public key id is sent as an empty string.
        return cardsRepository.createTransaction(
            clientId,
            card.cardId.orEmpty(),
            publicKeyResponse?.publicKeyId.orEmpty(),
            encodedWrappedKey,
            cmac,
            pageId
        )
    }
}
