/*
 * Runs device activation. It gets a mobile token's details from the repository, either by a stored
 * token id or, with no id, by a request without one, and then broadcasts the token's registration
 * code through ProximityChecker. When a nearby phone reports its address, that address is drawn as
 * a QR bitmap. State reaches the UI only through the LiveData fields: processing covers the
 * repository call, loading covers broadcasting and QR drawing, and errors arrive either as a
 * Throwable or as a localized message. startDiscovery chooses between start() and stop() from the
 * Bluetooth state.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.qrgenerator.generateBitmap
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceActivationScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MobileTokenDetailResponse
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.utils.ProximityChecker
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceActivationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val mobileTokenRepository: MobileTokenRepository,
    private val clientContext: MchClientContext
) : ViewModel() {

    companion object

    val pageId = PageId.APP_ACTIVATION

    /**
     * Read once when the ViewModel is built. A later write to activationCode by createActivation
     * does not change this value, so only a ViewModel built afterwards takes the fetch path.
     */
    private val mobileTokenId = DeviceActivationScreenData.activationCode

    /**
     * Set true by start(). It goes false once a token detail arrives, and also when
     * createActivation gets a Failure.
     */
    val processingLiveData = MutableLiveData(false)
    val loadingTextLiveData = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<String>()
    private val tokenDetailLiveData = MutableLiveData<MobileTokenDetailResponse>()
    val qrCodeLiveData = MutableLiveData<Bitmap>()

    val errorLiveData = MutableLiveData<Throwable>()

    val loadingLiveData = MutableLiveData(false)

    private val proximityChecker = ProximityChecker(context)

    /**
     * Clears the old Throwable before any request. A stored token id selects fetchActivation, and
     * a null id selects createActivation.
     */
    fun start() {
        processingLiveData.value = true
        clearError()
        if (mobileTokenId != null) {
            fetchActivation(mobileTokenId)
        } else {
            createActivation()
        }
    }

    /**
     * Starts the activation (broadcasting this phone's code) once Bluetooth is on and its system
     * screen is closed; otherwise stops broadcasting.
     */
    fun startDiscovery(isBluetoothEnabled: Boolean, isBluetoothScreenShowing: Boolean) {
        if (isBluetoothEnabled && !isBluetoothScreenShowing) {
            start()
        } else {
            stop()
        }
    }

    fun stop() {
        // Only halts the proximity checker. Every LiveData keeps its last value.
        proximityChecker.stop()
    }

    private fun handleError(throwable: Throwable) {
        // Posts to errorMessageLiveData, not to errorLiveData. A MchRequestException whose
        // messageCode equals the string built character by character below gets the ERR_SPB_001
        // text. Any other throwable, or another code, gets the generic error text.
        errorMessageLiveData.value = when {
            throwable is MchRequestException &&
                    throwable.messageCode == run {
                        val codeChars = CharArray(11)
                        codeChars[5] = (0x7253 xor 0x7203).toChar()
                        codeChars[9] = (codeChars[5].code xor 0x60).toChar()
                        codeChars[2] = (codeChars[5].code xor 2).toChar()
                        codeChars[1] = (codeChars[5].code xor 2).toChar()
                        codeChars[7] = (codeChars[9].code xor 0x6f).toChar()
                        codeChars[10] = (codeChars[2].code xor 0x63).toChar()
                        codeChars[3] = (codeChars[5].code xor 0xf).toChar()
                        codeChars[0] = (codeChars[9].code xor 0x75).toChar()
                        codeChars[8] = (codeChars[3].code xor 0x6f).toChar()
                        codeChars[6] = (codeChars[10].code xor 0x73).toChar()
                        codeChars[4] = (codeChars[5].code xor 3).toChar()
                        String(codeChars).intern()
                    } -> context.getString(
                R.string.ERR_SPB_001
            )

            else -> context.getString(R.string.error_generic)
        }
    }

    /**
     * The callbacks split the flow three ways. A found phone passes its address to createQrCode,
     * which later clears loading. Not finding one keeps loading on and shows the Bluetooth-check
     * text. An error clears loading and posts the throwable to errorLiveData.
     */
    private fun bluetoothEncode(code: String) {
        loadingLiveData.value = true
        proximityChecker.startSource(
            broadcastData = code,
            onPhoneFound = { address -> createQrCode(address) },
            onPhoneNotFound = {
                loadingLiveData.value = true
                loadingTextLiveData.value = context.getString(R.string.activations_BT_check_loader)
            },
            onError = { throwable ->
                loadingLiveData.value = false
                errorLiveData.value = throwable
            }
        )
    }

    private fun clearError() {
        errorLiveData.value = null
    }

    private fun createActivation() {
        viewModelScope.launch {
            // The call is wrapped into a RepositoryResponse. Only Success and Failure change state
            // here, and any other variant is ignored.
            val response = repositoryRequest {
                mobileTokenRepository.getMobileTokenDetail(
                    clientContext.clientId2, pageId
                )
            }
            when (response) {
                is RepositoryResponse.Success -> {
                    val tokenResponse = response.response
                    tokenDetailLiveData.value = tokenResponse
                    processingLiveData.value = false
                    // Saves the returned token id in the shared screen data, so a ViewModel built
                    // later fetches this token instead of requesting a new one.
                    DeviceActivationScreenData.activationCode =
                        tokenResponse.mobileTokenId
                    // Broadcasting starts only after the detail is stored and processing is
                    // cleared.
                    bluetoothEncode(tokenResponse.activationData.registrationCode)
                }

                is RepositoryResponse.Failure -> {
                    handleError(response.exception)
                    processingLiveData.value = false
                }

                else -> Unit
            }
        }
    }

    private fun createQrCode(code: String?) {
        // A null address draws no QR and leaves the loading flag unchanged.
        code ?: return
        viewModelScope.launch {
            try {
                val colorChars = CharArray(7)
                colorChars[2] = (0x6549 xor 0x657d).toChar()
                colorChars[5] = (colorChars[2].code xor 0x72).toChar()
                colorChars[1] = (colorChars[2].code xor 0x72).toChar()
                colorChars[4] = (colorChars[1].code xor 0x72).toChar()
                colorChars[6] = (colorChars[2].code xor 1).toChar()
                colorChars[3] = (colorChars[6].code xor 0x73).toChar()
                colorChars[0] = (colorChars[4].code xor 0x17).toChar()
                // The background colour comes from a string built at runtime. If Color.parseColor
                // rejects it, or bitmap generation throws, the catch below turns the failure into
                // an error message.
                qrCodeLiveData.value = generateBitmap(
                    data = code,
                    foreground = Color.BLACK,
                    background = Color.parseColor(String(colorChars).intern())
                )
            } catch (throwable: Throwable) {
                handleError(throwable)
            }
            // Runs after both success and a caught failure, so loading ends in either case.
            loadingLiveData.value = false
        }
    }

    private fun fetchActivation(mobileTokenId: String) {
        viewModelScope.launch {
            // Only a non-null result stores the detail, clears processing and starts broadcasting.
            // A null result changes no LiveData here.
            val response = repositoryRequestSuccessResponse {
                mobileTokenRepository.getMobileTokenDetailByToken(
                    clientContext.clientId2, mobileTokenId, pageId
                )
            }
            response?.let {
                tokenDetailLiveData.value = it
                processingLiveData.value = false
                bluetoothEncode(it.activationData.registrationCode)
            }
        }
    }
}
