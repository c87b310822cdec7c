/*
 * Loads the client's phones, emails and addresses after the wizard has loaded, and exposes each as
 * a live list of bottom-sheet items plus a live selected value. onWizardLoaded starts
 * loadContacts, which fetches the contacts in a coroutine and builds the three item lists. After
 * each list is built, loadContacts passes the raw contacts to an abstract hook so a subclass can
 * react. The selected values start null and change only through the setters or through subclass
 * code. A failed request shows the error dialog and leaves the lists as they were.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.GenericContactBottomSheetItem
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.utils.repositoryRequest
import kotlinx.coroutines.launch

abstract class MicroContactsStepViewModel<T: NewWizardDetailData>(
    context: MchClientContext,
    repository: WizardRepository,
    val contactsRepository: ContactsRepository,
) : ApplicationStepViewModel<T>(
    context,
    repository,
) {
    /**
     * Starts empty, so observers get a list before the request returns.
     */
    private val phoneItemsData: MutableLiveData<List<GenericContactBottomSheetItem<Phone>>> = MutableLiveData(
        emptyList()
    )
    protected val selectedPhoneData: MutableLiveData<Phone?> = MutableLiveData(null)

    private val emailItemsData: MutableLiveData<List<GenericContactBottomSheetItem<Email>>> = MutableLiveData(
        emptyList()
    )
    protected val selectedEmailData: MutableLiveData<Email?> = MutableLiveData(null)

    private val addressItemsData: MutableLiveData<List<GenericContactBottomSheetItem<Address>>> =
        MutableLiveData(
            emptyList()
        )
    protected val selectedAddressData: MutableLiveData<Address?> = MutableLiveData(null)

    /**
     * Read once, when the view model is constructed.
     */
    private val clientName = context.client.clientName

    /**
     * The request is wrapped by beginLoading and endLoading, and endLoading runs after both the
     * success and the failure branch.
     */
    private fun loadContacts() {
        beginLoading()
        viewModelScope.launch {
            val response = repositoryRequest {
                contactsRepository.getContactsList(
                    clientContext.clientId2,
                    true,
                    true,
                    pageId
                )
            }
            if (response is RepositoryResponse.Success) {
                val data = response.response

                // Only mobile and landline numbers are offered; the callback still gets every phone
                val phones = data.phones.filter { it.isMobileNumber || it.isLandlineNumber }
                phoneItemsData.value = phones.map {
                    GenericContactBottomSheetItem(
                        title = it.contact,
                        data = it,
                        icon = R.drawable.ui_ic_phone_outlined,
                    )
                }

                // Each hook runs after its item list has been set, so a subclass that reads the
                // items LiveData inside the hook already sees the new list.
                onPhonesLoaded(data.phones)

                emailItemsData.value = data.emails.map {
                    GenericContactBottomSheetItem(
                        title = it.contact,
                        data = it,
                        icon = R.drawable.ui_ic_mail_outlined,
                    )
                }

                onEmailsLoaded(data.emails)

                addressItemsData.value = data.addresses.map {
                    GenericContactBottomSheetItem(
                        title = it.twoLineFormattedAddress,
                        data = it,
                        icon = R.drawable.ui_ic_pin_1,
                    )
                }

                onAddressesLoaded(data.addresses)
            } else {
                // A non-success response only raises the dialog, and the item lists and selections
                // keep their previous values.
                dialogVisibleLive.value = true
            }

            endLoading()
        }
    }

    /**
     * Each getter returns the backing MutableLiveData itself, not a read-only view.
     */
    fun getPhoneItems() = phoneItemsData
    fun getSelectedPhone() = selectedPhoneData

    fun getEmailItems() = emailItemsData
    fun getSelectedEmail() = selectedEmailData

    fun getAddressItems() = addressItemsData
    fun getSelectedAddress() = selectedAddressData

    fun getClientName() = clientName

    protected abstract fun onPhonesLoaded(phones: List<Phone>)
    protected abstract fun onEmailsLoaded(emails: List<Email>)
    protected abstract fun onAddressesLoaded(addresses: List<Address>)

    /**
     * Contacts are requested only from this hook, not at construction.
     */
    override fun onWizardLoaded() {
        loadContacts()
    }

    /**
     * The setters replace the selection without checking that it is one of the loaded items.
     */
    fun setSelectedAddress(address: Address) {
        selectedAddressData.value = address
    }

    fun setSelectedEmail(email: Email) {
        selectedEmailData.value = email
    }

    fun setSelectedPhone(phone: Phone) {
        selectedPhoneData.value = phone
    }
}
