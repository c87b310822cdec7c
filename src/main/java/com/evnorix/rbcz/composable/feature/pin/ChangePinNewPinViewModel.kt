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

/**
 * Builds the [SavedStateHandle] key of the stored PIN.
 */
private fun storedPinKey(): String {
    // Every character after cs[8] is XORed from one assigned earlier, so the assignment order must
    // stay as it is. The result must equal the key the previous step wrote, or storedPin falls
    // back to an empty string.
    val cs = CharArray(11)
    cs[8] = (0xffffa331 xor 0xffffa341).toInt().toChar()
    cs[10] = (cs[8].code xor 0x1e).toChar()
    cs[6] = (cs[10].code xor 0x1a).toChar()
    cs[4] = (cs[8].code xor 0x15).toChar()
    cs[7] = (cs[10].code xor 0x43).toChar()
    cs[9] = (cs[7].code xor 0x44).toChar()
    cs[3] = (cs[6].code xor 6).toChar()
    cs[5] = (cs[6].code xor 0x1a).toChar()
    cs[2] = (cs[7].code xor 0x5f).toChar()
    cs[0] = (cs[4].code xor 6).toChar()
    cs[1] = (cs[10].code xor 0x1b).toChar()
    return String(cs).intern()
}
