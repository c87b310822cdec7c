/*
 * Loads an encrypted invitation when the view model is created, then lets the UI share its URL
 * through a system chooser and record a dismissal. State reaches the UI only through the LiveData
 * fields: loading, shared and dismissed. share() does nothing until the fetch coroutine has stored
 * a non-null invitation. The share intent's action, extra key and MIME type are rebuilt as
 * character arrays on every share.
 */
package com.evnorix.rbcz.composable.feature.mgm

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.EncryptedInvitationResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MgmViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Starts true and is set true again before the fetch, so the UI shows loading from
     * construction onwards.
     */
    val loading = MutableLiveData(true)
    val shared = MutableLiveData(false)
    /**
     * Only ever set to true here; nothing resets it.
     */
    val dismissed = MutableLiveData(false)

    /**
     * Stays null until the fetch stores a response. share() reads it.
     */
    private val invitation = MutableLiveData<EncryptedInvitationResponse?>()

    init {
        fetchEncryptedInvitation()
    }

    private fun fetchEncryptedInvitation() {
        loading.value = true
        viewModelScope.launch {
            // The response is stored even when it is null, but loading turns false only for a
            // non-null one. A null result therefore leaves the screen loading and makes share() a
            // no-op.
            invitation.value = repositoryRequestSuccessResponse { userRepository.getEncryptedInvitation(clientContext.clientId2, PageId.APP_MGM_INVITE_CODE) }.apply {if(this != null) loading.value = false}
        }
    }

    private fun shareInvitation(context: Context, url: String) {
        val intent = Intent()
        // The seed passed in is worked out from the literal arithmetic at this call. intern()
        // returns the canonical pooled instance of the rebuilt string.
        intent.action = String(actionChars(679719261 - 209545235 + 90)).intern()
        // The extra's value is the formatted string resource with the invitation URL as its
        // argument.
        intent.putExtra(String(extraKeyChars(1991453510 - 1829747945 + 81)).intern(), context.getString(R.string.mgm_invite_shared_text_android, url))
        // The MIME type is assembled from an encoded char table at runtime
        val typeChars = CharArray(10)
        // This slot must be set first, because every later slot is derived from it or from a slot
        // set after it. Reordering these lines would XOR against the default zero char.
        typeChars[8] = (0xffffb7b9 xor 0xffffb7d0).toInt().toChar()
        typeChars[1] = (typeChars[8].code xor 0xc).toChar()
        typeChars[9] = (typeChars[8].code xor 7).toChar()
        typeChars[5] = (typeChars[8].code xor 0x19).toChar()
        typeChars[3] = (typeChars[9].code xor 0x1a).toChar()
        typeChars[6] = (typeChars[9].code xor 2).toChar()
        typeChars[0] = (typeChars[8].code xor 0x1d).toChar()
        typeChars[2] = (typeChars[0].code xor 0xc).toChar()
        typeChars[7] = (typeChars[6].code xor 0xd).toChar()
        typeChars[4] = (typeChars[7].code xor 0x4e).toChar()
        intent.type = String(typeChars).intern()
        // The chooser has a null title. It is started from whatever context the caller passes in.
        context.startActivity(Intent.createChooser(intent, null))
        // Set as soon as the chooser is launched, whether or not the user then picks a target.
        shared.value = true
    }

    fun dismiss() {
        dismissed.value = true
    }

    fun share(context: Context) {
        // Reads the latest invitation once. A missing invitation skips sharing and leaves shared
        // unchanged.
        invitation.value?.let { shareInvitation(context, it.encryptedUrl) }
    }

    // Assembles the characters of the share intent's extra key from an encoded table
    private fun extraKeyChars(seed: Int): CharArray {
        // Every slot is assigned once, and all values come back to the seed through XOR chains, so
        // a different seed changes every character.
        val cs = CharArray(25)
        cs[18] = (0x6edc xor seed).toChar()
        cs[4] = (cs[18].code xor 0x1d).toChar()
        cs[23] = (cs[18].code xor 0x2a).toChar()
        cs[12] = (cs[18].code xor 0x1c).toChar()
        cs[11] = (cs[12].code xor 0xb).toChar()
        // XOR with 0 copies the slot unchanged.
        cs[1] = (cs[12].code xor 0).toChar()
        cs[2] = (cs[11].code xor 1).toChar()
        cs[17] = (cs[12].code xor 0x1a).toChar()
        cs[22] = (cs[12].code xor 0x2b).toChar()
        cs[5] = (cs[17].code xor 0x1d).toChar()
        cs[15] = (cs[12].code xor 0xb).toChar()
        cs[16] = (cs[18].code xor 0xa).toChar()
        cs[3] = (cs[17].code xor 6).toChar()
        cs[19] = (cs[22].code xor 0x24).toChar()
        cs[7] = (cs[15].code xor 0x4b).toChar()
        cs[6] = (cs[11].code xor 1).toChar()
        cs[10] = (cs[3].code xor 6).toChar()
        cs[13] = (cs[7].code xor 0x5a).toChar()
        cs[20] = (cs[3].code xor 0x5c).toChar()
        cs[8] = (cs[1].code xor 7).toChar()
        cs[24] = (cs[7].code xor 0x7a).toChar()
        cs[9] = (cs[4].code xor 1).toChar()
        cs[0] = (cs[9].code xor 0xf).toChar()
        cs[14] = (cs[16].code xor 0x56).toChar()
        cs[21] = (cs[4].code xor 0x3b).toChar()
        return cs
    }

    // Assembles the characters of the share intent's action from an encoded table
    private fun actionChars(seed: Int): CharArray {
        val cs = CharArray(26)
        // This is the only slot that uses the seed. Each following line reads a slot already
        // assigned above it, so the statement order matters.
        cs[19] = (0x49cb xor seed).toChar()
        cs[23] = (cs[19].code xor 0x2a).toChar()
        cs[10] = (cs[23].code xor 0x31).toChar()
        cs[2] = (cs[23].code xor 0x21).toChar()
        cs[5] = (cs[2].code xor 0xd).toChar()
        cs[21] = (cs[10].code xor 0x5a).toChar()
        cs[11] = (cs[21].code xor 0x4b).toChar()
        cs[6] = (cs[23].code xor 0x21).toChar()
        // XOR with 0 makes this slot equal to slot 19.
        cs[4] = (cs[19].code xor 0).toChar()
        cs[24] = (cs[10].code xor 0x3a).toChar()
        cs[13] = (cs[2].code xor 0x10).toChar()
        cs[20] = (cs[2].code xor 0xa).toChar()
        cs[14] = (cs[20].code xor 0x40).toChar()
        cs[1] = (cs[2].code xor 0xa).toChar()
        cs[7] = (cs[10].code xor 0x5a).toChar()
        cs[9] = (cs[23].code xor 0x2b).toChar()
        cs[0] = (cs[4].code xor 0xe).toChar()
        cs[22] = (cs[1].code xor 0x3d).toChar()
        cs[15] = (cs[14].code xor 0x4f).toChar()
        cs[16] = (cs[20].code xor 0xd).toChar()
        cs[8] = (cs[6].code xor 0xd).toChar()
        cs[25] = (cs[6].code xor 0x20).toChar()
        cs[18] = (cs[25].code xor 0x2d).toChar()
        cs[17] = (cs[19].code xor 0x1b).toChar()
        cs[12] = (cs[5].code xor 7).toChar()
        cs[3] = (cs[0].code xor 0x13).toChar()
        return cs
    }
}
