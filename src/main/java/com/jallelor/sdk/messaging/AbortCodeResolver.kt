package com.jallelor.sdk.messaging

import com.jallelor.sdk.network.model.proto.EnvelopeOuterClass
import com.jallelor.sdk.result.FrameData

class AbortCodeResolver : ResultMapper {

    override fun getAbortCode(frameData: FrameData): String? {
        return abortCodeOrNull(frameData)
    }

    // Only string holders map to the client abort code; everything else has none.
    private fun abortCodeOrNull(frameData: FrameData): String? {
        // The code is the protobuf enum's numeric value as decimal text, not the constant's name.
        return when (frameData) {
            is FrameData.StringHolder -> EnvelopeOuterClass.AbortReason.CLIENT_ABORT.number.toString()
            else -> null
        }
    }
}
