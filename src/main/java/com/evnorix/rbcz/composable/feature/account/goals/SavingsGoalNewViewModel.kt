/*
 * Checks in the background whether a proposed savings-goal name is already used by another goal on
 * the current account. The answer is published as a three-state flag: null while unknown, true if
 * the name is free, false if it is taken.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.goals.usecase.GetSavingGoalsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SavingsGoalNewViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val mchClientContext: MchClientContext,
    private val savingGoalsUseCase: GetSavingGoalsUseCase
) : ViewModel() {
    /**
     * Null means no answer yet. A finished check only overwrites the flag when the use case
     * returns a wrapper, so clearNameAvailable is the way to reset it before a new check.
     */
    val nameAvailable = MutableLiveData<Boolean?>(null)


    fun clearNameAvailable() {
        nameAvailable.value = null
    }

    /**
     * Check if the new name is already taken (by a different goal).
     */
    fun checkNameAvailable(newName: String) {
        // Example: goals Car and Trip, with Car selected. Checking Car gives true because the
        // selected goal is skipped, while checking Trip gives false. With no selected goal, every
        // goal is compared.
        viewModelScope.launch {
            // If AccountScreenData.accountId is null, requireNotNull throws inside the coroutine.
            // If the use case returns null, the flag keeps its previous value.
            savingGoalsUseCase(
                mchClientContext.clientId2,
                requireNotNull(AccountScreenData.accountId)
            )?.let { goalsWrapper ->
                nameAvailable.value =
                    !goalsWrapper.savingsGoals.any { goalItem ->
                        // Test only names of different goals
                        goalItem != SavingsGoalScreenData.selectedGoal && goalItem.name == newName
                    }
            }
        }
    }

}
