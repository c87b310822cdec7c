/*
 * Resolves a voucher value and downloads the matching PDF through the generic PDF reader view
 * model. fetchItem picks the value from the shared RbClubScreenData: a preset offer id, else a
 * deep-link id, else a code made by generateVoucherCode, which sends a generate-code request and
 * then certifies it. toViewItem stores that value in transactionId, and requestPdf later passes it
 * to the repository download. requestPdf therefore depends on toViewItem having run first; until
 * then it returns a Failure.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.composable.feature.certification.usecase.CertificationUseCase
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ClaimType
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeRequest
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.utils.AppUtil
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

/**
 * The base class receives the context and clientId2. clientContext is not kept as a field, so
 * ownerId comes from the base class.
 */
@HiltViewModel
internal class RbClubVoucherViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    private val repository: PremiumClubRepository,
    private val certificationUseCase: CertificationUseCase,
) : PdfReaderViewModel<String>(context, clientContext.clientId2) {

    /**
     * Written only by toViewItem. It stays null until that call, and requestPdf fails while it is
     * null.
     */
    private var transactionId: String? = null

    /**
     * The order of preference is offer id, then deep link, then a newly generated code. The deep
     * link is consumed only when no offer id is set. For example, a null offerId with no pending
     * deep link leads to a generate-code and certification round trip.
     */
    override suspend fun fetchItem(): String? {

        val rbClubScreenDataInstance = RbClubScreenData.instance

        var offerId = rbClubScreenDataInstance.offerId

        if (offerId == null) {
            offerId = rbClubScreenDataInstance.consumeDeepLink()
            if (offerId == null) {
                // This path returns null if certification does not end in a confirmation.
                return generateVoucherCode()
            }
        }

        return offerId
    }

    /**
     * The value is placed unchanged between a fixed eight-character prefix and a fixed
     * four-character suffix. The name length is always the value length plus 12.
     */
    override fun fileNameOf(value: String): String {
        // Both parts are assembled character by character
        val prefixChars = CharArray(8)
        prefixChars[2] = (0x2b88 xor 0x2bfd).toChar()
        prefixChars[5] = (prefixChars[2].code xor 0x10).toChar()
        prefixChars[7] = (prefixChars[2].code xor 0x2a).toChar()
        prefixChars[3] = (prefixChars[7].code xor 0x3c).toChar()
        prefixChars[4] = (prefixChars[2].code xor 0x1d).toChar()
        prefixChars[1] = (prefixChars[7].code xor 0x30).toChar()
        prefixChars[6] = (prefixChars[2].code xor 7).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x3e).toChar()
        // intern returns the canonical pooled instance. Equal results share one object.
        val prefix = String(prefixChars).intern()

        val suffixChars = CharArray(4)
        suffixChars[1] = (0x653d xor 0x654d).toChar()
        suffixChars[2] = (suffixChars[1].code xor 0x14).toChar()
        suffixChars[0] = (suffixChars[2].code xor 0x4a).toChar()
        suffixChars[3] = (suffixChars[1].code xor 0x16).toChar()
        val suffix = String(suffixChars).intern()

        // Any path characters inside the value go straight into the file name.
        return prefix + value + suffix
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. transactionId is
     * therefore already null when loadData starts.
     */
    init {
        loadData()
    }

    /**
     * Makes two remote steps in sequence, and the second needs the transaction from the first. It
     * throws if title is null or if the generate-code wrapper yields null.
     */
    private suspend fun generateVoucherCode(): String? {
        val generateCodeResponse = repositoryRequestSuccessResponse {
            repository.generateCode(
                GenerateCodeRequest(
                    ownerId,
                    RbClubScreenData.instance.title!!,
                    RbClubScreenData.instance.couponCode,
                    ClaimType.VOUCHER,
                    RbClubScreenData.instance.specialOfferType ?: RbClubSpecialOfferType.STANDARD,
                ),
            )
        }

        // A null transactionId becomes an empty string before the segment is extracted.
        val transactionIdPackage =
            AppUtil.instance.extractSegment(generateCodeResponse!!.transactionId.orEmpty())

        // This local shadows the field of the same name, which this method never changes.
        // PageId.EMPTY is what certify receives as the transaction id.
        val transactionId = PageId.EMPTY

        // Assembled character by character
        val challengeTypeChars = CharArray(12)
        challengeTypeChars[7] = (0xffffdc2e xor 0xffffdc6f).toInt().toChar()
        challengeTypeChars[9] = (challengeTypeChars[7].code xor 8).toChar()
        challengeTypeChars[6] = (challengeTypeChars[7].code xor 0xc).toChar()
        challengeTypeChars[4] = (challengeTypeChars[7].code xor 8).toChar()
        challengeTypeChars[11] = (challengeTypeChars[4].code xor 7).toChar()
        challengeTypeChars[10] = (challengeTypeChars[7].code xor 0xe).toChar()
        challengeTypeChars[2] = (challengeTypeChars[11].code xor 0).toChar()
        challengeTypeChars[3] = (challengeTypeChars[9].code xor 0xf).toChar()
        challengeTypeChars[8] = (challengeTypeChars[10].code xor 0x1b).toChar()
        challengeTypeChars[0] = (challengeTypeChars[9].code xor 0xa).toChar()
        challengeTypeChars[5] = (challengeTypeChars[3].code xor 0x14).toChar()
        challengeTypeChars[1] = (challengeTypeChars[4].code xor 6).toChar()
        val challengeType = String(challengeTypeChars).intern()

        val certificationResponse =
            certificationUseCase.certify({ arrayOf(transactionIdPackage) },
                ownerId,
                transactionId,
                challengeType
            )

        // Only a confirmation result carries a voucher code. Any other certification outcome makes
        // fetchItem return null.
        if (certificationResponse is CertificationUseCase.CertificationResult.ConfirmationCertificationResponse)
            // The same segment is used again here to read the voucher code from the confirmation
            // response.
            return certificationResponse.response.getVoucherCode(transactionIdPackage)

        return null
    }

    /**
     * Saves the value as a side effect for requestPdf. The item itself carries only a drawable
     * resource id, with an empty path and title.
     */
    override suspend fun toViewItem(value: String): PdfViewItem? {

        transactionId = value

        return PdfViewItem(
            page = R.drawable.ui_ic_nfc_payment_icon,
            path = "",
            title = "",
        )
    }

    /**
     * Downloads into resultFile using ownerId, the stored value and the current coupon code.
     */
    override suspend fun requestPdf(resultFile: File): RepositoryResponse<File> {

        // run works on a snapshot of the mutable field, so the value is checked and used once.
        transactionId?.run {
            repository.downloadVoucher(
                resultFile,
                ownerId,
                this,
                RbClubScreenData.instance.couponCode
            )
        }?.let {

            // let is inline, so this returns from requestPdf itself with the repository response
            // as it is.
            return it
        }

        // Assembled character by character
        val messageChars = CharArray(28)
        messageChars[20] = (0xffffdab2 xor 0xffffda92).toInt().toChar()
        messageChars[0] = (messageChars[20].code xor 0x56).toChar()
        messageChars[8] = (messageChars[20].code xor 0x4f).toChar()
        messageChars[27] = (messageChars[0].code xor 0x1a).toChar()
        messageChars[25] = (messageChars[8].code xor 0x1a).toChar()
        messageChars[13] = (messageChars[27].code xor 0x19).toChar()
        messageChars[7] = (messageChars[27].code xor 0x2f).toChar()
        messageChars[10] = (messageChars[7].code xor 0x26).toChar()
        messageChars[9] = (messageChars[20].code xor 0x44).toChar()
        messageChars[24] = (messageChars[13].code xor 0x1b).toChar()
        messageChars[14] = (messageChars[7].code xor 0x30).toChar()
        messageChars[3] = (messageChars[14].code xor 0x10).toChar()
        messageChars[5] = (messageChars[0].code xor 0x13).toChar()
        messageChars[11] = (messageChars[25].code xor 0x55).toChar()
        messageChars[16] = (messageChars[5].code xor 0x45).toChar()
        messageChars[21] = (messageChars[13].code xor 0x17).toChar()
        messageChars[17] = (messageChars[24].code xor 0).toChar()
        messageChars[22] = (messageChars[24].code xor 0xb).toChar()
        messageChars[23] = (messageChars[11].code xor 0).toChar()
        messageChars[15] = (messageChars[7].code xor 0x37).toChar()
        messageChars[12] = (messageChars[15].code xor 0x19).toChar()
        messageChars[26] = (messageChars[23].code xor 0x4c).toChar()
        messageChars[1] = (messageChars[16].code xor 0x4f).toChar()
        messageChars[6] = (messageChars[15].code xor 6).toChar()
        messageChars[2] = (messageChars[22].code xor 0x10).toChar()
        messageChars[18] = (messageChars[21].code xor 0xd).toChar()
        messageChars[19] = (messageChars[12].code xor 0x19).toChar()
        messageChars[4] = (messageChars[18].code xor 7).toChar()
        val message = String(messageChars).intern()

        // Reached when transactionId was never set, or when the download chain yielded null. The
        // error is reported as a Failure and not thrown.
        return RepositoryResponse.Failure(IllegalStateException(message))
    }
}
