/*
 * Exposes a hardware-backed key pair through the GlProgram members publicKey, keyAlgorithm and
 * sign, each of which routes through the companion's dispatchOp instead of reading fields
 * directly. Construction gets the HardwareKeyVault for the context, then reads its storage level
 * and public key once into fields. If the vault can't be obtained, a message is logged and the
 * CryptoException is rethrown, so no instance is created. Each accessor passes a pair of integers
 * whose sum picks a branch in dispatchOp, and that branch works on the CryptoSigner in args[0].
 */
package com.jallelor.sdk.constant

import android.content.Context
import com.jallelor.sdk.for_.GlProgram
import com.jallelor.sdk.crypto.CryptoException
import com.jallelor.sdk.crypto.CryptoManager
import com.jallelor.sdk.crypto.HardwareKeyVault
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher is only handed to BaseCoroutineScope; no member of this class uses it directly.
 */
internal class CryptoSigner private constructor(private val storedContext: Context, dispatcher: CoroutineDispatcher = Dispatchers.Default) : BaseCoroutineScope(dispatcher), GlProgram {
    /**
     * -191477899 + 191477899 = 0, which matches no numbered case, so dispatchOp falls through to
     * readAppContext and returns storedContext.
     */
    private val appContext: Context
        get() = dispatchOp(arrayOf<Any?>(this), -191477899, 191477899, System.identityHashCode(this)) as Context

    /**
     * Declared before storedKeyAlgorithm and storedPublicKey because both read keyManager while
     * initializing; moving it below them would hand them a null vault.
     */
    private val keyManager: HardwareKeyVault = try {
        HardwareKeyVault.getInstance(appContext)
    } catch (e: CryptoException){
        // The log tag comes from TextUtils2's dispatcher, with this instance as its only argument.
        val tag = TextUtils2.dispatch(arrayOf<Any?>(this), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
        // The message text is built at run time into 31 slots, each character derived by XOR from
        // one set earlier.
        val messageChars = CharArray(31)
        messageChars[8] = (0xffffa9f7.toInt() xor 0xffffa992.toInt()).toChar()
        messageChars[22] = (messageChars[8].code xor 4).toChar()
        messageChars[20] = (messageChars[22].code xor 0).toChar()
        messageChars[28] = (messageChars[22].code xor 4).toChar()
        messageChars[6] = (messageChars[20].code xor 0xe).toChar()
        messageChars[29] = (messageChars[6].code xor 0x55).toChar()
        messageChars[13] = (messageChars[22].code xor 0).toChar()
        messageChars[18] = (messageChars[6].code xor 0x1a).toChar()
        messageChars[16] = (messageChars[22].code xor 0x13).toChar()
        messageChars[11] = (messageChars[20].code xor 0).toChar()
        messageChars[23] = (messageChars[16].code xor 0x1b).toChar()
        messageChars[3] = (messageChars[20].code xor 0x41).toChar()
        messageChars[1] = (messageChars[3].code xor 0x45).toChar()
        messageChars[19] = (messageChars[11].code xor 0xf).toChar()
        messageChars[26] = (messageChars[28].code xor 7).toChar()
        messageChars[21] = (messageChars[18].code xor 3).toChar()
        messageChars[15] = (messageChars[13].code xor 4).toChar()
        messageChars[10] = (messageChars[1].code xor 0x28).toChar()
        messageChars[30] = (messageChars[26].code xor 0x42).toChar()
        messageChars[14] = (messageChars[20].code xor 6).toChar()
        messageChars[12] = (messageChars[10].code xor 0x23).toChar()
        messageChars[2] = (messageChars[8].code xor 0x1c).toChar()
        messageChars[5] = (messageChars[26].code xor 0x16).toChar()
        messageChars[0] = (messageChars[11].code xor 0x2a).toChar()
        messageChars[4] = (messageChars[6].code xor 0x3c).toChar()
        messageChars[24] = (messageChars[23].code xor 5).toChar()
        messageChars[25] = (messageChars[18].code xor 0x14).toChar()
        messageChars[9] = (messageChars[1].code xor 0x45).toChar()
        messageChars[27] = (messageChars[25].code xor 0xd).toChar()
        messageChars[7] = (messageChars[8].code xor 0x17).toChar()
        messageChars[17] = (messageChars[9].code xor 0).toChar()
        // Logs the tag and the built text followed by the exception's localized message, then
        // rethrows, so construction fails instead of leaving keyManager unset.
        IPLog.dispatch(arrayOf<Any?>(tag, String(messageChars).intern() + e.localizedMessage), -499980130, 499980130, System.currentTimeMillis().toInt())
        throw e
    }

    /**
     * A null storage level from the vault becomes CryptoManager.UNSUPPORTED, so keyAlgorithm never
     * yields null.
     */
    private val storedKeyAlgorithm: CryptoManager = HardwareKeyVault.getKeyStorageLevel(keyManager) ?: CryptoManager.UNSUPPORTED
    /**
     * Read once at construction through HardwareKeyVault's own dispatcher, with the vault as its
     * only argument; the publicKey getter later returns this cached value.
     */
    private val storedPublicKey: PublicKey = HardwareKeyVault.dispatch(
            arrayOf<Any?>(keyManager),
            1815864802,
            -1815864797,
            System.identityHashCode(keyManager)
        ) as PublicKey

    /**
     * The pair sums to 1, which selects readPublicKey.
     */
    override val publicKey: PublicKey
        get() = dispatchOp(arrayOf<Any?>(this), 1154921001, -1154921000, System.identityHashCode(this)) as PublicKey

    /**
     * The pair sums to 3, which selects readKeyAlgorithm.
     */
    override val keyAlgorithm: CryptoManager
        get() = dispatchOp(arrayOf<Any?>(this), -766025043, 766025046, System.identityHashCode(this)) as CryptoManager

    /**
     * The pair sums to 2, so the data is signed by this instance's vault and the bytes are
     * returned unchanged.
     */
    override fun sign(data: ByteArray): ByteArray {
        return CryptoSigner.dispatchOp(
            arrayOf<Any?>(this, data),
            -1677238933,
            1677238935,
            System.identityHashCode(this)) as ByteArray
    }

    companion object {
        /**
         * Both counters are shared by all instances. Every branch rewrites dispatchSwitch, but
         * only the sign and keyAlgorithm paths rewrite dispatchCounter.
         */
        private var dispatchCounter = 0x1
        private var dispatchSwitch = 0x0

        // Selects the accessor from the sum of a and b; c cancels out of the expression.
        @JvmStatic
        fun dispatchOp(
            args: Array<Any?>,
            a: Int,
            b: Int,
            c: Int
        ): Any? {
            var result: Any?
            val aInv = a.inv()
            val bInv = b.inv()
            // For every combination of a, b and c bits, the weighted terms reduce to a+b. For
            // example, a=b=1 and c=0 gives -317+319-318+318 = 2, and sign's pair -1677238933 +
            // 1677238935 also gives 2.
            val selector = a * -317 + b * 319 +
                ((b or (c.inv() or a)).inv() or (aInv or bInv or c).inv()) * -318 +
                ((a or c).inv() or (bInv or a).inv()) * -318 +
                ((aInv or c).inv() or bInv) * 318
            when (selector) {
                1 -> result = readPublicKey(args)
                2 -> {
                    // (s and 40)+(s or 40) equals s+40, so dispatchCounter becomes
                    // (dispatchSwitch+39) mod 128; from 0 that is 39.
                    dispatchCounter = ((dispatchSwitch and 40) + (dispatchSwitch or 40) - 1) % 128
                    result = (args[0] as CryptoSigner).keyManager.signData(args[1] as ByteArray)
                    // (x xor 49)+((x and 49) shl 1) equals x+49, so dispatchSwitch becomes
                    // (dispatchCounter+49) mod 128; from 39 that is 88.
                    dispatchSwitch = ((dispatchCounter xor 49) + ((dispatchCounter and 49) shl 1)) % 128
                }
                3 -> result = readKeyAlgorithm(args)
                else -> result = readAppContext(args)
            }
            return result
        }

        @JvmStatic
        private fun readKeyAlgorithm(args: Array<*>): Any?{
            // (s and 9)+(s or 9) equals s+9; from the initial dispatchSwitch of 0 this gives 9.
            dispatchCounter = ((dispatchSwitch and 9) + (dispatchSwitch or 9)) % 128
            val keyAlgorithm = (args[0] as CryptoSigner).storedKeyAlgorithm
            // By the same identity, step is dispatchCounter+18-1; from 9 that is 26, which is also
            // stored as dispatchSwitch.
            val step = ((dispatchCounter xor 18) + ((dispatchCounter and 18) shl 1)) - 1
            dispatchSwitch = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return keyAlgorithm
        }

        @JvmStatic
        private fun readAppContext(args: Array<*>): Any?{
            // From the initial dispatchCounter of 1, step is 66, so dispatchSwitch becomes 66.
            val step = dispatchCounter + 65
            dispatchSwitch = step % 128
            val marker = if (step % 2 != 0) 60 else 59
            val context = (args[0] as CryptoSigner).storedContext
            if (marker != 59) {
                96 / 0
            }
            return context
        }

        @JvmStatic
        private fun readPublicKey(args: Array<*>): Any?{
            // From the initial dispatchCounter of 1, step is 74, so dispatchSwitch becomes 74.
            val step = dispatchCounter + 73
            dispatchSwitch = step % 128
            if (step % 2 != 0) {
                (args[0] as CryptoSigner).storedPublicKey
                throw NullPointerException()
            }
            val signer = args[0] as CryptoSigner
            // This is the field cached at construction, so repeated publicKey reads don't go back
            // to the vault.
            val key = signer.storedPublicKey
            System.identityHashCode(signer)
            System.identityHashCode(signer)
            return key
        }

    }}
