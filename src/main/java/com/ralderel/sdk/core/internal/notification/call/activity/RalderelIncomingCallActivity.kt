/*
 * Shows a full-screen incoming-call screen in Jetpack Compose and passes the user's answer or
 * decline to the call helpers. onCreate reads a JSON call model from the launch intent extras with
 * Gson and loads the color configuration. It then subscribes to IncomingCallService.stopSignal, so
 * that any emission closes the screen, and sets CallScreen as content. CallScreen stacks a pulsing
 * circle, AvatarBox and caller text above two round buttons that run acceptCall or declineCall,
 * with sizes picked from the window height class. Both actions emit the conversation id on
 * stopSignal, and onDestroy disposes the subscription made in onCreate.
 */
package com.ralderel.sdk.core.internal.notification.call.activity

import android.os.Bundle
import android.os.Handler
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import com.google.gson.Gson
import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub
import com.ralderel.sdk.core.internal.notification.call.CallNotificationHelper
import com.ralderel.sdk.core.internal.notification.call.ECallType
import com.ralderel.sdk.core.internal.notification.call.IncomingCallDataModel
import com.ralderel.sdk.core.internal.notification.call.IncomingCallService
import com.ralderel.sdk.core.internal.notification.call.activity.ui.theme.MobileSdkTheme
import com.ralderel.sdk.core.internal.notification.call.cancelCallNotification
import com.ralderel.sdk.core.internal.notification.call.answerCall
import com.ralderel.sdk.core.internal.notification.call.resolveCallerUrl
import com.ralderel.sdk.core.internal.ui.utils.WindowSize
import com.ralderel.sdk.core.internal.ui.utils.WindowType
import com.ralderel.sdk.core.internal.ui.utils.rememberWindowSize
import com.ralderel.sdk.core.internal.utils.ColorUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage
import com.ralderel.sdk.module.firebase_notification.internal.util.closeActivity
import com.ralderel.sdk.module.firebase_notification.internal.util.setupActivity
import unnamed.TextType
import unnamed.DynamicTextSize

/**
 * Keeps the parsed call model and color configuration as plain fields; the Composables get them as
 * parameters, passed once from setContent in onCreate.
 */
internal class RalderelIncomingCallActivity : ComponentActivity() {

    /**
     * Starts as a builder default so it is usable before onCreate; onCreate replaces it with
     * CallNotificationHelper.loadUiConfiguration only when the intent has extras.
     */
    private var callUiConfiguration: RalderelIncomingCallUiConfigurationStub = RalderelIncomingCallUiConfigurationStub.Builder().build()
    /**
     * Assigned only in the extras branch of onCreate; CallScreen, AvatarBox, acceptCall and
     * declineCall all read it, so they depend on that branch having run.
     */
    private lateinit var incomingCallData: IncomingCallDataModel
    /**
     * One Gson instance, used only to turn the extras JSON into IncomingCallDataModel.
     */
    private val gson = Gson()
    /**
     * Holds a closure that disposes the stopSignal subscription; null before onCreate sets it and
     * again after onDestroy runs it.
     */
    private var disposeStopSignal: (() -> Unit)? = null


    /**
     * Splits the screen by weight, 70 percent for a centered stack of pulse, avatar and text and
     * 30 percent for the button row; every color comes from colorScheme through
     * ColorUtil.toColorLong.
     */
    @Composable
    private fun CallScreen(colorScheme: RalderelIncomingCallUiConfigurationStub, incomingCallData: IncomingCallDataModel) {
        // Its heightType alone chooses the sizes below and in AvatarBox.
        val windowSize: WindowSize = rememberWindowSize()

        // Button diameter per height class; a Medium window gives 70 dp circles.
        val buttonSize = when (windowSize.heightType) {
            WindowType.Compact -> 30.dp
            WindowType.Medium -> 70.dp
            WindowType.Expanded -> 110.dp
        }
        // Uses the same values as avatarSize in AvatarBox, but the avatar circle is inset by its
        // padding. For Medium the halo is 200 dp and shrinks to 160 dp, while the avatar circle is
        // 200 − 2×38 = 124 dp, so the halo stays visible around it.
        val pulseRadius = when (windowSize.heightType) {
            WindowType.Compact -> 60.dp
            WindowType.Medium -> 200.dp
            WindowType.Expanded -> 220.dp
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorUtil.toColorLong(colorScheme.backgroundColor)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Weight 0.7 against the Row's 0.3 gives this area 70 percent of the Column height.
            Box(
                modifier = Modifier
                    .weight(0.7f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Drawn first, so the avatar and the texts paint over the translucent circle.
                Pulsating(
                    content = {
                        Box(
                            modifier = Modifier
                                .size(pulseRadius)
                                .background(Color.LightGray.copy(alpha = 0.3f), CircleShape)
                        )
                    },
                )

                // Comes after Pulsating in the same Box, so it is drawn above the pulse.
                AvatarBox(windowSize, incomingCallData, colorScheme)

                // Sized to twice pulseRadius and centered, with Arrangement.Bottom. For Medium
                // that is a 400 dp square whose bottom lies 200 dp below the center, while the
                // avatar reaches only 100 dp down, so the texts sit beneath the avatar.
                Column(
                    modifier = Modifier
                        .size(pulseRadius + 1f * pulseRadius)
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // callerId is shown as the title and hostUrl as the body line, both tinted
                    // with iconColor.
                    DynamicTextSize(incomingCallData.callerId, ColorUtil.toColorLong(colorScheme.iconColor), TextType.Title)
                    DynamicTextSize(incomingCallData.hostUrl, ColorUtil.toColorLong(colorScheme.iconColor), TextType.Body)
                }
            }

            // Holds the two call buttons in the bottom 30 percent, spaced evenly and centered
            // vertically.
            Row(
                modifier = Modifier
                    .weight(0.3f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Accept button: filled with ringColor, outlined with answerPressedColor, and a
                // click runs acceptCall.
                Button(
                    onClick = { acceptCall() },
                    modifier = Modifier.then(Modifier.size(buttonSize)),
                    elevation = ButtonDefaults.elevation(6.dp, 3.dp, 0.dp),
                    shape = CircleShape,
                    border = BorderStroke(1.dp, ColorUtil.toColorLong(colorScheme.answerPressedColor)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ColorUtil.toColorLong(colorScheme.ringColor)
                    )
                ) {
                    Icon(
                        painter = painterResource(id = com.ralderel.sdk.core.R.drawable.ic_call_start),
                        contentDescription = null,
                        tint = ColorUtil.toColorLong(colorScheme.iconColor)
                    )
                }

                // Decline button: filled with declineButtonColor, outlined with
                // declinePressedColor, and a click runs declineCall.
                Button(
                    onClick = { declineCall() },
                    modifier = Modifier.then(Modifier.size(buttonSize)),
                    elevation = ButtonDefaults.elevation(6.dp, 3.dp, 0.dp),
                    shape = CircleShape,
                    border = BorderStroke(1.dp, ColorUtil.toColorLong(colorScheme.declinePressedColor)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ColorUtil.toColorLong(colorScheme.declineButtonColor)
                    )
                ) {
                    // Uses the same drawable as the accept button, turned by 135 degrees, so the
                    // decline button shows the handset rotated rather than a separate icon.
                    Icon(
                        painter = painterResource(id = com.ralderel.sdk.core.R.drawable.ic_call_start),
                        contentDescription = null,
                        modifier = Modifier.rotate(135f),
                        tint = ColorUtil.toColorLong(colorScheme.iconColor)
                    )
                }
            }
        }
    }

    /**
     * IDE preview that renders CallScreen with a default builder configuration and a call model
     * built from fixed strings; the seventh to ninth constructor arguments are null.
     */
    @Preview
    @Composable
    private fun CallScreenPreview() {
        val sampleConfigurationStub =
            RalderelIncomingCallUiConfigurationStub.Builder().build()
        // Each string argument comes from a *PreviewValueChars helper called with a computed Int;
        // toChar in those helpers keeps only the low 16 bits of each XOR result.
        val incomingCall = IncomingCallDataModel(
            String(firstPreviewValueChars((-103 - 67530524) xor 0xd429e9e0.toInt())).intern(),
            String(secondPreviewValueChars((-7 - 971772769) xor 0xb5452e92.toInt())).intern(),
            String(thirdPreviewValueChars(773325519 - 16176838 - 113)).intern(),
            String(fourthPreviewValueChars(387774966 - 21158924 - 94)).intern(),
            String(fifthPreviewValueChars((0x3a7be8d xor 0xb20098b) + 19)).intern(),
            String(sixthPreviewValueChars(1113153388 - 783514453 - 42)).intern(),
            null,
            null,
            null,
            String(tenthPreviewValueChars(2075938634 - 246841447 + 70)).intern(),
            String(eleventhPreviewValueChars((0x1481d753 xor 0x3a676c84) + 43)).intern(),
            String(twelfthPreviewValueChars((0x213d7b7b xor 0x52945ea6) - 108)).intern(),
        )

        CallScreen(sampleConfigurationStub!!, incomingCall)
    }

    //region Avatar
    @Composable
    fun AvatarBox(
        windowSize: WindowSize,
        incomingCallData: IncomingCallDataModel,
        callUiColorConfiguration: RalderelIncomingCallUiConfigurationStub
    ) {
        // Draws a circular avatar with a call-type badge on top, two stacked Boxes filling one
        // square. For Medium: a 200 dp square, 38 dp padding, a 124 dp circle, 60 sp fallback text
        // and a 30 dp badge.
        val avatarSize = when (windowSize.heightType) {
            WindowType.Compact -> 60.dp
            WindowType.Medium -> 200.dp
            WindowType.Expanded -> 220.dp
        }
        // The same padding is applied to the avatar and badge layers, so the badge's BottomEnd
        // corner lines up with the padded avatar area.
        val avatarPadding = when (windowSize.heightType) {
            WindowType.Compact -> 10.dp
            WindowType.Medium -> 38.dp
            WindowType.Expanded -> 70.dp
        }
        // Plain Int, converted with .sp in textStyle.
        val textSize = when (windowSize.heightType) {
            WindowType.Compact -> 16
            WindowType.Medium -> 60
            WindowType.Expanded -> 100
        }
        // Used only by the fallback Text, which also passes the same rubik_medium family directly.
        val textStyle = TextStyle(
            fontSize = textSize.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(
                Font(com.ralderel.sdk.core.R.font.rubik_medium)
            )
        )
        // The badge pads its glyph by a quarter of this size. For 30 dp that is 7.5 dp per side,
        // which leaves a 15 dp glyph inside the colored circle.
        val iconSize = when (windowSize.heightType) {
            WindowType.Compact -> 15.dp
            WindowType.Medium -> 30.dp
            WindowType.Expanded -> 50.dp
        }
        // parseColor throws IllegalArgumentException for a string it does not recognize as a
        // color, and then answerButtonColor is used instead; only that exception type is caught.
        val avatarBackground = try {
            Color(android.graphics.Color.parseColor(incomingCallData.chatId))
        } catch (e: IllegalArgumentException) {
            ColorUtil.toColorLong(callUiColorConfiguration.answerButtonColor)
        }
        // Parses the same chatId as avatarBackground with hangUpButtonColor as the fallback. When
        // chatId parses, both backgrounds get the same color.
        val usernameBackground = try {
            Color(android.graphics.Color.parseColor(incomingCallData.chatId))
        } catch (e: IllegalArgumentException) {
            ColorUtil.toColorLong(callUiColorConfiguration.hangUpButtonColor)
        }
        // Compares agentName with a fixed string from defaultAvatarChars. Any other value picks
        // the image branch and a transparent border; a match picks the text branch, bordered in
        // avatarBackground.
        val isLoggedInVisitor =
            incomingCallData.agentName != String(defaultAvatarChars((0x74988eae xor 0x670d6a84) - 75)).intern()

        // Fixed to avatarSize; both inner layers fill it, and zIndex 2 and 3 keep the badge above
        // the avatar.
        Box(
            modifier = Modifier.size(avatarSize),
            contentAlignment = Alignment.TopStart
        ) {

            //Avatar
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(avatarPadding)
                    .border(
                        width = 1.dp,
                        color = if (isLoggedInVisitor) Color.Transparent else avatarBackground,
                        shape = CircleShape
                    )
                    .background(color = usernameBackground, shape = CircleShape)
                    .zIndex(2f),
                contentAlignment = Alignment.TopStart
            ) {
                // The image is loaded with Coil's rememberAsyncImagePainter. URLUtil.isValidUrl
                // decides whether agentName is used as is. Otherwise getBaseUrl runs during
                // composition, so each recomposition of this branch reads SharedPreferences again.
                // An unset base URL leaves agentName unprefixed.
                if (isLoggedInVisitor) {
                    Image(
                        painter =
                        // relative avatar paths are resolved against the stored base URL
                        rememberAsyncImagePainter(
                            if (URLUtil.isValidUrl(incomingCallData.agentName)) incomingCallData.agentName else getBaseUrl() + incomingCallData.agentName,
                        ),
                        contentDescription = String(avatarImageDescriptionChars(676547139 + 982858157 + 101)).intern(),
                        modifier = Modifier
                            .background(Color.Transparent, CircleShape)
                            .clip(CircleShape)
                            .fillMaxSize()
                    )
                } else {
                    // Shows callerName centered in the filled circle whenever agentName equals the
                    // default string.
                    Text(
                        text = incomingCallData.callerName,
                        modifier = Modifier.align(Alignment.Center),
                        color = ColorUtil.toColorLong(callUiColorConfiguration.iconColor),
                        fontFamily = FontFamily(Font(com.ralderel.sdk.core.R.font.rubik_medium)),
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
            }

            //Icon
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(avatarPadding)
                    .zIndex(3f),
                contentAlignment = Alignment.TopStart
            ) {
                // ECallType.valueOf needs queueName to be an exact constant name and throws
                // IllegalArgumentException otherwise; VIDEO picks the video drawable, and every
                // other type picks the call drawable.
                val id = if (ECallType.valueOf(incomingCallData.queueName) == ECallType.VIDEO) {
                    painterResource(id = com.ralderel.sdk.core.R.drawable.ic_video)
                } else {
                    painterResource(id = com.ralderel.sdk.core.R.drawable.ic_call_start)
                }
                // Modifier order matters: background and border are sized by size(iconSize), and
                // the padding that follows insets only the glyph within that circle; align places
                // the badge in the bottom-end corner of the padded box.
                Icon(
                    painter = id,
                    contentDescription = String(callTypeIconDescriptionChars((0x146a9d4 xor 0x1a25da5e) + 87)).intern(),
                    modifier = Modifier
                        .background(ColorUtil.toColorLong(callUiColorConfiguration.highlightColor), CircleShape)
                        .border(
                            1.dp,
                            ColorUtil.toColorLong(callUiColorConfiguration.avatarBorderColor),
                            CircleShape
                        )
                        .size(iconSize)
                        .padding(iconSize / 4)
                        .align(Alignment.BottomEnd),
                    tint = ColorUtil.toColorLong(callUiColorConfiguration.titleColor)
                )
            }
        }
    }
    //endregion

    //region Pulsating
    @Composable
    fun Pulsating(
        pulseFraction: Float = 0.8f,
        content: @Composable () -> Unit,
    ) {
        // Animates scale from 1 to pulseFraction in 700 ms, then reverses, forever, so one full
        // cycle takes 1.4 s. With the default 0.8 and a 200 dp circle, the drawn size swings
        // between 200 and 160 dp.
        val infiniteTransition = rememberInfiniteTransition()
        val scale by infiniteTransition.animateFloat(
            initialValue = 1f,
            targetValue = pulseFraction,
            animationSpec = infiniteRepeatable(
                animation = tween(700),
                repeatMode = RepeatMode.Reverse
            )
        )

        // Modifier.scale changes only drawing around the center, so the layout size, and therefore
        // the parent Box's centering, stays fixed while it pulses.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.scale(scale = scale)
        ) {
            // The caller's content is placed once inside the scaled Box and inherits the animated
            // scale.
            content()
        }
    }

    //endregion

    private fun acceptCall() {
        // Order: answer with the session token and the call type from queueName, which throws for
        // an unknown name, then cancel the notification, then emit on stopSignal, and close last.
        answerCall(
            incomingCallData.sessionToken,
            ECallType.valueOf(incomingCallData.queueName)
        )

        // Only acceptCall cancels the call notification here; declineCall does not call this
        // helper.
        cancelCallNotification(this)

        // Emits the conversation id to every stopSignal subscriber; the subscription made in
        // onCreate listens on the same stream and ignores the value.
        IncomingCallService.stopSignal.onNext(incomingCallData.conversationId)

        // A no-argument Handler binds to the Looper of the calling thread, here the main thread
        // from the click. The close runs 300 ms later, and finish keeps the task, unlike
        // declineCall.
        Handler().postDelayed({
            closeActivity(this)
            finish()
        }, 300)
    }

    /**
     * resolveCallerUrl receives the whole call model and this activity as context, not just the
     * token.
     */
    private fun declineCall() {
        // Runs first, then the stop signal is emitted and the screen closes at once with no delay.
        resolveCallerUrl(
            incomingCallData,
            this
        )

        IncomingCallService.stopSignal.onNext(incomingCallData.conversationId)

        closeActivity(this)
        // finishAndRemoveTask also removes the task from recents, whereas acceptCall uses plain
        // finish.
        finishAndRemoveTask()

    }


    /**
     * Opens SharedPreferencesStorage under a fixed name and returns the stored base URL, or an
     * empty string when nothing is stored. The storage object is created again on every call.
     */
    private fun getBaseUrl(): String {
        // Each of the 24 indexes is set exactly once. Index 0 comes from a constant and every
        // other index is XORed from an index already set, so reordering these lines would read
        // unset chars.
        val preferencesNameChars = CharArray(24)
        preferencesNameChars[0] = (0x4839 xor 0x486c).toChar()
        preferencesNameChars[1] = (preferencesNameChars[0].code xor 0x3b).toChar()
        preferencesNameChars[3] = (preferencesNameChars[1].code xor 0x02).toChar()
        preferencesNameChars[19] = (preferencesNameChars[3].code xor 0x09).toChar()
        preferencesNameChars[10] = (preferencesNameChars[19].code xor 0x0b).toChar()
        preferencesNameChars[23] = (preferencesNameChars[19].code xor 0x16).toChar()
        preferencesNameChars[14] = (preferencesNameChars[3].code xor 0x1e).toChar()
        preferencesNameChars[4] = (preferencesNameChars[19].code xor 0x10).toChar()
        preferencesNameChars[13] = (preferencesNameChars[10].code xor 0x3e).toChar()
        preferencesNameChars[6] = (preferencesNameChars[10].code xor 0x00).toChar()
        preferencesNameChars[2] = (preferencesNameChars[6].code xor 0x0c).toChar()
        preferencesNameChars[21] = (preferencesNameChars[0].code xor 0x36).toChar()
        preferencesNameChars[11] = (preferencesNameChars[21].code xor 0x02).toChar()
        preferencesNameChars[7] = (preferencesNameChars[4].code xor 0x01).toChar()
        preferencesNameChars[22] = (preferencesNameChars[7].code xor 0x11).toChar()
        preferencesNameChars[15] = (preferencesNameChars[6].code xor 0x0b).toChar()
        preferencesNameChars[5] = (preferencesNameChars[4].code xor 0x3c).toChar()
        preferencesNameChars[16] = (preferencesNameChars[6].code xor 0x08).toChar()
        preferencesNameChars[20] = (preferencesNameChars[23].code xor 0x1d).toChar()
        preferencesNameChars[12] = (preferencesNameChars[10].code xor 0x02).toChar()
        preferencesNameChars[9] = (preferencesNameChars[4].code xor 0x07).toChar()
        preferencesNameChars[8] = (preferencesNameChars[2].code xor 0x07).toChar()
        preferencesNameChars[18] = (preferencesNameChars[9].code xor 0x00).toChar()
        preferencesNameChars[17] = (preferencesNameChars[20].code xor 0x0b).toChar()
        // Interned, so repeated calls share one String instance for the preferences name.
        val key = String(preferencesNameChars).intern()
        val sharedPreferencesStorage = SharedPreferencesStorage(this, key)
        // Looks up SharedPreferencesStorage.baseUrlKey; a null result becomes the empty string on
        // the next line.
        val baseUrl = sharedPreferencesStorage.get(SharedPreferencesStorage.baseUrlKey)
        return baseUrl ?: ""
    }

    /**
     * Order: base setup, then setupActivity, then the extras are parsed or an error is logged,
     * then the stopSignal subscription, and content last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before anything reads the intent.
        setupActivity(this)

        // intent.extras is null when the activity is started without any extras.
        val modelJson = intent.extras
        if (modelJson == null) {
            // Builds the 63-character log message char by char with XOR, logs it under the class's
            // simple name and calls finish.
            val messageChars = CharArray(63)
            messageChars[35] = (0xffffd34f.toInt() xor 0xffffd326.toInt()).toChar()
            messageChars[39] = (messageChars[35].code xor 0x49).toChar()
            messageChars[8] = (messageChars[39].code xor 0x54).toChar()
            messageChars[13] = (messageChars[39].code xor 0x52).toChar()
            messageChars[50] = (messageChars[39].code xor 0x41).toChar()
            messageChars[19] = (messageChars[39].code xor 0x4f).toChar()
            messageChars[42] = (messageChars[8].code xor 0x54).toChar()
            messageChars[56] = (messageChars[50].code xor 0x12).toChar()
            messageChars[28] = (messageChars[19].code xor 0x03).toChar()
            messageChars[47] = (messageChars[28].code xor 0x18).toChar()
            messageChars[48] = (messageChars[19].code xor 0x4f).toChar()
            messageChars[52] = (messageChars[28].code xor 0x0d).toChar()
            messageChars[53] = (messageChars[39].code xor 0x00).toChar()
            messageChars[11] = (messageChars[42].code xor 0x54).toChar()
            messageChars[57] = (messageChars[35].code xor 0x49).toChar()
            messageChars[62] = (messageChars[47].code xor 0x10).toChar()
            messageChars[31] = (messageChars[53].code xor 0x43).toChar()
            messageChars[59] = (messageChars[57].code xor 0x4f).toChar()
            messageChars[61] = (messageChars[52].code xor 0x0f).toChar()
            messageChars[15] = (messageChars[19].code xor 0x4f).toChar()
            messageChars[49] = (messageChars[47].code xor 0x10).toChar()
            messageChars[58] = (messageChars[49].code xor 0x02).toChar()
            messageChars[12] = (messageChars[11].code xor 0x15).toChar()
            messageChars[54] = (messageChars[15].code xor 0x57).toChar()
            messageChars[29] = (messageChars[12].code xor 0x41).toChar()
            messageChars[21] = (messageChars[53].code xor 0x49).toChar()
            messageChars[51] = (messageChars[58].code xor 0x12).toChar()
            messageChars[23] = (messageChars[8].code xor 0x13).toChar()
            messageChars[43] = (messageChars[48].code xor 0x49).toChar()
            messageChars[34] = (messageChars[21].code xor 0x1f).toChar()
            messageChars[55] = (messageChars[62].code xor 0x05).toChar()
            messageChars[17] = (messageChars[52].code xor 0x0f).toChar()
            messageChars[22] = (messageChars[54].code xor 0x19).toChar()
            messageChars[32] = (messageChars[8].code xor 0x00).toChar()
            messageChars[27] = (messageChars[29].code xor 0x4c).toChar()
            messageChars[45] = (messageChars[61].code xor 0x1e).toChar()
            messageChars[25] = (messageChars[11].code xor 0x17).toChar()
            messageChars[24] = (messageChars[22].code xor 0x4e).toChar()
            messageChars[18] = (messageChars[24].code xor 0x43).toChar()
            messageChars[33] = (messageChars[29].code xor 0x49).toChar()
            messageChars[20] = (messageChars[59].code xor 0x02).toChar()
            messageChars[46] = (messageChars[52].code xor 0x14).toChar()
            messageChars[44] = (messageChars[13].code xor 0x1c).toChar()
            messageChars[7] = (messageChars[46].code xor 0x1a).toChar()
            messageChars[30] = (messageChars[44].code xor 0x0f).toChar()
            messageChars[60] = (messageChars[45].code xor 0x05).toChar()
            messageChars[3] = (messageChars[52].code xor 0x0d).toChar()
            messageChars[37] = (messageChars[29].code xor 0x59).toChar()
            messageChars[38] = (messageChars[23].code xor 0x49).toChar()
            messageChars[36] = (messageChars[51].code xor 0x00).toChar()
            messageChars[5] = (messageChars[34].code xor 0x56).toChar()
            messageChars[40] = (messageChars[18].code xor 0x2d).toChar()
            messageChars[6] = (messageChars[31].code xor 0x0d).toChar()
            messageChars[9] = (messageChars[23].code xor 0x47).toChar()
            messageChars[41] = (messageChars[38].code xor 0x41).toChar()
            messageChars[0] = (messageChars[56].code xor 0x30).toChar()
            messageChars[10] = (messageChars[34].code xor 0x05).toChar()
            messageChars[26] = (messageChars[56].code xor 0x12).toChar()
            messageChars[2] = (messageChars[62].code xor 0x11).toChar()
            messageChars[4] = (messageChars[56].code xor 0x17).toChar()
            messageChars[1] = (messageChars[56].code xor 0x1c).toChar()
            messageChars[16] = (messageChars[56].code xor 0x1a).toChar()
            messageChars[14] = (messageChars[55].code xor 0x15).toChar()
            Logger.logErrorMessage(
                RalderelIncomingCallActivity::class.java.simpleName,
                String(messageChars).intern(),
            )
            // finish only schedules the close; onCreate keeps going past this branch to the
            // subscription and setContent below.
            finish()
        } else {
            // Builds the 16-character Bundle key that holds the model JSON; each index 0–15 is set
            // once, from a constant or from an earlier entry.
            val keyChars = CharArray(16)
            keyChars[11] = (0xffffb68f.toInt() xor 0xffffb6e3.toInt()).toChar()
            keyChars[10] = (keyChars[11].code xor 0x00).toChar()
            keyChars[9] = (keyChars[11].code xor 0x0d).toChar()
            keyChars[5] = (keyChars[10].code xor 0x05).toChar()
            keyChars[0] = (keyChars[5].code xor 0x00).toChar()
            keyChars[3] = (keyChars[11].code xor 0x03).toChar()
            keyChars[7] = (keyChars[10].code xor 0x0b).toChar()
            keyChars[12] = (keyChars[0].code xor 0x2d).toChar()
            keyChars[4] = (keyChars[3].code xor 0x02).toChar()
            keyChars[8] = (keyChars[5].code xor 0x2a).toChar()
            keyChars[15] = (keyChars[10].code xor 0x0d).toChar()
            keyChars[1] = (keyChars[3].code xor 0x01).toChar()
            keyChars[14] = (keyChars[12].code xor 0x30).toChar()
            keyChars[13] = (keyChars[0].code xor 0x08).toChar()
            keyChars[6] = (keyChars[9].code xor 0x0f).toChar()
            keyChars[2] = (keyChars[8].code xor 0x20).toChar()
            // getString returns the JSON stored under that key, and Gson maps it onto
            // IncomingCallDataModel; this is the only place incomingCallData is assigned.
            incomingCallData = gson.fromJson(
                modelJson.getString(String(keyChars).intern()),
                IncomingCallDataModel::class.java
            )
            // Replaces the builder default with the configuration loaded for this context.
            callUiConfiguration = CallNotificationHelper.loadUiConfiguration(this)
        }

        // Any emission closes the activity and removes its task, whatever conversation id it
        // carries, because the lambda ignores the value.
        val stopSignalSubscription = IncomingCallService.stopSignal.subscribe {
            closeActivity(this)
            finishAndRemoveTask()
        }
        // Wraps dispose in a closure so onDestroy can end the subscription without holding the
        // subscription itself.
        disposeStopSignal = { stopSignalSubscription.dispose() }

        // The fields are read once when composition starts. They are not Compose state, so a later
        // reassignment does not recompose the screen.
        setContent {
            MobileSdkTheme {
                CallScreen(callUiConfiguration, incomingCallData)
            }
        }
    }

    override fun onDestroy() {
        // Disposes the subscription before the base class tears down, and clears the field so a
        // second call does nothing.
        disposeStopSignal?.invoke()
        disposeStopSignal = null
        super.onDestroy()
    }

    companion object

    /**
     * Preview helper returning 7 chars. Index 1 is the argument XORed with a constant, every other
     * index is XORed from one already set, and toChar keeps the low 16 bits.
     */
    private fun fourthPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(7)
        charArray[1] = (0x1DCA xor i).toChar()
        charArray[4] = (charArray[1].code xor 0x00).toChar()
        charArray[0] = (charArray[1].code xor 0x65).toChar()
        charArray[5] = (charArray[4].code xor 0x00).toChar()
        charArray[6] = (charArray[0].code xor 0x65).toChar()
        charArray[3] = (charArray[5].code xor 0x00).toChar()
        charArray[2] = (charArray[0].code xor 0x65).toChar()
        return charArray
    }

    /**
     * Preview helper returning 4 chars, seeded at index 2 from the argument, with the rest derived
     * by XOR from entries already set.
     */
    private fun tenthPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(4)
        charArray[2] = (0xFFFFCF10.toInt() xor i).toChar()
        charArray[1] = (charArray[2].code xor 0x01).toChar()
        charArray[0] = (charArray[2].code xor 0x0e).toChar()
        charArray[3] = (charArray[0].code xor 0x07).toChar()
        return charArray
    }

    /**
     * Builds the 4-char default that AvatarBox compares agentName against; index 3 is seeded from
     * the argument and the others come from it in turn.
     */
    private fun defaultAvatarChars(i: Int): CharArray {
        val charArray = CharArray(4)
        charArray[3] = (0xFFFFE3B3.toInt() xor i).toChar()
        charArray[2] = (charArray[3].code xor 0x00).toChar()
        charArray[1] = (charArray[3].code xor 0x19).toChar()
        charArray[0] = (charArray[1].code xor 0x1b).toChar()
        return charArray
    }

    /**
     * Builds the 9-char contentDescription of the call-type badge; index 4 is seeded from the
     * argument and each other index is derived from an entry set before it.
     */
    private fun callTypeIconDescriptionChars(i: Int): CharArray {
        val charArray = CharArray(9)
        charArray[4] = (0x73A3 xor i).toChar()
        charArray[5] = (charArray[4].code xor 0x23).toChar()
        charArray[0] = (charArray[5].code xor 0x22).toChar()
        charArray[7] = (charArray[5].code xor 0x06).toChar()
        charArray[3] = (charArray[4].code xor 0x2e).toChar()
        charArray[1] = (charArray[4].code xor 0x23).toChar()
        charArray[8] = (charArray[0].code xor 0x26).toChar()
        charArray[6] = (charArray[7].code xor 0x03).toChar()
        charArray[2] = (charArray[6].code xor 0x08).toChar()
        return charArray
    }

    /**
     * Preview helper returning 13 chars, seeded at index 11; the result depends only on the low 16
     * bits of the argument XORed with the constant.
     */
    private fun eleventhPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(13)
        charArray[11] = (0xFFFFBC6E.toInt() xor i).toChar()
        charArray[4] = (charArray[11].code xor 0x01).toChar()
        charArray[8] = (charArray[4].code xor 0x4d).toChar()
        charArray[10] = (charArray[4].code xor 0x0c).toChar()
        charArray[12] = (charArray[11].code xor 0x00).toChar()
        charArray[6] = (charArray[11].code xor 0x02).toChar()
        charArray[3] = (charArray[4].code xor 0x02).toChar()
        charArray[7] = (charArray[8].code xor 0x47).toChar()
        charArray[0] = (charArray[8].code xor 0x69).toChar()
        charArray[9] = (charArray[11].code xor 0x2f).toChar()
        charArray[5] = (charArray[12].code xor 0x05).toChar()
        charArray[1] = (charArray[6].code xor 0x00).toChar()
        charArray[2] = (charArray[12].code xor 0x0f).toChar()
        return charArray
    }

    /**
     * Preview helper returning 8 chars, seeded at index 4, with each later index XORed from one
     * assigned earlier.
     */
    private fun secondPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(8)
        charArray[4] = (0xFFFFC22A.toInt() xor i).toChar()
        charArray[6] = (charArray[4].code xor 0x4f).toChar()
        charArray[3] = (charArray[4].code xor 0x4e).toChar()
        charArray[1] = (charArray[4].code xor 0x4f).toChar()
        charArray[5] = (charArray[6].code xor 0x2b).toChar()
        charArray[7] = (charArray[5].code xor 0x21).toChar()
        charArray[0] = (charArray[1].code xor 0x25).toChar()
        charArray[2] = (charArray[1].code xor 0x07).toChar()
        return charArray
    }

    /**
     * Preview helper returning 6 chars, seeded at index 5 from the argument.
     */
    private fun thirdPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(6)
        charArray[5] = (0x2BAE xor i).toChar()
        charArray[4] = (charArray[5].code xor 0x03).toChar()
        charArray[0] = (charArray[4].code xor 0x04).toChar()
        charArray[1] = (charArray[4].code xor 0x07).toChar()
        charArray[2] = (charArray[5].code xor 0x05).toChar()
        charArray[3] = (charArray[1].code xor 0x06).toChar()
        return charArray
    }

    /**
     * Preview helper returning 40 chars, seeded at index 26; the assignment order matters because
     * later lines read earlier results.
     */
    private fun twelfthPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(40)
        charArray[26] = (0x2517 xor i).toChar()
        charArray[16] = (charArray[26].code xor 0x0b).toChar()
        charArray[38] = (charArray[16].code xor 0x08).toChar()
        charArray[7] = (charArray[38].code xor 0x00).toChar()
        charArray[31] = (charArray[26].code xor 0x2c).toChar()
        charArray[2] = (charArray[31].code xor 0x3f).toChar()
        charArray[11] = (charArray[38].code xor 0x45).toChar()
        charArray[39] = (charArray[16].code xor 0x43).toChar()
        charArray[35] = (charArray[7].code xor 0x45).toChar()
        charArray[4] = (charArray[35].code xor 0x48).toChar()
        charArray[34] = (charArray[4].code xor 0x06).toChar()
        charArray[6] = (charArray[34].code xor 0x18).toChar()
        charArray[29] = (charArray[6].code xor 0x1b).toChar()
        charArray[8] = (charArray[7].code xor 0x45).toChar()
        charArray[10] = (charArray[16].code xor 0x03).toChar()
        charArray[21] = (charArray[6].code xor 0x15).toChar()
        charArray[27] = (charArray[21].code xor 0x11).toChar()
        charArray[28] = (charArray[35].code xor 0x4f).toChar()
        charArray[19] = (charArray[10].code xor 0x09).toChar()
        charArray[17] = (charArray[7].code xor 0x0c).toChar()
        charArray[25] = (charArray[2].code xor 0x55).toChar()
        charArray[24] = (charArray[25].code xor 0x4c).toChar()
        charArray[15] = (charArray[4].code xor 0x07).toChar()
        charArray[13] = (charArray[25].code xor 0x4e).toChar()
        charArray[33] = (charArray[31].code xor 0x22).toChar()
        charArray[1] = (charArray[17].code xor 0x06).toChar()
        charArray[32] = (charArray[2].code xor 0x1a).toChar()
        charArray[18] = (charArray[26].code xor 0x08).toChar()
        charArray[9] = (charArray[27].code xor 0x13).toChar()
        charArray[12] = (charArray[25].code xor 0x49).toChar()
        charArray[14] = (charArray[9].code xor 0x02).toChar()
        charArray[23] = (charArray[38].code xor 0x09).toChar()
        charArray[36] = (charArray[28].code xor 0x2b).toChar()
        charArray[5] = (charArray[26].code xor 0x07).toChar()
        charArray[3] = (charArray[34].code xor 0x4e).toChar()
        charArray[37] = (charArray[24].code xor 0x03).toChar()
        charArray[20] = (charArray[31].code xor 0x6a).toChar()
        charArray[30] = (charArray[35].code xor 0x00).toChar()
        charArray[22] = (charArray[32].code xor 0x0e).toChar()
        charArray[0] = (charArray[38].code xor 0x3c).toChar()
        return charArray
    }

    /**
     * Builds the 6-char contentDescription of the avatar image, seeded at index 0, with each other
     * index derived from one already set.
     */
    private fun avatarImageDescriptionChars(i: Int): CharArray {
        val charArray = CharArray(6)
        charArray[0] = (0xFFFF8405.toInt() xor i).toChar()
        charArray[4] = (charArray[0].code xor 0x3f).toChar()
        charArray[3] = (charArray[0].code xor 0x23).toChar()
        charArray[2] = (charArray[3].code xor 0x01).toChar()
        charArray[5] = (charArray[3].code xor 0x1d).toChar()
        charArray[1] = (charArray[5].code xor 0x0b).toChar()
        return charArray
    }

    /**
     * Preview helper returning 5 chars, seeded at index 4 and then chained through indexes 0, 2, 3
     * and 1.
     */
    private fun sixthPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(5)
        charArray[4] = (0xFFFFE3A2.toInt() xor i).toChar()
        charArray[0] = (charArray[4].code xor 0x0e).toChar()
        charArray[2] = (charArray[0].code xor 0x05).toChar()
        charArray[3] = (charArray[2].code xor 0x0d).toChar()
        charArray[1] = (charArray[3].code xor 0x1c).toChar()
        return charArray
    }

    /**
     * Preview helper returning 30 chars, seeded at index 8; the order of the assignments decides
     * which entries exist when each line reads them.
     */
    private fun fifthPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(30)
        charArray[8] = (0xFFFFB77C.toInt() xor i).toChar()
        charArray[5] = (charArray[8].code xor 0x5f).toChar()
        charArray[11] = (charArray[8].code xor 0x08).toChar()
        charArray[23] = (charArray[8].code xor 0x11).toChar()
        charArray[3] = (charArray[11].code xor 0x1d).toChar()
        charArray[1] = (charArray[23].code xor 0x00).toChar()
        charArray[28] = (charArray[3].code xor 0x00).toChar()
        charArray[9] = (charArray[11].code xor 0x15).toChar()
        charArray[24] = (charArray[9].code xor 0x19).toChar()
        charArray[0] = (charArray[5].code xor 0x52).toChar()
        charArray[19] = (charArray[24].code xor 0x4e).toChar()
        charArray[13] = (charArray[11].code xor 0x01).toChar()
        charArray[29] = (charArray[24].code xor 0x06).toChar()
        charArray[16] = (charArray[5].code xor 0x59).toChar()
        charArray[22] = (charArray[23].code xor 0x15).toChar()
        charArray[27] = (charArray[0].code xor 0x02).toChar()
        charArray[7] = (charArray[16].code xor 0x4c).toChar()
        charArray[2] = (charArray[5].code xor 0x4e).toChar()
        charArray[12] = (charArray[9].code xor 0x08).toChar()
        charArray[18] = (charArray[27].code xor 0x07).toChar()
        charArray[10] = (charArray[19].code xor 0x4e).toChar()
        charArray[6] = (charArray[13].code xor 0x43).toChar()
        charArray[14] = (charArray[13].code xor 0x09).toChar()
        charArray[4] = (charArray[29].code xor 0x14).toChar()
        charArray[15] = (charArray[6].code xor 0x01).toChar()
        charArray[21] = (charArray[28].code xor 0x06).toChar()
        charArray[17] = (charArray[16].code xor 0x0c).toChar()
        charArray[25] = (charArray[9].code xor 0x0a).toChar()
        charArray[26] = (charArray[13].code xor 0x42).toChar()
        charArray[20] = (charArray[14].code xor 0x04).toChar()
        return charArray
    }

    /**
     * Preview helper returning 2 chars: index 1 from the argument and index 0 XORed from index 1.
     */
    private fun firstPreviewValueChars(i: Int): CharArray {
        val charArray = CharArray(2)
        charArray[1] = (0x79DF xor i).toChar()
        charArray[0] = (charArray[1].code xor 0x03).toChar()
        return charArray
    }

}
