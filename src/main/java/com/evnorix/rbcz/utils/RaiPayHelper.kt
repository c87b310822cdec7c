/*
 * Starts another app's activity through an implicit intent action. It also recognises intents that
 * carry an action, reads five string extras from them into a RaiPayActivation, and removes that
 * action and five extras once the intent has been handled. Every action string, extra key, log tag
 * and error message is rebuilt at call time from XOR chains over a CharArray and interned; none of
 * them is a string literal. The object keeps no state between calls: each method works only on its
 * own local arrays and on the Intent or Activity passed in. Each private buildCharsFromKey
 * function turns one Int argument into a fixed-length array in which one slot is seeded from the
 * argument and every later slot is derived from slots already filled.
 */
package com.evnorix.rbcz.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.evnorix.rbcz.data.mch.model.RaiPayActivation
import com.evnorix.rbcz.util.DebugLog
import kotlin.jvm.JvmStatic

object RaiPayHelper {

    /**
     * Launch RaiPay via its intent action.
     */
    @JvmStatic
    fun launchRaiPay(activity: Activity) {
        val tagChars = CharArray(24)
        // Int.toChar() keeps only the low 16 bits of the XOR result. This character is the root
        // that all 23 other tag slots are derived from.
        tagChars[9] = (-25686 xor -25661).toChar()
        // Each derived slot is its source's code XOR a constant. With a hypothetical source code
        // of 0x41, XOR 8 gives 0x49, and XOR-ing 0x49 with 8 again gives back 0x41. So every slot
        // ends up equal to the root XOR the combined constants along its chain.
        tagChars[1] = (((tagChars[9].code) xor 8)).toChar()
        tagChars[3] = (((tagChars[1].code) xor 49)).toChar()
        tagChars[20] = (((tagChars[3].code) xor 61)).toChar()
        tagChars[22] = (((tagChars[20].code) xor 3)).toChar()
        tagChars[12] = (((tagChars[9].code) xor 29)).toChar()
        tagChars[19] = (((tagChars[9].code) xor 14)).toChar()
        tagChars[10] = (((tagChars[12].code) xor 2)).toChar()
        tagChars[13] = (((tagChars[1].code) xor 8)).toChar()
        // XOR with 0 leaves a code unchanged, so slot 2 is always an exact copy of slot 9.
        tagChars[2] = ((tagChars[9].code) xor 0).toChar()
        tagChars[5] = (((tagChars[1].code) xor 24)).toChar()
        tagChars[6] = (((tagChars[9].code) xor 40)).toChar()
        tagChars[16] = (((tagChars[19].code) xor 33)).toChar()
        tagChars[0] = (((tagChars[3].code) xor 2)).toChar()
        tagChars[21] = (((tagChars[1].code) xor 4)).toChar()
        tagChars[14] = (((tagChars[16].code) xor 41)).toChar()
        tagChars[17] = (((tagChars[10].code) xor 4)).toChar()
        tagChars[8] = (((tagChars[13].code) xor 29)).toChar()
        tagChars[4] = (((tagChars[17].code) xor 19)).toChar()
        tagChars[11] = (((tagChars[9].code) xor 8)).toChar()
        tagChars[7] = (((tagChars[11].code) xor 2)).toChar()
        tagChars[23] = (((tagChars[13].code) xor 29)).toChar()
        tagChars[15] = (((tagChars[1].code) xor 15)).toChar()
        tagChars[18] = (((tagChars[7].code) xor 2)).toChar()
        // concatToString() joins all 24 slots in index order. intern() returns the pooled instance
        // for that content, so the same String object is handed to DebugLog on every call even
        // though the array is rebuilt each time.
        val TAG = tagChars.concatToString().intern()
        // Only an action and flags are set, with no component or package. Android therefore picks
        // the target by matching the action against the intent filters of installed activities,
        // and startActivity throws ActivityNotFoundException when nothing matches.
        val intent = Intent().apply {
            // The action text comes from buildCharsFromKeyC. Its argument uses wrapping 32-bit Int
            // arithmetic. 0xdae2b2e6 is larger than Int.MAX_VALUE, so that literal is a Long, and
            // toInt() keeps its low 32 bits as a negative Int before the XOR.
            action = buildCharsFromKeyC((-74 - 272719876) xor 0xdae2b2e6.toInt()).concatToString().intern()
            // FLAG_ACTIVITY_NEW_TASK lets the launch start a task for the target.
            // FLAG_ACTIVITY_CLEAR_TOP makes Android finish any activities stacked above an
            // existing instance of the target in its task, instead of pushing a second instance.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Building the intent happens outside this block, so only startActivity and the success
        // logging are covered by the two catch clauses.
        try {
            // startActivity only hands the intent to the system and returns; the other app runs
            // later. The debug line below therefore records that the launch was dispatched, not
            // that the target did anything.
            activity.startActivity(intent)
            // The success message is built like the tag. Slot 7 is seeded from two constants, and
            // each of the other 16 slots is derived from a slot filled above it, so these lines
            // must not be reordered.
            val msgChars = CharArray(17)
            msgChars[7] = (31742 xor 31641).toChar()
            msgChars[13] = (((msgChars[7].code) xor 17)).toChar()
            msgChars[4] = (((msgChars[13].code) xor 2)).toChar()
            msgChars[15] = (((msgChars[7].code) xor 19)).toChar()
            msgChars[3] = (((msgChars[13].code) xor 4)).toChar()
            msgChars[12] = (((msgChars[7].code) xor 14)).toChar()
            msgChars[9] = (((msgChars[12].code) xor 8)).toChar()
            msgChars[1] = (((msgChars[7].code) xor 19)).toChar()
            msgChars[0] = (((msgChars[4].code) xor 7)).toChar()
            msgChars[16] = (((msgChars[15].code) xor 13)).toChar()
            msgChars[8] = (((msgChars[15].code) xor 84)).toChar()
            // XOR 0 makes slot 5 an exact copy of slot 12.
            msgChars[5] = ((msgChars[12].code) xor 0).toChar()
            msgChars[6] = (((msgChars[13].code) xor 24)).toChar()
            msgChars[10] = (((msgChars[12].code) xor 10)).toChar()
            msgChars[2] = (((msgChars[10].code) xor 2)).toChar()
            msgChars[11] = (((msgChars[7].code) xor 19)).toChar()
            msgChars[14] = (((msgChars[1].code) xor 29)).toChar()
            // Reached only when startActivity returned without throwing. Both the tag and the
            // message are rebuilt and interned on every call.
            DebugLog.debug(TAG, msgChars.concatToString().intern())
        } catch (ex: ActivityNotFoundException) {
            // Throwable.message is a nullable String in Kotlin, and it is passed on to
            // DebugLog.error unchanged, null included. After logging, the method returns normally.
            DebugLog.error(TAG, ex.message)
        } catch (ex: SecurityException) {
            // startActivity throws SecurityException when the caller may not start the matched
            // activity, for example one that is not exported. This case is logged the same way as
            // a missing activity and also returns normally.
            DebugLog.error(TAG, ex.message)
        }
    }

    /** Check if the given intent carries the RaiPay action. */
    @JvmStatic
    fun isRaiPayAction(intent: Intent?): Boolean {
        // A null intent, or an intent with no action, makes the left side null. Null never equals
        // the non-null built String, so the result is false. Kotlin's == on Strings compares
        // content, so the match does not depend on intern(). The expected action is produced by
        // buildCharsFromKeyK, while launchRaiPay builds its action with buildCharsFromKeyC.
        return intent?.action == buildCharsFromKeyK((0x7472cbe9 xor 0x2e20e655) - 92).concatToString().intern()
    }

    /** Parse RaiPay activation data from intent. */
    @JvmStatic
    fun parseActivation(intent: Intent): RaiPayActivation {
        // The reference and order ids are optional. getStringExtra returns null when the key is
        // missing or holds a non-String value, and that null goes into RaiPayActivation as is.
        // This method never looks at the intent's action itself.
        val referenceId = getReferenceExtra(intent)
        val orderId = getOrderExtra(intent)
        // The three remaining extras are required and are checked in this order: merchant, then
        // token, then signature. If several are missing, only the first one's message is thrown.
        // An empty String is non-null and passes.
        val merchantId = getMerchantExtra(intent) ?: run {
            // This message is built only when the merchant extra is absent, so a complete intent
            // costs nothing here. Slot 7 is the seed, and each of the other 20 slots is derived
            // from a slot already written above it.
            val cArr = CharArray(21)
            cArr[7] = (13583 xor 13664).toChar()
            cArr[0] = (((cArr[7].code) xor 14)).toChar()
            cArr[9] = (((cArr[0].code) xor 34)).toChar()
            cArr[6] = (((cArr[9].code) xor 49)).toChar()
            cArr[14] = (((cArr[0].code) xor 8)).toChar()
            cArr[8] = (((cArr[7].code) xor 3)).toChar()
            cArr[1] = (((cArr[7].code) xor 6)).toChar()
            cArr[4] = (((cArr[1].code) xor 7)).toChar()
            cArr[20] = (((cArr[1].code) xor 5)).toChar()
            cArr[5] = (((cArr[4].code) xor 26)).toChar()
            cArr[2] = (((cArr[6].code) xor 49)).toChar()
            cArr[3] = (((cArr[9].code) xor 44)).toChar()
            cArr[17] = ((cArr[4].code) xor 0).toChar()
            cArr[13] = (((cArr[20].code) xor 76)).toChar()
            cArr[15] = (((cArr[6].code) xor 1)).toChar()
            cArr[19] = (((cArr[2].code) xor 47)).toChar()
            cArr[18] = (((cArr[9].code) xor 54)).toChar()
            cArr[12] = (((cArr[15].code) xor 22)).toChar()
            cArr[10] = (((cArr[17].code) xor 1)).toChar()
            cArr[11] = (((cArr[13].code) xor 68)).toChar()
            cArr[16] = (((cArr[18].code) xor 85)).toChar()
            // Throwing ends parseActivation before anything is returned. The intent is not
            // modified, so the caller can still inspect it or pass it to clearActivationExtras.
            throw IllegalStateException(cArr.concatToString().intern())
        }
        // The token extra is checked only after a merchant id was found. A missing token throws
        // its own message, built inside this run block.
        val signedData = getTokenExtra(intent) ?: run {
            // 22 slots seeded at index 5; every other slot depends on slots filled earlier in the
            // block, so their order must stay as written.
            val cArr = CharArray(22)
            cArr[5] = (3461 xor 3556).toChar()
            cArr[19] = (((cArr[5].code) xor 20)).toChar()
            cArr[14] = (((cArr[5].code) xor 65)).toChar()
            cArr[20] = (((cArr[14].code) xor 76)).toChar()
            cArr[16] = (((cArr[5].code) xor 18)).toChar()
            cArr[18] = (((cArr[19].code) xor 27)).toChar()
            cArr[13] = (((cArr[20].code) xor 9)).toChar()
            cArr[4] = (((cArr[5].code) xor 23)).toChar()
            cArr[3] = (((cArr[4].code) xor 31)).toChar()
            cArr[7] = (((cArr[16].code) xor 26)).toChar()
            cArr[10] = (((cArr[13].code) xor 38)).toChar()
            cArr[12] = (((cArr[7].code) xor 13)).toChar()
            // XOR 0 makes slot 17 an exact copy of slot 14.
            cArr[17] = ((cArr[14].code) xor 0).toChar()
            cArr[1] = (((cArr[13].code) xor 6)).toChar()
            cArr[21] = (((cArr[4].code) xor 26)).toChar()
            cArr[15] = (((cArr[12].code) xor 13)).toChar()
            cArr[0] = (((cArr[4].code) xor 23)).toChar()
            cArr[9] = (((cArr[19].code) xor 27)).toChar()
            cArr[2] = (((cArr[5].code) xor 21)).toChar()
            cArr[11] = (((cArr[1].code) xor 12)).toChar()
            cArr[8] = (((cArr[7].code) xor 6)).toChar()
            cArr[6] = ((cArr[2].code) xor 0).toChar()
            // Like the merchant case, the exception leaves the intent unchanged and skips the
            // signature check entirely.
            throw IllegalStateException(cArr.concatToString().intern())
        }
        // The signature is the last required extra. Only when it is also present does the method
        // reach the constructor call.
        val signature = getSignatureExtra(intent) ?: run {
            // 32 slots seeded at index 31 from two negative constants. Only the low 16 bits of
            // their XOR become the seed character, and the other 31 slots follow from it through
            // earlier slots.
            val cArr = CharArray(32)
            cArr[31] = (-18751 xor -18771).toChar()
            cArr[8] = (((cArr[31].code) xor 45)).toChar()
            cArr[14] = (((cArr[8].code) xor 53)).toChar()
            cArr[26] = (((cArr[14].code) xor 7)).toChar()
            cArr[30] = (((cArr[8].code) xor 45)).toChar()
            cArr[16] = (((cArr[14].code) xor 27)).toChar()
            cArr[4] = (((cArr[31].code) xor 30)).toChar()
            cArr[28] = (((cArr[4].code) xor 28)).toChar()
            cArr[15] = (((cArr[14].code) xor 29)).toChar()
            cArr[17] = (((cArr[30].code) xor 2)).toChar()
            cArr[5] = (((cArr[26].code) xor 29)).toChar()
            cArr[24] = (((cArr[31].code) xor 76)).toChar()
            cArr[10] = (((cArr[15].code) xor 29)).toChar()
            cArr[20] = (((cArr[4].code) xor 6)).toChar()
            cArr[2] = (((cArr[8].code) xor 53)).toChar()
            cArr[27] = (((cArr[17].code) xor 78)).toChar()
            cArr[21] = (((cArr[26].code) xor 27)).toChar()
            cArr[19] = (((cArr[17].code) xor 11)).toChar()
            cArr[9] = (((cArr[2].code) xor 23)).toChar()
            cArr[29] = (((cArr[20].code) xor 1)).toChar()
            cArr[13] = (((cArr[24].code) xor 65)).toChar()
            cArr[18] = (((cArr[30].code) xor 33)).toChar()
            cArr[22] = (((cArr[5].code) xor 1)).toChar()
            cArr[6] = (((cArr[2].code) xor 21)).toChar()
            cArr[7] = (((cArr[27].code) xor 76)).toChar()
            cArr[0] = (((cArr[4].code) xor 23)).toChar()
            cArr[1] = (((cArr[6].code) xor 25)).toChar()
            cArr[12] = (((cArr[6].code) xor 23)).toChar()
            cArr[11] = (((cArr[24].code) xor 73)).toChar()
            cArr[25] = (((cArr[13].code) xor 8)).toChar()
            cArr[3] = (((cArr[4].code) xor 23)).toChar()
            cArr[23] = (((cArr[26].code) xor 23)).toChar()
            throw IllegalStateException(cArr.concatToString().intern())
        }

        // At this point merchantId, signedData and signature have the non-null type String,
        // because each elvis branch throws. referenceId and orderId stay String?. The arguments
        // are positional, so their order must match the RaiPayActivation constructor.
        return RaiPayActivation(referenceId, orderId, merchantId, signedData, signature)
    }

    /** Clear the RaiPay action and its extras from intent. */
    @JvmStatic
    fun clearActivationExtras(intent: Intent?) {
        // isRaiPayAction already returns false for null, but the compiler cannot see that through
        // a function call. The intent != null check is what lets the body use intent as a non-null
        // Intent. Intents without the matching action are left completely untouched.
        if (isRaiPayAction(intent) && intent != null) {
            // The action is cleared before the extras. Afterwards isRaiPayAction returns false for
            // this intent, so a second call does nothing. Any code holding the same Intent object
            // no longer sees the action either.
            intent.action = null
            // Five extras are removed, each key coming from its own generator (J, F, G, H and B).
            // removeExtra on a key that is absent changes nothing, so an intent carrying only some
            // of the extras is handled the same way. The removals are independent of each other,
            // so their relative order does not matter.
            intent.removeExtra(buildCharsFromKeyJ(868465647 - -1219467463 - 80).concatToString().intern())
            intent.removeExtra(buildCharsFromKeyF(47537158 - -1887040694 - 3).concatToString().intern())
            // 0x88d804a5 is larger than Int.MAX_VALUE, so it is a Long literal, and toInt() wraps
            // it to a negative Int before the XOR with the wrapped difference.
            intent.removeExtra(buildCharsFromKeyG((54 - 562566482) xor 0x88d804a5.toInt()).concatToString().intern())
            intent.removeExtra(buildCharsFromKeyH(1931246065 - 661993702 - 117).concatToString().intern())
            intent.removeExtra(buildCharsFromKeyB(279425227 - -83615750 + 56).concatToString().intern())
        }
    }

    /**
     * Each getter rebuilds its key on every call and returns the extra's value, or null when it is
     * missing or not a String. The key arrays have fixed sizes and constant indices, so building
     * them cannot throw.
     */
    private fun getReferenceExtra(intent: Intent): String? =
        intent.getStringExtra(buildCharsFromKeyI(1541077343 - 218082367 - 11).concatToString().intern())

    /**
     * The order key comes from buildCharsFromKeyD. A null result is accepted by parseActivation
     * and stored as is.
     */
    private fun getOrderExtra(intent: Intent): String? =
        intent.getStringExtra(buildCharsFromKeyD(1687985676 - 262617623 - 119).concatToString().intern())

    /**
     * A null result here makes parseActivation throw its first message. 0xd8c60e04 is a Long
     * literal, narrowed with toInt() before the XOR.
     */
    private fun getMerchantExtra(intent: Intent): String? =
        intent.getStringExtra(buildCharsFromKeyE((68 - 370008724) xor 0xd8c60e04.toInt()).concatToString().intern())

    /**
     * The token key comes from buildCharsFromKeyL. Both hex constants fit in an Int, so no
     * narrowing happens, and subtracting 63 wraps if it goes below Int.MIN_VALUE.
     */
    private fun getTokenExtra(intent: Intent): String? =
        intent.getStringExtra(buildCharsFromKeyL((0x2b2c03b2 xor 0x7193fed2) - 63).concatToString().intern())

    /**
     * The signature key comes from buildCharsFromKeyA. It is the last extra parseActivation
     * requires, so it is read only after the merchant and token extras were found.
     */
    private fun getSignatureExtra(intent: Intent): String? =
        intent.getStringExtra(buildCharsFromKeyA(1741460596 - 1076014784 + 108).concatToString().intern())

    /**
     * Returns a new 60-char array whose content depends only on i. Slot 41 takes the low 16 bits
     * of 58988 XOR i, and every slot set after it is that seed XOR a fixed constant reached
     * through a chain of earlier slots. So i and i + 65536 give identical arrays, and flipping bit
     * 0 of i flips bit 0 of every character set here.
     */
    private fun buildCharsFromKeyA(i: Int): CharArray {
        // Only getSignatureExtra calls this, always with the same constant expression, so each
        // call rebuilds the same text.
        val cArr = CharArray(60)
        cArr[41] = (58988 xor i).toChar()
        cArr[28] = (((cArr[41].code) xor 24)).toChar()
        cArr[31] = (((cArr[41].code) xor 2)).toChar()
        cArr[14] = (((cArr[28].code) xor 61)).toChar()
        cArr[19] = (((cArr[41].code) xor 53)).toChar()
        cArr[29] = (((cArr[19].code) xor 43)).toChar()
        cArr[20] = (((cArr[31].code) xor 96)).toChar()
        cArr[42] = (((cArr[41].code) xor 19)).toChar()
        cArr[49] = (((cArr[29].code) xor 6)).toChar()
        cArr[16] = (((cArr[31].code) xor 43)).toChar()
        // This line leaves out the outer parentheses used elsewhere; the value is the same XOR of
        // slot 31 with the constant.
        cArr[5] = ((cArr[31].code) xor 43).toChar()
        cArr[40] = (((cArr[16].code) xor 36)).toChar()
        cArr[58] = (((cArr[20].code) xor 97)).toChar()
        cArr[39] = (((cArr[40].code) xor 15)).toChar()
        cArr[32] = (((cArr[49].code) xor 19)).toChar()
        cArr[53] = (((cArr[39].code) xor 17)).toChar()
        cArr[0] = (((cArr[42].code) xor 45)).toChar()
        cArr[52] = (((cArr[49].code) xor 26)).toChar()
        cArr[43] = (((cArr[53].code) xor 30)).toChar()
        cArr[54] = (((cArr[42].code) xor 18)).toChar()
        cArr[9] = (((cArr[19].code) xor 23)).toChar()
        cArr[55] = (((cArr[54].code) xor 8)).toChar()
        cArr[46] = (((cArr[20].code) xor 103)).toChar()
        cArr[37] = (((cArr[32].code) xor 2)).toChar()
        cArr[44] = (((cArr[54].code) xor 14)).toChar()
        cArr[56] = (((cArr[46].code) xor 29)).toChar()
        cArr[26] = (((cArr[28].code) xor 11)).toChar()
        cArr[2] = (((cArr[46].code) xor 32)).toChar()
        cArr[51] = (((cArr[2].code) xor 38)).toChar()
        cArr[22] = (((cArr[46].code) xor 17)).toChar()
        // XOR 0 makes slot 36 a copy of slot 28, so the two characters always match.
        cArr[36] = (((cArr[28].code) xor 0)).toChar()
        cArr[45] = (((cArr[41].code) xor 24)).toChar()
        cArr[15] = (((cArr[54].code) xor 33)).toChar()
        cArr[24] = (((cArr[45].code) xor 6)).toChar()
        cArr[7] = (((cArr[37].code) xor 54)).toChar()
        cArr[21] = (((cArr[43].code) xor 4)).toChar()
        cArr[34] = (((cArr[39].code) xor 11)).toChar()
        cArr[4] = (((cArr[26].code) xor 57)).toChar()
        cArr[47] = (((cArr[34].code) xor 19)).toChar()
        cArr[48] = (((cArr[37].code) xor 4)).toChar()
        cArr[33] = (((cArr[19].code) xor 38)).toChar()
        cArr[35] = (((cArr[42].code) xor 7)).toChar()
        cArr[13] = ((cArr[42].code) xor 61).toChar()
        cArr[59] = (((cArr[16].code) xor 33)).toChar()
        cArr[23] = (((cArr[9].code) xor 58)).toChar()
        cArr[27] = (((cArr[9].code) xor 61)).toChar()
        cArr[50] = (((cArr[37].code) xor 12)).toChar()
        cArr[30] = (((cArr[34].code) xor 12)).toChar()
        cArr[17] = (((cArr[29].code) xor 34)).toChar()
        cArr[18] = (((cArr[56].code) xor 53)).toChar()
        cArr[8] = (((cArr[47].code) xor 51)).toChar()
        cArr[10] = (((cArr[7].code) xor 93)).toChar()
        cArr[38] = (((cArr[42].code) xor 13)).toChar()
        cArr[1] = (((cArr[47].code) xor 55)).toChar()
        cArr[3] = ((cArr[54].code) xor 43).toChar()
        cArr[25] = (((cArr[38].code) xor 19)).toChar()
        cArr[12] = (((cArr[21].code) xor 42)).toChar()
        cArr[57] = (((cArr[15].code) xor 36)).toChar()
        cArr[11] = (((cArr[0].code) xor 31)).toChar()
        cArr[6] = (((cArr[38].code) xor 59)).toChar()
        // The caller turns the array into a String with concatToString(), so all 60 slots, in
        // index order, form the extra key.
        return cArr
    }

    /**
     * Builds a 60-char array used only by clearActivationExtras. Slot 49 is seeded with the low 16
     * bits of 37213 XOR i, and each slot set after it is derived from an earlier slot through a
     * fixed XOR.
     */
    private fun buildCharsFromKeyB(i: Int): CharArray {
        val cArr = CharArray(60)
        // The seed must come first, because every later line depends on it directly or through
        // other slots.
        cArr[49] = (37213 xor i).toChar()
        cArr[30] = (((cArr[49].code) xor 29)).toChar()
        cArr[19] = (((cArr[49].code) xor 45)).toChar()
        cArr[27] = (((cArr[30].code) xor 26)).toChar()
        cArr[56] = (((cArr[27].code) xor 7)).toChar()
        // XOR 0 makes slot 23 a copy of slot 49. Slots 28 and 45 below are copied from slot 49 the
        // same way.
        cArr[23] = ((cArr[49].code) xor 0).toChar()
        cArr[43] = (((cArr[27].code) xor 18)).toChar()
        cArr[5] = (((cArr[56].code) xor 49)).toChar()
        cArr[40] = (((cArr[56].code) xor 21)).toChar()
        cArr[15] = (((cArr[27].code) xor 63)).toChar()
        cArr[12] = (((cArr[5].code) xor 10)).toChar()
        cArr[42] = (((cArr[23].code) xor 11)).toChar()
        cArr[54] = (((cArr[42].code) xor 18)).toChar()
        cArr[11] = (((cArr[56].code) xor 57)).toChar()
        cArr[6] = (((cArr[5].code) xor 12)).toChar()
        cArr[44] = (((cArr[11].code) xor 46)).toChar()
        cArr[57] = (((cArr[54].code) xor 5)).toChar()
        cArr[26] = (((cArr[5].code) xor 58)).toChar()
        cArr[14] = (((cArr[15].code) xor 5)).toChar()
        cArr[52] = (((cArr[27].code) xor 29)).toChar()
        cArr[0] = (((cArr[30].code) xor 59)).toChar()
        cArr[28] = ((cArr[49].code) xor 0).toChar()
        cArr[47] = (((cArr[40].code) xor 23)).toChar()
        cArr[46] = (((cArr[14].code) xor 32)).toChar()
        cArr[18] = (((cArr[28].code) xor 53)).toChar()
        cArr[21] = (((cArr[11].code) xor 40)).toChar()
        cArr[20] = (((cArr[52].code) xor 96)).toChar()
        cArr[34] = (((cArr[28].code) xor 17)).toChar()
        cArr[39] = (((cArr[12].code) xor 33)).toChar()
        cArr[3] = (((cArr[18].code) xor 7)).toChar()
        cArr[50] = (((cArr[42].code) xor 22)).toChar()
        cArr[25] = (((cArr[21].code) xor 4)).toChar()
        cArr[55] = (((cArr[12].code) xor 42)).toChar()
        cArr[17] = (((cArr[18].code) xor 17)).toChar()
        cArr[35] = (((cArr[12].code) xor 55)).toChar()
        cArr[22] = (((cArr[21].code) xor 29)).toChar()
        cArr[51] = (((cArr[21].code) xor 10)).toChar()
        cArr[48] = (((cArr[22].code) xor 25)).toChar()
        cArr[24] = (((cArr[25].code) xor 19)).toChar()
        cArr[41] = (((cArr[22].code) xor 20)).toChar()
        cArr[37] = (((cArr[6].code) xor 44)).toChar()
        cArr[13] = (((cArr[6].code) xor 11)).toChar()
        cArr[4] = ((cArr[18].code) xor 7).toChar()
        cArr[31] = (((cArr[47].code) xor 24)).toChar()
        cArr[7] = (((cArr[34].code) xor 54)).toChar()
        cArr[38] = (((cArr[47].code) xor 4)).toChar()
        cArr[9] = (((cArr[20].code) xor 64)).toChar()
        cArr[45] = ((cArr[28].code) xor 0).toChar()
        cArr[8] = (((cArr[21].code) xor 32)).toChar()
        cArr[32] = (((cArr[24].code) xor 21)).toChar()
        cArr[10] = (((cArr[55].code) xor 107)).toChar()
        cArr[33] = (((cArr[10].code) xor 113)).toChar()
        cArr[16] = ((cArr[5].code) xor 0).toChar()
        cArr[36] = (((cArr[17].code) xor 36)).toChar()
        cArr[29] = (((cArr[54].code) xor 31)).toChar()
        cArr[59] = (((cArr[50].code) xor 13)).toChar()
        cArr[1] = (((cArr[40].code) xor 32)).toChar()
        cArr[2] = (((cArr[17].code) xor 25)).toChar()
        cArr[53] = (((cArr[10].code) xor 113)).toChar()
        cArr[58] = (((cArr[16].code) xor 42)).toChar()
        // The array is returned as is and turned into the removeExtra key by the caller.
        return cArr
    }

    /**
     * Builds the 54-char action that launchRaiPay sets on its intent. Slot 51 gets the low 16 bits
     * of 11546 XOR i, and the other slots set here are chained XORs of slots filled before them.
     */
    private fun buildCharsFromKeyC(i: Int): CharArray {
        val cArr = CharArray(54)
        // Any change to the caller's argument that touches only bits above the lowest 16 leaves
        // this seed, and so the whole action, unchanged.
        cArr[51] = (11546 xor i).toChar()
        cArr[24] = (((cArr[51].code) xor 39)).toChar()
        cArr[13] = (((cArr[51].code) xor 44)).toChar()
        cArr[4] = (((cArr[13].code) xor 4)).toChar()
        cArr[47] = (((cArr[13].code) xor 39)).toChar()
        // Slot 3 uses the same derivation as slot 4 (slot 13 XOR 4), so the two characters are
        // always equal.
        cArr[3] = ((cArr[13].code) xor 4).toChar()
        cArr[30] = (((cArr[4].code) xor 53)).toChar()
        cArr[28] = (((cArr[13].code) xor 50)).toChar()
        cArr[27] = (((cArr[51].code) xor 96)).toChar()
        cArr[33] = (((cArr[13].code) xor 50)).toChar()
        cArr[21] = (((cArr[47].code) xor 36)).toChar()
        cArr[31] = (((cArr[4].code) xor 46)).toChar()
        cArr[49] = (((cArr[4].code) xor 54)).toChar()
        cArr[44] = (((cArr[27].code) xor 105)).toChar()
        cArr[20] = (((cArr[49].code) xor 126)).toChar()
        cArr[42] = (((cArr[3].code) xor 47)).toChar()
        cArr[26] = (((cArr[33].code) xor 62)).toChar()
        cArr[48] = ((cArr[49].code) xor 3).toChar()
        cArr[6] = (((cArr[30].code) xor 58)).toChar()
        // XOR 0 makes slot 2 a copy of slot 24.
        cArr[2] = ((cArr[24].code) xor 0).toChar()
        cArr[29] = (((cArr[47].code) xor 16)).toChar()
        cArr[9] = ((cArr[4].code) xor 8).toChar()
        cArr[37] = (((cArr[31].code) xor 1)).toChar()
        cArr[14] = (((cArr[47].code) xor 44)).toChar()
        cArr[16] = (((cArr[49].code) xor 53)).toChar()
        cArr[18] = ((cArr[24].code) xor 8).toChar()
        cArr[25] = (((cArr[27].code) xor 65)).toChar()
        cArr[17] = (((cArr[26].code) xor 30)).toChar()
        cArr[46] = (((cArr[31].code) xor 26)).toChar()
        cArr[11] = (((cArr[28].code) xor 61)).toChar()
        cArr[36] = (((cArr[27].code) xor 120)).toChar()
        cArr[23] = (((cArr[33].code) xor 36)).toChar()
        cArr[53] = (((cArr[33].code) xor 21)).toChar()
        cArr[43] = (((cArr[16].code) xor 43)).toChar()
        cArr[12] = (((cArr[20].code) xor 65)).toChar()
        cArr[52] = (((cArr[31].code) xor 27)).toChar()
        cArr[22] = (((cArr[49].code) xor 51)).toChar()
        cArr[10] = (((cArr[23].code) xor 90)).toChar()
        cArr[38] = (((cArr[18].code) xor 50)).toChar()
        cArr[41] = (((cArr[30].code) xor 29)).toChar()
        cArr[45] = (((cArr[44].code) xor 24)).toChar()
        cArr[34] = (((cArr[37].code) xor 27)).toChar()
        cArr[0] = ((cArr[51].code) xor 60).toChar()
        cArr[19] = (((cArr[27].code) xor 87)).toChar()
        cArr[35] = (((cArr[17].code) xor 63)).toChar()
        cArr[40] = (((cArr[28].code) xor 31)).toChar()
        cArr[7] = (((cArr[18].code) xor 18)).toChar()
        cArr[50] = (((cArr[24].code) xor 38)).toChar()
        cArr[1] = (((cArr[23].code) xor 21)).toChar()
        cArr[39] = (((cArr[44].code) xor 14)).toChar()
        cArr[5] = (((cArr[19].code) xor 28)).toChar()
        cArr[32] = (((cArr[34].code) xor 13)).toChar()
        cArr[8] = ((cArr[16].code) xor 0).toChar()
        cArr[15] = (((cArr[4].code) xor 10)).toChar()
        // The caller passes the result straight to concatToString().intern() to set Intent.action.
        return cArr
    }

    /**
     * Builds the 38-char key that getOrderExtra reads. Slot 2 holds the low 16 bits of 25367 XOR
     * i, and every later slot is a fixed XOR of an earlier one, so the statement order is part of
     * the result.
     */
    private fun buildCharsFromKeyD(i: Int): CharArray {
        val cArr = CharArray(38)
        cArr[2] = (25367 xor i).toChar()
        cArr[32] = (((cArr[2].code) xor 46)).toChar()
        cArr[30] = (((cArr[32].code) xor 14)).toChar()
        cArr[11] = (((cArr[30].code) xor 36)).toChar()
        cArr[34] = (((cArr[30].code) xor 8)).toChar()
        cArr[7] = (((cArr[32].code) xor 52)).toChar()
        cArr[25] = (((cArr[11].code) xor 44)).toChar()
        cArr[21] = (((cArr[25].code) xor 4)).toChar()
        cArr[23] = (((cArr[21].code) xor 17)).toChar()
        cArr[5] = (((cArr[30].code) xor 44)).toChar()
        cArr[9] = (((cArr[30].code) xor 39)).toChar()
        cArr[37] = (((cArr[5].code) xor 33)).toChar()
        cArr[1] = (((cArr[37].code) xor 37)).toChar()
        cArr[8] = (((cArr[37].code) xor 33)).toChar()
        cArr[35] = (((cArr[2].code) xor 32)).toChar()
        cArr[20] = (((cArr[8].code) xor 75)).toChar()
        cArr[33] = (((cArr[32].code) xor 24)).toChar()
        cArr[22] = (((cArr[35].code) xor 17)).toChar()
        cArr[3] = (((cArr[23].code) xor 50)).toChar()
        cArr[18] = (((cArr[30].code) xor 40)).toChar()
        cArr[36] = (((cArr[37].code) xor 13)).toChar()
        cArr[19] = (((cArr[11].code) xor 20)).toChar()
        cArr[17] = (((cArr[25].code) xor 49)).toChar()
        cArr[10] = (((cArr[23].code) xor 122)).toChar()
        cArr[14] = (((cArr[22].code) xor 49)).toChar()
        cArr[24] = (((cArr[25].code) xor 19)).toChar()
        cArr[16] = (((cArr[21].code) xor 32)).toChar()
        cArr[0] = (((cArr[24].code) xor 32)).toChar()
        cArr[29] = (((cArr[2].code) xor 59)).toChar()
        cArr[6] = (((cArr[36].code) xor 32)).toChar()
        cArr[27] = (((cArr[30].code) xor 26)).toChar()
        cArr[13] = (((cArr[14].code) xor 11)).toChar()
        cArr[28] = (((cArr[11].code) xor 57)).toChar()
        cArr[12] = (((cArr[24].code) xor 61)).toChar()
        cArr[4] = (((cArr[28].code) xor 50)).toChar()
        // This line leaves out the outer parentheses; it still sets slot 15 to slot 9 XOR 2.
        cArr[15] = ((cArr[9].code) xor 2).toChar()
        cArr[31] = (((cArr[0].code) xor 60)).toChar()
        cArr[26] = (((cArr[24].code) xor 13)).toChar()
        // The fresh array is returned to getOrderExtra, which turns it into an interned String on
        // every call.
        return cArr
    }

    /**
     * Builds the 49-char key that getMerchantExtra reads. Slot 16 is seeded with the low 16 bits
     * of 5073 XOR i, and each slot set after it XORs a slot filled earlier with a constant.
     */
    private fun buildCharsFromKeyE(i: Int): CharArray {
        val cArr = CharArray(49)
        cArr[16] = (5073 xor i).toChar()
        cArr[18] = (((cArr[16].code) xor 4)).toChar()
        cArr[2] = (((cArr[18].code) xor 8)).toChar()
        cArr[32] = (((cArr[18].code) xor 38)).toChar()
        cArr[3] = (((cArr[2].code) xor 15)).toChar()
        cArr[39] = (((cArr[2].code) xor 39)).toChar()
        cArr[43] = (((cArr[39].code) xor 2)).toChar()
        cArr[48] = (((cArr[18].code) xor 36)).toChar()
        cArr[34] = (((cArr[39].code) xor 15)).toChar()
        cArr[21] = (((cArr[43].code) xor 9)).toChar()
        cArr[46] = (((cArr[32].code) xor 8)).toChar()
        cArr[40] = (((cArr[43].code) xor 24)).toChar()
        // XOR 0 makes slot 14 a copy of slot 2.
        cArr[14] = ((cArr[2].code) xor 0).toChar()
        cArr[0] = (((cArr[39].code) xor 60)).toChar()
        cArr[25] = (((cArr[39].code) xor 15)).toChar()
        cArr[1] = (((cArr[34].code) xor 32)).toChar()
        cArr[10] = (((cArr[40].code) xor 122)).toChar()
        cArr[22] = (((cArr[0].code) xor 42)).toChar()
        cArr[12] = (((cArr[14].code) xor 6)).toChar()
        cArr[9] = (((cArr[0].code) xor 28)).toChar()
        cArr[11] = (((cArr[18].code) xor 12)).toChar()
        cArr[20] = (((cArr[43].code) xor 98)).toChar()
        cArr[47] = (((cArr[2].code) xor 45)).toChar()
        cArr[8] = (((cArr[11].code) xor 8)).toChar()
        cArr[35] = (((cArr[10].code) xor 103)).toChar()
        cArr[19] = (((cArr[35].code) xor 48)).toChar()
        cArr[31] = (((cArr[16].code) xor 43)).toChar()
        cArr[38] = (((cArr[9].code) xor 33)).toChar()
        cArr[7] = (((cArr[0].code) xor 1)).toChar()
        cArr[29] = (((cArr[14].code) xor 59)).toChar()
        cArr[30] = (((cArr[9].code) xor 39)).toChar()
        cArr[5] = (((cArr[2].code) xor 12)).toChar()
        cArr[45] = (((cArr[32].code) xor 4)).toChar()
        cArr[24] = (((cArr[2].code) xor 59)).toChar()
        cArr[13] = (((cArr[40].code) xor 54)).toChar()
        cArr[28] = (((cArr[9].code) xor 58)).toChar()
        cArr[6] = (((cArr[35].code) xor 32)).toChar()
        cArr[26] = (((cArr[32].code) xor 24)).toChar()
        cArr[42] = (((cArr[34].code) xor 14)).toChar()
        cArr[17] = (((cArr[13].code) xor 18)).toChar()
        cArr[15] = (((cArr[43].code) xor 32)).toChar()
        cArr[27] = (((cArr[0].code) xor 33)).toChar()
        cArr[36] = (((cArr[31].code) xor 17)).toChar()
        cArr[44] = (((cArr[5].code) xor 58)).toChar()
        cArr[33] = (((cArr[32].code) xor 24)).toChar()
        cArr[4] = (((cArr[17].code) xor 22)).toChar()
        cArr[41] = (((cArr[20].code) xor 124)).toChar()
        cArr[37] = (((cArr[27].code) xor 16)).toChar()
        cArr[23] = (((cArr[15].code) xor 56)).toChar()
        // parseActivation throws when the extra under this key is missing, so this text must match
        // the key the sending side uses.
        return cArr
    }

    /**
     * Builds a 38-char key used only by clearActivationExtras. Slot 19 is seeded with the low 16
     * bits of 20672 XOR i, and the rest is chained from earlier slots.
     */
    private fun buildCharsFromKeyF(i: Int): CharArray {
        val cArr = CharArray(38)
        cArr[19] = (20672 xor i).toChar()
        cArr[9] = (((cArr[19].code) xor 23)).toChar()
        cArr[11] = (((cArr[9].code) xor 3)).toChar()
        cArr[3] = (((cArr[19].code) xor 31)).toChar()
        cArr[37] = (((cArr[19].code) xor 61)).toChar()
        cArr[35] = (((cArr[9].code) xor 39)).toChar()
        cArr[21] = (((cArr[11].code) xor 40)).toChar()
        // Slot 4 uses the same derivation as slot 3 (slot 19 XOR 31), so the two are always equal.
        cArr[4] = (((cArr[19].code) xor 31)).toChar()
        cArr[17] = (((cArr[4].code) xor 22)).toChar()
        cArr[24] = (((cArr[3].code) xor 52)).toChar()
        cArr[33] = (((cArr[11].code) xor 50)).toChar()
        cArr[22] = (((cArr[9].code) xor 54)).toChar()
        cArr[36] = (((cArr[17].code) xor 57)).toChar()
        cArr[10] = (((cArr[9].code) xor 64)).toChar()
        cArr[8] = (((cArr[24].code) xor 55)).toChar()
        cArr[1] = (((cArr[21].code) xor 36)).toChar()
        cArr[25] = (((cArr[22].code) xor 25)).toChar()
        cArr[7] = (((cArr[1].code) xor 18)).toChar()
        // XOR 0 makes slot 20 a copy of slot 10.
        cArr[20] = ((cArr[10].code) xor 0).toChar()
        cArr[6] = (((cArr[20].code) xor 71)).toChar()
        cArr[28] = (((cArr[6].code) xor 61)).toChar()
        cArr[0] = (((cArr[3].code) xor 20)).toChar()
        cArr[13] = (((cArr[36].code) xor 43)).toChar()
        cArr[12] = (((cArr[20].code) xor 65)).toChar()
        cArr[30] = (((cArr[17].code) xor 57)).toChar()
        cArr[14] = (((cArr[37].code) xor 45)).toChar()
        cArr[2] = (((cArr[10].code) xor 71)).toChar()
        cArr[31] = (((cArr[3].code) xor 40)).toChar()
        cArr[16] = (((cArr[28].code) xor 49)).toChar()
        cArr[23] = (((cArr[0].code) xor 38)).toChar()
        cArr[18] = (((cArr[36].code) xor 40)).toChar()
        cArr[5] = (((cArr[7].code) xor 22)).toChar()
        cArr[26] = (((cArr[14].code) xor 54)).toChar()
        cArr[34] = (((cArr[14].code) xor 40)).toChar()
        cArr[27] = (((cArr[18].code) xor 50)).toChar()
        cArr[32] = (((cArr[11].code) xor 42)).toChar()
        cArr[15] = (((cArr[30].code) xor 37)).toChar()
        cArr[29] = (((cArr[17].code) xor 34)).toChar()
        // The caller passes the result to intent.removeExtra as an interned String.
        return cArr
    }

    /**
     * Builds a 49-char key used only by clearActivationExtras. Slot 18 gets the low 16 bits of
     * 60960 XOR i, and every slot set after it is an XOR of an earlier slot.
     */
    private fun buildCharsFromKeyG(i: Int): CharArray {
        val cArr = CharArray(49)
        cArr[18] = (60960 xor i).toChar()
        cArr[33] = (((cArr[18].code) xor 62)).toChar()
        cArr[16] = (((cArr[18].code) xor 4)).toChar()
        cArr[23] = (((cArr[18].code) xor 53)).toChar()
        cArr[17] = (((cArr[23].code) xor 36)).toChar()
        cArr[35] = (((cArr[18].code) xor 40)).toChar()
        cArr[10] = (((cArr[35].code) xor 103)).toChar()
        cArr[19] = (((cArr[10].code) xor 87)).toChar()
        cArr[4] = (((cArr[16].code) xor 3)).toChar()
        cArr[29] = (((cArr[17].code) xor 34)).toChar()
        cArr[48] = (((cArr[35].code) xor 12)).toChar()
        cArr[14] = (((cArr[17].code) xor 25)).toChar()
        // XOR 0 makes slot 8 a copy of slot 16.
        cArr[8] = ((cArr[16].code) xor 0).toChar()
        cArr[46] = (((cArr[10].code) xor 97)).toChar()
        cArr[22] = (((cArr[17].code) xor 40)).toChar()
        cArr[21] = (((cArr[19].code) xor 60)).toChar()
        cArr[39] = (((cArr[29].code) xor 28)).toChar()
        cArr[30] = (((cArr[46].code) xor 6)).toChar()
        cArr[24] = (((cArr[39].code) xor 28)).toChar()
        cArr[36] = (((cArr[48].code) xor 26)).toChar()
        cArr[1] = (((cArr[4].code) xor 7)).toChar()
        cArr[5] = (((cArr[39].code) xor 43)).toChar()
        cArr[42] = ((cArr[39].code) xor 1).toChar()
        cArr[44] = (((cArr[1].code) xor 62)).toChar()
        cArr[37] = (((cArr[30].code) xor 10)).toChar()
        cArr[13] = (((cArr[14].code) xor 11)).toChar()
        cArr[7] = (((cArr[44].code) xor 44)).toChar()
        cArr[6] = (((cArr[5].code) xor 12)).toChar()
        cArr[47] = (((cArr[35].code) xor 13)).toChar()
        cArr[25] = (((cArr[6].code) xor 40)).toChar()
        cArr[43] = (((cArr[5].code) xor 41)).toChar()
        cArr[9] = (((cArr[5].code) xor 11)).toChar()
        cArr[12] = (((cArr[22].code) xor 55)).toChar()
        cArr[3] = (((cArr[29].code) xor 52)).toChar()
        cArr[28] = (((cArr[7].code) xor 39)).toChar()
        cArr[26] = (((cArr[42].code) xor 16)).toChar()
        cArr[45] = (((cArr[36].code) xor 28)).toChar()
        cArr[31] = (((cArr[30].code) xor 7)).toChar()
        cArr[20] = (((cArr[45].code) xor 109)).toChar()
        cArr[40] = (((cArr[9].code) xor 58)).toChar()
        cArr[27] = (((cArr[12].code) xor 60)).toChar()
        cArr[11] = (((cArr[26].code) xor 50)).toChar()
        cArr[15] = (((cArr[39].code) xor 34)).toChar()
        cArr[32] = (((cArr[16].code) xor 34)).toChar()
        cArr[41] = (((cArr[9].code) xor 60)).toChar()
        cArr[2] = (((cArr[29].code) xor 59)).toChar()
        cArr[38] = (((cArr[8].code) xor 42)).toChar()
        cArr[34] = (((cArr[14].code) xor 40)).toChar()
        cArr[0] = (((cArr[40].code) xor 38)).toChar()
        // The fresh array is returned and turned into a String by the caller on every call.
        return cArr
    }

    /**
     * Builds a 49-char key used only by clearActivationExtras. Slot 26 is seeded from the low 16
     * bits of 16585 XOR i, and the other slots set here follow through fixed XOR steps from
     * earlier slots.
     */
    private fun buildCharsFromKeyH(i: Int): CharArray {
        val cArr = CharArray(49)
        cArr[26] = (16585 xor i).toChar()
        cArr[7] = (((cArr[26].code) xor 44)).toChar()
        cArr[42] = (((cArr[26].code) xor 16)).toChar()
        cArr[22] = (((cArr[7].code) xor 43)).toChar()
        cArr[14] = (((cArr[42].code) xor 38)).toChar()
        cArr[37] = (((cArr[7].code) xor 58)).toChar()
        cArr[6] = (((cArr[7].code) xor 26)).toChar()
        cArr[29] = (((cArr[6].code) xor 59)).toChar()
        cArr[41] = (((cArr[22].code) xor 17)).toChar()
        cArr[48] = (((cArr[7].code) xor 54)).toChar()
        cArr[43] = (((cArr[22].code) xor 22)).toChar()
        cArr[36] = (((cArr[26].code) xor 11)).toChar()
        cArr[1] = (((cArr[41].code) xor 40)).toChar()
        cArr[34] = (((cArr[37].code) xor 8)).toChar()
        cArr[45] = (((cArr[36].code) xor 23)).toChar()
        cArr[19] = (((cArr[37].code) xor 48)).toChar()
        // XOR 0 makes slot 24 a copy of slot 29. Slots 25 and 35 below are copied from slots 34
        // and 45 the same way.
        cArr[24] = (((cArr[29].code) xor 0)).toChar()
        cArr[25] = (((cArr[34].code) xor 0)).toChar()
        cArr[20] = (((cArr[42].code) xor 97)).toChar()
        cArr[8] = (((cArr[6].code) xor 12)).toChar()
        cArr[2] = (((cArr[22].code) xor 49)).toChar()
        cArr[35] = (((cArr[45].code) xor 0)).toChar()
        cArr[32] = (((cArr[25].code) xor 6)).toChar()
        cArr[47] = (((cArr[45].code) xor 7)).toChar()
        cArr[9] = (((cArr[6].code) xor 7)).toChar()
        cArr[15] = (((cArr[9].code) xor 2)).toChar()
        cArr[12] = (((cArr[9].code) xor 1)).toChar()
        cArr[0] = (((cArr[35].code) xor 49)).toChar()
        cArr[21] = (((cArr[9].code) xor 43)).toChar()
        cArr[44] = (((cArr[19].code) xor 38)).toChar()
        cArr[46] = (((cArr[22].code) xor 23)).toChar()
        cArr[5] = (((cArr[12].code) xor 10)).toChar()
        cArr[31] = (((cArr[35].code) xor 13)).toChar()
        cArr[40] = (((cArr[21].code) xor 17)).toChar()
        cArr[11] = (((cArr[8].code) xor 8)).toChar()
        cArr[18] = (((cArr[36].code) xor 53)).toChar()
        cArr[4] = (((cArr[12].code) xor 9)).toChar()
        cArr[17] = (((cArr[9].code) xor 30)).toChar()
        cArr[27] = (((cArr[42].code) xor 28)).toChar()
        cArr[16] = (((cArr[20].code) xor 75)).toChar()
        cArr[39] = (((cArr[6].code) xor 40)).toChar()
        cArr[23] = (((cArr[48].code) xor 17)).toChar()
        cArr[13] = (((cArr[42].code) xor 45)).toChar()
        cArr[33] = (((cArr[25].code) xor 30)).toChar()
        cArr[3] = (((cArr[27].code) xor 53)).toChar()
        cArr[28] = (((cArr[32].code) xor 19)).toChar()
        cArr[10] = (((cArr[29].code) xor 124)).toChar()
        cArr[30] = (((cArr[35].code) xor 10)).toChar()
        cArr[38] = (((cArr[48].code) xor 19)).toChar()
        // The caller joins the slots in index order into the key it removes.
        return cArr
    }

    /**
     * Builds the 43-char key that getReferenceExtra reads. Slot 7 holds the low 16 bits of 19814
     * XOR i, and each later slot XORs an earlier slot with a constant, so a slot must never be
     * read before it is written.
     */
    private fun buildCharsFromKeyI(i: Int): CharArray {
        val cArr = CharArray(43)
        cArr[7] = (19814 xor i).toChar()
        cArr[11] = (((cArr[7].code) xor 30)).toChar()
        cArr[5] = (((cArr[7].code) xor 22)).toChar()
        cArr[13] = (((cArr[5].code) xor 7)).toChar()
        cArr[23] = (((cArr[11].code) xor 57)).toChar()
        cArr[40] = (((cArr[23].code) xor 11)).toChar()
        cArr[9] = (((cArr[13].code) xor 12)).toChar()
        cArr[19] = (((cArr[23].code) xor 45)).toChar()
        cArr[14] = (((cArr[19].code) xor 16)).toChar()
        cArr[17] = (((cArr[5].code) xor 21)).toChar()
        cArr[29] = (((cArr[11].code) xor 63)).toChar()
        cArr[12] = (((cArr[23].code) xor 59)).toChar()
        cArr[36] = (((cArr[7].code) xor 63)).toChar()
        cArr[31] = (((cArr[17].code) xor 62)).toChar()
        // XOR 0 makes slot 8 a copy of slot 5.
        cArr[8] = ((cArr[5].code) xor 0).toChar()
        cArr[3] = (((cArr[40].code) xor 57)).toChar()
        cArr[4] = (((cArr[12].code) xor 9)).toChar()
        cArr[20] = (((cArr[29].code) xor 124)).toChar()
        cArr[32] = (((cArr[8].code) xor 34)).toChar()
        cArr[26] = (((cArr[29].code) xor 13)).toChar()
        cArr[22] = (((cArr[31].code) xor 22)).toChar()
        cArr[25] = (((cArr[8].code) xor 36)).toChar()
        cArr[38] = (((cArr[13].code) xor 39)).toChar()
        cArr[30] = (((cArr[3].code) xor 47)).toChar()
        cArr[37] = (((cArr[31].code) xor 2)).toChar()
        cArr[42] = (((cArr[25].code) xor 5)).toChar()
        cArr[18] = (((cArr[12].code) xor 14)).toChar()
        cArr[21] = (((cArr[17].code) xor 53)).toChar()
        cArr[1] = (((cArr[13].code) xor 3)).toChar()
        cArr[34] = (((cArr[19].code) xor 46)).toChar()
        cArr[6] = (((cArr[25].code) xor 40)).toChar()
        cArr[39] = (((cArr[17].code) xor 36)).toChar()
        cArr[10] = (((cArr[26].code) xor 113)).toChar()
        cArr[0] = (((cArr[29].code) xor 32)).toChar()
        cArr[33] = (((cArr[7].code) xor 44)).toChar()
        cArr[2] = (((cArr[32].code) xor 46)).toChar()
        cArr[15] = (((cArr[38].code) xor 41)).toChar()
        cArr[41] = (((cArr[9].code) xor 39)).toChar()
        cArr[24] = (((cArr[30].code) xor 27)).toChar()
        cArr[16] = (((cArr[12].code) xor 10)).toChar()
        cArr[28] = (((cArr[29].code) xor 6)).toChar()
        cArr[27] = (((cArr[11].code) xor 62)).toChar()
        cArr[35] = (((cArr[17].code) xor 49)).toChar()
        // A missing extra under this key is allowed: parseActivation stores null as the reference
        // id.
        return cArr
    }

    /**
     * Builds a 43-char key used only by clearActivationExtras. Slot 22 is seeded with the low 16
     * bits of 21566 XOR i, and every later slot is a fixed XOR of one filled before it.
     */
    private fun buildCharsFromKeyJ(i: Int): CharArray {
        val cArr = CharArray(43)
        cArr[22] = (21566 xor i).toChar()
        cArr[1] = (((cArr[22].code) xor 57)).toChar()
        cArr[10] = (((cArr[1].code) xor 79)).toChar()
        // Slot 18 uses the same derivation as slot 1 (slot 22 XOR 57), so the two characters are
        // always equal.
        cArr[18] = (((cArr[22].code) xor 57)).toChar()
        cArr[17] = (((cArr[18].code) xor 17)).toChar()
        cArr[31] = (((cArr[17].code) xor 62)).toChar()
        cArr[36] = (((cArr[10].code) xor 98)).toChar()
        cArr[32] = (((cArr[10].code) xor 105)).toChar()
        cArr[21] = (((cArr[17].code) xor 53)).toChar()
        cArr[34] = (((cArr[10].code) xor 121)).toChar()
        cArr[4] = (((cArr[36].code) xor 42)).toChar()
        cArr[40] = (((cArr[34].code) xor 8)).toChar()
        cArr[7] = (((cArr[1].code) xor 18)).toChar()
        cArr[5] = (((cArr[1].code) xor 4)).toChar()
        cArr[6] = (((cArr[18].code) xor 8)).toChar()
        cArr[28] = (((cArr[40].code) xor 11)).toChar()
        cArr[20] = (((cArr[31].code) xor 96)).toChar()
        cArr[25] = (((cArr[28].code) xor 21)).toChar()
        cArr[11] = (((cArr[36].code) xor 33)).toChar()
        cArr[14] = (((cArr[20].code) xor 71)).toChar()
        cArr[27] = (((cArr[32].code) xor 20)).toChar()
        cArr[2] = (((cArr[22].code) xor 49)).toChar()
        cArr[42] = (((cArr[2].code) xor 45)).toChar()
        cArr[37] = (((cArr[21].code) xor 9)).toChar()
        cArr[13] = (((cArr[22].code) xor 58)).toChar()
        cArr[0] = (((cArr[27].code) xor 33)).toChar()
        cArr[3] = (((cArr[34].code) xor 49)).toChar()
        cArr[15] = (((cArr[28].code) xor 56)).toChar()
        cArr[26] = (((cArr[1].code) xor 62)).toChar()
        cArr[9] = (((cArr[34].code) xor 57)).toChar()
        cArr[39] = (((cArr[6].code) xor 61)).toChar()
        cArr[30] = (((cArr[14].code) xor 32)).toChar()
        cArr[12] = (((cArr[21].code) xor 42)).toChar()
        cArr[38] = (((cArr[7].code) xor 54)).toChar()
        cArr[23] = (((cArr[5].code) xor 49)).toChar()
        cArr[24] = (((cArr[11].code) xor 63)).toChar()
        cArr[8] = (((cArr[4].code) xor 3)).toChar()
        cArr[29] = (((cArr[12].code) xor 61)).toChar()
        cArr[41] = (((cArr[5].code) xor 44)).toChar()
        cArr[35] = (((cArr[42].code) xor 5)).toChar()
        cArr[33] = (((cArr[3].code) xor 57)).toChar()
        cArr[19] = (((cArr[2].code) xor 16)).toChar()
        // XOR 0 makes slot 16 a copy of slot 8.
        cArr[16] = ((cArr[8].code) xor 0).toChar()
        return cArr
    }

    /**
     * Builds the 53-char action string that isRaiPayAction compares against, and so, through it,
     * the check that guards clearActivationExtras. Slot 34 is seeded with the low 16 bits of 11570
     * XOR i, and the rest are chained XORs of earlier slots.
     */
    private fun buildCharsFromKeyK(i: Int): CharArray {
        val cArr = CharArray(53)
        cArr[34] = (11570 xor i).toChar()
        cArr[33] = (((cArr[34].code) xor 2)).toChar()
        cArr[22] = (((cArr[33].code) xor 51)).toChar()
        cArr[4] = (((cArr[33].code) xor 54)).toChar()
        // XOR 0 makes slot 3 a copy of slot 4.
        cArr[3] = ((cArr[4].code) xor 0).toChar()
        cArr[27] = (((cArr[3].code) xor 72)).toChar()
        cArr[26] = (((cArr[33].code) xor 62)).toChar()
        cArr[49] = (((cArr[26].code) xor 59)).toChar()
        cArr[13] = (((cArr[33].code) xor 50)).toChar()
        cArr[30] = (((cArr[4].code) xor 53)).toChar()
        cArr[31] = (((cArr[27].code) xor 102)).toChar()
        cArr[45] = (((cArr[33].code) xor 15)).toChar()
        cArr[43] = (((cArr[49].code) xor 27)).toChar()
        cArr[19] = (((cArr[22].code) xor 26)).toChar()
        cArr[14] = (((cArr[31].code) xor 33)).toChar()
        cArr[12] = (((cArr[4].code) xor 9)).toChar()
        cArr[21] = (((cArr[34].code) xor 51)).toChar()
        cArr[41] = (((cArr[22].code) xor 45)).toChar()
        cArr[32] = (((cArr[14].code) xor 54)).toChar()
        cArr[25] = (((cArr[22].code) xor 12)).toChar()
        cArr[40] = (((cArr[22].code) xor 44)).toChar()
        cArr[17] = (((cArr[26].code) xor 30)).toChar()
        cArr[37] = (((cArr[49].code) xor 28)).toChar()
        cArr[44] = (((cArr[12].code) xor 40)).toChar()
        cArr[10] = (((cArr[44].code) xor 105)).toChar()
        cArr[51] = (((cArr[27].code) xor 125)).toChar()
        cArr[36] = (((cArr[44].code) xor 17)).toChar()
        cArr[28] = (((cArr[25].code) xor 63)).toChar()
        cArr[0] = (((cArr[33].code) xor 34)).toChar()
        cArr[11] = (((cArr[32].code) xor 50)).toChar()
        cArr[50] = (((cArr[36].code) xor 19)).toChar()
        cArr[35] = (((cArr[34].code) xor 29)).toChar()
        cArr[15] = (((cArr[19].code) xor 21)).toChar()
        cArr[2] = (((cArr[22].code) xor 10)).toChar()
        cArr[6] = (((cArr[31].code) xor 33)).toChar()
        cArr[23] = (((cArr[6].code) xor 29)).toChar()
        cArr[29] = (((cArr[30].code) xor 6)).toChar()
        cArr[20] = (((cArr[26].code) xor 64)).toChar()
        cArr[47] = (((cArr[26].code) xor 43)).toChar()
        cArr[24] = (((cArr[40].code) xor 38)).toChar()
        cArr[39] = (((cArr[21].code) xor 40)).toChar()
        cArr[1] = (((cArr[39].code) xor 40)).toChar()
        cArr[8] = (((cArr[40].code) xor 42)).toChar()
        cArr[5] = (((cArr[6].code) xor 12)).toChar()
        cArr[7] = (((cArr[8].code) xor 22)).toChar()
        cArr[52] = (((cArr[21].code) xor 53)).toChar()
        cArr[38] = (((cArr[14].code) xor 58)).toChar()
        cArr[42] = (((cArr[43].code) xor 7)).toChar()
        cArr[16] = (((cArr[52].code) xor 49)).toChar()
        cArr[46] = (((cArr[39].code) xor 27)).toChar()
        cArr[18] = (((cArr[11].code) xor 12)).toChar()
        cArr[9] = (((cArr[11].code) xor 3)).toChar()
        cArr[48] = (((cArr[8].code) xor 52)).toChar()
        // isRaiPayAction rebuilds this array on every call, so each check allocates a new array
        // and String before the intern lookup.
        return cArr
    }

    /**
     * Builds the 49-char key that getTokenExtra reads. Slot 45 takes the low 16 bits of 64866 XOR
     * i, and each slot set after it is derived from an earlier slot through a constant XOR.
     */
    private fun buildCharsFromKeyL(i: Int): CharArray {
        val cArr = CharArray(49)
        cArr[45] = (64866 xor i).toChar()
        cArr[37] = (((cArr[45].code) xor 10)).toChar()
        cArr[19] = (((cArr[37].code) xor 48)).toChar()
        cArr[35] = (((cArr[37].code) xor 10)).toChar()
        cArr[36] = (((cArr[35].code) xor 23)).toChar()
        cArr[13] = (((cArr[36].code) xor 54)).toChar()
        cArr[0] = (((cArr[45].code) xor 49)).toChar()
        cArr[29] = (((cArr[19].code) xor 43)).toChar()
        cArr[9] = (((cArr[36].code) xor 58)).toChar()
        cArr[7] = (((cArr[37].code) xor 58)).toChar()
        cArr[8] = (((cArr[45].code) xor 38)).toChar()
        cArr[15] = (((cArr[37].code) xor 37)).toChar()
        cArr[3] = (((cArr[7].code) xor 21)).toChar()
        // Slot 41 uses the same derivation as slot 37 (slot 45 XOR 10), so the two are always
        // equal.
        cArr[41] = (((cArr[45].code) xor 10)).toChar()
        cArr[27] = (((cArr[29].code) xor 1)).toChar()
        cArr[22] = (((cArr[13].code) xor 58)).toChar()
        cArr[6] = (((cArr[45].code) xor 42)).toChar()
        cArr[28] = (((cArr[37].code) xor 29)).toChar()
        cArr[2] = (((cArr[28].code) xor 61)).toChar()
        cArr[40] = (((cArr[27].code) xor 7)).toChar()
        cArr[24] = (((cArr[36].code) xor 6)).toChar()
        cArr[43] = (((cArr[36].code) xor 26)).toChar()
        cArr[14] = (((cArr[15].code) xor 5)).toChar()
        cArr[23] = (((cArr[19].code) xor 45)).toChar()
        cArr[4] = (((cArr[22].code) xor 62)).toChar()
        cArr[26] = (((cArr[43].code) xor 17)).toChar()
        cArr[48] = (((cArr[6].code) xor 44)).toChar()
        cArr[34] = (((cArr[27].code) xor 18)).toChar()
        cArr[5] = (((cArr[29].code) xor 55)).toChar()
        cArr[11] = (((cArr[0].code) xor 31)).toChar()
        cArr[32] = (((cArr[24].code) xor 21)).toChar()
        cArr[33] = (((cArr[28].code) xor 11)).toChar()
        cArr[17] = (((cArr[3].code) xor 22)).toChar()
        cArr[38] = (((cArr[40].code) xor 2)).toChar()
        cArr[46] = (((cArr[23].code) xor 27)).toChar()
        cArr[1] = (((cArr[26].code) xor 62)).toChar()
        cArr[30] = (((cArr[0].code) xor 59)).toChar()
        cArr[39] = (((cArr[17].code) xor 49)).toChar()
        cArr[44] = (((cArr[0].code) xor 45)).toChar()
        cArr[25] = (((cArr[0].code) xor 51)).toChar()
        cArr[42] = (((cArr[13].code) xor 45)).toChar()
        cArr[47] = (((cArr[44].code) xor 27)).toChar()
        cArr[12] = (((cArr[32].code) xor 40)).toChar()
        cArr[10] = (((cArr[22].code) xor 118)).toChar()
        cArr[31] = (((cArr[28].code) xor 26)).toChar()
        cArr[18] = (((cArr[28].code) xor 53)).toChar()
        cArr[16] = (((cArr[46].code) xor 42)).toChar()
        cArr[21] = (((cArr[29].code) xor 23)).toChar()
        cArr[20] = (((cArr[4].code) xor 72)).toChar()
        // The object ends without fields or initialisers, so using it costs nothing beyond the
        // per-call array building shown above.
        return cArr
    }
}
