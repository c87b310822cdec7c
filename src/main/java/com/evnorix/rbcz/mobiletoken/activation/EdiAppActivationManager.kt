/*
 * Configures one spawnable target application and runs its activation through the
 * ActivationSpawnManager held by the base class. The constructor assembles the application's three
 * identifying strings once, and every method then passes that same SpawnableApplication to the
 * manager. The manager can retrieve activation data, launch the application, report whether it is
 * installed, or hand data over to it. Retrieval reports back through a listener, whose callbacks
 * log and then forward to the caller's lambdas, while sending data reports only failures.
 */
package com.evnorix.rbcz.mobiletoken.activation

import com.braladex.android.activationspawn.ActivationSpawnData
import com.braladex.android.activationspawn.ActivationSpawnManager
import com.braladex.android.activationspawn.IRetrieveActivationDataListener
import com.braladex.android.activationspawn.SpawnableApplication
import com.braladex.android.powerauth.networking.error.ApiError
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.mobiletoken.PowerAuthException
import com.evnorix.rbcz.util.DebugLog
import io.getlime.security.powerauth.sdk.PowerAuthAuthentication

/**
 * Keeps only two fields of its own, the fixed application descriptor and a nullable key, and every
 * call goes through the single manager passed to the base constructor.
 */
class EdiAppActivationManager(manager: ActivationSpawnManager) : AppActivationManager(manager) {
    private var key: ByteArray? = null

    /**
     * Assigned exactly once in init and never reassigned, so all methods target the same
     * application.
     */
    private val application: SpawnableApplication

    init {
        val cs = CharArray(6)
        cs[4] = (0x3e53 xor 0x3e23).toChar()
        cs[0] = (cs[4].code xor 0x15).toChar()
        cs[2] = (cs[0].code xor 0xc).toChar()
        cs[3] = (cs[0].code xor 4).toChar()
        cs[5] = (cs[3].code xor 0x11).toChar()
        cs[1] = (cs[0].code xor 1).toChar()
        val secondValue = String(cs).intern()
        val cs2 = CharArray(3)
        cs2[0] = (0x6d62 xor 0x6d27).toChar()
        cs2[2] = (cs2[0].code xor 0xc).toChar()
        cs2[1] = (cs2[0].code xor 1).toChar()
        val thirdValue = String(cs2).intern()
        // The first identifier comes from buildChars, whose nine characters all depend on this
        // computed seed.
        val cs3 = buildChars((-88 - 1319337534) xor 0x8be3a96d.toInt())
        val firstValue = String(cs3).intern()
        // The constructor takes the strings in the order first, second, third, which is not the
        // order they are built above.
        application = SpawnableApplication(firstValue, secondValue, thirdValue)
    }

    /**
     * Returns the nullable key field as is; the result may be null.
     */
    override fun getKey(): ByteArray? {
        return key
    }

    fun activateWithAuthentication(
            authentication: PowerAuth.Authentication,
            successCallback: (ActivationSpawnData) -> Unit,
            errorCallback: (PowerAuthException) -> Unit
    ){
        // Possession is always requested, while biometry and password use follow the caller's
        // Authentication.
        val data = PowerAuthAuthentication()
        data.usePossession = true
        data.useBiometry = authentication.data
        data.setUsePassword(authentication.password)
        // The outcome reaches the caller only through successCallback or errorCallback, never as a
        // return value.
        manager.retrieveActivationData(application, data, object : IRetrieveActivationDataListener {
            override fun onError(error: ApiError) {
                val cs = CharArray(19)
                cs[15] = (0xffffbe88.toInt() xor 0xffffbeed.toInt()).toChar()
                cs[0] = (cs[15].code xor 4).toChar()
                cs[11] = (cs[15].code xor 3).toChar()
                cs[12] = (cs[11].code xor 7).toChar()
                cs[2] = (cs[11].code xor 0x12).toChar()
                cs[4] = (cs[15].code xor 0x13).toChar()
                cs[7] = (cs[2].code xor 0x1d).toChar()
                cs[10] = (cs[7].code xor 0x49).toChar()
                cs[18] = (cs[11].code xor 0x46).toChar()
                cs[5] = (cs[15].code xor 4).toChar()
                cs[6] = (cs[10].code xor 0x54).toChar()
                cs[16] = (cs[5].code xor 5).toChar()
                cs[14] = (cs[7].code xor 5).toChar()
                cs[3] = (cs[7].code xor 0).toChar()
                cs[13] = (cs[5].code xor 8).toChar()
                cs[8] = (cs[16].code xor 0xb).toChar()
                cs[1] = (cs[4].code xor 0x15).toChar()
                cs[17] = (cs[13].code xor 0x53).toChar()
                cs[9] = (cs[18].code xor 0x4e).toChar()
                val separator = charArrayOf((0x6a65 xor 0x6a45).toChar())
                val cs2 = CharArray(20)
                cs2[17] = (0xffff8ccc.toInt() xor 0xffff8cab.toInt()).toChar()
                cs2[16] = (cs2[17].code xor 6).toChar()
                cs2[6] = (cs2[16].code xor 8).toChar()
                cs2[3] = (cs2[6].code xor 0x28).toChar()
                cs2[0] = (cs2[17].code xor 0x26).toChar()
                cs2[12] = (cs2[17].code xor 9).toChar()
                cs2[8] = (cs2[16].code xor 0).toChar()
                cs2[18] = (cs2[0].code xor 0x24).toChar()
                cs2[15] = (cs2[17].code xor 9).toChar()
                cs2[7] = (cs2[18].code xor 0x13).toChar()
                cs2[19] = (cs2[0].code xor 0x33).toChar()
                cs2[5] = (cs2[17].code xor 0x13).toChar()
                cs2[4] = (cs2[17].code xor 4).toChar()
                cs2[2] = (cs2[18].code xor 0x15).toChar()
                cs2[10] = (cs2[0].code xor 0x28).toChar()
                cs2[9] = (cs2[6].code xor 0x1d).toChar()
                cs2[11] = (cs2[17].code xor 8).toChar()
                cs2[13] = (cs2[4].code xor 0x2e).toChar()
                cs2[14] = (cs2[0].code xor 0x20).toChar()
                cs2[1] = (cs2[10].code xor 0x19).toChar()
                // The message joins a fixed prefix, error.e, a one-character separator and
                // error.error, and the tag is the second string built here.
                DebugLog.debug(String(cs2).intern(), String(cs).intern() + error.e + String(separator).intern() + error.error)
                // Only error.e is wrapped for the caller; error.error appears only in the log
                // line.
                errorCallback.invoke(PowerAuthException(error.e))
            }

            override fun onSuccess(activationSpawnData: ActivationSpawnData) {
                val cs = CharArray(20)
                cs[10] = (0x74ca xor 0x74ea).toChar()
                cs[11] = (cs[10].code xor 0x53).toChar()
                cs[3] = (cs[10].code xor 0x49).toChar()
                cs[19] = (cs[11].code xor 0x53).toChar()
                cs[8] = (cs[3].code xor 6).toChar()
                cs[1] = (cs[8].code xor 0xc).toChar()
                cs[9] = (cs[19].code xor 0x4e).toChar()
                cs[13] = (cs[3].code xor 0xa).toChar()
                cs[4] = (cs[8].code xor 0x19).toChar()
                cs[12] = (cs[11].code xor 6).toChar()
                cs[16] = (cs[3].code xor 0x1a).toChar()
                cs[17] = (cs[1].code xor 0x10).toChar()
                cs[6] = (cs[9].code xor 0x1a).toChar()
                cs[2] = (cs[19].code xor 0x54).toChar()
                cs[7] = (cs[16].code xor 0x1a).toChar()
                cs[14] = (cs[10].code xor 0x43).toChar()
                cs[18] = (cs[4].code xor 0x4c).toChar()
                cs[5] = (cs[10].code xor 0x41).toChar()
                cs[0] = (cs[1].code xor 2).toChar()
                cs[15] = (cs[7].code xor 0xc).toChar()
                val cs2 = CharArray(20)
                cs2[18] = (0xffffc64e.toInt() xor 0xffffc62b.toInt()).toChar()
                cs2[2] = (cs2[18].code xor 0x15).toChar()
                cs2[14] = (cs2[2].code xor 0x11).toChar()
                cs2[10] = (cs2[2].code xor 0x19).toChar()
                cs2[6] = (cs2[10].code xor 0).toChar()
                cs2[0] = (cs2[14].code xor 0x20).toChar()
                cs2[1] = (cs2[0].code xor 0x31).toChar()
                cs2[15] = (cs2[10].code xor 7).toChar()
                cs2[3] = (cs2[1].code xor 0x31).toChar()
                cs2[11] = (cs2[18].code xor 0xa).toChar()
                cs2[16] = (cs2[0].code xor 0x20).toChar()
                cs2[7] = (cs2[16].code xor 0x17).toChar()
                cs2[4] = (cs2[1].code xor 0x13).toChar()
                cs2[9] = (cs2[3].code xor 0x35).toChar()
                cs2[17] = (cs2[11].code xor 8).toChar()
                cs2[13] = (cs2[3].code xor 0xc).toChar()
                cs2[12] = (cs2[2].code xor 0x1e).toChar()
                cs2[8] = (cs2[17].code xor 6).toChar()
                cs2[19] = (cs2[4].code xor 0x11).toChar()
                cs2[5] = (cs2[17].code xor 0x13).toChar()
                // Logs the activation code, then hands the unchanged data object to
                // successCallback.
                DebugLog.debug(String(cs2).intern(), String(cs).intern() + activationSpawnData.activationCode())
                successCallback.invoke(activationSpawnData)
            }
        })
    }

    /**
     * Gives no result or callback, so the caller cannot tell from this method whether the launch
     * happened.
     */
    fun spawn() {
        manager.spawn(application, getTransferData())
    }

    /**
     * Returns manager.isInstalled for this application; no activation state is read here.
     */
    fun isActivated(): Boolean {
        return manager.isInstalled(application)
    }

    fun sendSpawnData(
            data: ActivationSpawnData,
            errorCallback: (PowerAuthException) -> Unit
    ) {
        try {
            // The third argument is always null.
            manager.sendSpawnData(data, application, null)
        } catch (ex: Throwable) {
            // Any Throwable, Errors included, is caught, logged with a fixed prefix plus the
            // exception, and wrapped in a PowerAuthException for errorCallback. When sendSpawnData
            // returns normally, no callback runs at all.
            val cs = CharArray(25)
            cs[12] = (0x3391 xor 0x33f0).toChar()
            cs[18] = (cs[12].code xor 0x41).toChar()
            cs[10] = (cs[18].code xor 0x41).toChar()
            cs[1] = (cs[10].code xor 0x13).toChar()
            cs[0] = (cs[12].code xor 0x15).toChar()
            cs[7] = (cs[0].code xor 6).toChar()
            cs[22] = (cs[10].code xor 0xe).toChar()
            cs[17] = (cs[1].code xor 2).toChar()
            cs[23] = (cs[22].code xor 0x1d).toChar()
            cs[13] = (cs[7].code xor 0x26).toChar()
            cs[2] = (cs[23].code xor 0x13).toChar()
            cs[11] = (cs[12].code xor 0x15).toChar()
            cs[15] = (cs[18].code xor 0x61).toChar()
            cs[9] = (cs[10].code xor 0x25).toChar()
            cs[24] = (cs[18].code xor 0).toChar()
            cs[8] = (cs[13].code xor 0x20).toChar()
            cs[19] = (cs[12].code xor 4).toChar()
            cs[14] = (cs[10].code xor 0xe).toChar()
            cs[3] = (cs[22].code xor 1).toChar()
            cs[4] = (cs[0].code xor 7).toChar()
            cs[20] = (cs[10].code xor 0x13).toChar()
            cs[16] = (cs[19].code xor 0x15).toChar()
            cs[6] = (cs[1].code xor 0x1d).toChar()
            cs[21] = (cs[12].code xor 0x13).toChar()
            cs[5] = (cs[15].code xor 0x31).toChar()
            DebugLog.debug(String(cs).intern() + ex)
            errorCallback.invoke(PowerAuthException(ex))
        }
    }

    companion object {
        // Derives a character sequence from the given seed.
        private fun buildChars(seed: Int): CharArray {
            // The seed enters only through cs[4], and toChar keeps its low 16 bits. The other
            // eight characters chain from cs[4] by fixed XORs. For example, if cs[4] were 0x61,
            // cs[8] would be 0x6a and cs[7] would be 0x67, so changing the seed changes every
            // character.
            val cs = CharArray(9)
            cs[4] = (0x2865 xor seed).toChar()
            cs[8] = (cs[4].code xor 0xb).toChar()
            cs[7] = (cs[8].code xor 0xd).toChar()
            cs[6] = (cs[7].code xor 1).toChar()
            cs[2] = (cs[6].code xor 0x4b).toChar()
            cs[5] = (cs[6].code xor 0x4b).toChar()
            cs[0] = (cs[6].code xor 6).toChar()
            cs[1] = (cs[0].code xor 0x19).toChar()
            cs[3] = (cs[1].code xor 8).toChar()
            return cs
        }
    }
}
