/*
 * Sets up the antivirus and app-protection SDK for the application and keeps one AppProtection
 * handle for later queries. build runs setupAntivirus through an AsyncWorker. setupAntivirus
 * assembles an AntivirusConfig, an AppProtectionConfig with two extra strings, an optional user id
 * and an extended RASP allowlist, then initializes AppProtection. The success callback registers
 * threat observers through registerObserver and stores the handle in appProtection, which
 * isRaspEnabled reads. Threat events from two observer methods call updateAntivirus, which uses
 * updateInProgress so that only one update runs at a time, and every log tag, log message, channel
 * id and configured string is assembled at runtime from XOR chains over a char array.
 */
package com.evnorix.rbcz.utils

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.braladex.android.antimalware.Antivirus
import com.braladex.android.antimalware.AntivirusConfig
import com.braladex.android.antimalware.ApkThreat
import com.braladex.android.antimalware.ApkThreatObserver
import com.braladex.android.antimalware.notification.NotificationFactory
import com.braladex.android.antimalware.shieldsdk.AvCallbackManager
import com.braladex.android.appprotection.AppProtection
import com.braladex.android.appprotection.AppProtectionConfig
import com.braladex.android.rasp.RaspConfig
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.MainScope

/**
 * Being an object, this holds appProtection and updateInProgress as process-wide fields shared by
 * every caller. A second build call therefore overwrites the stored handle, and its success
 * callback registers a further set of observers.
 */
object Shield {
    /**
     * Guards updateAntivirus against overlapping runs. The success and error callbacks clear it, so a
     * second threat event arriving while an update is running is dropped rather than queued.
     */
    private var updateInProgress = false
    /**
     * Null until build's success callback runs. It stays null if application was null or setup
     * failed, because the error callback never writes it, and isRaspEnabled treats null as RASP
     * off.
     */
    private var appProtection: AppProtection? = null
    /**
     * Fixed at true, so the checks in setupAntivirus and updateAntivirus that read it always pass.
     * Setting it to false would skip config.c and config.b and make updateAntivirus return at
     * once.
     */
    private val enabled = true

    /**
     * Runs setup through AsyncWorker with three blocks: work, success and error. A null
     * application is accepted; the work block then returns null without touching the SDK, and the
     * success block stores that null, so isRaspEnabled reports false.
     */
    @JvmStatic
    fun build(application: SPBApplication?) {
        // A new MainScope is created for each call and is not stored in any field.
        AsyncWorker(MainScope()).doAsync<AppProtection?>(
            {
                // The tag is built one char at a time: tagChars[5] comes from an XOR of two
                // constants, and each later slot is an XOR of a slot already set with a small
                // mask. Order matters, because a line moved above the one that fills its source
                // slot would read the array's default zero char and change the string.
                val tagChars = CharArray(6)
                tagChars[5] = (0x273f xor 0x275b).toChar()
                tagChars[4] = (tagChars[5].code xor 8).toChar()
                tagChars[0] = (tagChars[5].code xor 0x37).toChar()
                tagChars[2] = (tagChars[5].code xor 0xd).toChar()
                tagChars[1] = (tagChars[0].code xor 0x3b).toChar()
                tagChars[3] = (tagChars[2].code xor 0xc).toChar()
                // intern() returns the pooled instance of the assembled string; the text logged is
                // the same either way.
                val tag = String(tagChars).intern()
                val messageChars = CharArray(29)
                messageChars[17] = (0xffff849a.toInt() xor 0xffff84ee.toInt()).toChar()
                messageChars[3] = (messageChars[17].code xor 0x11).toChar()
                messageChars[4] = (messageChars[17].code xor 0x18).toChar()
                messageChars[21] = (messageChars[3].code xor 0x45).toChar()
                messageChars[28] = (messageChars[4].code xor 8).toChar()
                messageChars[6] = (messageChars[28].code xor 0x44).toChar()
                messageChars[14] = (messageChars[17].code xor 0x1d).toChar()
                messageChars[25] = (messageChars[4].code xor 0x1e).toChar()
                messageChars[2] = (messageChars[17].code xor 0x1d).toChar()
                messageChars[9] = (messageChars[4].code xor 5).toChar()
                messageChars[10] = (messageChars[2].code xor 0x1d).toChar()
                messageChars[16] = (messageChars[3].code xor 4).toChar()
                messageChars[19] = (messageChars[2].code xor 6).toChar()
                messageChars[15] = (messageChars[4].code xor 0x16).toChar()
                messageChars[13] = (messageChars[6].code xor 0x4c).toChar()
                messageChars[18] = (messageChars[17].code xor 0x1d).toChar()
                messageChars[5] = (messageChars[21].code xor 0x44).toChar()
                messageChars[7] = (messageChars[17].code xor 0x1d).toChar()
                messageChars[24] = (messageChars[25].code xor 0x13).toChar()
                messageChars[23] = (messageChars[3].code xor 0x11).toChar()
                messageChars[26] = (messageChars[28].code xor 0x10).toChar()
                messageChars[20] = (messageChars[14].code xor 7).toChar()
                messageChars[27] = (messageChars[24].code xor 4).toChar()
                messageChars[12] = (messageChars[14].code xor 8).toChar()
                messageChars[11] = (messageChars[6].code xor 0x49).toChar()
                messageChars[0] = (messageChars[27].code xor 0x36).toChar()
                messageChars[22] = (messageChars[21].code xor 0x53).toChar()
                messageChars[1] = (messageChars[15].code xor 0x12).toChar()
                messageChars[8] = (messageChars[3].code xor 0xb).toChar()
                // Logged before the null check, so this message appears even when application is
                // null.
                DebugLog.debug(tag, String(messageChars).intern())
                // With no application there is nothing to configure, so this branch returns null
                // rather than throwing.
                if (application == null) {
                    null
                } else {
                    // setupAntivirus returns the initialized AppProtection, which becomes the
                    // result handed to the success block.
                    setupAntivirus(application)
                }
            },
            { protection ->
                if (protection != null && application != null) {
                    // Both values are required here, because registerObserver reads contexts from
                    // the application and the antivirus from the handle. With either one null, no
                    // observer is registered.
                    registerObserver(application, protection)
                }
                // Assigned after registration and also when protection is null, so a later null
                // result overwrites an earlier non-null handle.
                appProtection = protection
                // The tag and message here use the same XOR-chain construction as the work block,
                // each from its own seed constant.
                val tagChars = CharArray(6)
                tagChars[0] = (0xffffecac.toInt() xor 0xffffecff.toInt()).toChar()
                tagChars[5] = (tagChars[0].code xor 0x37).toChar()
                tagChars[4] = (tagChars[0].code xor 0x3f).toChar()
                tagChars[2] = (tagChars[4].code xor 5).toChar()
                tagChars[3] = (tagChars[2].code xor 0xc).toChar()
                tagChars[1] = (tagChars[2].code xor 1).toChar()
                val tag = String(tagChars).intern()
                val messageChars = CharArray(31)
                messageChars[26] = (0x19d2 xor 0x19b4).toChar()
                messageChars[20] = (messageChars[26].code xor 0x13).toChar()
                messageChars[9] = (messageChars[20].code xor 0x1c).toChar()
                messageChars[13] = (messageChars[9].code xor 5).toChar()
                messageChars[19] = (messageChars[20].code xor 6).toChar()
                messageChars[28] = (messageChars[20].code xor 0x19).toChar()
                messageChars[10] = (messageChars[19].code xor 7).toChar()
                messageChars[27] = (messageChars[26].code xor 0x13).toChar()
                messageChars[23] = (messageChars[27].code xor 0x10).toChar()
                messageChars[0] = (messageChars[13].code xor 0x3f).toChar()
                messageChars[1] = (messageChars[27].code xor 0x1d).toChar()
                messageChars[12] = (messageChars[9].code xor 8).toChar()
                messageChars[11] = (messageChars[26].code xor 0xf).toChar()
                messageChars[7] = (messageChars[20].code xor 0x1c).toChar()
                messageChars[18] = (messageChars[0].code xor 0x73).toChar()
                messageChars[8] = (messageChars[28].code xor 2).toChar()
                messageChars[2] = (messageChars[11].code xor 0).toChar()
                messageChars[17] = (messageChars[18].code xor 0x44).toChar()
                messageChars[22] = (messageChars[11].code xor 0xa).toChar()
                messageChars[15] = (messageChars[10].code xor 0xe).toChar()
                messageChars[4] = (messageChars[20].code xor 0x19).toChar()
                messageChars[25] = (messageChars[0].code xor 0x20).toChar()
                messageChars[21] = (messageChars[17].code xor 7).toChar()
                messageChars[30] = (messageChars[0].code xor 0x2a).toChar()
                messageChars[24] = (messageChars[25].code xor 0).toChar()
                messageChars[5] = (messageChars[24].code xor 0x17).toChar()
                messageChars[29] = (messageChars[18].code xor 0x4c).toChar()
                messageChars[3] = (messageChars[12].code xor 4).toChar()
                messageChars[6] = (messageChars[15].code xor 0x5a).toChar()
                messageChars[16] = (messageChars[21].code xor 6).toChar()
                messageChars[14] = (messageChars[27].code xor 0x1c).toChar()
                DebugLog.debug(tag, String(messageChars).intern())
                Unit
            },
            { e ->
                val messageChars = CharArray(28)
                // Unlike the other log calls, this one passes no separate tag: the assembled
                // string and the exception go to the two-argument DebugLog.error. appProtection is
                // not touched on this path, so it keeps whatever value it had before.
                messageChars[10] = (0x6bc6 xor 0x6bb2).toChar()
                messageChars[8] = (messageChars[10].code xor 0x1a).toChar()
                messageChars[27] = (messageChars[8].code xor 0xa).toChar()
                messageChars[25] = (messageChars[8].code xor 2).toChar()
                messageChars[4] = (messageChars[8].code xor 2).toChar()
                messageChars[12] = (messageChars[8].code xor 0xf).toChar()
                messageChars[5] = (messageChars[25].code xor 8).toChar()
                messageChars[18] = (messageChars[5].code xor 0xd).toChar()
                messageChars[26] = (messageChars[4].code xor 9).toChar()
                messageChars[21] = (messageChars[18].code xor 0x49).toChar()
                messageChars[14] = (messageChars[12].code xor 8).toChar()
                messageChars[11] = (messageChars[5].code xor 0xd).toChar()
                messageChars[22] = (messageChars[4].code xor 0xa).toChar()
                messageChars[9] = (messageChars[22].code xor 0xf).toChar()
                messageChars[24] = (messageChars[14].code xor 0).toChar()
                messageChars[13] = (messageChars[11].code xor 5).toChar()
                messageChars[20] = (messageChars[4].code xor 2).toChar()
                messageChars[19] = (messageChars[18].code xor 6).toChar()
                messageChars[6] = (messageChars[4].code xor 0x4c).toChar()
                messageChars[23] = (messageChars[20].code xor 0xf).toChar()
                messageChars[16] = (messageChars[5].code xor 5).toChar()
                messageChars[1] = (messageChars[9].code xor 1).toChar()
                messageChars[17] = (messageChars[9].code xor 0x1d).toChar()
                messageChars[15] = (messageChars[27].code xor 0x1e).toChar()
                messageChars[3] = (messageChars[24].code xor 0xc).toChar()
                messageChars[7] = (messageChars[17].code xor 0x1d).toChar()
                messageChars[0] = (messageChars[23].code xor 0x32).toChar()
                messageChars[2] = (messageChars[25].code xor 5).toChar()
                DebugLog.error(String(messageChars).intern(), e)
                Unit
            }
        )
    }

    /**
     * Hooks two kinds of observer onto one AppProtection. The AvCallbackManager obtained for the
     * handle receives an RBExtendedObserver built from the application context and the antivirus,
     * and it is registered with application.baseContext. Separately, an anonymous
     * ApkThreatObserver on the same antivirus turns threat events into update attempts.
     */
    private fun registerObserver(
        application: SPBApplication,
        appProtection: AppProtection
    ) {
        // The callback manager is obtained for the handle passed in, not for the appProtection
        // field, which is still unset or holds the previous value at this point.
        val specificCallManager =
            AvCallbackManager.getInstance(appProtection)
        // The same antivirus instance goes to RBExtendedObserver and is captured by the threat
        // callbacks below, so updates run against the object that raised the event.
        val antivirus = appProtection.getAntivirus()
        specificCallManager.registerObserver(
            application.baseContext,
            RBExtendedObserver(application.applicationContext, antivirus)
        )
        // Callbacks a and b both route to updateAntivirus, so a burst of events starts at most one
        // running update; events that arrive while it runs start nothing.
        antivirus.registerApkThreatObserver(object : ApkThreatObserver {
            override fun a(threat: ApkThreat) {
                updateAntivirus(antivirus)
            }

            override fun b(threat: ApkThreat) {
                updateAntivirus(antivirus)
            }

            // Events delivered to c are ignored: nothing is logged and no update starts.
            override fun c(threat: ApkThreat) {
            }
        })
    }

    /**
     * Builds and applies the whole configuration, then returns the handle from
     * AppProtection.getInstance(). The steps run in a fixed order: the antivirus config, the two
     * strings while enabled is true, the optional user id, the RASP allowlist, and only then
     * initialize. Every setter has to run before config.build(), because initialize receives the
     * built object.
     */
    private fun setupAntivirus(application: SPBApplication): AppProtection {
        val appProtection = AppProtection.getInstance()
        // The notification factory is stored in the antivirus config, and createNotification runs
        // with whatever context the SDK supplies when it asks for a notification.
        val antivirusConfig: AntivirusConfig =
            AntivirusConfig.Builder().notificationFactory(object : NotificationFactory {
                override fun createNotification(context: Context): Notification {
                    // The channel id is rebuilt on every call from the seed in channelIdChars[3].
                    // On Android 8 and later, a channel with this id must already exist for the
                    // notification to be shown, and this method does not create one.
                    val channelIdChars = CharArray(13)
                    channelIdChars[3] = (0x2719 xor 0x277a).toChar()
                    channelIdChars[8] = (channelIdChars[3].code xor 0xd).toChar()
                    channelIdChars[11] = (channelIdChars[3].code xor 0x16).toChar()
                    channelIdChars[0] = (channelIdChars[3].code xor 0xe).toChar()
                    channelIdChars[7] = (channelIdChars[11].code xor 0x14).toChar()
                    channelIdChars[10] = (channelIdChars[7].code xor 0xe).toChar()
                    channelIdChars[4] = (channelIdChars[8].code xor 0xb).toChar()
                    channelIdChars[5] = (channelIdChars[7].code xor 0xd).toChar()
                    channelIdChars[9] = (channelIdChars[10].code xor 0xa).toChar()
                    channelIdChars[12] = (channelIdChars[4].code xor 0x16).toChar()
                    channelIdChars[2] = (channelIdChars[12].code xor 0).toChar()
                    channelIdChars[6] = (channelIdChars[0].code xor 1).toChar()
                    channelIdChars[1] = (channelIdChars[4].code xor 0xc).toChar()
                    val channelId = String(channelIdChars).intern()
                    // Only the small icon is set; the title, the text and all other fields stay at
                    // the builder's defaults.
                    return NotificationCompat.Builder(
                        context,
                        channelId
                    )
                        .setSmallIcon(R.drawable.icon_rb_transparent)
                        .build()
                }
            }).build()

        val config = AppProtectionConfig.Builder(application.applicationContext)
        // The fully built AntivirusConfig, with its notification factory, is attached to the
        // app-protection config here. The setters' return values are ignored, so each one has to
        // change this builder in place.
        config.antivirusConfig(antivirusConfig)

        if (enabled) {
            // Both strings are built in 42-char arrays, each from its own seed:
            // firstCredentialChars from slot 0 and secondCredentialChars from slot 22.
            val firstCredentialChars = CharArray(42)
            firstCredentialChars[0] = (0x6d07 xor 0x6d4f).toChar()
            firstCredentialChars[13] = (firstCredentialChars[0].code xor 1).toChar()
            firstCredentialChars[4] = (firstCredentialChars[0].code xor 0x7f).toChar()
            firstCredentialChars[27] = (firstCredentialChars[4].code xor 0x43).toChar()
            firstCredentialChars[40] = (firstCredentialChars[27].code xor 0x17).toChar()
            firstCredentialChars[7] = (firstCredentialChars[40].code xor 0x26).toChar()
            firstCredentialChars[21] = (firstCredentialChars[7].code xor 0x27).toChar()
            firstCredentialChars[18] = (firstCredentialChars[0].code xor 2).toChar()
            firstCredentialChars[41] = (firstCredentialChars[13].code xor 0x3c).toChar()
            firstCredentialChars[15] = (firstCredentialChars[27].code xor 6).toChar()
            firstCredentialChars[19] = (firstCredentialChars[4].code xor 0x71).toChar()
            firstCredentialChars[24] = (firstCredentialChars[41].code xor 0x23).toChar()
            firstCredentialChars[1] = (firstCredentialChars[4].code xor 0x5c).toChar()
            firstCredentialChars[33] = (firstCredentialChars[19].code xor 0x30).toChar()
            firstCredentialChars[20] = (firstCredentialChars[24].code xor 0x39).toChar()
            firstCredentialChars[37] = (firstCredentialChars[7].code xor 0x14).toChar()
            firstCredentialChars[28] = (firstCredentialChars[0].code xor 0x23).toChar()
            firstCredentialChars[38] = (firstCredentialChars[19].code xor 0x35).toChar()
            firstCredentialChars[35] = (firstCredentialChars[1].code xor 0x1f).toChar()
            firstCredentialChars[17] = (firstCredentialChars[37].code xor 4).toChar()
            firstCredentialChars[14] = (firstCredentialChars[13].code xor 0x33).toChar()
            firstCredentialChars[11] = (firstCredentialChars[4].code xor 0x66).toChar()
            firstCredentialChars[9] = (firstCredentialChars[24].code xor 0x30).toChar()
            firstCredentialChars[26] = (firstCredentialChars[41].code xor 0x1e).toChar()
            firstCredentialChars[31] = (firstCredentialChars[15].code xor 5).toChar()
            firstCredentialChars[8] = (firstCredentialChars[0].code xor 0x2b).toChar()
            firstCredentialChars[32] = (firstCredentialChars[14].code xor 2).toChar()
            firstCredentialChars[12] = (firstCredentialChars[7].code xor 0xe).toChar()
            firstCredentialChars[10] = (firstCredentialChars[35].code xor 4).toChar()
            firstCredentialChars[23] = (firstCredentialChars[7].code xor 0x14).toChar()
            firstCredentialChars[29] = (firstCredentialChars[8].code xor 0x54).toChar()
            firstCredentialChars[5] = (firstCredentialChars[27].code xor 0x1a).toChar()
            firstCredentialChars[2] = (firstCredentialChars[8].code xor 2).toChar()
            firstCredentialChars[34] = (firstCredentialChars[14].code xor 0x19).toChar()
            firstCredentialChars[16] = (firstCredentialChars[5].code xor 0x2b).toChar()
            firstCredentialChars[3] = (firstCredentialChars[17].code xor 0x61).toChar()
            firstCredentialChars[36] = (firstCredentialChars[18].code xor 0x10).toChar()
            firstCredentialChars[39] = (firstCredentialChars[17].code xor 0x1a).toChar()
            firstCredentialChars[22] = (firstCredentialChars[38].code xor 0x18).toChar()
            firstCredentialChars[25] = (firstCredentialChars[26].code xor 7).toChar()
            firstCredentialChars[30] = (firstCredentialChars[18].code xor 2).toChar()
            firstCredentialChars[6] = (firstCredentialChars[29].code xor 3).toChar()
            // config.c receives the first assembled string, and config.b below receives the
            // second. Nothing here checks them, so a wrong mask would produce a wrong value
            // without any error at this point.
            config.c(String(firstCredentialChars).intern())
            val secondCredentialChars = CharArray(42)
            secondCredentialChars[22] = (0x34c8 xor 0x349c).toChar()
            secondCredentialChars[33] = (secondCredentialChars[22].code xor 0x24).toChar()
            secondCredentialChars[31] = (secondCredentialChars[22].code xor 4).toChar()
            secondCredentialChars[4] = (secondCredentialChars[22].code xor 0x60).toChar()
            secondCredentialChars[28] = (secondCredentialChars[22].code xor 0x13).toChar()
            secondCredentialChars[3] = (secondCredentialChars[22].code xor 0x35).toChar()
            secondCredentialChars[27] = (secondCredentialChars[31].code xor 0x62).toChar()
            secondCredentialChars[18] = (secondCredentialChars[3].code xor 0x52).toChar()
            secondCredentialChars[19] = (secondCredentialChars[28].code xor 3).toChar()
            secondCredentialChars[16] = (secondCredentialChars[33].code xor 0x12).toChar()
            secondCredentialChars[30] = (secondCredentialChars[31].code xor 0x18).toChar()
            secondCredentialChars[36] = (secondCredentialChars[27].code xor 0x47).toChar()
            secondCredentialChars[7] = (secondCredentialChars[28].code xor 0xd).toChar()
            secondCredentialChars[13] = (secondCredentialChars[4].code xor 5).toChar()
            secondCredentialChars[32] = (secondCredentialChars[13].code xor 0x44).toChar()
            secondCredentialChars[39] = (secondCredentialChars[32].code xor 0x44).toChar()
            secondCredentialChars[10] = (secondCredentialChars[4].code xor 0x73).toChar()
            secondCredentialChars[20] = (secondCredentialChars[16].code xor 0x3b).toChar()
            secondCredentialChars[0] = (secondCredentialChars[28].code xor 0x33).toChar()
            secondCredentialChars[5] = (secondCredentialChars[39].code xor 0x7d).toChar()
            secondCredentialChars[29] = (secondCredentialChars[0].code xor 0x1d).toChar()
            secondCredentialChars[25] = (secondCredentialChars[30].code xor 0x30).toChar()
            secondCredentialChars[21] = (secondCredentialChars[20].code xor 0x2d).toChar()
            secondCredentialChars[26] = (secondCredentialChars[30].code xor 0x71).toChar()
            secondCredentialChars[6] = (secondCredentialChars[21].code xor 0x4d).toChar()
            secondCredentialChars[17] = (secondCredentialChars[33].code xor 0x34).toChar()
            secondCredentialChars[1] = (secondCredentialChars[39].code xor 0x78).toChar()
            secondCredentialChars[34] = (secondCredentialChars[10].code xor 0x77).toChar()
            secondCredentialChars[2] = (secondCredentialChars[36].code xor 0x24).toChar()
            secondCredentialChars[35] = (secondCredentialChars[4].code xor 0x5d).toChar()
            secondCredentialChars[40] = (secondCredentialChars[29].code xor 0x50).toChar()
            secondCredentialChars[9] = (secondCredentialChars[2].code xor 0x1e).toChar()
            secondCredentialChars[24] = (secondCredentialChars[30].code xor 0x1b).toChar()
            secondCredentialChars[14] = (secondCredentialChars[17].code xor 0x22).toChar()
            secondCredentialChars[12] = (secondCredentialChars[17].code xor 0x16).toChar()
            secondCredentialChars[8] = (secondCredentialChars[24].code xor 0x24).toChar()
            secondCredentialChars[38] = (secondCredentialChars[29].code xor 0x33).toChar()
            secondCredentialChars[15] = (secondCredentialChars[5].code xor 0x74).toChar()
            secondCredentialChars[41] = (secondCredentialChars[28].code xor 0x34).toChar()
            secondCredentialChars[11] = (secondCredentialChars[32].code xor 0x1b).toChar()
            secondCredentialChars[37] = (secondCredentialChars[8].code xor 0x24).toChar()
            secondCredentialChars[23] = (secondCredentialChars[13].code xor 0x56).toChar()
            config.b(String(secondCredentialChars).intern())
        }
        // clientAppUserId is set only when both powerAuth and its activationId are non-null.
        // Otherwise the config carries no user id and setup goes on.
        application.powerAuth?.activationId?.let {
            config.clientAppUserId(it)
        }
        // The package string comes from decodeChars, whose salt argument is an Int expression with
        // wrapping arithmetic. Changing the salt's low 16 bits alters all 42 chars, because every
        // one of them derives from decodedChars[35].
        val allowlistPackage = String(decodeChars((101 - 1387469664) xor 0xb7616aa0.toInt())).intern()
        // The signature is assembled inline from the seed in allowlistSignatureChars[35], the same
        // way as the other strings.
        val allowlistSignatureChars = CharArray(40)
        allowlistSignatureChars[35] = (0xffff8621.toInt() xor 0xffff8643.toInt()).toChar()
        allowlistSignatureChars[27] = (allowlistSignatureChars[35].code xor 0x5a).toChar()
        allowlistSignatureChars[20] = (allowlistSignatureChars[27].code xor 0xe).toChar()
        allowlistSignatureChars[5] = (allowlistSignatureChars[27].code xor 0xf).toChar()
        allowlistSignatureChars[12] = (allowlistSignatureChars[5].code xor 6).toChar()
        allowlistSignatureChars[21] = (allowlistSignatureChars[5].code xor 0x51).toChar()
        allowlistSignatureChars[22] = (allowlistSignatureChars[12].code xor 0x52).toChar()
        allowlistSignatureChars[1] = (allowlistSignatureChars[20].code xor 0x55).toChar()
        allowlistSignatureChars[18] = (allowlistSignatureChars[20].code xor 2).toChar()
        allowlistSignatureChars[24] = (allowlistSignatureChars[5].code xor 0x56).toChar()
        allowlistSignatureChars[36] = (allowlistSignatureChars[24].code xor 0x52).toChar()
        allowlistSignatureChars[33] = (allowlistSignatureChars[1].code xor 0x57).toChar()
        allowlistSignatureChars[34] = (allowlistSignatureChars[1].code xor 0x50).toChar()
        allowlistSignatureChars[7] = (allowlistSignatureChars[36].code xor 0x55).toChar()
        allowlistSignatureChars[13] = (allowlistSignatureChars[33].code xor 0xd).toChar()
        allowlistSignatureChars[30] = (allowlistSignatureChars[13].code xor 0).toChar()
        allowlistSignatureChars[32] = (allowlistSignatureChars[22].code xor 0x52).toChar()
        allowlistSignatureChars[29] = (allowlistSignatureChars[7].code xor 0x57).toChar()
        allowlistSignatureChars[23] = (allowlistSignatureChars[24].code xor 5).toChar()
        allowlistSignatureChars[9] = (allowlistSignatureChars[35].code xor 0x5a).toChar()
        allowlistSignatureChars[3] = (allowlistSignatureChars[30].code xor 0xc).toChar()
        allowlistSignatureChars[17] = (allowlistSignatureChars[36].code xor 3).toChar()
        allowlistSignatureChars[26] = (allowlistSignatureChars[9].code xor 9).toChar()
        allowlistSignatureChars[25] = (allowlistSignatureChars[29].code xor 0x53).toChar()
        allowlistSignatureChars[37] = (allowlistSignatureChars[26].code xor 0).toChar()
        allowlistSignatureChars[4] = (allowlistSignatureChars[21].code xor 0x57).toChar()
        allowlistSignatureChars[38] = (allowlistSignatureChars[21].code xor 0x50).toChar()
        allowlistSignatureChars[39] = (allowlistSignatureChars[4].code xor 2).toChar()
        allowlistSignatureChars[0] = (allowlistSignatureChars[38].code xor 0xf).toChar()
        allowlistSignatureChars[15] = (allowlistSignatureChars[9].code xor 0x5e).toChar()
        allowlistSignatureChars[28] = (allowlistSignatureChars[35].code xor 0).toChar()
        allowlistSignatureChars[16] = (allowlistSignatureChars[22].code xor 6).toChar()
        allowlistSignatureChars[14] = (allowlistSignatureChars[9].code xor 0x5c).toChar()
        allowlistSignatureChars[31] = (allowlistSignatureChars[37].code xor 0x50).toChar()
        allowlistSignatureChars[8] = (allowlistSignatureChars[14].code xor 0x57).toChar()
        allowlistSignatureChars[6] = (allowlistSignatureChars[27].code xor 8).toChar()
        allowlistSignatureChars[11] = (allowlistSignatureChars[20].code xor 0xf).toChar()
        allowlistSignatureChars[19] = (allowlistSignatureChars[3].code xor 1).toChar()
        allowlistSignatureChars[2] = (allowlistSignatureChars[36].code xor 0x52).toChar()
        allowlistSignatureChars[10] = (allowlistSignatureChars[16].code xor 0x54).toChar()
        val allowlistSignature = String(allowlistSignatureChars).intern()
        // The package and signature together form one allowlist item.
        val list = listOf(RaspConfig.ApkAllowlistItem(allowlistPackage, allowlistSignature))
        // The SDK's default allowlist comes first, and List plus returns a new list with this item
        // appended, so the defaults are kept rather than replaced.
        config.raspConfig(
            RaspConfig.Builder().apkAllowlist(RaspConfig.defaultApkAllowlist() + list)
                .build()
        )
        // initialize receives the built config. The handle returned next is the same object
        // fetched at the start of this method.
        appProtection.initialize(config.build())
        return appProtection
    }

    /**
     * Starts at most one antivirus update at a time. When updateInProgress is already set, the
     * call returns without logging anything. A null antivirus still runs the job, which then
     * clears the flag on completion.
     */
    private fun updateAntivirus(antivirus: Antivirus?) {
        if (enabled && !updateInProgress) {
            // Set before the job is launched, so a threat event that arrives a moment later
            // already sees it set. Only the success and error blocks clear it.
            updateInProgress = true
            AsyncWorker(MainScope()).doAsync<Boolean?>(
                {
                    // The log tag and message are built by the same XOR chains as in build, each
                    // from its own seed.
                    val tagChars = CharArray(6)
                    tagChars[5] = (0x21bc xor 0x21d8).toChar()
                    tagChars[2] = (tagChars[5].code xor 0xd).toChar()
                    tagChars[3] = (tagChars[5].code xor 1).toChar()
                    tagChars[0] = (tagChars[2].code xor 0x3a).toChar()
                    tagChars[1] = (tagChars[2].code xor 1).toChar()
                    tagChars[4] = (tagChars[3].code xor 9).toChar()
                    val tag = String(tagChars).intern()
                    val messageChars = CharArray(33)
                    messageChars[23] = (0xffff9b8b.toInt() xor 0xffff9bee.toInt()).toChar()
                    messageChars[14] = (messageChars[23].code xor 0xc).toChar()
                    messageChars[1] = (messageChars[14].code xor 0x19).toChar()
                    messageChars[19] = (messageChars[1].code xor 3).toChar()
                    messageChars[7] = (messageChars[1].code xor 0x17).toChar()
                    messageChars[20] = (messageChars[7].code xor 0x12).toChar()
                    messageChars[9] = (messageChars[20].code xor 0x14).toChar()
                    messageChars[16] = (messageChars[1].code xor 5).toChar()
                    messageChars[2] = (messageChars[7].code xor 3).toChar()
                    messageChars[29] = (messageChars[23].code xor 0x16).toChar()
                    messageChars[6] = (messageChars[1].code xor 0x1e).toChar()
                    messageChars[28] = (messageChars[9].code xor 0xf).toChar()
                    messageChars[27] = (messageChars[14].code xor 6).toChar()
                    messageChars[22] = (messageChars[9].code xor 6).toChar()
                    messageChars[3] = (messageChars[19].code xor 0x12).toChar()
                    messageChars[10] = (messageChars[22].code xor 9).toChar()
                    messageChars[18] = (messageChars[1].code xor 0x50).toChar()
                    messageChars[31] = (messageChars[9].code xor 0x4f).toChar()
                    messageChars[5] = (messageChars[9].code xor 8).toChar()
                    messageChars[4] = (messageChars[19].code xor 7).toChar()
                    messageChars[17] = (messageChars[23].code xor 0x16).toChar()
                    messageChars[13] = (messageChars[17].code xor 5).toChar()
                    messageChars[12] = (messageChars[27].code xor 6).toChar()
                    messageChars[21] = (messageChars[5].code xor 0xe).toChar()
                    messageChars[24] = (messageChars[5].code xor 0x1a).toChar()
                    messageChars[25] = (messageChars[6].code xor 0x1a).toChar()
                    messageChars[8] = (messageChars[5].code xor 0x49).toChar()
                    messageChars[26] = (messageChars[10].code xor 7).toChar()
                    messageChars[32] = (messageChars[16].code xor 0x5b).toChar()
                    messageChars[0] = (messageChars[16].code xor 0x20).toChar()
                    messageChars[15] = (messageChars[24].code xor 1).toChar()
                    messageChars[11] = (messageChars[8].code xor 0x54).toChar()
                    messageChars[30] = (messageChars[1].code xor 0x5e).toChar()
                    // Logged before the update call, so this message appears even when antivirus
                    // is null.
                    DebugLog.debug(tag, String(messageChars).intern())
                    // The safe calls make this block return null instead of throwing when
                    // antivirus, or the value from getUpdater(), is null.
                    antivirus?.getUpdater()?.update()
                },
                { available ->
                    val tagChars = CharArray(6)
                    // available holds the result of update(), or null when the antivirus or its
                    // updater was missing. It is not inspected, so both cases log the same message
                    // and clear the flag.
                    tagChars[4] = (0xffff83b5.toInt() xor 0xffff83d9.toInt()).toChar()
                    tagChars[2] = (tagChars[4].code xor 5).toChar()
                    tagChars[5] = (tagChars[4].code xor 8).toChar()
                    tagChars[0] = (tagChars[5].code xor 0x37).toChar()
                    tagChars[3] = (tagChars[0].code xor 0x36).toChar()
                    tagChars[1] = (tagChars[2].code xor 1).toChar()
                    val tag = String(tagChars).intern()
                    // The message is built from the seed in messageChars[9], and every other slot
                    // is an XOR of a slot set earlier.
                    val messageChars = CharArray(23)
                    messageChars[9] = (0x6d56 xor 0x6d37).toChar()
                    messageChars[18] = (messageChars[9].code xor 0x41).toChar()
                    messageChars[10] = (messageChars[18].code xor 0x4e).toChar()
                    messageChars[16] = (messageChars[9].code xor 0x14).toChar()
                    messageChars[20] = (messageChars[9].code xor 0xe).toChar()
                    messageChars[3] = (messageChars[9].code xor 0).toChar()
                    messageChars[6] = (messageChars[10].code xor 0).toChar()
                    messageChars[13] = (messageChars[3].code xor 0x17).toChar()
                    messageChars[0] = (messageChars[16].code xor 0x20).toChar()
                    messageChars[19] = (messageChars[18].code xor 0x44).toChar()
                    messageChars[21] = (messageChars[16].code xor 0x1b).toChar()
                    messageChars[5] = (messageChars[16].code xor 0x1c).toChar()
                    messageChars[17] = (messageChars[13].code xor 5).toChar()
                    messageChars[22] = (messageChars[13].code xor 0x13).toChar()
                    messageChars[14] = (messageChars[0].code xor 0x3c).toChar()
                    messageChars[12] = (messageChars[9].code xor 8).toChar()
                    messageChars[7] = (messageChars[19].code xor 3).toChar()
                    messageChars[2] = (messageChars[13].code xor 0x12).toChar()
                    messageChars[1] = (messageChars[22].code xor 0x15).toChar()
                    messageChars[15] = (messageChars[2].code xor 0x16).toChar()
                    messageChars[8] = (messageChars[1].code xor 0x50).toChar()
                    messageChars[11] = (messageChars[17].code xor 7).toChar()
                    messageChars[4] = (messageChars[16].code xor 1).toChar()
                    DebugLog.debug(tag, String(messageChars).intern())
                    // Clearing the flag here allows the next threat event to start an update. The
                    // error path clears it too.
                    updateInProgress = false
                    Unit
                },
                { e ->
                    val tagChars = CharArray(6)
                    // The tag is built from its own seed in tagChars[2], and messageChars below
                    // from messageChars[8].
                    tagChars[2] = (0xffffaef8.toInt() xor 0xffffae91.toInt()).toChar()
                    tagChars[1] = (tagChars[2].code xor 1).toChar()
                    tagChars[5] = (tagChars[2].code xor 0xd).toChar()
                    tagChars[4] = (tagChars[5].code xor 8).toChar()
                    tagChars[3] = (tagChars[2].code xor 0xc).toChar()
                    tagChars[0] = (tagChars[3].code xor 0x36).toChar()
                    val tag = String(tagChars).intern()
                    val messageChars = CharArray(25)
                    messageChars[8] = (0xfffff097.toInt() xor 0xfffff0b7.toInt()).toChar()
                    messageChars[23] = (messageChars[8].code xor 0x45).toChar()
                    messageChars[14] = (messageChars[8].code xor 0x49).toChar()
                    messageChars[11] = (messageChars[14].code xor 0x1d).toChar()
                    messageChars[18] = (messageChars[14].code xor 0x49).toChar()
                    messageChars[16] = (messageChars[14].code xor 0x1c).toChar()
                    messageChars[6] = (messageChars[8].code xor 0x4e).toChar()
                    messageChars[9] = (messageChars[23].code xor 4).toChar()
                    messageChars[7] = (messageChars[14].code xor 0xe).toChar()
                    messageChars[10] = (messageChars[18].code xor 0x4e).toChar()
                    messageChars[3] = (messageChars[6].code xor 0xf).toChar()
                    messageChars[5] = (messageChars[7].code xor 0xe).toChar()
                    messageChars[20] = (messageChars[9].code xor 0).toChar()
                    messageChars[4] = (messageChars[11].code xor 0).toChar()
                    messageChars[22] = (messageChars[23].code xor 9).toChar()
                    messageChars[0] = (messageChars[16].code xor 0x20).toChar()
                    messageChars[17] = (messageChars[16].code xor 6).toChar()
                    messageChars[21] = (messageChars[9].code xor 8).toChar()
                    messageChars[1] = (messageChars[22].code xor 0x1c).toChar()
                    messageChars[19] = (messageChars[7].code xor 1).toChar()
                    messageChars[15] = (messageChars[22].code xor 0x1e).toChar()
                    messageChars[12] = (messageChars[6].code xor 7).toChar()
                    messageChars[2] = (messageChars[10].code xor 0xa).toChar()
                    messageChars[13] = (messageChars[17].code xor 5).toChar()
                    messageChars[24] = (messageChars[11].code xor 0x10).toChar()
                    // This path logs the exception and clears updateInProgress.
                    DebugLog.error(tag, String(messageChars).intern(), e)
                    updateInProgress = false
                    Unit
                }
            )
        }
    }

    /**
     * True only when build has stored a handle and that handle returns a RASP object whose
     * isEnabled() is true. Before build's success block has run, after a null setup result, or
     * when getRasp() returns null, the getter returns false.
     */
    val isRaspEnabled: Boolean
        get() {
            // The field is read once into a local, so the null check and the getRasp call work on
            // the same value.
            val protection = this.appProtection
            // Comparing with true turns a null from getRasp()?.isEnabled() into false.
            return protection != null && protection.getRasp()?.isEnabled() == true
        }
}

// Rebuilds an obfuscated character sequence from the given seed.
private fun decodeChars(salt: Int): CharArray {
    // Only decodedChars[35] reads salt, and every other slot is an XOR of a slot set earlier. So
    // each char equals the low 16 bits of 0xffff8fc4 xor salt, xor a fixed mask; flipping one low
    // bit of salt flips that bit in every char, while bits above the low 16 have no effect, since
    // toChar keeps only those. All 42 slots are written before the return, and each line has to
    // stay after the one that fills the slot it reads.
    val decodedChars = CharArray(42)
    decodedChars[35] = (0xffff8fc4.toInt() xor salt).toChar()
    decodedChars[19] = (decodedChars[35].code xor 0x4f).toChar()
    decodedChars[40] = (decodedChars[35].code xor 2).toChar()
    decodedChars[13] = (decodedChars[40].code xor 0xd).toChar()
    decodedChars[34] = (decodedChars[13].code xor 0x1a).toChar()
    decodedChars[2] = (decodedChars[40].code xor 0xe).toChar()
    decodedChars[15] = (decodedChars[19].code xor 0x5c).toChar()
    decodedChars[24] = (decodedChars[34].code xor 7).toChar()
    decodedChars[25] = (decodedChars[15].code xor 1).toChar()
    decodedChars[20] = (decodedChars[24].code xor 0x12).toChar()
    decodedChars[37] = (decodedChars[15].code xor 0x19).toChar()
    decodedChars[9] = (decodedChars[25].code xor 0x1d).toChar()
    decodedChars[22] = (decodedChars[19].code xor 0x4d).toChar()
    decodedChars[21] = (decodedChars[40].code xor 0).toChar()
    decodedChars[4] = (decodedChars[34].code xor 7).toChar()
    decodedChars[36] = (decodedChars[15].code xor 0x1e).toChar()
    decodedChars[30] = (decodedChars[22].code xor 0xa).toChar()
    decodedChars[23] = (decodedChars[21].code xor 6).toChar()
    decodedChars[27] = (decodedChars[37].code xor 9).toChar()
    decodedChars[12] = (decodedChars[4].code xor 0x12).toChar()
    decodedChars[11] = (decodedChars[30].code xor 0x47).toChar()
    decodedChars[7] = (decodedChars[20].code xor 0x12).toChar()
    decodedChars[29] = (decodedChars[15].code xor 0x1e).toChar()
    decodedChars[26] = (decodedChars[37].code xor 2).toChar()
    decodedChars[1] = (decodedChars[36].code xor 3).toChar()
    decodedChars[33] = (decodedChars[21].code xor 0x4d).toChar()
    decodedChars[0] = (decodedChars[2].code xor 0xe).toChar()
    decodedChars[6] = (decodedChars[13].code xor 3).toChar()
    decodedChars[8] = (decodedChars[1].code xor 0x1a).toChar()
    decodedChars[28] = (decodedChars[25].code xor 0x1a).toChar()
    decodedChars[3] = (decodedChars[40].code xor 0x4d).toChar()
    decodedChars[41] = (decodedChars[2].code xor 6).toChar()
    decodedChars[31] = (decodedChars[30].code xor 0x1d).toChar()
    decodedChars[5] = (decodedChars[24].code xor 0x12).toChar()
    decodedChars[38] = (decodedChars[31].code xor 0x16).toChar()
    decodedChars[18] = (decodedChars[37].code xor 0xf).toChar()
    decodedChars[17] = (decodedChars[41].code xor 2).toChar()
    decodedChars[16] = (decodedChars[5].code xor 0xe).toChar()
    decodedChars[39] = (decodedChars[28].code xor 8).toChar()
    decodedChars[10] = (decodedChars[37].code xor 0xc).toChar()
    decodedChars[14] = (decodedChars[33].code xor 0x4a).toChar()
    decodedChars[32] = (decodedChars[40].code xor 0x1a).toChar()
    // A new array is returned on each call. setupAntivirus wraps it in a String at once and does
    // not keep the array.
    return decodedChars
}
