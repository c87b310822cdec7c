/*
 * Loads the branch list once when the view model is created, sorts it by branch name with a
 * locale-specific collator, and exposes both the full list and a search-filtered list through
 * LiveData. The initial branch code is read from BranchPickerScreenData during construction.
 * fetchBranchesList sets loading, fetches the branch map, sorts it on Dispatchers.Default, then
 * calls applyFilter. setSearchQuery stores the query and re-filters the cached list without
 * fetching again.
 */
package com.evnorix.rbcz.composable.common.dialog.branches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.BranchRepository
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import eu.inmite.android.fw.utils.StringUtils
import java.text.Collator
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BranchPickerViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val branchRepository: BranchRepository,
) : ViewModel() {

    val loading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    private val selectedBranch: MutableLiveData<Branch?> = MutableLiveData<Branch?>()
    /**
     * Stays null until the fetch finishes, and applyFilter copies that null into filteredBranches.
     */
    var branches: List<Branch?>? = null
        private set
    private var searchQuery: String? = null
    val filteredBranches: MutableLiveData<List<Branch?>?> =
        MutableLiveData<List<Branch?>?>()

    val branchCode: String


    init {
        val initialBranch: Branch? = BranchPickerScreenData.selectedBranch
        // Falls back to an empty string when no branch was preselected.
        branchCode = initialBranch?.branchCode ?: ""
        fetchBranchesList()
    }

    private fun fetchBranchesList() {
        loading.value = true
        viewModelScope.launch {
            val m = repositoryRequestSuccessResponse {
                branchRepository.getBranchMap(clientContext.clientId2, PageId.EMPTY)
            }

            // Sort branches alphabetically
            branches = withContext(Dispatchers.Default) {
                // The collator's language and country codes are built from XOR-combined character
                // values. In each pair the second character is computed first, because the first
                // is derived from it.
                val languageChars = CharArray(2)
                languageChars[1] = (0x6943 xor 0x6930).toChar()
                languageChars[0] = (languageChars[1].code xor 0x10).toChar()
                val language = String(languageChars).intern()
                val countryChars = CharArray(2)
                countryChars[1] = (0x7566 xor 0x753c).toChar()
                countryChars[0] = (countryChars[1].code xor 0x19).toChar()
                val country = String(countryChars).intern()
                val collator =
                    Collator.getInstance(Locale(language, country))

                // A null response leaves branches null. The comparator uses !!, so a null Branch
                // value in the map throws here.
                m?.values?.sortedWith { o1: Branch?, o2: Branch? ->
                    collator.compare(
                        o1!!.branchName, o2!!.branchName
                    )
                }
            }
            // viewModelScope resumes on the main thread, which LiveData.setValue requires. This
            // applies the stored search query to the full sorted list.
            applyFilter()

            loading.value = false
        }
    }

    private fun applyFilter() {
        // A null or blank query shows the whole sorted list unfiltered.
        if (searchQuery == null || searchQuery!!.isBlank()) {
            filteredBranches.value = branches
        } else {
            filteredBranches.value = branches?.filter {
                // A branch matches when either its name or its formatted address, normalized and
                // lowercased, contains the normalized lowercased query. For example, the query
                // "Main" matches an address containing "main".
                return@filter StringUtils.normalizeAndStrip(it?.branchName).lowercase().contains(
                    other = StringUtils.normalizeAndStrip(
                        searchQuery?.lowercase()
                    )
                ) || StringUtils.normalizeAndStrip(it?.formattedAddress).lowercase().contains(
                    other = StringUtils.normalizeAndStrip(
                        searchQuery?.lowercase()
                    )
                )
            }
        }
    }

    /**
     * Safe to call before loading finishes, because the stored query is applied once the list
     * arrives.
     */
    fun setSearchQuery(query: String?) {
        searchQuery = query
        applyFilter()
    }
}
