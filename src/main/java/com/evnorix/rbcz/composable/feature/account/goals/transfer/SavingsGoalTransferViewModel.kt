/*
 * Holds the state of a transfer between savings goals as LiveData: the available amount, the
 * selectable goals, the chosen source and target goals, the entered amount and flags derived from
 * them. Initial values come from SavingsGoalTransferScreenData, and the choices are written back
 * there only when confirmSelection runs. Each mutator (selectGoal, swapGoals, setAmount) ends by
 * calling updateValidation, so amountExceeded and continueEnabled always follow the latest inputs.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import com.evnorix.rbcz.api.model.goals.GoalType

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.util.isPositive
import java.math.BigDecimal
import javax.inject.Inject

class SavingsGoalTransferViewModel @Inject constructor() : ViewModel() {

    // Source amount
    internal val availableAmount = MutableLiveData<Amount?>(null)

    // Goals available for selection
    internal val sourceGoals = MutableLiveData<List<SavingGoalModel>>(emptyList())

    // Selected source (from) goal
    internal val fromGoal = MutableLiveData<SavingGoalModel?>(null)

    // Selected target goal
    internal val toGoal = MutableLiveData<SavingGoalModel?>(null)

    // Amount to transfer
    internal val amount = MutableLiveData<BigDecimal?>(null)

    /**
     * Set only by updateValidation, from the amount compared against the source balance.
     */
    internal val amountExceeded = MutableLiveData(false)

    /**
     * Set only by updateValidation; requires a non-null amount that is not exceeded and passes
     * isPositive.
     */
    internal val continueEnabled = MutableLiveData(false)

    /**
     * Becomes true once confirmSelection has written the choices back; nothing in this class
     * resets it.
     */
    internal val confirmed = MutableLiveData(false)

    /**
     * Validation is not run here, so both flags stay false until a mutator is called.
     */
    init {
        availableAmount.value = SavingsGoalTransferScreenData.amount
        fromGoal.value = SavingsGoalTransferScreenData.sourceGoal
        toGoal.value = SavingsGoalTransferScreenData.targetGoal
        sourceGoals.value = SavingsGoalTransferScreenData.goals
    }

    fun confirmSelection() {
        SavingsGoalTransferScreenData.updateSourceGoal(fromGoal.value)
        SavingsGoalTransferScreenData.updateTargetGoal(toGoal.value)
        SavingsGoalTransferScreenData.updateTransferAmount(amount.value)
        confirmed.value = true
    }

    /**
     * An id missing from sourceGoals yields null and clears that slot; any other goal type changes
     * neither goal but still revalidates.
     */
    fun selectGoal(type: GoalType, goalId: Long) {
        val selectedGoal = sourceGoals.value?.find { it.id == goalId }
        when(type){
            GoalType.Source ->fromGoal.value = selectedGoal
            GoalType.Target ->  toGoal.value = selectedGoal
            else -> {}
        }
        updateValidation()
    }

    /**
     * Swapping changes which goal's currentAmount counts as the source balance, so validation is
     * rerun.
     */
    fun swapGoals() {
        val temp = fromGoal.value
        fromGoal.value = toGoal.value
        toGoal.value = temp
        updateValidation()
    }

    fun setAmount(decimal: BigDecimal?) {
        amount.value = decimal
        updateValidation()
    }

    /**
     * The source balance is the from goal's currentAmount, falling back to availableAmount when no
     * from goal is set, and to zero when neither exists. A null amount makes both flags false.
     */
    private fun updateValidation() {
        val fromAmount = fromGoal.value?.currentAmount ?: availableAmount.value?.amount
        val amt = amount.value
        val exceeded = amt != null && amt.isGreaterThan(fromAmount ?: BigDecimal.ZERO)
        amountExceeded.value = exceeded
        continueEnabled.value = !exceeded && amt != null && amt.isPositive()
    }

    /**
     * These getters return the same mutable LiveData instances as the fields, so writes through
     * them skip updateValidation.
     */
    fun getSourceGoals(): MutableLiveData<List<SavingGoalModel>> = sourceGoals

    fun getAmount(): MutableLiveData<BigDecimal?> = amount

    fun getAvailableAmount(): MutableLiveData<Amount?> = availableAmount

    fun getFromGoal(): MutableLiveData<SavingGoalModel?> = fromGoal

    fun getConfirmed(): MutableLiveData<Boolean> = confirmed

    fun getToGoal(): MutableLiveData<SavingGoalModel?> = toGoal

    fun getAmountExceeded(): MutableLiveData<Boolean> = amountExceeded

    fun getContinueEnabled(): MutableLiveData<Boolean> = continueEnabled
}
