/*
 * Advertises a connectable Bluetooth LE packet that carries only the decoder's seed, as service
 * data under serviceUUID. The callback field is the whole state: it is set when a start is
 * requested and cleared when a start fails or throws, or when a stop succeeds. isAdvertising only
 * tests that field. startBroadcasting checks the adapter, the state, the permissions and whether
 * Bluetooth is enabled, in that order. It then reports through completion, either at once or later
 * from the platform callback. stopAdvertising only works after a start, because it needs the
 * stored callback.
 */
package com.braladex.android.proximitytransfer.internal

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.content.Context
import android.os.ParcelUuid
import com.braladex.android.proximitytransfer.WPTDecoder
import com.braladex.android.proximitytransfer.WPTLogger
import com.braladex.android.proximitytransfer.WPTPermissions
import com.braladex.android.proximitytransfer.WPTTargetError
import strings.StringLookup

/**
 * Class to manage Bluetooth advertising.
 */
internal class WPTBroadcaster(
    private val context: Context,
    private val serviceUUID: ParcelUuid,
    private val decoder: WPTDecoder
) {

    /**
     * Same object given to startAdvertising; the platform uses it to identify which advertisement
     * to stop.
     */
    private var callback: AdvertiseCallback? = null

    /**
     * Looked up once, on first use. It is null when the service is missing or is not a
     * BluetoothManager, which both public methods report as BLUETOOTH_MISSING.
     */
    private val bluetoothAdapter by lazy {
        (context.getSystemService(StringLookup.get(565)) as? BluetoothManager)?.adapter
    }

    /**
     * True from the moment a start is requested, before the platform confirms it, so a second
     * start while one is pending fails with INVALID_STATE.
     */
    val isAdvertising get() = callback != null

    /**
     * Start Bluetooth advertising with the decoder's seed as service data.
     */
    @SuppressLint("MissingPermission")
    fun startBroadcasting(completion: (Result<Unit>) -> Unit) {

        // Check Bluetooth
        val adapter = bluetoothAdapter
        if (adapter == null) {
            WPTLogger.error("Bluetooth adapter is null")
            completion(Result.failure(WPTTargetError(WPTTargetError.Reason.BLUETOOTH_MISSING)))
            return
        }
        if (isAdvertising) {
            completion(Result.failure(WPTTargetError(WPTTargetError.Reason.INVALID_STATE)))
            return
        }

        // Check permissions
        for (permission in WPTPermissions.requiredPermissions()) {
            if (!WPTPermissions.isGranted(context, permission)) {
                WPTLogger.error("Permission missing: $permission")
                completion(Result.failure(WPTTargetError(WPTTargetError.Reason.BLUETOOTH_PERMISSION_NOT_GRANTED, permission)))
                return
            }
        }
        if (!adapter.isEnabled) {
            WPTLogger.error("Bluetooth not enabled")
            completion(Result.failure(WPTTargetError(WPTTargetError.Reason.BLUETOOTH_NOT_ENABLED)))
            return
        }

        val seed = decoder.getSeed()

        // Start advertising
        val callback = object : AdvertiseCallback() {
            override fun onStartFailure(errorCode: Int) {
                super.onStartFailure(errorCode)
                WPTLogger.error(StringLookup.get(1993) + errorCode)
                // Clearing the field lets a later start try again after a failed one.
                this@WPTBroadcaster.callback = null
                completion(Result.failure(WPTTargetError(WPTTargetError.Reason.fromCode(errorCode))))
            }

            override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
                super.onStartSuccess(settingsInEffect)
                WPTLogger.debug("Bluetooth advertising started")
                // The field stays set, so isAdvertising remains true until stopAdvertising
                // succeeds.
                completion(Result.success(Unit))
            }
        }
        // Stored before startAdvertising is called, so the callback methods above, which may run
        // later, can clear it.
        this.callback = callback

        val settings = AdvertiseSettings.Builder()
            .setConnectable(true)
            .build()

        val data = AdvertiseData.Builder()
            .addServiceData(serviceUUID, seed)
            .setIncludeDeviceName(false)
            .setIncludeTxPowerLevel(false)
            .build()

        WPTLogger.info("Starting to advertise with data ${seed.toHexString()}")
        // Any throwable, such as a SecurityException or a null advertiser, becomes an UNKNOWN
        // failure and resets the state.
        try {
            adapter.bluetoothLeAdvertiser.startAdvertising(settings, data, callback)
        } catch (e: Throwable) {
            WPTLogger.error("Bluetooth advertising failed with exception $e")
            this.callback = null
            completion(Result.failure(WPTTargetError(WPTTargetError.Reason.UNKNOWN, cause = e)))
        }
    }

    /**
     * Stop Bluetooth advertising.
     */
    @SuppressLint("MissingPermission")
    fun stopAdvertising(completion: (Result<Unit>) -> Unit) {

        // Check Bluetooth
        val adapter = bluetoothAdapter
        if (adapter == null) {
            WPTLogger.error("Bluetooth adapter is null")
            completion(Result.failure(WPTTargetError(WPTTargetError.Reason.BLUETOOTH_MISSING)))
            return
        }
        if (!isAdvertising) {
            WPTLogger.error("Bluetooth not advertising")
            completion(Result.failure(WPTTargetError(WPTTargetError.Reason.INVALID_STATE)))
            return
        }

        // Stop advertising
        try {
            // Passes the stored callback; the field is cleared only after this call returns
            // without throwing.
            adapter.bluetoothLeAdvertiser.stopAdvertising(callback)
            callback = null
            WPTLogger.debug("Bluetooth advertising stopped")
            completion(Result.success(Unit))
        } catch (e: Throwable) {
            WPTLogger.error("Bluetooth advertising stop failed with exception $e")
            completion(Result.failure(WPTTargetError(WPTTargetError.Reason.UNKNOWN, cause = e)))
        }

    }

}
