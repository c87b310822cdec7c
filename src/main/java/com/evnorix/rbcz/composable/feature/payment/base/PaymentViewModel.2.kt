package com.evnorix.rbcz.composable.feature.payment.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CodeListRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject

@HiltViewModel
internal open class PaymentViewModel @Inject constructor(
    private val context: Context,
    private val accountsRepository: AccountsRepository,
    private val codeListRepository: CodeListRepository,
    private val sessionManager: ISessionManager
) : ViewModel() {

    private var nonWorkingDays: List<CodeListItem>? = null

    /**
     * Stays null until fetchNonWorkingDays completes.
     */
    private var blockedDates: Set<Date>? = null

    private val busy = MutableLiveData(false)

    private val busy2 = MutableLiveData(false)

    private val sourceAccount = MutableLiveData<BankAccountWithCurrency?>()

    private val bankAccounts = MediatorLiveData<List<BankAccount>>()

    private val message = MutableLiveData<String?>()

    private val isFavoriteChecked = MutableLiveData(true)

    private val qrError = MutableLiveData<QrScanningError>()

    private suspend fun fetchNonWorkingDays() {
        val nonWorkingDaysArray = apiRequestSuccessResponse {
            codeListRepository.getNonWorkingDays()
        }
        // Codes that don't parse as dates are dropped, and a null response gives an empty set.
        val nonWorkingDates = nonWorkingDaysArray.orEmpty().mapNotNull {
            DateUtils.parseDateOrNull(it.code)
        }.toSet()
        blockedDates = nonWorkingDates
    }

    private suspend fun loadPreferredAccount() {
        // Keeps an account the user already chose, so the default is applied only while no source
        // account is set.
        if (sourceAccount.value != null) {
            // account is already set
            return
        }

        val preferredAccount = accountsRepository.getDefaultBankAccount()
        if (preferredAccount == null) {
            // busy2 is true only while the account list is being fetched, which happens only when
            // there is no default account.
            busy2.value = true
            repositoryRequestSuccessResponse {
                accountsRepository.getBankAccountsWithCurrency(null)
            }
            busy2.value = false
        }

        sourceAccount.value = accountsRepository.findBankAccountByIban(
            PaymentScreenData.currentPaymentData()?.memo?.takeIf {
                // The memo is passed as the lookup IBAN only when the current payment data is
                // initialized; otherwise null is passed.
                PaymentScreenData.currentPaymentData()?.isInitialized() ?: false
            }
        )
    }

}
