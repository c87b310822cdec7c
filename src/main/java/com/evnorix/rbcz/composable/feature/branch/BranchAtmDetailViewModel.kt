/*
 * View model exposing a personalFinance flag, computed once at construction from the branch
 * selected in BranchesScreenData.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.api.model.branches.ATMBranch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BranchAtmDetailViewModel @Inject constructor() : ViewModel() {
    val personalFinance: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false).apply {
        val selectedBranch = BranchesScreenData.instance.selectedBranch
        (selectedBranch as? ATMBranch.Branch)?.isPersonalFinance?.takeIf { it }?.let {
            value = true
        }
    }
}
