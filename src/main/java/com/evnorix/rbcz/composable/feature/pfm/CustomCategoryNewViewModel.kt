package com.evnorix.rbcz.composable.feature.pfm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Validates the name of a user-edited custom category against the list of the others
 * in order to prevent two categories to share the same name.
 */
@HiltViewModel
class CustomCategoryNewViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val clientContext: MchClientContext,
    private val repository: PfmRepository
) : ViewModel() {

    companion object

    /** true for valid, false for invalid  */
    val validationResult = MutableLiveData<Boolean?>(null)

    /** Clear the current validation result in order a new one can be computed. */
    fun clearValidation() {
        validationResult.value = null
    }

    fun validate(newName: String) {
        viewModelScope.launch {
            // When the request fails, nothing is posted and the result keeps its last value, which
            // is null after clearValidation.
            val allCategories = repositoryRequestSuccessResponse {
                repository.getTransactionCategories(
                    clientContext.clientId2, false, PageId.EMPTY
                )
            } ?: return@launch

            // The category being edited is skipped, so keeping its current name stays valid. Names
            // must match exactly, with case counted.
            val isValid = allCategories.none {
                PfmScreenData.transactionCategory != it &&
                        it.name == newName
            }
            // Setting value directly works because viewModelScope runs on the main thread.
            validationResult.value = isValid
        }
    }

}
