/*
 * Loads the saving goals of the selected account for the delete picker and exposes them, with a
 * loading flag, as LiveData. Nothing loads until initGoals is called, and loading stays true until
 * that fetch finishes.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.model.goals.SavingGoalsModel
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SavingsGoalDeletePickerViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val mchClientContext: MchClientContext,
    private val getSavingGoalsUseCase: GetSavingGoalsUseCase
) : ViewModel() {

    companion object

    val goals = MutableLiveData<SavingGoalsModel>()

    val loading = MutableLiveData(true)

    fun initGoals() {
        // viewModelScope cancels the fetch when the view model is cleared, and a missing account
        // id throws inside this coroutine.
        viewModelScope.launch {
            val savingGoals = getSavingGoalsUseCase.invoke(
                mchClientContext.clientId2,
                requireNotNull(AccountScreenData.accountId)
            )

            // A null result leaves goals unchanged, but loading is still cleared so the screen
            // stops waiting.
            if (savingGoals != null) {
                goals.value = savingGoals
            }
            loading.value = false
        }
    }
}
