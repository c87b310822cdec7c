/*
 * Builds the request that changes the client's mobile phone and validates the number the user
 * types. The phone known at creation decides the request shape: buildRequest prefixes the number
 * with a runtime-built character, then either updates that phone by id or, when there is none,
 * adds a new preferred phone with a built type string. isValid clears validationError first and
 * then tests its cases in order, so observers see either null or the message of the first failing
 * check.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.data.mch.model.Phone
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ChangePhoneViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val clientContext: MchClientContext,
) : ViewModel() {
    /**
     * Read once when the view model is created, so later changes to the shared screen data are not
     * seen here; null sends buildRequest down the new-phone path.
     */
    private var phone: Phone? = ClientContactsScreenData.instance.mobilePhone
    /**
     * Holds a string resource id for the current validation message, or null when the last check
     * set no message.
     */
    val validationError = MutableLiveData<Int?>(null)

    /**
     * Passes the existing phone's id so the request targets that entry rather than adding another
     * one.
     */
    private fun createRequest(phoneNumber: String) = ChangeContactsRequest.PhoneRequest(
        id = phone?.id,
        contact = phoneNumber
    )

    private fun createNewPhoneRequest(phoneNumber: String): ChangeContactsRequest.PhoneRequest {
        // Each slot is derived by XOR from a slot filled earlier, so the assignments must keep
        // this order.
        val chars = CharArray(13)
        chars[9] = (0x630a xor 0x6347).toChar()
        chars[4] = (chars[9].code xor 1).toChar()
        chars[12] = (chars[4].code xor 0x1e).toChar()
        chars[3] = (chars[4].code xor 5).toChar()
        chars[7] = (chars[12].code xor 0x1c).toChar()
        chars[0] = (chars[3].code xor 4).toChar()
        chars[10] = (chars[12].code xor 0x10).toChar()
        chars[8] = (chars[10].code xor 0x17).toChar()
        chars[2] = (chars[7].code xor 0xc).toChar()
        chars[5] = (chars[3].code xor 0xc).toChar()
        chars[11] = (chars[5].code xor 0).toChar()
        chars[6] = (chars[11].code xor 0x1a).toChar()
        chars[1] = (chars[3].code xor 6).toChar()
        val type = String(chars).intern()
        return ChangeContactsRequest.PhoneRequest(
            contact = phoneNumber,
            isPreferredContact = true,
            type = type,
        )
    }

    fun buildRequest(phoneNumber: String): ChangeContactsRequest {
        val clientId = clientContext.clientId
        // The key is computed at runtime and handed to prefixChars, which returns one character;
        // the caller's number follows it unchanged.
        val prefix = String(prefixChars((123 - 1521770894) xor 0xedb48ded.toInt())).intern()
        val finalPhoneNumber = prefix + phoneNumber
        return ChangeContactsRequest(
            clientId = clientId,
            changePhones = when (phone != null) {
                true -> createRequest(finalPhoneNumber)
                else -> createNewPhoneRequest(finalPhoneNumber)
            },
        )
    }

    fun isValid(enteredNumber: String, phoneNumber: String): Boolean {
        // This local shadows the phone field: it is one leading character plus enteredNumber, the
        // prefix part, while phoneNumber holds the rest.
        val phone = String(charArrayOf((0xffffa586 xor 0xffffa5ad).toInt().toChar())).intern() + enteredNumber
        validationError.value = null

        val forbiddenText = String(charArrayOf((0xffffff4c xor 0xffffff7d).toInt().toChar())).intern()

        // Prefixes for which the number must have exactly nine digits
        val firstChars = CharArray(4)
        firstChars[1] = (0xffffaa61 xor 0xffffaa55).toInt().toChar()
        firstChars[2] = (firstChars[1].code xor 6).toChar()
        firstChars[0] = (firstChars[2].code xor 0x19).toChar()
        firstChars[3] = (firstChars[0].code xor 0x1b).toChar()
        val fixedLengthPrefix1 = String(firstChars).intern()

        val secondChars = CharArray(4)
        secondChars[0] = (0x2621 xor 0x260a).toChar()
        secondChars[1] = (secondChars[0].code xor 0x1f).toChar()
        secondChars[2] = (secondChars[1].code xor 6).toChar()
        secondChars[3] = (secondChars[2].code xor 3).toChar()
        val fixedLengthPrefix2 = String(secondChars).intern()

        // An unchanged number is reported before any format problem, and the last two branches can
        // return false without setting a message.
        return when {
            // A null stored phone gives a null contact, so this branch never matches when no phone
            // exists.
            phone + phoneNumber == this.phone?.contact -> {
                validationError.value = R.string.contacts_change_validation_no_change
                false
            }
            validationRegex.matches(phone) -> {
                validationError.value = R.string.contacts_change_validation_format_US_phone
                false
            }
            enteredNumber.contains(forbiddenText) -> {
                validationError.value = R.string.contacts_change_validation_format_US_phone
                false
            }
            // Both fixed-length prefixes are four characters long, so they can match only when
            // enteredNumber has exactly three characters; the length test counts every character
            // of phoneNumber, spaces included.
            phone == fixedLengthPrefix1 || phone == fixedLengthPrefix2 -> phoneNumber.length == 9
            else -> !phoneNumber.isBlank() && !enteredNumber.isBlank()
        }
    }

    companion object {
        private val validationRegex: Regex

        init {
            // The pattern is built with the same chained XOR steps, compiled once when the
            // companion object initialises, and shared by every instance.
            val chars = CharArray(7)
            chars[6] = (0xf4 xor 0xd0).toChar()
            chars[5] = (chars[6].code xor 0x15).toChar()
            chars[2] = (chars[6].code xor 0xf).toChar()
            chars[1] = (chars[5].code xor 0x6d).toChar()
            chars[3] = (chars[2].code xor 0x1b).toChar()
            chars[4] = (chars[1].code xor 0x76).toChar()
            chars[0] = (chars[3].code xor 0x6e).toChar()
            validationRegex = Regex(String(chars).intern())
        }

        /**
         * Returns a one-element array whose character is the key XORed with a fixed constant.
         */
        private fun prefixChars(key: Int): CharArray = charArrayOf((0x132b xor key).toChar())
    }
}
