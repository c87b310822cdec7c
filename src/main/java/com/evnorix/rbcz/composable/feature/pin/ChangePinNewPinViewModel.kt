package com.evnorix.rbcz.composable.feature.pin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * ViewModel required for screen with entering and repeating new pin code for
 * application.
 *
 * @param appContext Application context injected from Hilt.
 * @param savedStateHandle Instances of [SavedStateHandle].
 */
@HiltViewModel
class ChangePinNewPinViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stored PIN from previous step of change PIN flow. Default is an empty string.
     */
    val storedPin: String = savedStateHandle.get<String>(storedPinKey()) ?: "".intern()

    /**
     * Value of pin read from user input.
     */
    val newPin: MutableLiveData<String> = MutableLiveData("".intern())

    /**
     * Information if pin was checked.
     */
    private val pinChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Information about count of PIN retries.
     */
    private val retryCount: MutableLiveData<Int?> = MutableLiveData()

    /**
     * Information if new entered PIN is the same as the last one.
     */
    val sameAsLastFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Error message text.
     */
    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    /**
     * Flag if the pin is accepted
     */
    val pinAcceptedFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Any string is stored as is, including an empty one; length and digits are not checked here.
     */
    fun setNewPin(pin: String) {
        newPin.value = pin
    }

    fun clearSameAsLastFlag() {
        sameAsLastFlag.value = false
    }

    fun clearPinAcceptedFlag() {
        pinAcceptedFlag.value = false
    }

    /**
     * Check if new pin is the same as the last one.
     */
    private fun pinMatchesStored(): Boolean {
        // Kotlin == compares content, so a null newPin value never matches the non-null storedPin.
        return storedPin == newPin.value
    }

    /**
     * Check if new pin differs from the last one, and set the error message to
     * [errorMessage] if not.
     */
    fun validateNewPin() {
        // Each call sets only one of the two flags and never resets either, so both stay true
        // until clearSameAsLastFlag or clearPinAcceptedFlag is called.
        if (pinMatchesStored()) {
            sameAsLastFlag.value = true
            errorMessage.value = appContext.getString(R.string.spin_change_result_label_nok_same_as_last)
        } else {
            pinAcceptedFlag.value = true
        }
    }
}
