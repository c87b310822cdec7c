/*
 * Reveals a card's PIN through the PIN certification flow of PinCertificationViewModel by
 * overriding its hooks. fetchTransactionId fetches the server's RSA public key, generates a fresh
 * AES key, sends it wrapped with that RSA key, and keeps the key in aesKey. After finalization,
 * onMchFinalizeSuccess uses that same key to decrypt the returned PIN blocks, exposes the first as
 * pin2 and starts a countdown whose LiveData drive the UI. So fetchTransactionId must run before
 * finalization, and onCleared stops the timer.
 */
package com.evnorix.rbcz.composable.feature.card.pin

import android.content.Context
import android.os.CountDownTimer
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.google.common.io.BaseEncoding
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.certification.usecase.FinalizeMTokenCertification
import com.evnorix.rbcz.composable.feature.pin.PinCertificationViewModel
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.epd.PinBlock
import com.evnorix.rbcz.util.epd.RsaOAEP
import com.evnorix.rbcz.utils.CryptographyUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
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
class CardPinViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val sessionManager: ISessionManager,
    powerAuth: PowerAuth,
    mchClientContext: MchClientContext,
    private val cardsRepository: CardsRepository,
    certificationUseCase: CertificationUseCase,
    finalizeMTokenCertification: FinalizeMTokenCertification,
) : PinCertificationViewModel(
    context,
    powerAuth,
    mchClientContext,
    certificationUseCase,
    finalizeMTokenCertification,
    pageId = PageId.APP_CARDS_DEBIT_DETAIL
) {
    /**
     * Read once at construction; the !! throws if CardScreenData holds no card.
     */
    val card: Card = CardScreenData.card!!

    /**
     * True from startCountDown until the timer finishes; progress runs from 0 toward 1 meanwhile.
     */
    val countingDown = MutableLiveData(false)
    val progress = MutableLiveData(0.0f)
    val remainingMillis = MutableLiveData(0L)
    val pinBlocked = MutableLiveData(false)
    /**
     * First decrypted PIN; stays null if packageIds is null or decryption fails.
     */
    var pin2: String? = null
        private set

    /**
     * Set only by fetchTransactionId; if it is still null when PIN blocks are decrypted, the !!
     * throws and decryptPins reports an error.
     */
    private var aesKey: SecretKey? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Decrypts one PIN block per package id, using the card's PAN and the raw AES key bytes. It
     * returns null when there are no ids, and on any exception it logs, sets errorShown and
     * returns null.
     */
    private fun decryptPins(response: CertificationsFinalizeResponse): Array<String>? {
        try {
            packageIds?.let { ids ->
                return ids.map { id ->
                    val encryptedPinBlockB64 = response.getPinBlock(id) ?: ""
                    val pan = PinBlock.buildPan(card.number)
                    val encryptedPinBlockBytes = BaseEncoding.base64().decode(encryptedPinBlockB64)

                    PinBlock.decryptPinBlock(encryptedPinBlockBytes, pan, aesKey!!.encoded)
                }.toTypedArray()
            }

            return null
        } catch (ex: Exception) {
            DebugLog.error("decryptPin error ", ex)
            errorShown.value = true

            return null
        }
    }

    private fun createPublicKey(publicKeyString: String?): PublicKey? {
        try {
            // A null key string makes requireNotNull throw, so the catch below returns null.
            val keyBytes = Base64.decode(requireNotNull(publicKeyString).toByteArray(), Base64.DEFAULT)
            // Expects the DER bytes of an X.509 SubjectPublicKeyInfo structure.
            val keySpec = X509EncodedKeySpec(keyBytes)
            val keyFactory = KeyFactory.getInstance("RSA")

            return keyFactory.generatePublic(keySpec)
        } catch (ex: Exception) {
            DebugLog.error("Create public key error", ex)
        }

        return null
    }

    private fun startCountDown() {
        // Falls back to 10 seconds when the params or the field are null, for example 30 gives
        // 30000 ms.
        val timeoutMillis = (sessionManager.getSystemParams()?.pinViewMaxSec ?: 10) * 1000L

        countingDown.value = true
        progress.value = 0f
        remainingMillis.value = timeoutMillis

        // Ticks every 100 ms; the remaining value is reported in whole seconds, rounded up
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeoutMillis, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 2500 ms left of 10000 gives 1 - 0.25 = 0.75.
                progress.value = 1 - (millisUntilFinished.toFloat() / timeoutMillis)
                // For example, 2500 ms gives 2 + 1 = 3.
                remainingMillis.value = millisUntilFinished / 1000 + 1
            }

            override fun onFinish() {
                countingDown.value = false
            }
        }.start()
    }

    override suspend fun fetchTransactionId(): RepositoryResponse<out TransactionIdResponse> {
        val publicKeyResponse = repositoryRequestSuccessResponse {
            cardsRepository.fetchPublicKey(
                clientId,
                card.way4Card,
                pageId
            )
        }

        // A null key string or a failed parse gives a null key here.
        val publicKey =
            createPublicKey(publicKeyResponse?.publicKeyValue) as RSAPublicKey?
        val kg = KeyGenerator.getInstance("AES")
        kg.init(256)
        // Replaces any earlier key, so only the key from the latest request can decrypt the PIN
        // blocks that follow.
        val key = kg.generateKey().also {
            this.aesKey = it
        }

        // The fresh AES key is sent wrapped with the server's RSA key
        val wrappedKey =
            RsaOAEP.wrapKey(
                key,
                publicKey,
                RsaOAEP.maskAccountNumber(card.number)
            )
        val wrappedKeyB64 = BaseEncoding.base64().encode(wrappedKey)
        // A CMAC is sent only when way4Card is true; false and null both send null.
        val cmac = if (card.way4Card == true) {
            CryptographyUtils.computeCmac(key)
        } else {
            null
        }

        return cardsRepository.confirmTransaction(
            clientId,
            card.cardId ?: "",
            publicKeyResponse?.publicKeyId ?: "",
            wrappedKeyB64,
            cmac,
            pageId
        )
    }

    /**
     * Built from a fixed prefix plus the full card number.
     */
    override fun getOperationName(): String =
         "A0*T${card.number}"

    override fun onError(t: Throwable) {
        // Only this message code marks the PIN as blocked and ends loading, skipping the base
        // error handling; every other error goes to super.
        if(t is MchRequestException && (t.messageCode == "ERR_DCA_022")){
            pinBlocked.value = true
            endLoading()
        }else{
            super.onError(t)
        }
    }

    override fun onMchFinalizeSuccess(res: CertificationsFinalizeResponse) {
        // pin2 is set and the countdown started before the base class handling runs.
        pin2 = decryptPins(res)?.firstOrNull()
        startCountDown()
        super.onMchFinalizeSuccess(res)
    }

    override fun onCleared() {
        // Stops ticks from updating LiveData after the view model is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
