/*
 * Drives the summary step of a non-purpose loan application wizard on top of the shared micro-step
 * summary view model, typed to this loan's wizard data. The detail JSON is parsed into data in
 * onWizardDetailLoaded, and most other overrides then read that data. Until it is set, their
 * requireNotNull checks throw. onWizardLoaded sets the loan-range flag and may fetch two consents.
 * It fetches them only if the client opted into payment insurance and the offered product is not
 * excluded. A loan application detail or a wizard loan response builds the summary exposed through
 * summaryLiveData, and each also stores the insurance product code.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroStepSummaryViewModel
import com.evnorix.rbcz.data.mch.model.LoanApplicationDetail
import com.evnorix.rbcz.data.mch.model.MicroApplicationAccount
import com.evnorix.rbcz.data.mch.model.NonPurposeLoanApplicationSummaryModel
import com.evnorix.rbcz.data.mch.model.NonPurposeLoanWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.CreateLoanApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.IdObject
import com.evnorix.rbcz.data.mch.model.request.LoanApplicationAccount
import com.evnorix.rbcz.data.mch.model.request.applications.LoanOfferParamsInstalmentRequestBody
import com.evnorix.rbcz.data.mch.model.response.Consent
import com.evnorix.rbcz.data.mch.model.response.WithoutInsuranceProductCodes
import com.evnorix.rbcz.data.mch.model.WizardLoanResponse
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the constructor arguments; four repositories go straight to the base class, while
 * consentsRepository is kept here only for the consent fetch.
 */
@HiltViewModel
class NonPurposeLoanStepSummaryViewModel @Inject constructor(
    context: MchClientContext,
    wizardRepository: WizardRepository,
    accountsRepository: AccountsRepository,
    loansRepository: LoansRepository,
    contactsRepository: ContactsRepository,
    val consentsRepository: ConsentsRepository
) : MicroStepSummaryViewModel<NonPurposeLoanWizardData>(
    context,
    wizardRepository,
    accountsRepository,
    loansRepository,
    contactsRepository
) {
    /**
     * Starts as null, so observers have no summary until one of the loaded callbacks builds it;
     * each later callback replaces the whole model.
     */
    val summaryLiveData = MutableLiveData<NonPurposeLoanApplicationSummaryModel>(null)
    /**
     * Has no initial value and is set only after a successful consent fetch, with the returned
     * list copied into a new ArrayList.
     */
    val consentsLiveData = MutableLiveData<ArrayList<Consent>>()

    /** Whether the application's loan range is the one that comes with the other documents. */
    val loanRangeLive = MutableLiveData(false)

    /** Product code of the insurance offered with the loan, once the application has been read. */
    private var insuranceProductCode: String? = null

    /** Insurance is excluded when the offered insurance product is one of the without-insurance codes. */
    private fun isInsuranceExcluded(): Boolean =
        WithoutInsuranceProductCodes.isWithoutInsurance(insuranceProductCode)

    /**
     * Wraps the request in beginLoading and endLoading, and endLoading is reached on both the
     * success and the failure branch.
     */
    private fun loadInsuranceConsents() {
        beginLoading()
        viewModelScope.launch {
            // The consent ids are assembled inside the request block, so they are rebuilt on every
            // call before getConsentsByIds runs.
            val response = repositoryRequest {
                // Consent ids are assembled from encoded characters
                val firstConsentId = CharArray(16)
                firstConsentId[2] = (0x39e8 xor 0x3998).toChar()
                firstConsentId[8] = (firstConsentId[2].code xor 0x13).toChar()
                firstConsentId[13] = (firstConsentId[2].code xor 0x39).toChar()
                firstConsentId[5] = (firstConsentId[2].code xor 0x31).toChar()
                firstConsentId[4] = (firstConsentId[2].code xor 0x3f).toChar()
                firstConsentId[0] = (firstConsentId[13].code xor 0x28).toChar()
                firstConsentId[12] = (firstConsentId[8].code xor 0x2d).toChar()
                firstConsentId[9] = (firstConsentId[13].code xor 0x3b).toChar()
                firstConsentId[1] = (firstConsentId[2].code xor 0).toChar()
                firstConsentId[3] = (firstConsentId[4].code xor 3).toChar()
                firstConsentId[6] = (firstConsentId[13].code xor 4).toChar()
                firstConsentId[15] = (firstConsentId[9].code xor 0x33).toChar()
                firstConsentId[10] = (firstConsentId[5].code xor 0x2e).toChar()
                firstConsentId[14] = (firstConsentId[8].code xor 0x32).toChar()
                firstConsentId[11] = (firstConsentId[2].code xor 0x25).toChar()
                firstConsentId[7] = (firstConsentId[11].code xor 0x3c).toChar()
                // Built the same way with 14 characters, seeded at index 11, and each later index
                // depends on one set above it.
                val secondConsentId = CharArray(14)
                secondConsentId[11] = (0x6360 xor 0x6330).toChar()
                secondConsentId[8] = (secondConsentId[11].code xor 0x33).toChar()
                secondConsentId[12] = (secondConsentId[11].code xor 0).toChar()
                secondConsentId[2] = (secondConsentId[8].code xor 0x13).toChar()
                secondConsentId[6] = (secondConsentId[8].code xor 0x2e).toChar()
                secondConsentId[13] = (secondConsentId[6].code xor 4).toChar()
                secondConsentId[5] = (secondConsentId[11].code xor 0x11).toChar()
                secondConsentId[10] = (secondConsentId[12].code xor 0x3f).toChar()
                secondConsentId[4] = (secondConsentId[2].code xor 0x3f).toChar()
                secondConsentId[3] = (secondConsentId[8].code xor 0x2f).toChar()
                secondConsentId[9] = (secondConsentId[11].code xor 0x22).toChar()
                secondConsentId[7] = (secondConsentId[6].code xor 0x24).toChar()
                secondConsentId[0] = (secondConsentId[9].code xor 0x13).toChar()
                secondConsentId[1] = (secondConsentId[0].code xor 0x11).toChar()
                // Asks for both consents in a single call, passing the client id and the base
                // class's pageId.
                consentsRepository.getConsentsByIds(
                    consentId = clientContext.clientId,
                    ids = listOf(String(firstConsentId).intern(), String(secondConsentId).intern()),
                    pageId = pageId
                )
            }
            // Any non-success response opens the error dialog and leaves consentsLiveData as it
            // was.
            if (response is RepositoryResponse.Success) {
                consentsLiveData.value = ArrayList(response.response.consents)
            } else {
                dialogVisibleLive.value = true
            }
            endLoading()
        }
    }

    /**
     * Returns the already parsed data when there is one, so the step keeps its values; only when
     * data is null does it start from an empty instance.
     */
    override fun createStepData(): NonPurposeLoanWizardData {
        return data ?: NonPurposeLoanWizardData()
    }

    /**
     * Runs the base handling first, then derives state from data; a null data makes the loan-range
     * flag false and skips the consent fetch.
     */
    override fun onWizardLoaded() {
        super.onWizardLoaded()
        loanRangeLive.value = data?.loanRange ==
            String(charArrayOf((0xffff9959.toInt() xor 0xffff9915.toInt()).toChar())).intern()
        // Both conditions must hold: the insurance product must not be excluded and the client
        // must have explicitly opted in, where a null flag counts as not opted in.
        if (!isInsuranceExcluded()) {
            if (data?.paymentInsuranceInterested == true) {
                loadInsuranceConsents()
            }
        }
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        super.onWizardDetailLoaded(detail)
        // Replaces data entirely with the parsed detail JSON after the base class has processed
        // the detail.
        data = NonPurposeLoanWizardData.fromJson(detail.data)
    }

    /**
     * Each required value goes through requireNotNull, so a missing product id, wizard field or
     * contact id throws IllegalArgumentException before any request body exists.
     */
    override fun buildCreateLoanApplicationRequestBody(): CreateLoanApplicationRequestBody {
        return CreateLoanApplicationRequestBody(
            customerId = clientContext.clientId2,
            wizardId = wizardId.toString(),
            productId = requireNotNull(ApplicationStepScreenData.productId),
            productToken = ApplicationStepScreenData.sessionToken,
            amount = requireNotNull(data?.requestedLoanAmount?.amount),
            currencyId = requireNotNull(data?.requestedLoanAmount?.currencyId),
            loanAccount = LoanApplicationAccount(
                accountId = requireNotNull(data?.accountId),
                currencyId = requireNotNull(data?.currencyId)
            ),
            email = IdObject(requireNotNull(emailContactId)),
            phone = IdObject(requireNotNull(phoneContactId)),
            fullAddress = IdObject(requireNotNull(data?.address)),
            offerParams = LoanOfferParamsInstalmentRequestBody(
                instalmentNumber = requireNotNull(data?.paymentCount)
            ),
            paymentInsurance = if (data?.paymentInsuranceInterested == true) {
                // Sent only when the client opted into payment insurance; this choice depends on
                // that flag alone, and a false or null flag sends null.
                String(charArrayOf((0xffff9525.toInt() xor ((36 - 855009462) xor 0xf9400206.toInt())).toChar())).intern()
            } else {
                null
            }
        )
    }

    /**
     * Stores the product code before building the model, so later isInsuranceExcluded calls see
     * this detail's insurance. Missing email, phone or address become empty strings. The account
     * is null when none is selected, and a null client name throws on the non-null assertion.
     */
    override fun onLoanApplicationDetailLoaded(detail: LoanApplicationDetail) {
        insuranceProductCode = detail.insurance?.productCode
        summaryLiveData.value = NonPurposeLoanApplicationSummaryModel(
            amount = requireNotNull(data?.requestedLoanAmount),
            client = clientContext.client.clientName!!,
            email = data?.email ?: "",
            phone = data?.phone ?: "",
            address = address?.twoLineFormattedAddress ?: "",
            offerAccount = selectedAccount?.let { MicroApplicationAccount(it.friendlyName, it.formattedAccountNumber) },
            amountOnAccount = detail.amountOnAccount?.amount,
            paymentCount = requireNotNull(data?.paymentCount),
            withInsurance = data?.paymentInsuranceInterested == true,
            instalment = requireNotNull(detail.instalments?.amount),
            interestRate = requireNotNull(detail.interestRate),
            insuranceFee = detail.insurance?.insuranceFee
        )
    }

    /**
     * Takes the contacts, address and account from the response rather than from data. The product
     * code is stored on the next line first because withInsurance consults isInsuranceExcluded.
     * insuranceFee is always null on this path.
     */
    override fun onWizardLoanLoaded(response: WizardLoanResponse) {
        insuranceProductCode = response.offerParams.insurance?.productCode
        summaryLiveData.value =
            NonPurposeLoanApplicationSummaryModel(
                amount = requireNotNull(data?.requestedLoanAmount),
                client = clientContext.client.clientName!!,
                email = response.emailContact.contact,
                phone = response.phoneContact.contact,
                address = response.deliveryAddress.twoLineFormattedAddress,
                offerAccount = MicroApplicationAccount(
                    response.offerAccount.friendlyName,
                    response.offerAccount.formattedAccount
                ),
                amountOnAccount = response.offerParams.amountOnAccount,
                paymentCount = requireNotNull(data?.paymentCount),
                withInsurance = data?.paymentInsuranceInterested == true && !isInsuranceExcluded(),
                instalment = requireNotNull(response.offerParams.instalments?.amount),
                interestRate = requireNotNull(response.offerParams.interestRate),
                insuranceFee = null
            )
    }

    /**
     * Each of these accessors reads the parsed data and throws if the field, or data itself, is
     * still null.
     */
    override fun selectedAccountId() = requireNotNull(data?.accountId)

    override fun addressId() = requireNotNull(data?.address)

    override fun emailContactValue() = requireNotNull(data?.email)

    override fun phoneContactValue() = requireNotNull(data?.phone)
}
