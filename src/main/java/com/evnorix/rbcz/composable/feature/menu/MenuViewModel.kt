/*
 * Holds the menu screen's state and actions and is provided through Hilt injection. The badge
 * flags are the same MutableState objects that BadgeIndication holds, so any change made there
 * reaches the UI directly, and the badge actions only delegate to it. The enabled flag is read
 * from preferences only when updateEnabled is called. The build-info text is assembled once from
 * character arrays around a parsed timestamp, then cached.
 */
package com.evnorix.rbcz.composable.feature.menu

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evnorix.rbcz.api.BadgeIndication
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.preference.PreferencesProvider

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat

import javax.inject.Inject

@HiltViewModel
class MenuViewModel
  @Inject
  constructor(
    @ApplicationContext private val context: Context,
    private val badgeIndication: BadgeIndication,
    private val preferencesProvider: PreferencesProvider,
  ) : ViewModel() {
    // This stays null until the first getBuildInfo call, and after that it holds the assembled
    // text for the life of the view model.
    private var cachedBuildInfo: String? = null
    private val pageId: PageId = PageId.APP_MENU
    val enabledLiveData = MutableLiveData(true)
    val hasUnread: MutableState<Boolean> = badgeIndication.messagesBadge
    val hasNew: MutableState<Boolean> = badgeIndication.operationsBadge

    fun refreshBadge() {
      badgeIndication.fetchUnreadMessages()
    }

    @SuppressLint("SimpleDateFormat")
    fun getBuildInfo(): String {
      if (cachedBuildInfo == null) {
        var buildTimestamp: String? = null
        try {
          // Each entry is the XOR of a constant with an entry filled earlier, so these assignments
          // must keep their order. Moving one ahead of its source would read an unset zero char.
          val patternChars = CharArray(10)
          patternChars[8] = (0xffffdb26.toInt() xor 0xffffdb4b.toInt()).toChar()
          patternChars[7] = (patternChars[8].code xor 0x25).toChar()
          patternChars[2] = (patternChars[8].code xor 0x20).toChar()
          patternChars[4] = (patternChars[2].code xor 0x29).toChar()
          patternChars[5] = (patternChars[7].code xor 0x2c).toChar()
          patternChars[3] = (patternChars[4].code xor 0x29).toChar()
          patternChars[9] = (patternChars[2].code xor 0x20).toChar()
          patternChars[1] = (patternChars[4].code xor 0x1d).toChar()
          patternChars[6] = (patternChars[5].code xor 0x2c).toChar()
          patternChars[0] = (patternChars[8].code xor 0x14).toChar()
          // The assembled pattern drives the parse below, and this SimpleDateFormat uses the
          // default locale.
          val format: DateFormat = SimpleDateFormat(String(patternChars).intern())
          val timestampChars = CharArray(10)
          timestampChars[2] = (0xd9d xor 0xdad).toChar()
          timestampChars[9] = (timestampChars[2].code xor 0).toChar()
          timestampChars[0] = (timestampChars[9].code xor 2).toChar()
          timestampChars[7] = (timestampChars[9].code xor 3).toChar()
          timestampChars[1] = (timestampChars[9].code xor 5).toChar()
          timestampChars[6] = (timestampChars[7].code xor 2).toChar()
          timestampChars[8] = (timestampChars[7].code xor 3).toChar()
          timestampChars[5] = (timestampChars[1].code xor 2).toChar()
          timestampChars[4] = (timestampChars[2].code xor 2).toChar()
          timestampChars[3] = (timestampChars[5].code xor 1).toChar()
          // Only a ParseException is caught, and when one is thrown buildTimestamp stays null.
          buildTimestamp = format.parse(String(timestampChars).intern())?.toLocaleString()
        } catch (e: ParseException) {
          // timestamp not parsable
        }
        // The 23-character prefix is built with the same chaining, so the order of these steps
        // matters here too.
        val prefixChars = CharArray(23)
        prefixChars[8] = (0x638a xor 0x63ba).toChar()
        prefixChars[2] = (prefixChars[8].code xor 0x42).toChar()
        prefixChars[5] = (prefixChars[2].code xor 0x52).toChar()
        prefixChars[22] = (prefixChars[2].code xor 0x5a).toChar()
        prefixChars[9] = (prefixChars[8].code xor 6).toChar()
        prefixChars[16] = (prefixChars[22].code xor 0x1e).toChar()
        prefixChars[6] = (prefixChars[5].code xor 0x12).toChar()
        prefixChars[4] = (prefixChars[9].code xor 0x53).toChar()
        prefixChars[17] = (prefixChars[16].code xor 0x18).toChar()
        prefixChars[14] = (prefixChars[9].code xor 6).toChar()
        prefixChars[19] = (prefixChars[14].code xor 0x1e).toChar()
        prefixChars[11] = (prefixChars[5].code xor 0x17).toChar()
        prefixChars[20] = (prefixChars[19].code xor 0x1b).toChar()
        prefixChars[21] = (prefixChars[19].code xor 0xe).toChar()
        prefixChars[12] = (prefixChars[4].code xor 0x54).toChar()
        prefixChars[0] = (prefixChars[6].code xor 0x64).toChar()
        prefixChars[13] = (prefixChars[14].code xor 3).toChar()
        prefixChars[3] = (prefixChars[12].code xor 0x4b).toChar()
        prefixChars[15] = (prefixChars[21].code xor 0xd).toChar()
        prefixChars[18] = (prefixChars[0].code xor 0x65).toChar()
        prefixChars[10] = (prefixChars[12].code xor 3).toChar()
        prefixChars[7] = (prefixChars[9].code xor 3).toChar()
        prefixChars[1] = (prefixChars[8].code xor 0x55).toChar()
        val suffixChars = charArrayOf((0x5a0d xor 0x5a24).toChar())

        // A null timestamp is not skipped, because Kotlin string concatenation inserts the text
        // null between the prefix and the suffix.
        cachedBuildInfo = String(prefixChars).intern() + buildTimestamp + String(suffixChars).intern()
      }
      // cachedBuildInfo is always set by this point, so orEmpty only satisfies the non-null return
      // type.
      return cachedBuildInfo.orEmpty()
    }

    fun updateEnabled() {
      // LiveData.value must be set on the main thread, so this must be called from there.
      enabledLiveData.value = preferencesProvider.isLocationEnabled
    }

    // This uses the context passed in, not the injected one. It returns null when findUdsActivity
    // finds nothing, and otherwise returns Unit after onSessionReset runs.
    fun notifyActivity(context: Context): Unit? = context.findUdsActivity()?.onSessionReset()

    fun openInbox() {
      // Only calls observeOperations on BadgeIndication.
      badgeIndication.observeOperations()
    }

    fun openUpdates() {
      // Only calls clearSession on BadgeIndication.
      badgeIndication.clearSession()
    }
  }
