/*
 * Base view model for one step of a multi-step application wizard, keeping the step, product id
 * and session token in the shared ApplicationStepScreenData object and exposing LiveData flags for
 * observers. Subclasses supply the step payload through createStepData and react to loads through
 * onWizardDetailLoaded and onWizardLoaded. loadWizard fetches stored detail when a productId
 * exists. goToNextStep and saveAndLeave validate, then saveWizard creates or updates the record
 * through WizardRepository, and only on success move the step or request leaving. A request
 * counter drives loadingLive, so overlapping calls keep loading on until all of them finish.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.applications.utils.ApplicationsUtils
import com.evnorix.rbcz.applications.utils.resolvePage
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.WizardCreateRequestBody
import com.evnorix.rbcz.utils.repositoryRequest
import java.util.Date
import kotlinx.coroutines.launch

abstract class ApplicationStepViewModel<T : NewWizardDetailData>(
    val clientContext: MchClientContext,
    private val wizardRepository: WizardRepository,
) : ViewModel() {

    /**
     * Read once at construction. If applicationId is null, requireNotNull throws
     * IllegalArgumentException, so the screen data must be filled before this view model is built.
     */
    val wizardId = requireNotNull(ApplicationStepScreenData.applicationId) { wizardIdRequiredMessage() }

    /**
     * Fixed at construction from the step at that moment, so later changes to the step don't
     * recompute it.
     */
    val pageId = resolvePage(wizardId.toInt(), ApplicationStepScreenData.step)

    var data: T? = null

    /**
     * Read from the shared object on each access, so it follows advanceStep and goBackStep.
     */
    open val step get() = ApplicationStepScreenData.step

    val stepCountLive = MutableLiveData<Int?>(null)

    /**
     * Written from the create response and from loaded detail; the update path leaves it
     * unchanged.
     */
    private val expirationDate = MutableLiveData<Date?>(null)

    val validationFailedLive = MutableLiveData(false)

    val leaveRequested = MutableLiveData(false)

    /**
     * Holds the new step after advanceStep or goBackStep; clearStepIndex resets it to null.
     */
    val stepIndex = MutableLiveData<Int?>(null)

    /**
     * Starts true so loading shows before loadWizard decides whether a request is needed.
     */
    val loadingLive = MutableLiveData(true)

    val busy = MutableLiveData(false)

    /**
     * Set when loading detail fails and cleared by hideDialog.
     */
    val dialogVisibleLive = MutableLiveData(false)

    // Number of requests in flight; loading stays true while it is positive.
    private var pendingRequests = 0

    val saveFailed = MutableLiveData(false)

    /**
     * Synchronized keeps the counter consistent. With two saves, it goes 1 then 2 and loading
     * stays true. The first end leaves 1 (still true); the second leaves 0 (false).
     */
    @Synchronized
    protected fun beginLoading() {
        loadingLive.value = ++pendingRequests > 0
    }

    @Synchronized
    protected fun endLoading() {
        loadingLive.value = --pendingRequests > 0
    }

    /**
     * Called only from goToNextStep's success callback. For example, step 2 becomes 3 and
     * stepIndex is set to 3.
     */
    protected fun advanceStep() {
        ApplicationStepScreenData.step += 1
        stepIndex.value = ApplicationStepScreenData.step
    }

    /**
     * Runs after the load finishes: after onWizardDetailLoaded, or directly when there is no
     * productId.
     */
    protected abstract fun onWizardLoaded()

    protected abstract fun onWizardDetailLoaded(wizardDetail: WizardDetail)

    /**
     * Called on every save and by storeCurrentData, so it must reflect the current input each
     * time.
     */
    protected abstract fun createStepData(): T

    // Updates the existing wizard when one is known, otherwise creates a new one.
    protected fun saveWizard(onSaveSuccess: () -> Unit) {
        beginLoading()
        // beginLoading runs before launch, so the counter rises synchronously. The matching
        // endLoading runs at the end of createWizard or updateWizard.
        viewModelScope.launch {
            // A null productId means no record exists yet. createWizard stores the returned id so
            // later saves take the update path.
            if (ApplicationStepScreenData.productId != null) {
                updateWizard(onSaveSuccess)
            } else {
                createWizard(onSaveSuccess)
            }
        }
    }

    private suspend fun createWizard(onSaveSuccess: () -> Unit) {
        val response = repositoryRequest {
            wizardRepository.createWizard(
                WizardCreateRequestBody(
                    clientId = clientContext.clientId2,
                    stepId = step,
                    details = createStepData(),
                    applicationCode = ApplicationsUtils.getApplicationCode(wizardId),
                    wizardId = wizardId,
                    secondaryId = ApplicationStepScreenData.secondaryId,
                    ocpOfferId = ApplicationStepScreenData.sessionToken,
                ), pageId
            )
        }

        // Any result other than BaseSuccess sets saveFailed and skips the callback. productId
        // stays null, so the next save tries to create again.
        when (response) {
            is RepositoryResponse.BaseSuccess -> {
                val response = response.response
                // A null body or id leaves productId null.
                ApplicationStepScreenData.productId = response?.id
                expirationDate.value = response?.expirationDate
                onSaveSuccess()
            }

            else -> {
                saveFailed.value = true
            }
        }

        endLoading()
    }

    private suspend fun updateWizard(onSaveSuccess: () -> Unit) {
        val response = repositoryRequest {
            wizardRepository.saveWizardDetail(
                clientContext.clientId2,
                requireNotNull(ApplicationStepScreenData.productId) {
                    String(productIdMessageChars(544089172 - 504654160 - 48)).intern()
                },
                step, createStepData(), pageId
            )
        }

        // Only the success flag is checked and the body is not read.
        if (response.isBaseSuccess) {
            onSaveSuccess()
        } else {
            saveFailed.value = true
        }

        endLoading()
    }

    /**
     * Invalid input only raises validationFailedLive; nothing is saved.
     */
    fun saveAndLeave() {
        if (!isValid()) {
            validationFailedLive.value = true
            return
        }
        saveWizard {
            leaveRequested.value = true
        }
    }

    open fun goToNextStep() {
        if (!isValid()) {
            validationFailedLive.value = true
            return
        }
        saveWizard {
            advanceStep()
        }
    }

    /**
     * Moves back without validating or saving the current step's input.
     */
    fun goBackStep() {
        --ApplicationStepScreenData.step
        stepIndex.value = ApplicationStepScreenData.step
    }

    /**
     * Step 1 is treated as the first step.
     */
    open fun hasPreviousStep() = ApplicationStepScreenData.step != 1

    open fun isReadOnly() = false

    /**
     * The lambda's wizardId is the productId and shadows the property of the same name.
     */
    open fun loadWizard() {
        ApplicationStepScreenData.productId?.let { wizardId ->
            beginLoading()

            viewModelScope.launch {
                val response = repositoryRequest {
                    wizardRepository.getWizardDetail(
                        clientContext.clientId2,
                        wizardId,
                        pageId,
                    )
                }

                // Only a Success with a non-null body is applied. Any other result, including an
                // empty Success, shows the dialog and skips both callbacks.
                if (response is RepositoryResponse.Success && response.response != null) {
                    val wizardDetail = response.response
                    // Replaces sessionToken only when offerId is present; createWizard later sends
                    // it as ocpOfferId.
                    wizardDetail.offerId?.let { offerId ->
                        ApplicationStepScreenData.sessionToken = offerId
                    }
                    expirationDate.value = wizardDetail.expirationDate
                    onWizardDetailLoaded(wizardDetail)
                    onWizardLoaded()
                } else {
                    dialogVisibleLive.value = true
                }

                endLoading()
            }
        }
        // No request is made here. Loading is recomputed from the counter (0 pending gives false)
        // and onWizardLoaded runs synchronously.
        if (ApplicationStepScreenData.productId == null) {
            loadingLive.value = pendingRequests > 0
            onWizardLoaded()
        }
    }

    /**
     * The default accepts any input; subclasses override it to block saving.
     */
    open fun isValid(): Boolean {
        return true
    }

    /**
     * Stores the payload in shared screen data only, with no network call.
     */
    open fun storeCurrentData() {
        ApplicationStepScreenData.wizardDetail = createStepData()
    }

    fun clearValidationFailed() {
        validationFailedLive.value = false
    }

    fun hideDialog() {
        dialogVisibleLive.value = false
    }

    fun clearStepIndex() {
        stepIndex.value = null
    }

    fun clearSaveFailed() { saveFailed.value = false }
}

/**
 * Fills a 24-char array. The first char comes from XOR of two constants and each later char from
 * XOR of an earlier one, and the result is interned.
 */
private fun wizardIdRequiredMessage(): String {
    val chars = CharArray(24)
    chars[7] = (0xffffeae0.toInt() xor 0xffffea84.toInt()).toChar()
    chars[18] = (chars[7].code xor 0x44).toChar()
    chars[11] = (chars[18].code xor 0x4c).toChar()
    chars[3] = (chars[11].code xor 0x19).toChar()
    chars[0] = (chars[18].code xor 0x72).toChar()
    chars[13] = (chars[11].code xor 9).toChar()
    chars[1] = (chars[7].code xor 1).toChar()
    chars[10] = (chars[13].code xor 4).toChar()
    chars[5] = (chars[18].code xor 0x52).toChar()
    chars[19] = (chars[3].code xor 0x1b).toChar()
    chars[23] = (chars[19].code xor 0x40).toChar()
    chars[6] = (chars[23].code xor 0x4b).toChar()
    chars[8] = (chars[5].code xor 0x52).toChar()
    chars[12] = (chars[3].code xor 0).toChar()
    chars[9] = (chars[23].code xor 0x58).toChar()
    chars[21] = (chars[8].code xor 0x4c).toChar()
    chars[15] = (chars[6].code xor 0x12).toChar()
    chars[14] = (chars[3].code xor 0x55).toChar()
    chars[16] = (chars[21].code xor 0xd).toChar()
    chars[4] = (chars[7].code xor 0xd).toChar()
    chars[20] = (chars[3].code xor 0).toChar()
    chars[17] = (chars[11].code xor 0x1f).toChar()
    chars[22] = (chars[23].code xor 0x42).toChar()
    chars[2] = (chars[10].code xor 0x10).toChar()
    return String(chars).intern()
}

/**
 * Same chained XOR, but the first char depends on the seed. A new array is returned on each call,
 * and the caller turns it into an interned String.
 */
private fun productIdMessageChars(seed: Int): CharArray {
    val chars = CharArray(24)
    chars[15] = (0xffffbaa3.toInt() xor seed).toChar()
    chars[0] = (chars[15].code xor 0x25).toChar()
    chars[21] = (chars[0].code xor 0x3e).toChar()
    chars[18] = (chars[15].code xor 0x57).toChar()
    chars[13] = (chars[21].code xor 9).toChar()
    chars[16] = (chars[18].code xor 0x41).toChar()
    chars[9] = (chars[18].code xor 0x56).toChar()
    chars[2] = (chars[18].code xor 0x51).toChar()
    chars[23] = (chars[16].code xor 0x4f).toChar()
    chars[7] = (chars[9].code xor 0x12).toChar()
    chars[8] = (chars[0].code xor 0x72).toChar()
    chars[4] = (chars[23].code xor 0x47).toChar()
    chars[5] = (chars[16].code xor 0x13).toChar()
    chars[3] = (chars[9].code xor 3).toChar()
    chars[6] = (chars[2].code xor 0x14).toChar()
    chars[14] = (chars[16].code xor 0x41).toChar()
    chars[11] = (chars[3].code xor 0x19).toChar()
    chars[1] = (chars[3].code xor 0x10).toChar()
    chars[22] = (chars[23].code xor 0x42).toChar()
    chars[12] = (chars[2].code xor 4).toChar()
    chars[20] = (chars[18].code xor 0x55).toChar()
    chars[17] = (chars[23].code xor 0x5d).toChar()
    chars[10] = (chars[2].code xor 0x10).toChar()
    chars[19] = (chars[16].code xor 0xf).toChar()
    return chars
}
