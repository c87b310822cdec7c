/*
 * Loads the customer's expense transaction categories through the repository on the view model's
 * coroutine scope. It publishes only the user's active custom categories as LiveData and sets a
 * loading flag around each request. The category cap is read from session system parameters once,
 * at construction. Callers must invoke loadCategories to fill the list; until then it holds an
 * empty list and loading reads true.
 */
package com.evnorix.rbcz.composable.feature.pfm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CustomCategorySettingsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    manager: ISessionManager,
    private val clientContext: MchClientContext,
    private val pfmRepository: PfmRepository,
) : ViewModel() {

    // Falls back to 10 when system parameters are not available
    internal val maxCustomCategories = manager.getSystemParams()?.customCategoriesMax
        ?: 10

    /**
     * Starts as an empty list so observers never see null before the first load finishes.
     */
    private val _categories = MutableLiveData<MutableList<TransactionCategory>>(mutableListOf())
    val categories: MutableLiveData<MutableList<TransactionCategory>> get() = _categories
    val getMaxCustomCategories: Int get() = maxCustomCategories

    private val _loading = MutableLiveData(true)
    val loading: MutableLiveData<Boolean> get() = _loading

    /**
     * Loading is set synchronously before the coroutine starts, so observers see true while the
     * request is pending.
     */
    fun loadCategories() {
        _loading.value = true
        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                pfmRepository.getTransactionCategories(
                    customerId = clientContext.clientId2,
                    isIncome = false,
                    pageId = PageId.EMPTY,
                )
            }
            // When the request helper yields null, the current list stays as it was, but loading
            // is still cleared below.
            response?.let {
                // The list is replaced with a new one, keeping only custom entries
                // that are not deleted, unknown or blocked.
                _categories.value =
                    it.filter { c ->
                        c.isCategoryCustom() && !c.deleted && !c.isUnknown() && !c.isBlocked()
                    }.toMutableList()
            }
            // Runs after both a response and a null result, so the loading indicator stops in
            // either case.
            _loading.value = false
        }
    }

}
