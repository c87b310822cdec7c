package com.garmeren.mobrix.virtualassistant.utils

import com.garmeren.mobrix.virtualassistant.remote.domain.Deeplink
import com.garmeren.mobrix.virtualassistant.remote.domain.SenderType
import com.garmeren.mobrix.virtualassistant.remote.domain.VambMessage
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class ChatMessageExtTest {

    /** VA-01's answer with a deep link: alone, its bubble opens the link; beside rich text, a bubble of its own after it does. */
    @Test
    fun deepLinkBesideRichTextGetsItsOwnBubble() {
        fun links(richText: String?) = VambMessage("1", Instant.now().toString(), SenderType.BOT, "Received", richText = richText,
            deeplink = Deeplink("Your client number", "rbcz://profile_client_number")).toChatBubbles().map { it.message.deeplink?.url }
        assertEquals(listOf("rbcz://profile_client_number"), links(null))
        assertEquals(listOf(null, "rbcz://profile_client_number"), links("**Received**"))
    }
}
