/*
 * Loads card and contact data for a screen, exposes three integer options the user can adjust, and
 * submits the contact data for certification. fetchData sets Loading, calls the card and contact
 * use cases in turn inside viewModelScope, and publishes either Success or Error. On Success it
 * seeds the three options from the contact data. The setters overwrite the options, and
 * sendDataForCertification acts only while the state is Success, reading the current option
 * values. Any throwable from loading or from certification becomes Error.
 */
package com.garmeren.mobrix.clicktopay.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.clickToPayData.domain.CardData
import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.garmeren.mobrix.clickToPayData.useCases.CertifyDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetCardDataUseCase
import com.garmeren.mobrix.clickToPayData.useCases.GetContactDataUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CommonViewModel(
    private val cardDataUseCase: GetCardDataUseCase,
    private val contactDataUseCase: GetContactDataUseCase,
    private val certifyDataUseCase: CertifyDataUseCase
) : ViewModel() {

    /**
     * Starts at Default and stays there until fetchData is called.
     */
    private val _screenState = MutableStateFlow<ScreenState>(ScreenState.Default)
    val screenState: StateFlow<ScreenState> get() = _screenState

    /**
     * Seeded by fetchData from contactData.maxRetries, then changed only by setOptionOne.
     */
    private val _optionOne = MutableStateFlow(0)
    val optionOne: StateFlow<Int> get() = _optionOne

    private val _optionTwo = MutableStateFlow(0)
    val optionTwo: StateFlow<Int> get() = _optionTwo

    private val _optionThree = MutableStateFlow(0)
    val optionThree: StateFlow<Int> get() = _optionThree

    /**
     * Calling this again restarts from Loading and re-seeds all three options, discarding values
     * set through the setters.
     */
    fun fetchData() {
        _screenState.value = ScreenState.Loading

        viewModelScope.launch {
            try {
                val cardData = cardDataUseCase.getCardData()
                val contactData = contactDataUseCase.getContactData()

                // checkNotNull throws IllegalStateException for a null result, which the catch
                // below turns into Error.
                _screenState.value = ScreenState.Success(checkNotNull(cardData), checkNotNull(contactData))

                val success = _screenState.value as ScreenState.Success
                _optionOne.value = success.contactData.maxRetries
                _optionTwo.value = success.contactData.timeout
                _optionThree.value = success.contactData.retryCount

            } catch (ex: Throwable) {
                _screenState.value = ScreenState.Error(ex)
            }
        }
    }

    fun sendDataForCertification() {
        // When the state is Default, Loading or Error, this call does nothing.
        if (_screenState.value is ScreenState.Success) {

            viewModelScope.launch {
                val contactData = (_screenState.value as ScreenState.Success).contactData
                // The options are read once when the coroutine starts, so setter calls after that
                // do not affect this submission.
                val maxRetries = _optionOne.value
                val retryCount = _optionThree.value
                val timeout = _optionTwo.value

                try {
                    // optionTwo (phone) is passed first, optionThree (email) next and optionOne
                    // (address) last: optionOne holds maxRetries, optionTwo timeout and optionThree
                    // retryCount.
                    val certifyData = contactData.createCertifyData(timeout, retryCount, maxRetries)
                    certifyDataUseCase.certifyData(certifyData)
                } catch (ex: Throwable) {
                    // A failed certification replaces Success with Error, so later calls are
                    // ignored until fetchData succeeds again.
                    _screenState.value = ScreenState.Error(ex)
                }
            }
        }
    }

    sealed class ScreenState {
        object Default : ScreenState()
        object Loading : ScreenState()
        data class Success(
            val cardData: CardData,
            val contactData: ContactData
        ) : ScreenState()

        data class Error(val throwable: Throwable) : ScreenState()
    }

    fun setOptionOne(value: Int) {
        _optionOne.value = value
    }

    fun setOptionThree(value: Int) {
        _optionThree.value = value
    }

    fun setOptionTwo(value: Int) {
        _optionTwo.value = value
    }
}
