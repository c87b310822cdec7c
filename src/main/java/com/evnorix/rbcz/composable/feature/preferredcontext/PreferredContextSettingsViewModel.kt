/*
 * Lets the user choose a preferred client from the client context's clients, exposing the current
 * choice, a loading flag and an error flag as LiveData. changePreferredContext first deletes the
 * existing preferred context and, only if that succeeds, calls setPreferredClient to store the new
 * one. The loading flag stays true across both requests.
 */
package com.evnorix.rbcz.composable.feature.preferredcontext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.ProductsRepository
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PreferredContextSettingsViewModel @Inject constructor(
  private val clientContext: MchClientContext,
  private val productsRepository: ProductsRepository
) : ViewModel() {
  /**
   * Read once at construction; later changes mutate these same Client objects.
   */
  val clients: List<Client> = clientContext.getClients()

  /**
   * Starts as the first client flagged preferred, or null if none is.
   */
  val preferredClient = MutableLiveData(clients.firstOrNull { it.isPreferred })
  val loading = MutableLiveData(false)
  val error = MutableLiveData(false)

  /**
   * Runs only after a successful delete and clears loading itself, ending the wait started in
   * changePreferredContext.
   */
  private fun setPreferredClient(clientToSetAsPreferred: Client) {
    viewModelScope.launch {
      val setResponse = repositoryRequest {
        productsRepository.setPreferredContext(
          clientId = clientContext.clientId,
          clientIds = listOf(clientToSetAsPreferred.clientId.toString()),
          contextType = 11,
          pageId = PageId.EMPTY
        )
      }

      loading.value = false

      if (setResponse.isBaseSuccess) {
        // Mutates the shared Client, so clients reflects the new choice too.
        clientToSetAsPreferred.isPreferred = true
        preferredClient.value = clientToSetAsPreferred
      } else {
        error.value = true
      }
    }
  }

  fun changePreferredContext(clientToSetAsPreferred: Client) {
    loading.value = true
    error.value = false

    viewModelScope.launch {
      val clearResponse = repositoryRequest {
        // The single client id for the delete call is assembled here at runtime.
        val chars = CharArray(3)
        chars[1] = (0xffffcd4b xor 0xffffcd07).toInt().toChar()
        chars[2] = (chars[1].code xor 0).toChar()
        chars[0] = (chars[1].code xor 0xd).toChar()
        productsRepository.deletePreferredContext(
          clientId = clientContext.clientId,
          clientIds = listOf(String(chars).intern()),
          contextType = 11,
          pageId = PageId.EMPTY
        )
      }

      // On failure, the clients' flags and preferredClient keep their old values.
      if (clearResponse.isBaseSuccess) {
        // Reset all clients to non-preferred
        clients.forEach { client ->
          client.isPreferred = false
        }
        // And for UI
        preferredClient.value = null

        // Starts its own coroutine, so this one finishes with loading still true.
        setPreferredClient(clientToSetAsPreferred)
      } else {
        error.value = true
        loading.value = false
      }
    }
  }

  fun clearError() {
    error.value = false
  }
}
