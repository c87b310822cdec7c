/*
 * Loads every preference from the provider once, when the ViewModel is constructed, and exposes
 * them as key and string pairs through LiveData. init calls loadPreferences, which turns each
 * value into a string with toString, or into a fallback string when the value is null. It then
 * sets the list with LiveData.value, which must run on the main thread.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evnorix.rbcz.preference.PreferencesProvider

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class DeveloperSharedPrefViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesProvider: PreferencesProvider
) : ViewModel() {

    // Using LiveData to emit preferences
    private val items = MutableLiveData<List<Pair<String, String>>>()

    /**
     * Returns the backing MutableLiveData itself, not a read-only view.
     */
    val liveData: MutableLiveData<List<Pair<String, String>>> get() = items

    init {
        loadPreferences()
    }

    private fun loadPreferences() {
        // Only init calls this, so preferences changed later appear only in a newly created
        // ViewModel.
        val all = preferencesProvider.getAllPreferences()
            .map { (key, value) ->
                key to (value?.toString() ?: fallbackValue())
            }
        items.value = all.toList()
    }

    // Text shown for a preference without a value
    private fun fallbackValue(): String {
        // One character comes from XOR of two constants, and each of the others is XORed from one
        // already set; the result is interned.
        val cs = CharArray(4)
        cs[2] = (0x4eab xor 0x4ec7).toChar()
        cs[1] = (cs[2].code xor 0x19).toChar()
        cs[0] = (cs[2].code xor 2).toChar()
        cs[3] = (cs[0].code xor 2).toChar()
        return String(cs).intern()
    }
}
