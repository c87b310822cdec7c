/*
 * Drives the SEPA payment form on top of DatabaseHelper by setting its title and its dataChanged
 * flag. The title follows the isEditing and isTemplate flags. dataChanged is raised at
 * construction for a loaded template being edited, or by checkDataChanged, which compares the
 * creditor and message fields of a SelectedAccount with the account held in AppSession.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import android.content.Context
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ConversionRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import core.SessionManager
import cz.rb.app.smartphonebanking.R
import session.AppSession
import session.SelectedAccount

class SepaPaymentDetailViewModel(
    context: Context,
    sessionManager: SessionManager,
    accountsRepository: AccountsRepository,
    conversionRepository: ConversionRepository,
    catalogsRepository: CatalogsRepository,
    paymentsRepository: PaymentsRepository
) : DatabaseHelper(
    context, sessionManager, accountsRepository, conversionRepository,
    catalogsRepository, paymentsRepository
) {

    /**
     * When a template is edited and its data is already loaded, the form starts out marked as
     * changed.
     */
    init {
        if (isEditing && isTemplate) {
            if (dataChanged.value != true && isDataLoaded) {
                dataChanged.value = true
            }
        }
    }

    override fun updateTitle() {
        // Editing takes priority: an edited template gets the edit title, a new template gets the
        // new title, and a plain payment gets the form header.
        title.value = when {
            isEditing && isTemplate ->
                appContext.getString(R.string.SEPA_payment_templates_edit_title)
            isTemplate ->
                appContext.getString(R.string.SEPA_payment_templates_new_title)
            else ->
                appContext.getString(R.string.SEPA_payment_form_header)
        }
    }

    override fun checkDataChanged(selectedAccount: SelectedAccount, questionToStay: String?) {
        if (isTemplate && isEditing) {
            // The comparison runs only before data is loaded. Otherwise, or when AppSession holds
            // no account, dataChanged keeps its value.
            if (!isDataLoaded) {
                val oldSelected = AppSession.selectedAccount()
                // A missing stored country counts as a difference. If
                // oldSelected.creditorCountry() is null, the last term is false, so dataChanged
                // becomes true even when every text field matches.
                if (oldSelected != null) {
                    // Unchanged only when every creditor and message field matches the stored one
                    dataChanged.value = !(
                        isSameValue(oldSelected.creditorName(), selectedAccount.creditorName()) &&
                        isSameValue(oldSelected.creditorStreet(), selectedAccount.creditorStreet()) &&
                        isSameValue(oldSelected.creditorCity(), selectedAccount.creditorCity()) &&
                        isSameValue(oldSelected.messageForPayee(), selectedAccount.messageForPayee()) &&
                        isSameValue(oldSelected.payerReference(), selectedAccount.payerReference()) &&
                        (oldSelected.creditorCountry()?.let { it == selectedAccount.creditorCountry() } ?: false)
                    )
                }
            }
        }
    }
}
