/*
 * Backs the summary step of an overdraft application wizard by turning the stored wizard data, or
 * a server response, into one OverdraftApplicationSummaryModel that the screen observes through
 * LiveData. The inherited MicroStepSummaryViewModel drives the overridden hooks.
 * onWizardDetailLoaded parses the server JSON into data, onWizardLoaded sets showNidInfo, and
 * either onLoanApplicationDetailLoaded or onWizardLoanLoaded fills summaryModel. data is the state
 * every other method reads, so when it is still null these methods either fall back to defaults or
 * throw. The request builder and the four accessor overrides throw IllegalArgumentException when a
 * required value is missing, with a message assembled character by character at run time.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.LoanApplicationDetail
import com.evnorix.rbcz.data.mch.model.MicroApplicationAccount
import com.evnorix.rbcz.data.mch.model.OverdraftApplicationSummaryModel
import com.evnorix.rbcz.data.mch.model.OverdraftWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.CreateLoanApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.IdObject
import com.evnorix.rbcz.data.mch.model.request.LoanApplicationAccount
import com.evnorix.rbcz.data.mch.model.WizardLoanResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the client context and four repositories, and all five are handed to
 * MicroStepSummaryViewModel without being stored again here.
 */
@HiltViewModel
class OverdraftStepSummaryViewModel @Inject constructor(
    clientContext: MchClientContext,
    wizardRepository: WizardRepository,
    accountsRepository: AccountsRepository,
    loanRepository: LoansRepository,
    contactsRepository: ContactsRepository
) : MicroStepSummaryViewModel<OverdraftWizardData>(
    clientContext,
    wizardRepository,
    accountsRepository,
    loanRepository,
    contactsRepository
) {

    /**
     * Starts as null, meaning no summary has been built yet, and is replaced as a whole by
     * whichever of the two loaded hooks ran last.
     */
    val summaryModel = MutableLiveData<OverdraftApplicationSummaryModel?>(null)

    /**
     * Whether the summary shows the information about the identity (NID) check; set once the
     * wizard has loaded.
     */
    val showNidInfo = MutableLiveData(false)

    override fun createStepData(): OverdraftWizardData {
        // Returns the current data object itself when one exists; only a null data yields a new
        // default instance, which is not written back into data.
        return data ?: OverdraftWizardData()
    }

    override fun onWizardLoaded() {
        super.onWizardLoaded()

        // This is true only when the wizard id equals 12 and loanRange equals the one-character
        // string built inline; any other id, a null data or a null loanRange gives false.
        showNidInfo.value = wizardId.toInt() == 12 &&
            data?.loanRange == String(charArrayOf((0xffffff16.toInt() xor 0xffffff5a.toInt()).toChar())).intern()
    }

    override fun onWizardDetailLoaded(wizardDetail: WizardDetail) {
        super.onWizardDetailLoaded(wizardDetail)

        // Replaces data entirely with the parsed server copy, so any object previously returned by
        // createStepData no longer backs this property.
        data = OverdraftWizardData.fromJson(wizardDetail.data)
    }

    override fun buildCreateLoanApplicationRequestBody(): CreateLoanApplicationRequestBody {
        // One message, built by messageChars from a fixed seed, is shared by every requireNotNull
        // below, so a missing field throws IllegalArgumentException whose text does not say which
        // field was absent.
        val message = String(messageChars(974186756 - 5611427 + 91)).intern()
        // Amount and currency come from requestedLoanAmount, while the loan account pairs
        // data.accountId with data.currencyId. Email and phone are sent as base-class contact ids,
        // and the address is sent as the data.address id. productToken passes through unchecked,
        // and funding deadline and collateral are always null.
        return CreateLoanApplicationRequestBody(
            customerId = clientContext.clientId2,
            wizardId = wizardId.toString(),
            productId = requireNotNull(ApplicationStepScreenData.productId) { message },
            productToken = ApplicationStepScreenData.sessionToken,
            amount = requireNotNull(data?.requestedLoanAmount?.amount) { message },
            currencyId = requireNotNull(data?.requestedLoanAmount?.currencyId) { message },
            loanAccount = LoanApplicationAccount(
                accountId = requireNotNull(data?.accountId) { message },
                currencyId = requireNotNull(data?.currencyId) { message }
            ),
            email = IdObject(requireNotNull(emailContactId) { message }),
            phone = IdObject(requireNotNull(phoneContactId) { message }),
            fullAddress = IdObject(requireNotNull(data?.address) { message }),
            fundingDeadline = null,
            collateralTypeId = null
        )
    }

    override fun onLoanApplicationDetailLoaded(loanApplicationDetail: LoanApplicationDetail) {
        // Slots are filled out of order, and each one after the first is the XOR of an already
        // written slot with a constant. Reordering these lines would read a slot that is still the
        // zero character and change the result.
        val cs = CharArray(24)
        cs[23] = (0x936 xor 0x918).toChar()
        cs[11] = (cs[23].code xor 0x42).toChar()
        cs[13] = (cs[23].code xor 0x4b).toChar()
        cs[20] = (cs[11].code xor 0x19).toChar()
        cs[2] = (cs[11].code xor 0x1d).toChar()
        cs[9] = (cs[11].code xor 0x1a).toChar()
        cs[0] = (cs[11].code xor 0x3e).toChar()
        cs[21] = (cs[2].code xor 0x1d).toChar()
        cs[10] = (cs[11].code xor 0xd).toChar()
        cs[16] = (cs[13].code xor 4).toChar()
        cs[15] = (cs[10].code xor 0x16).toChar()
        cs[6] = (cs[21].code xor 9).toChar()
        cs[3] = (cs[9].code xor 3).toChar()
        cs[18] = (cs[23].code xor 0xe).toChar()
        cs[1] = (cs[23].code xor 0x4b).toChar()
        cs[17] = (cs[6].code xor 0x16).toChar()
        cs[8] = (cs[17].code xor 0x53).toChar()
        cs[22] = (cs[23].code xor 0x42).toChar()
        cs[14] = (cs[17].code xor 0x53).toChar()
        cs[7] = (cs[22].code xor 8).toChar()
        cs[4] = (cs[11].code xor 5).toChar()
        cs[5] = (cs[18].code xor 0x52).toChar()
        cs[19] = (cs[13].code xor 0xb).toChar()
        cs[12] = (cs[5].code xor 7).toChar()
        val message = String(cs).intern()
        // Interest rate, amount and offer account are required, while address, email and phone
        // fall back to empty strings. The client name uses !!, so a null there throws
        // NullPointerException instead of IllegalArgumentException. The address text comes from
        // the base-class address, not from the data.address id.
        summaryModel.value = OverdraftApplicationSummaryModel(
            floatInterestRate = requireNotNull(loanApplicationDetail.floatInterestRate) { message },
            amount = requireNotNull(data?.requestedLoanAmount) { message },
            address = address?.twoLineFormattedAddress ?: "",
            email = data?.email ?: "",
            phone = data?.phone ?: "",
            offerAccount = requireNotNull(selectedAccount?.let {
                // let gives null when selectedAccount is null, and requireNotNull then rejects
                // that null with the shared message.
                MicroApplicationAccount(
                    friendlyName = it.friendlyName,
                    formattedAccountNumber = it.formattedAccountNumber
                )
            }) { message },
            client = clientContext.client.clientName!!
        )
    }

    /**
     * Builds the same model from the wizard loan response. Only the interest rate and the
     * requested amount are checked, and address, contacts and account are taken from the response
     * with no fallback. The amount still comes from local data, so a null data throws even when
     * the response is complete.
     */
    override fun onWizardLoanLoaded(response: WizardLoanResponse) {
        // Uses the same chained XOR scheme as above, with its own starting constant and order.
        val cs = CharArray(24)
        cs[1] = (0x6b9e xor 0x6bfb).toChar()
        cs[10] = (cs[1].code xor 4).toChar()
        cs[18] = (cs[10].code xor 0x41).toChar()
        cs[22] = (cs[1].code xor 9).toChar()
        cs[8] = (cs[18].code xor 0).toChar()
        cs[9] = (cs[8].code xor 0x56).toChar()
        cs[7] = (cs[1].code xor 1).toChar()
        cs[14] = (cs[10].code xor 0x41).toChar()
        cs[3] = (cs[8].code xor 0x55).toChar()
        cs[11] = (cs[14].code xor 0x4c).toChar()
        cs[20] = (cs[7].code xor 0x11).toChar()
        cs[2] = (cs[7].code xor 0x15).toChar()
        cs[5] = (cs[20].code xor 7).toChar()
        cs[19] = (cs[18].code xor 0x4e).toChar()
        cs[4] = (cs[7].code xor 0xd).toChar()
        cs[12] = (cs[5].code xor 7).toChar()
        cs[17] = (cs[12].code xor 6).toChar()
        cs[6] = (cs[1].code xor 0).toChar()
        cs[23] = (cs[4].code xor 0x47).toChar()
        cs[0] = (cs[9].code xor 0x24).toChar()
        cs[21] = (cs[3].code xor 0x19).toChar()
        cs[16] = (cs[1].code xor 4).toChar()
        cs[13] = (cs[9].code xor 0x13).toChar()
        cs[15] = (cs[18].code xor 0x57).toChar()
        val message = String(cs).intern()
        summaryModel.value = OverdraftApplicationSummaryModel(
            floatInterestRate = requireNotNull(response.offerParams.floatInterestRate) { message },
            amount = requireNotNull(data?.requestedLoanAmount) { message },
            address = response.deliveryAddress.twoLineFormattedAddress,
            email = response.emailContact.contact,
            phone = response.phoneContact.contact,
            offerAccount = MicroApplicationAccount(
                friendlyName = response.offerAccount.friendlyName,
                formattedAccountNumber = response.offerAccount.formattedAccount
            ),
            client = clientContext.client.clientName!!
        )
    }

    /**
     * Returns data.accountId and never falls back to selectedAccount; a null data or a null id
     * throws.
     */
    override fun selectedAccountId(): Long {
        val accountId = data?.accountId
        if (accountId != null) {
            return accountId
        }
        // The message is built only on this failure path, so a successful call does none of this
        // work.
        val cs = CharArray(24)
        cs[16] = (0x4d31 xor 0x4d50).toChar()
        cs[14] = (cs[16].code xor 0x41).toChar()
        cs[1] = (cs[16].code xor 4).toChar()
        cs[7] = (cs[14].code xor 0x44).toChar()
        cs[9] = (cs[7].code xor 0x12).toChar()
        cs[12] = (cs[16].code xor 0x14).toChar()
        cs[2] = (cs[14].code xor 0x51).toChar()
        cs[13] = (cs[2].code xor 0x14).toChar()
        cs[19] = (cs[14].code xor 0x4e).toChar()
        cs[3] = (cs[16].code xor 0x14).toChar()
        cs[22] = (cs[19].code xor 2).toChar()
        cs[17] = (cs[22].code xor 0x1f).toChar()
        cs[15] = (cs[12].code xor 2).toChar()
        cs[21] = (cs[17].code xor 0x1f).toChar()
        cs[0] = (cs[16].code xor 0x33).toChar()
        cs[11] = (cs[22].code xor 0).toChar()
        cs[20] = (cs[7].code xor 0x11).toChar()
        cs[10] = (cs[7].code xor 5).toChar()
        cs[5] = (cs[22].code xor 0x1e).toChar()
        cs[4] = (cs[3].code xor 0x1c).toChar()
        cs[6] = (cs[14].code xor 0x45).toChar()
        cs[18] = (cs[11].code xor 0x4c).toChar()
        cs[8] = (cs[6].code xor 0x45).toChar()
        cs[23] = (cs[1].code xor 0x4b).toChar()
        throw IllegalArgumentException(String(cs).intern())
    }

    /**
     * Returns the address id stored in data, and throws IllegalArgumentException when data or its
     * address is null.
     */
    override fun addressId(): String {
        val address = data?.address
        if (address != null) {
            return address
        }
        // Same chained construction, where each slot depends on one filled earlier in this block.
        val cs = CharArray(24)
        cs[1] = (0xffffbf72.toInt() xor 0xffffbf17.toInt()).toChar()
        cs[2] = (cs[1].code xor 0x14).toChar()
        cs[20] = (cs[1].code xor 0x10).toChar()
        cs[21] = (cs[1].code xor 9).toChar()
        cs[23] = (cs[1].code xor 0x4b).toChar()
        cs[18] = (cs[1].code xor 0x45).toChar()
        cs[0] = (cs[21].code xor 0x3e).toChar()
        cs[11] = (cs[23].code xor 0x42).toChar()
        cs[6] = (cs[18].code xor 0x45).toChar()
        cs[4] = (cs[11].code xor 5).toChar()
        cs[13] = (cs[4].code xor 0xc).toChar()
        cs[7] = (cs[1].code xor 1).toChar()
        cs[19] = (cs[11].code xor 2).toChar()
        cs[22] = (cs[19].code xor 2).toChar()
        cs[10] = (cs[0].code xor 0x33).toChar()
        cs[5] = (cs[22].code xor 0x1e).toChar()
        cs[17] = (cs[6].code xor 0x16).toChar()
        cs[8] = (cs[22].code xor 0x4c).toChar()
        cs[12] = (cs[7].code xor 0x11).toChar()
        cs[16] = (cs[8].code xor 0x41).toChar()
        cs[3] = (cs[19].code xor 0x1b).toChar()
        cs[9] = (cs[11].code xor 0x1a).toChar()
        cs[15] = (cs[19].code xor 0x19).toChar()
        cs[14] = (cs[22].code xor 0x4c).toChar()
        throw IllegalArgumentException(String(cs).intern())
    }

    /**
     * Returns the email text from data, and throws IllegalArgumentException when data or its email
     * is null.
     */
    override fun emailContactValue(): String {
        val email = data?.email
        if (email != null) {
            return email
        }
        // The message comes from its own starting constant and XOR chain and is built only when
        // the email is missing.
        val cs = CharArray(24)
        cs[15] = (0x6407 xor 0x6470).toChar()
        cs[4] = (cs[15].code xor 0x1e).toChar()
        cs[22] = (cs[4].code xor 5).toChar()
        cs[14] = (cs[4].code xor 0x49).toChar()
        cs[6] = (cs[14].code xor 0x45).toChar()
        cs[0] = (cs[14].code xor 0x72).toChar()
        cs[20] = (cs[6].code xor 0x10).toChar()
        cs[13] = (cs[0].code xor 0x37).toChar()
        cs[11] = (cs[20].code xor 0x19).toChar()
        cs[8] = (cs[13].code xor 0x45).toChar()
        cs[7] = (cs[13].code xor 1).toChar()
        cs[3] = (cs[7].code xor 0x11).toChar()
        cs[10] = (cs[22].code xor 0xd).toChar()
        cs[9] = (cs[3].code xor 3).toChar()
        cs[17] = (cs[4].code xor 0x1a).toChar()
        cs[18] = (cs[13].code xor 0x45).toChar()
        cs[2] = (cs[6].code xor 0x14).toChar()
        cs[12] = (cs[22].code xor 0x19).toChar()
        cs[5] = (cs[7].code xor 0x16).toChar()
        cs[1] = (cs[13].code xor 0).toChar()
        cs[21] = (cs[6].code xor 9).toChar()
        cs[19] = (cs[3].code xor 0x1b).toChar()
        cs[23] = (cs[2].code xor 0x5f).toChar()
        cs[16] = (cs[14].code xor 0x41).toChar()
        throw IllegalArgumentException(String(cs).intern())
    }

    /**
     * Returns the phone text from data, and throws IllegalArgumentException when data or its phone
     * is null.
     */
    override fun phoneContactValue(): String {
        val phone = data?.phone
        if (phone != null) {
            return phone
        }
        // The message is built the same way as the others, with its own first constant, and only
        // when the phone is missing.
        val cs = CharArray(24)
        cs[2] = (0x58a2 xor 0x58d3).toChar()
        cs[21] = (cs[2].code xor 0x1d).toChar()
        cs[14] = (cs[21].code xor 0x4c).toChar()
        cs[8] = (cs[14].code xor 0).toChar()
        cs[23] = (cs[2].code xor 0x5f).toChar()
        cs[6] = (cs[23].code xor 0x4b).toChar()
        cs[20] = (cs[6].code xor 0x10).toChar()
        cs[19] = (cs[21].code xor 2).toChar()
        cs[1] = (cs[2].code xor 0x14).toChar()
        cs[5] = (cs[6].code xor 0x17).toChar()
        cs[11] = (cs[21].code xor 0).toChar()
        cs[3] = (cs[14].code xor 0x55).toChar()
        cs[9] = (cs[19].code xor 0x18).toChar()
        cs[0] = (cs[19].code xor 0x3c).toChar()
        cs[12] = (cs[14].code xor 0x55).toChar()
        cs[18] = (cs[8].code xor 0).toChar()
        cs[13] = (cs[19].code xor 0xb).toChar()
        cs[4] = (cs[8].code xor 0x49).toChar()
        cs[16] = (cs[0].code xor 0x33).toChar()
        cs[7] = (cs[6].code xor 1).toChar()
        cs[15] = (cs[7].code xor 0x13).toChar()
        cs[10] = (cs[14].code xor 0x41).toChar()
        cs[22] = (cs[13].code xor 9).toChar()
        cs[17] = (cs[21].code xor 0x1f).toChar()
        throw IllegalArgumentException(String(cs).intern())
    }

    /**
     * Builds a 24-character array in which seed affects only cs[6], and every other slot derives
     * from cs[6] through XOR steps. Changing the seed therefore changes all characters at once.
     * toChar keeps only the low 16 bits of the Int, so seeds that differ only above bit 15 give
     * the same result.
     */
    private fun messageChars(seed: Int): CharArray {
        val cs = CharArray(24)
        cs[6] = (0x49d9 xor seed).toChar()
        // For example, if cs[6] has code c, then cs[15] is c xor 0x12, and cs[9] is c xor 0x12 xor
        // 1, which equals c xor 0x13.
        cs[15] = (cs[6].code xor 0x12).toChar()
        cs[9] = (cs[15].code xor 1).toChar()
        cs[0] = (cs[6].code xor 0x37).toChar()
        cs[5] = (cs[6].code xor 0x17).toChar()
        cs[20] = (cs[0].code xor 0x27).toChar()
        cs[19] = (cs[15].code xor 0x19).toChar()
        cs[17] = (cs[20].code xor 6).toChar()
        cs[7] = (cs[17].code xor 0x17).toChar()
        cs[11] = (cs[7].code xor 8).toChar()
        cs[2] = (cs[11].code xor 0x1d).toChar()
        cs[16] = (cs[17].code xor 0x12).toChar()
        cs[21] = (cs[20].code xor 0x19).toChar()
        // XOR with 0 copies the value, so cs[1] always equals cs[6].
        cs[1] = (cs[6].code xor 0).toChar()
        cs[12] = (cs[17].code xor 6).toChar()
        cs[22] = (cs[16].code xor 0xd).toChar()
        cs[18] = (cs[6].code xor 0x45).toChar()
        cs[8] = (cs[22].code xor 0x4c).toChar()
        cs[14] = (cs[20].code xor 0x55).toChar()
        cs[4] = (cs[0].code xor 0x3b).toChar()
        cs[3] = (cs[8].code xor 0x55).toChar()
        cs[13] = (cs[3].code xor 0x10).toChar()
        cs[23] = (cs[16].code xor 0x4f).toChar()
        cs[10] = (cs[6].code xor 4).toChar()
        // A fresh array is returned on each call and is turned into an interned String by the
        // caller.
        return cs
    }
}
