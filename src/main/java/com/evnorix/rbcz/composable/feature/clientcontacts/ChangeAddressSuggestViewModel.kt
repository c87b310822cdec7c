/*
 * Fetches address suggestions for typed text from the contacts repository and publishes them
 * through LiveData, optionally narrowed by a caller-supplied filter. Each search runs in its own
 * coroutine; setFilter only stores the function, which is read when a response arrives.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.SuggestedAddress
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeAddressSuggestViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val contactsRepository: ContactsRepository
) : ViewModel() {

    val suggestedAddresses = MutableLiveData<List<SuggestedAddress>>()

    /**
     * Read at publish time, so a filter set after a search starts still applies to that pending
     * response.
     */
    private var filter: ((List<SuggestedAddress>) -> List<SuggestedAddress>)? = null

    val pageId: PageId = PageId.APP_CONTACT_UPDATE_ADDRESS

    fun search(text: String?) {
        viewModelScope.launch {
            // Null or blank text clears the list without calling the repository.
            if (text.isNullOrBlank()) {
                suggestedAddresses.value = emptyList()
                return@launch
            }
            // A null result skips the let block, leaving earlier suggestions published.
            repositoryRequestSuccessResponse {
                contactsRepository.getSuggestedAddresses(text, pageId)
            }?.let {
                // Without a filter the fetched addresses are published as they are
                suggestedAddresses.value = filter?.invoke(it.addresses) ?: it.addresses
            }
        }
    }

    fun setFilter(filter: (List<SuggestedAddress>) -> List<SuggestedAddress>) {
        this.filter = filter
    }

}
