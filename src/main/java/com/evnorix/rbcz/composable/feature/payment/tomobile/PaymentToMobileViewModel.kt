/*
 * Drives the payment-to-mobile-number screen on top of the shared PaymentViewModel. It narrows the
 * account list, forces the selected account to one fixed currency, fills a default phone prefix,
 * checks the amount against limits from the session and submits the payment through the PNM
 * repository. Form data is read from and written back to the shared PaymentScreenData.paymentData,
 * so that object must be filled before createPnm is called. Outcomes reach the UI through LiveData
 * flags, which stay raised until resetState or the matching clear call lowers them.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Only paymentsPnmRepository is kept here, for createPnm; every other dependency is passed
 * straight to the base class.
 */
@HiltViewModel
class PaymentToMobileViewModel @Inject constructor(
    @ApplicationContext context: Context,
    manager: ISessionManager,
    clientContext: MchClientContext,
    private val paymentsPnmRepository: PaymentsPnmRepository,
    accountsRepository: AccountsRepository,
    paymentsRepository2: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    calendarRepository: CalendarRepository,
) : PaymentViewModel(
    context, manager, clientContext, accountsRepository, paymentsRepository2, catalogsRepository,
    calendarRepository
) {

    /**
     * Null means no error. It is written by validateAmount for local limit checks and by createPnm
     * when the server rejects the amount.
     */
    val amountError = MutableLiveData<String?>()

    /**
     * Both limits are read once from the session's system parameters at construction and are used
     * only by validateAmount.
     */
    private val minAmount = manager.getSystemParams()!!.paymentToMobileMinAmount
    private val maxAmount = manager.getSystemParams()!!.paymentToMobileMaxAmount

    val currencyChanged: MutableLiveData<Boolean> = MutableLiveData(false)

    val phoneFilled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The overrides below fix the base screen's behaviour for this payment type: review is always
     * required, only own accounts are offered, and drafts and transfers are not allowed.
     */
    override val isReviewRequired: Boolean
        get() = true

    override val isOwnAccountOnly: Boolean
        get() = true

    override fun isDraftSaved(): Boolean = false

    override fun isTransferAllowed2(): Boolean = false

    /**
     * Left empty so calls from the base class load no currency list; resetCurrency sets the
     * currency instead.
     */
    override fun fetchCurrencies() {}

    val successState: MutableLiveData<Boolean> = MutableLiveData(false)
    val failureState: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: MutableLiveData<String?>
        get() = _errorMessage

    override val isPayeeCharsInvalid: Boolean
        get() = true

    override val paymentType: Int
        get() = 118

    override val isSaveEnabled: Boolean
        get() = true

    override val limit: Int
        get() = R.string.pnm_label_phone

    override val isNoticeRequired: Boolean
        get() = false

    override val isSameBankAllowed: Boolean
        get() = true

    override val isFastPayment: Boolean
        get() = false

    /**
     * Both steps run once at construction, against whatever account and payment data already exist
     * at that point.
     */
    init {
        resetCurrency()
        fillPhonePrefix()
    }

    private fun resetCurrency() {
        // If no account is selected yet, nothing changes and currencyChanged stays false.
        selectedAccount.value?.let { account ->
            val currency = account.selectedCurrency
            // Fixed currency code required for this payment type
            val cs = CharArray(3)
            cs[2] = (0x5296 xor 0x52dd).toChar()
            cs[1] = (cs[2].code xor 0x11).toChar()
            cs[0] = (cs[1].code xor 0x19).toChar()
            val currencyCode = String(cs).intern()
            // The currency is overwritten on the account and in _selectedCurrency only when it
            // differs. currencyChanged is then raised so the UI can react once, and
            // clearCurrencyChanged lowers it again.
            if (currency != currencyCode) {
                account.selectedCurrency = currencyCode
                _selectedCurrency.value = currencyCode
                currencyChanged.value = true
            }
        }
    }

    private fun fillPhonePrefix() {
        PaymentScreenData.paymentData?.recipient?.phoneNumber?.let {
            if (it.prefix == null) {
                val number = it.number
                // Only a number of exactly nine characters with no prefix gets the default;
                // numbers of any other length are left untouched.
                if (number != null && number.length == 9) {
                    // Default prefix for a nine-digit number without one
                    val cs = CharArray(4)
                    cs[2] = (0xffff848f xor 0xffff84bd).toInt().toChar()
                    cs[1] = (cs[2].code xor 6).toChar()
                    cs[0] = (cs[2].code xor 0x19).toChar()
                    cs[3] = (cs[0].code xor 0x1b).toChar()
                    it.prefix = String(cs).intern()
                    phoneFilled.value = true
                }
            }
        }
    }

    fun clearPhoneFilled() {
        phoneFilled.value = false
    }

    fun clearCurrencyChanged() {
        currencyChanged.value = false
    }

    /**
     * The base list is filtered and a null result from the base stays null.
     */
    override suspend fun loadAccounts(): Array<Account>? =
        super.loadAccounts()?.filter { account ->
            val cs = CharArray(3)
            cs[1] = (0x79c3 xor 0x7999).toChar()
            cs[2] = (cs[1].code xor 0x11).toChar()
            cs[0] = (cs[2].code xor 8).toChar()
            // An account is kept only if its currencyFolders map has an entry under the fixed
            // code; accounts without one yield false and are dropped.
            account.currencyFolders[String(cs).intern()]?.let {

                // If account is a saving account and does not permit full payments it cannot be selected
                return@filter !account.isSavingAccount || account.isAllowFullPayment
            } ?: false
        }?.toTypedArray()

    /**
     * amountError, currencyChanged and phoneFilled are not touched here and keep their values.
     */
    fun resetState() {
        loadingState.value = false
        successState.value = false
        failureState.value = false
        _errorMessage.value = null
    }

    fun createPnm() {
        PaymentScreenData.paymentData?.let {
            // The payment data is marked inactive before the request is sent.
            it.isActive = false
        }
        // Paired with finishLoading at the end of the coroutine, which runs after every response
        // branch.
        incrementLoadCount()

        viewModelScope.launch {
            // The request is built inside the coroutine from the current PaymentScreenData, so
            // changes made before this point are included.
            val response = repositoryRequest {
                val request = PaymentScreenData.buildCreatePnmRequest(clientContext.clientId2)
                paymentsPnmRepository.createPnm(request, PageId.APP_PNM_STEP2_FORM)
            }

            when (response) {
                is RepositoryResponse.Success -> {
                    val successResponse = response.response

                    // The server's answer is copied back into shared screen data: the outage flag,
                    // the transaction id as the phone number's extension and the value date as the
                    // start date.
                    PaymentToMobileScreenData.pnmFlag = successResponse.instantPaymentOutage
                    PaymentScreenData.paymentData?.recipient?.phoneNumber?.let { phoneData ->
                        phoneData.extension = successResponse.transactionId
                    }
                    PaymentScreenData.paymentData?.let { paymentDto ->
                        paymentDto.isRecurring = successResponse.instantPayment == true
                        paymentDto.startDate = successResponse.valueDate
                    }

                    successState.value = true
                }

                is RepositoryResponse.EmptySuccess -> {
                    // A success with no body is treated as a failure.
                    failureState.value = true
                }

                is RepositoryResponse.Failure -> {
                    val error = response.exception
                    if (error is MchRequestException) {
                        val cs = CharArray(11)
                        cs[7] = (0xffff8b62 xor 0xffff8b3d).toInt().toChar()
                        cs[10] = (cs[7].code xor 0x6b).toChar()
                        cs[2] = (cs[10].code xor 0x66).toChar()
                        cs[1] = (cs[2].code xor 0).toChar()
                        cs[0] = (cs[1].code xor 0x17).toChar()
                        cs[8] = (cs[1].code xor 0x62).toChar()
                        cs[4] = (cs[0].code xor 0x15).toChar()
                        cs[6] = (cs[1].code xor 0xb).toChar()
                        cs[3] = (cs[0].code xor 0x1a).toChar()
                        cs[9] = (cs[6].code xor 0x69).toChar()
                        cs[5] = (cs[7].code xor 0x1e).toChar()
                        // One specific server message code is sent to amountError, so the amount
                        // field shows it and failureState stays false. Any other code becomes
                        // errorMessage and raises failureState.
                        if (error.messageCode == String(cs).intern()) {

                            // This error code is shown as an amount error
                            amountError.value = context.getString(R.string.PNM_ERR_PAY_004)
                        } else {
                            _errorMessage.value = error.messageCode
                            failureState.value = true
                        }
                    } else {
                        // Errors of any other exception type raise failureState without setting a
                        // message.
                        failureState.value = true
                    }
                }
            }

            finishLoading()
        }
    }

    /**
     * Both bounds are inclusive, because only strictly smaller or larger amounts fail. For
     * example, with limits 10 and 500, an amount of 5 gives the minimum message, 600 the maximum
     * message, and 10 or 500 clears the error. A null amount also clears it.
     */
    fun validateAmount(amount: BigDecimal?) = amountError.run {
        value = if (amount != null) {
            if (amount < minAmount) {
                context.getString(R.string.pnm_validation_amount_min_android, minAmount)
            } else if (amount > maxAmount) {
                context.getString(R.string.pnm_validation_amount_max_android, maxAmount)
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * The account change is applied by the base class first; the fixed currency is then forced
     * onto the newly selected account.
     */
    override fun selectBankAccount(account: BankAccountWithCurrency?) {
        super.selectBankAccount(account)
        resetCurrency()
    }

    companion object
}
