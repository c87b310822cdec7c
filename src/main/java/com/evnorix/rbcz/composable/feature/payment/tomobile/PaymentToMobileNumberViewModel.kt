/*
 * Looks up the account behind a recipient phone number for a payment-to-mobile flow, and lets the
 * screen read, save and share recipient details. Most state lives in the shared PaymentScreenData,
 * not in the view model: loadAccountName reads the selected account and the recipient phone from
 * it, and may write the recipient name back. The result reaches observers through two LiveData
 * flags that the lookup only ever sets to true, so resetFlags must run between lookups. Several
 * strings, including the share intent's action, extra key and type, are built character by
 * character at runtime.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PhoneNumberData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestAccountResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt supplies the client context, whose clientId2 goes with each lookup, and the repository that
 * sends the suggestion request.
 */
@HiltViewModel
class PaymentToMobileNumberViewModel @Inject constructor(
    val clientContext: MchClientContext,
    private val paymentsRepository: PaymentsPnmRepository
) : ViewModel() {

    val loadingState = MutableLiveData(false)
    /**
     * Only loadAccountName sets these flags to true, so both can be true at once if resetFlags is
     * skipped between lookups.
     */
    val accountNotFound = MutableLiveData<Boolean>(false)
    val accountFound = MutableLiveData<Boolean>(false)

    fun loadAccountName() {
        // Without a selected account the method returns before launching and leaves both flags
        // untouched, so observers see no result.
        val accountId = PaymentScreenData.selectedAccount?.accountId ?: return
        // viewModelScope runs on the main dispatcher, so the LiveData values below can be assigned
        // directly; the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            // A missing phone number is sent as an empty string, and the response is handled as
            // nullable.
            val response = repositoryRequestSuccessResponse<PnmSuggestAccountResponse> { paymentsRepository.suggestAccount(
                clientContext.clientId2,
                accountId,
                PaymentScreenData.paymentData?.recipient?.formattedPhoneNumber.orEmpty(),
                PageId.APP_PNM_STEP1_PHONE
            ) }
            // For example, a response with a null accountName and verifiedAccount true counts as
            // found, while a null response, or one that passes neither test, sets accountNotFound.
            if (response?.accountName != null || response?.verifiedAccount == true) {
                // A verified account without a name keeps the recipient name already stored.
                response?.accountName?.let {
                    PaymentScreenData.paymentData?.recipient?.name = it
                }
                accountFound.value = true
                return@launch
            }
            accountNotFound.value = true
        }
    }

    /**
     * Yields an empty string when the payment data, recipient or phone number is absent.
     */
    fun getPhoneNumber() = PaymentScreenData.paymentData?.recipient?.phoneNumber?.number.orEmpty()
    fun getFormattedPhoneNumber(): String {
        // Falls back to a default prefix when none is stored
        val rawPhone = PaymentScreenData.paymentData?.recipient?.phoneNumber?.prefix ?: run {
            val cs = CharArray(3)
            // 0xffffe286 is a Long literal, so the XOR is done on Longs and toInt truncates the
            // result before toChar.
            cs[0] = (0xffffe286 xor 0xffffe2b2).toInt().toChar()
            cs[2] = (cs[0].code xor 4).toChar()
            cs[1] = (cs[0].code xor 6).toChar()
            String(cs)
        }
        return when {
            // Exactly one leading character is dropped, and only when the prefix starts with the
            // one-character string built here.
            rawPhone.startsWith(String(charArrayOf((0x7bae xor 0x7b85).toChar()))) -> rawPhone.substring(1)
            else -> rawPhone
        }
    }

    fun shareInvitation(context: Context) {
        Intent().apply {
            // The seed arithmetic folds to one constant Int, and the helper derives every
            // character from it, so changing any of the three numbers changes the whole action.
            action = String(intentActionChars(343495515 - -1061530644 + 73))
            putExtra(
                String(intentExtraChars(577138390 - 509696631 + 59)),
                context.getString(R.string.pnm_invitation_shared_text)
            )
            type = run {
                // cs[9] comes from a constant, and every other element is an XOR of one already
                // set, so these statements must keep this order.
                val cs = CharArray(10)
                cs[9] = (0x3bb5 xor 0x3bdb).toChar()
                cs[1] = (cs[9].code xor 0xb).toChar()
                cs[5] = (cs[1].code xor 0x15).toChar()
                cs[8] = (cs[9].code xor 7).toChar()
                cs[0] = (cs[5].code xor 4).toChar()
                cs[2] = (cs[0].code xor 0xc).toChar()
                cs[4] = (cs[9].code xor 0x41).toChar()
                cs[7] = (cs[4].code xor 0x4e).toChar()
                cs[6] = (cs[8].code xor 5).toChar()
                cs[3] = (cs[5].code xor 4).toChar()
                String(cs)
            }
            // startActivity runs inside apply on the intent being configured, after all its fields
            // are set; the chooser gets a null title.
            context.startActivity(Intent.createChooser(this, null))
        }
    }

    fun resetFlags() {
        // Clearing both flags lets the next lookup result show up as a fresh change to true.
        accountFound.value = false
        accountNotFound.value = false
    }

    fun saveRecipient(name: String, phoneNumber: String) {
        // The whole recipient is replaced with an empty name; the given name follows one lead
        // character in the prefix, and nothing happens when paymentData is null.
        PaymentScreenData.paymentData?.recipient = RecipientData(
            name = "",
            phoneNumber = PhoneNumberData(
                prefix = String(prefixLeadChars(527421280 - -1096688303 + 5)) + name,
                number = phoneNumber
            )
        )
    }

    // The helpers below rebuild encoded strings from their characters at runtime.
    private fun intentActionChars(seed: Int): CharArray {
        // Each element after cs[23] is an XOR of one assigned earlier, so reordering would read
        // unset zero characters; toChar keeps only the low 16 bits.
        val cs = CharArray(26)
        cs[23] = (0xfffffffd.toInt() xor seed).toChar()
        cs[5] = (cs[23].code xor 0x2c).toChar()
        cs[22] = (cs[5].code xor 0x3a).toChar()
        cs[0] = (cs[23].code xor 0x24).toChar()
        cs[3] = (cs[23].code xor 0x37).toChar()
        cs[15] = (cs[5].code xor 8).toChar()
        cs[13] = (cs[23].code xor 0x31).toChar()
        cs[14] = (cs[22].code xor 0x7d).toChar()
        cs[25] = (cs[22].code xor 0x17).toChar()
        cs[2] = (cs[23].code xor 0x21).toChar()
        cs[1] = (cs[0].code xor 0xf).toChar()
        cs[20] = (cs[14].code xor 0x40).toChar()
        cs[19] = (cs[22].code xor 0x3c).toChar()
        cs[4] = (cs[2].code xor 0xb).toChar()
        cs[18] = (cs[3].code xor 0x1b).toChar()
        cs[11] = (cs[20].code xor 0xb).toChar()
        cs[16] = (cs[15].code xor 2).toChar()
        cs[6] = (cs[4].code xor 0xb).toChar()
        cs[12] = (cs[3].code xor 0x1c).toChar()
        cs[24] = (cs[15].code xor 0x2f).toChar()
        cs[8] = (cs[14].code xor 0x47).toChar()
        cs[9] = (cs[15].code xor 0xf).toChar()
        cs[10] = (cs[22].code xor 0x27).toChar()
        cs[21] = (cs[19].code xor 0x41).toChar()
        cs[17] = (cs[13].code xor 0).toChar()
        cs[7] = (cs[17].code xor 0x5a).toChar()
        return cs
    }

    private fun prefixLeadChars(seed: Int): CharArray {
        // toChar keeps the low 16 bits of the XOR, giving the single character that saveRecipient
        // places before the name.
        return charArrayOf((0xfffff23f.toInt() xor seed).toChar())
    }

    private fun intentExtraChars(seed: Int): CharArray {
        val cs = CharArray(25)
        // The other 24 characters chain from cs[7] by XOR in statement order, so each line depends
        // on those above it.
        cs[7] = (0x14b4 xor seed).toChar()
        cs[5] = (cs[7].code xor 0x47).toChar()
        cs[0] = (cs[5].code xor 8).toChar()
        cs[12] = (cs[5].code xor 7).toChar()
        cs[16] = (cs[0].code xor 0x19).toChar()
        cs[8] = (cs[7].code xor 0x47).toChar()
        cs[23] = (cs[5].code xor 0x31).toChar()
        cs[21] = (cs[0].code xor 0x35).toChar()
        cs[13] = (cs[12].code xor 0x1a).toChar()
        cs[2] = (cs[0].code xor 5).toChar()
        cs[20] = (cs[8].code xor 0x47).toChar()
        cs[4] = (cs[13].code xor 0x1b).toChar()
        cs[14] = (cs[20].code xor 0).toChar()
        cs[18] = (cs[4].code xor 0x1d).toChar()
        cs[1] = (cs[18].code xor 0x1c).toChar()
        cs[11] = (cs[2].code xor 1).toChar()
        cs[15] = (cs[1].code xor 0xb).toChar()
        cs[17] = (cs[15].code xor 0x11).toChar()
        cs[19] = (cs[17].code xor 0x15).toChar()
        cs[24] = (cs[8].code xor 0x3d).toChar()
        cs[10] = (cs[18].code xor 6).toChar()
        cs[3] = (cs[17].code xor 6).toChar()
        cs[9] = (cs[18].code xor 0x1c).toChar()
        cs[22] = (cs[10].code xor 0x31).toChar()
        cs[6] = (cs[19].code xor 5).toChar()
        return cs
    }
}
