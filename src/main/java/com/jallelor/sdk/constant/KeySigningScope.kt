/*
 * Provides a coroutine scope that marks key signing as unsupported, so its public key is an empty
 * placeholder and signing never produces a signature.
 */
package com.jallelor.sdk.constant

import android.content.Context
import com.jallelor.sdk.crypto.CryptoManager
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.for_.GlProgram
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class KeySigningScope(var context: Context, dispatcher: CoroutineDispatcher = Dispatchers.a()) : BaseCoroutineScope(dispatcher), GlProgram {
    override val keySupport = CryptoManager.UNSUPPORTED
    override val publicKey: PublicKey = UnsupportedPublicKey()
    /**
     * Ignores the input and always returns a zero-length array.
     */
    override fun sign(data: ByteArray) = ByteArray(0)
}
