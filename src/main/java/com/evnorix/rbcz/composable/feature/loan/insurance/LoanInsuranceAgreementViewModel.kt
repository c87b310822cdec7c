/*
 * Prepares the consent step of a loan insurance flow from the shared LoanScreenData.insurance
 * model, which must be set before the ViewModel is built. A LoanInsuranceModel goes straight to a
 * consents request; any other InsuranceModel first creates an opportunity offer, stores its id in
 * LoanScreenData.loanId, and only then requests consents. Both requests run in viewModelScope, are
 * sent with the same pageId, and report through the loading and consentItems LiveData. Identifiers
 * and arguments are assembled at runtime by private char-array builders.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.composable.common.screen.ConsentItem
import com.evnorix.rbcz.composable.common.utils.stripHtml
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import com.evnorix.rbcz.data.mch.model.LoanInsuranceModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context, the client context supplying clientId2, and the two
 * repositories used by the request chain below.
 */
@HiltViewModel
class LoanInsuranceAgreementViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val clientContext: MchClientContext,
    private val opportunitiesRepository: OpportunitiesRepository,
    private val consentsRepository: ConsentsRepository,
) : ViewModel() {

    companion object

    /**
     * Computed once during construction and reused by every repository call. A null insurance
     * model aborts construction with IllegalArgumentException before the init block runs.
     */
    val pageId = LoanScreenData.insurance?.let { pageIdFor(it) }
        ?: throw IllegalArgumentException(buildMissingInsuranceMessageChars().concatToString())

    /**
     * Starts true and is cleared after a non-null consents response, or when the request on
     * either path fails.
     */
    val loading = MutableLiveData(true)
    /**
     * Stays null until a consents response arrives, then holds exactly two items in a fixed order.
     * The private setter stops outside code from replacing the LiveData reference.
     */
    var consentItems = MutableLiveData<List<ConsentItem>?>(null)
        private set

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below pageId, loading and consentItems, which the launched requests read and write.
     */
    init {
        // Reads the insurance model again rather than reusing the one pageId was built from, so it
        // repeats the null check with the same exception.
        when (LoanScreenData.insurance ?: throw IllegalArgumentException(buildMissingInsuranceMessageChars().concatToString())) {
            is LoanInsuranceModel -> {
                // The loan path fetches consents directly, with no opportunity created and loanId
                // left as it is.
                fetchConsents(
                    consentsId1 = buildLoanConsentId1Chars().concatToString(),
                    consentsId2 = buildLoanConsentId2Chars().concatToString()
                )
            }

            else -> {
                // Any InsuranceModel that is not a LoanInsuranceModel takes the opportunity path,
                // matching the else branch of pageIdFor.
                createOpportunity()
            }
        }
    }

    /**
     * Runs the first step of a two-step chain in viewModelScope, so the request is cancelled when
     * the ViewModel is cleared. On success loading stays true, because fetchConsents clears it
     * later.
     */
    private fun createOpportunity() {
        viewModelScope.launch {
            // The branches below treat a null result from repositoryRequestSuccessResponse as a
            // failed request.
            val opportunityResponse = repositoryRequestSuccessResponse {
                // Besides clientId2, a null and pageId, four arguments come from builders seeded
                // with constant Int expressions. Only the low 16 bits of each seed affect the
                // first character, because toChar truncates.
                opportunitiesRepository.createOpportunityOffer(
                    clientContext.clientId2,
                    null,
                    buildMediumChars(915160973 + 553470519 - 94).concatToString(),
                    buildTailChars((0x79022dd8 xor 0x5c0abd5d) + 62).concatToString(),
                    buildShortChars(110 - 1906921616 xor 0x9385b69b.toInt()).concatToString(),
                    buildAltChars(1075005740 + 750984356 + 84).concatToString(),
                    pageId
                )
            }

            // With a null response, loanId is left unchanged, no consents are requested and
            // loading ends.
            if (opportunityResponse != null) {
                // Written to shared state before consents are requested, so loanId keeps the new
                // opportunity id even if the consents request later fails.
                LoanScreenData.loanId = opportunityResponse.opportunityId

                // Starts a separate coroutine. This one then finishes, and the consents request
                // does not depend on its lifetime beyond viewModelScope.
                fetchConsents(
                    consentsId1 = buildOpportunityConsentId1Chars().concatToString(),
                    consentsId2 = buildOpportunityConsentId2Chars().concatToString()
                )
            } else {
                loading.value = false
            }
        }
    }

    /**
     * Requests both ids in a single call, then matches the returned consents back by id, so their
     * order in the response does not matter. With duplicate ids, find takes the first match.
     */
    private fun fetchConsents(consentsId1: String, consentsId2: String) {
        viewModelScope.launch {
            val consentsResponse = repositoryRequestSuccessResponse {
                consentsRepository.getConsentsByIds(
                    clientContext.clientId2,
                    listOf(consentsId1, consentsId2),
                    pageId
                )
            }

            // A null response leaves consentItems null and only ends loading.
            if (consentsResponse != null) {
                // The first item is always built from consentsId1 and the second from consentsId2,
                // each paired with its own label and switch resources.
                consentItems.value = listOf(
                    ConsentItem(
                        labelId = R.string.insurance_label_consent2,
                        text = stripHtml(consentsResponse.consents.find { it.id == consentsId1 }
                            ?.html)
                            ?: buildEmptyChars((0x20d9059a xor 0x294d669f) + 89).concatToString(),
                        switchLabelId = R.string.insurance_switch_consent2
                    ),
                    ConsentItem(
                        labelId = R.string.insurance_label_consent2b,
                        text = stripHtml(consentsResponse.consents.find { it.id == consentsId2 }
                            ?.html)
                            ?: buildEmptyChars((0x20d9059a xor 0x294d669f) + 89).concatToString(),
                        switchLabelId = R.string.insurance_switch_consent2b
                    )
                )
                // Set after consentItems, so observers get the items before they see loading end.
                loading.value = false
            } else {
                loading.value = false
            }
        }
    }

    /**
     * Maps LoanInsuranceModel to the PPI page and every other model to the micro-insurance PPI
     * page.
     */
    private fun pageIdFor(model: InsuranceModel): PageId =
        when (model) {
            is LoanInsuranceModel -> PageId.APP_LOANS_INSURANCE_PPI
            else -> PageId.APP_LOANS_MICRO_INSURANCE_PPI
        }

    /**
     * Builds the exception message for a missing insurance model. Each builder below follows the
     * same pattern: one slot is set from a constant XOR, and every other slot is XORed from a slot
     * already written. Assignment order therefore matters, since an unwritten slot still holds
     * code 0.
     */
    private fun buildMissingInsuranceMessageChars(): CharArray {
        val chars = CharArray(24)

        // XORing two constants that share the 0xffff high half cancels those bits, leaving a value
        // within Char range.
        chars[19] = (0xffffc0c6.toInt() xor 0xffffc0a8.toInt()).toChar()
        chars[14] = (chars[19].code xor 0x4e).toChar()
        chars[13] = (chars[19].code xor 0xb).toChar()
        chars[5] = (chars[14].code xor 0x52).toChar()
        chars[22] = (chars[14].code xor 0x4c).toChar()
        chars[6] = (chars[13].code xor 0).toChar()
        chars[17] = (chars[6].code xor 0x16).toChar()
        chars[11] = (chars[13].code xor 9).toChar()
        chars[3] = (chars[14].code xor 0x55).toChar()
        chars[8] = (chars[17].code xor 0x53).toChar()
        chars[10] = (chars[8].code xor 0x41).toChar()
        chars[16] = (chars[17].code xor 0x12).toChar()
        chars[2] = (chars[22].code xor 0x1d).toChar()
        chars[1] = (chars[13].code xor 0).toChar()
        chars[9] = (chars[2].code xor 7).toChar()
        chars[12] = (chars[8].code xor 0x55).toChar()
        chars[20] = (chars[8].code xor 0x55).toChar()
        chars[15] = (chars[3].code xor 2).toChar()
        chars[4] = (chars[3].code xor 0x1c).toChar()
        chars[18] = (chars[2].code xor 0x51).toChar()
        chars[0] = (chars[15].code xor 0x25).toChar()
        chars[21] = (chars[0].code xor 0x3e).toChar()
        chars[23] = (chars[10].code xor 0x4f).toChar()
        chars[7] = (chars[15].code xor 0x13).toChar()

        return chars
    }

    /**
     * Builds the first consent id for the loan path, 25 characters long, using the same XOR chain
     * pattern.
     */
    private fun buildLoanConsentId1Chars(): CharArray {
        val chars = CharArray(25)

        chars[18] = (0x34a2 xor 0x34cc).toChar()
        chars[19] = (chars[18].code xor 0x1a).toChar()
        chars[1] = (chars[19].code xor 0x1b).toChar()
        chars[16] = (chars[19].code xor 7).toChar()
        chars[17] = (chars[19].code xor 0x11).toChar()
        chars[5] = (chars[17].code xor 0xb).toChar()
        chars[8] = (chars[18].code xor 0x1c).toChar()
        chars[14] = (chars[5].code xor 1).toChar()
        chars[12] = (chars[19].code xor 0x11).toChar()
        chars[24] = (chars[1].code xor 0x5e).toChar()
        chars[11] = (chars[5].code xor 0xd).toChar()
        chars[13] = (chars[11].code xor 0x20).toChar()
        chars[15] = (chars[19].code xor 0x1a).toChar()
        chars[10] = (chars[1].code xor 1).toChar()
        chars[21] = (chars[1].code xor 0xe).toChar()
        chars[9] = (chars[12].code xor 4).toChar()
        chars[6] = (chars[17].code xor 0x16).toChar()
        chars[7] = (chars[19].code xor 1).toChar()
        chars[20] = (chars[5].code xor 0x3e).toChar()
        chars[3] = (chars[13].code xor 0x2d).toChar()
        chars[23] = (chars[21].code xor 0x15).toChar()
        chars[22] = (chars[10].code xor 0x1c).toChar()
        chars[0] = (chars[23].code xor 0x18).toChar()
        chars[4] = (chars[17].code xor 0x2c).toChar()
        chars[2] = (chars[23].code xor 0x15).toChar()

        return chars
    }

    /**
     * Builds the second loan consent id, 25 characters long. Slot 3 equals slot 5 because it is
     * XORed with 0.
     */
    private fun buildLoanConsentId2Chars(): CharArray {
        val chars = CharArray(25)

        chars[4] = (0xffffea6f.toInt() xor 0xffffea26.toInt()).toChar()
        chars[24] = (chars[4].code xor 0x7b).toChar()
        chars[8] = (chars[24].code xor 0x40).toChar()
        chars[0] = (chars[4].code xor 0x25).toChar()
        chars[6] = (chars[24].code xor 0x41).toChar()
        chars[7] = (chars[4].code xor 0x3c).toChar()
        chars[17] = (chars[6].code xor 0x16).toChar()
        chars[10] = (chars[0].code xor 2).toChar()
        chars[5] = (chars[17].code xor 0xb).toChar()
        chars[3] = (chars[5].code xor 0).toChar()
        chars[21] = (chars[7].code xor 0x14).toChar()
        chars[19] = (chars[21].code xor 0x15).toChar()
        chars[13] = (chars[0].code xor 0x2f).toChar()
        chars[14] = (chars[5].code xor 1).toChar()
        chars[9] = (chars[4].code xor 0x28).toChar()
        chars[1] = (chars[21].code xor 0xe).toChar()
        chars[15] = (chars[8].code xor 0x1c).toChar()
        chars[2] = (chars[5].code xor 0xf).toChar()
        chars[20] = (chars[19].code xor 0x24).toChar()
        chars[12] = (chars[19].code xor 0x11).toChar()
        chars[23] = (chars[5].code xor 0x1a).toChar()
        chars[11] = (chars[9].code xor 2).toChar()
        chars[22] = (chars[2].code xor 0x13).toChar()
        chars[18] = (chars[23].code xor 0x1a).toChar()
        chars[16] = (chars[22].code xor 1).toChar()

        return chars
    }

    /**
     * Builds the first consent id for the opportunity path, 16 characters long.
     */
    private fun buildOpportunityConsentId1Chars(): CharArray {
        val chars = CharArray(16)

        chars[2] = (0xffffed4a.toInt() xor 0xffffed3a.toInt()).toChar()
        chars[9] = (chars[2].code xor 2).toChar()
        chars[0] = (chars[9].code xor 0x13).toChar()
        chars[15] = (chars[9].code xor 0x33).toChar()
        chars[4] = (chars[0].code xor 0x2e).toChar()
        chars[7] = (chars[9].code xor 0x1b).toChar()
        chars[11] = (chars[7].code xor 0x3c).toChar()
        chars[8] = (chars[0].code xor 2).toChar()
        chars[10] = (chars[2].code xor 0x1f).toChar()
        chars[1] = (chars[11].code xor 0x25).toChar()
        chars[6] = (chars[11].code xor 0x18).toChar()
        chars[14] = (chars[0].code xor 0x30).toChar()
        chars[3] = (chars[11].code xor 0x19).toChar()
        chars[12] = (chars[3].code xor 2).toChar()
        chars[5] = (chars[2].code xor 0x31).toChar()
        chars[13] = (chars[1].code xor 0x39).toChar()

        return chars
    }

    /**
     * Builds the second opportunity consent id, 14 characters long.
     */
    private fun buildOpportunityConsentId2Chars(): CharArray {
        val chars = CharArray(14)

        chars[2] = (0x3e9a xor 0x3eea).toChar()
        chars[8] = (chars[2].code xor 0x13).toChar()
        chars[13] = (chars[2].code xor 0x39).toChar()
        chars[9] = (chars[8].code xor 0x11).toChar()
        chars[11] = (chars[9].code xor 0x22).toChar()
        chars[10] = (chars[2].code xor 0x1f).toChar()
        chars[12] = (chars[9].code xor 0x22).toChar()
        chars[0] = (chars[13].code xor 0x28).toChar()
        chars[1] = (chars[0].code xor 0x11).toChar()
        chars[4] = (chars[12].code xor 0x1f).toChar()
        chars[5] = (chars[11].code xor 0x11).toChar()
        chars[3] = (chars[10].code xor 0x23).toChar()
        chars[7] = (chars[10].code xor 6).toChar()
        chars[6] = (chars[3].code xor 1).toChar()

        return chars
    }

    /**
     * Builds a 3-character argument whose first slot comes from the seed. Slot 2 always equals
     * slot 1 because it is XORed with 0.
     */
    private fun buildShortChars(seed: Int): CharArray {
        val chars = CharArray(3)

        chars[0] = (0x1972 xor seed).toChar()
        chars[1] = (chars[0].code xor 0x07).toChar()
        chars[2] = (chars[1].code xor 0x00).toChar()

        return chars
    }

    /**
     * Builds a 14-character argument, starting from slot 13, which mixes a constant with the seed.
     * Changing the seed changes every slot, since all of them chain from that one.
     */
    private fun buildMediumChars(seed: Int): CharArray {
        val chars = CharArray(14)

        chars[13] = (0xffff8908.toInt() xor seed).toChar()
        chars[6] = (chars[13].code xor 0xd).toChar()
        chars[8] = (chars[6].code xor 0xc).toChar()
        chars[10] = (chars[8].code xor 3).toChar()
        chars[4] = (chars[8].code xor 2).toChar()
        chars[5] = (chars[8].code xor 6).toChar()
        chars[11] = (chars[6].code xor 0xc).toChar()
        chars[0] = (chars[8].code xor 0x3f).toChar()
        chars[9] = (chars[6].code xor 0x3c).toChar()
        chars[7] = (chars[13].code xor 0x1c).toChar()
        chars[12] = (chars[5].code xor 8).toChar()
        chars[2] = (chars[8].code xor 0x26).toChar()
        chars[3] = (chars[7].code xor 0x2d).toChar()
        chars[1] = (chars[4].code xor 0x3d).toChar()

        return chars
    }

    /**
     * Builds a 7-character argument, starting from slot 4, which is the only slot that depends
     * directly on the seed.
     */
    private fun buildAltChars(seed: Int): CharArray {
        val chars = CharArray(7)

        chars[4] = (0x667b xor seed).toChar()
        chars[0] = (chars[4].code xor 0x1c).toChar()
        chars[1] = (chars[4].code xor 0x1e).toChar()
        chars[5] = (chars[0].code xor 0x70).toChar()
        chars[6] = (chars[1].code xor 0x76).toChar()
        chars[3] = (chars[6].code xor 0x7b).toChar()
        chars[2] = (chars[4].code xor 0x13).toChar()

        return chars
    }

    /**
     * Builds a 7-character argument. Slots 4 and 5 are always equal, since both are slot 3 XORed
     * with 5.
     */
    private fun buildTailChars(seed: Int): CharArray {
        val chars = CharArray(7)

        chars[3] = (0xffff90f1.toInt() xor seed).toChar()
        chars[4] = (chars[3].code xor 5).toChar()
        chars[1] = (chars[4].code xor 1).toChar()
        chars[0] = (chars[3].code xor 0xb).toChar()
        chars[5] = (chars[3].code xor 5).toChar()
        chars[2] = (chars[4].code xor 3).toChar()
        chars[6] = (chars[1].code xor 7).toChar()

        return chars
    }

    /**
     * Ignores its seed and always returns an empty array, so the consent text fallback is an empty
     * string.
     */
    private fun buildEmptyChars(seed: Int): CharArray {
        return CharArray(0)
    }

}
