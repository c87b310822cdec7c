/*
 * Summary view model for a to-mobile payment, built on the shared payment summary logic. Its init
 * block copies shared static screen data into LiveData fields the screen observes. This class
 * never updates those fields after init, so the static data must be set before it is constructed.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PaymentToMobileSummaryViewModel @Inject constructor(
    context: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    transactionsRepository: TransactionsRepository,
) : PaymentSummaryViewModel(
    context,
    accountsRepository,
    paymentsRepository,
    catalogsRepository,
    transactionsRepository
) {
    val phoneNumber = MutableLiveData<String?>(null)
    val recipientName2 = MutableLiveData<String?>(null)
    
    val contactName = MutableLiveData<String?>(null)
    val isRecipientSaved = MutableLiveData(false)
    
    /**
     * isRecipientSaved is true only when pnmFlag is exactly true, so null and false both give
     * false. With no payment data or no recipient, the three text fields stay null.
     */
    init {
        // Get pnmFlag from PaymentToMobileScreenData
        isRecipientSaved.value = PaymentToMobileScreenData.pnmFlag == true
        
        // Initialize LiveData with recipient data from PaymentScreenData
        PaymentScreenData.paymentData?.recipient?.let { recipient ->
            phoneNumber.value = recipient.phoneNumber?.formattedNumber
            // A blank name such as "  " becomes null, so the field holds either a real name or
            // null.
            recipientName2.value = recipient.name?.ifBlank { null }
            // contactName gets the raw number, while phoneNumber above gets the formatted form.
            contactName.value = recipient.phoneNumber?.number
        }
    }
}
