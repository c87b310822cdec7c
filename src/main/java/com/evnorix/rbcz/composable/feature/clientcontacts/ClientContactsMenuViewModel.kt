/*
 * Backs the client-contacts menu: on creation it starts two coroutines, one loading the country
 * catalog and the client's contacts, the other loading user info, and publishes the results as
 * LiveData. Both coroutines share loadingCount, raising it before they launch and lowering it when
 * they finish, so loading stays true until both are done. From the contacts it picks a preferred
 * phone, email and address, and it maps that address to a Country through the catalog.
 * toggleSetting flips the push setting and writes it to the session manager.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.data.mch.model.Address
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.Email
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ClientContactsMenuViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val clientContext: MchClientContext,
    private val sessionManager: ISessionManager,
    private val contactsRepository: ContactsRepository,
    private val userRepository: UserRepository,
    private val catalogsRepository: CatalogsRepository,
) : ViewModel() {

    // Number of requests still running; loading stays true while it is above zero.
    private var loadingCount: Int = 0

    val phone = MutableLiveData<Phone>()
    val email = MutableLiveData<Email>()
    val address = MutableLiveData<Address>()

    val country = MutableLiveData<Country>()

    /**
     * Starts as true so the screen shows loading before the init fetches raise the counter.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(true)
    val rstsClient: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Read from the session manager once, at construction; later changes come only through
     * toggleSetting.
     */
    val setting: MutableLiveData<Boolean> = MutableLiveData(sessionManager.isPushEnabled())

    val pageId: PageId = PageId.APP_CONTACT_UPDATE_LIST

    init {
        fetchContacts()
        fetchUserInfo()
    }

    @Synchronized
    private fun incrementLoading() {
        loadingCount++
        loading.value = loadingCount > 0
    }

    @Synchronized
    private fun decrementLoading() {
        loadingCount--
        loading.value = loadingCount > 0
    }

    fun toggleSetting() {
        // With no current value, nothing changes and the session manager is not called.
        val value = setting.value ?: return
        setting.value = !value
        sessionManager.setNotificationsEnabled(!value)
    }

    private fun fetchContacts() {
        incrementLoading()
        viewModelScope.launch {
            // The country catalog is awaited before the contacts request starts; a null catalog
            // still lets the contacts be applied, with country left null.
            val outgoingCountries = repositoryRequestSuccessResponse {
                catalogsRepository.fetchCountries(pageId)
            }
            repositoryRequestSuccessResponse {
                contactsRepository.getContacts(clientContext.clientId2, false, true, null, pageId)
            }?.let { response ->
                phone.value = response.phones.firstOrNull { it.isMobileNumber && it.isUserPreferred }
                email.value = response.emails.firstOrNull { it.isUserPreferred }
                address.value = findPreferredAddress(response.addresses)
                // Uses the address chosen just above as the key into the country map; null if the
                // catalog, the address or the key is missing.
                country.value = outgoingCountries?.let { countries ->
                    address.value?.let { address ->
                        countries[address.country]
                    }
                }
            }
            // Reached whether or not a contacts response came back.
            decrementLoading()
        }
    }

    private fun fetchUserInfo() {
        incrementLoading()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                userRepository.getUserInfoForced(
                    clientContext.clientId2,
                    true,
                    PageId.APP_SETTINGS,
                )
            }?.let { response ->
                rstsClient.value = response.isRSTSClient
            }
            decrementLoading()
        }
    }

    // Prefers the user's preferred contact address, falling back to the permanent one.
    private fun findPreferredAddress(address: List<Address>): Address? {
        // For the list [permanent, non-preferred contact] the first search finds nothing and the
        // permanent address is returned; an empty list gives null.
        return address.firstOrNull {
            it.isContact && it.userPreferred
        } ?: address.firstOrNull {
            it.isPermanent
        }
    }
}
