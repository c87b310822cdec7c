/*
 * Chooses which address, e-mail and phone are preselected in a non-purpose loan wizard's contacts
 * step, and writes the choices back into step data. It overrides the base view model's callbacks:
 * the detail callback parses and stores wizard data, and the contact callbacks read that data to
 * choose a selection. A saved choice only applies if the detail arrived before the lists.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.AddContactScreenData
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroContactsStepViewModel
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.NonPurposeLoanWizardData
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.WizardDetail

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NonPurposeLoanContactsStepViewModel @Inject constructor(
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    contactsRepository: ContactsRepository,
) : MicroContactsStepViewModel<NonPurposeLoanWizardData>(mchClientContext, wizardRepository, contactsRepository) {

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        // Replaces any earlier parsed data, so later list callbacks use this detail's saved
        // choices.
        data = NonPurposeLoanWizardData.fromJson(detail.data)
    }

    override fun onAddressesLoaded(data: List<Address>) {
        // Addresses are matched on id, while e-mails and phones are matched on their contact
        // value; an unknown saved id leaves nothing selected.
        selectedAddressData.value = if (this.data?.address != null) {
            data.firstOrNull { it.id == this.data?.address }
        } else {
            data.firstOrNull { it.isUserPreferred() }
        }
    }

    override fun onEmailsLoaded(data: List<Email>) {
        // A freshly added e-mail takes precedence and is consumed once selected
        selectedEmailData.value = if (AddContactScreenData.email != null) {
            // If the added id is missing from the list, the selection becomes null, yet the id is
            // still cleared.
            data.firstOrNull { it.id == AddContactScreenData.email }
                .also { AddContactScreenData.email = null }
        } else if (this.data?.email != null) {
            data.firstOrNull { it.contact == this.data?.email }
        } else {
            data.firstOrNull { it.isUserPreferred }
        }
    }

    override fun onPhonesLoaded(data: List<Phone>) {
        // A freshly added phone takes precedence and is consumed once selected
        selectedPhoneData.value = if (AddContactScreenData.phone != null) {
            data.firstOrNull { it.id == AddContactScreenData.phone }
                .also { AddContactScreenData.phone = null }
        } else if (this.data?.phone != null) {
            data.firstOrNull { it.contact == this.data?.phone }
        } else {
            // Only phones fall back to the first entry when none is preferred; an empty list still
            // yields null.
            data.firstOrNull { it.isUserPreferred } ?: data.firstOrNull()
        }
    }

    /**
     * With no parsed data, the current selections are discarded and a default object is returned.
     */
    override fun createStepData(): NonPurposeLoanWizardData = data?.copy(
        phone = selectedPhoneData.value?.contact,
        email = selectedEmailData.value?.contact,
        address = selectedAddressData.value?.id,
    ) ?: NonPurposeLoanWizardData()
}
