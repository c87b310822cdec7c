/*
 * Chooses which address, email and phone start selected on the overdraft wizard's contacts step,
 * then builds step data from the current selections. The saved wizard detail is parsed into data,
 * which the list hooks read to restore earlier choices, so a list handled before the detail gets
 * preferred contacts instead. createStepData copies the three selections into that data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.AddContactScreenData
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.OverdraftWizardData
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.WizardDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OverdraftContactsStepViewModel @Inject constructor(
    context: MchClientContext,
    repository: WizardRepository,
    contactsRepository: ContactsRepository
) : MicroContactsStepViewModel<OverdraftWizardData>(context, repository, contactsRepository) {

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        data = OverdraftWizardData.fromJson(detail.data)
    }

    override fun onAddressesLoaded(list: List<Address>) {
        // A saved address id that is no longer in the list gives null, not the preferred address.
        val address = if (data?.address != null) {
            list.firstOrNull { it.id == data?.address }
        } else {
            list.firstOrNull { it.isUserPreferred() }
        }
        selectedAddressData.value = address
    }

    override fun onEmailsLoaded(list: List<Email>) {
        // A contact just created on the add-contact screen takes precedence; its id is consumed here
        val email = if (AddContactScreenData.email != null) {
            // The id is cleared even when no email matches, so the selection becomes null and the
            // saved email is not tried.
            list.firstOrNull { it.id == AddContactScreenData.email }.also {
                AddContactScreenData.email = null
            }
        } else if (data?.email != null) {
            list.firstOrNull { it.contact == data?.email }
        } else {
            list.firstOrNull { it.isUserPreferred }
        }
        selectedEmailData.value = email
    }

    override fun onPhonesLoaded(list: List<Phone>) {
        // A contact just created on the add-contact screen takes precedence; its id is consumed here
        val phone = if (AddContactScreenData.phone != null) {
            list.firstOrNull { it.id == AddContactScreenData.phone }.also {
                AddContactScreenData.phone = null
            }
        } else if (data?.phone != null) {
            list.firstOrNull { it.contact == data?.phone }
        } else {
            // Unlike email and address, a phone falls back to the first entry, so only an empty
            // list leaves it null.
            list.firstOrNull { it.isUserPreferred } ?: list.firstOrNull()
        }
        selectedPhoneData.value = phone
    }

    override fun createStepData(): OverdraftWizardData {
        // Address is stored by id but phone and email by contact value; with no loaded data, the
        // selections are dropped and a default instance is returned.
        return data?.copy(
            phone = selectedPhoneData.value?.contact,
            email = selectedEmailData.value?.contact,
            address = selectedAddressData.value?.id
        ) ?: OverdraftWizardData()
    }

}
