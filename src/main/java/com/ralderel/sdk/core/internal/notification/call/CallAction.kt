package com.ralderel.sdk.core.internal.notification.call

/**
 * The value is the remote call room id for Decline and Answer, and the empty string for None.
 */
internal sealed class CallAction private constructor(val value: String) {

    class CallActionNone : CallAction("")

    class CallActionDecline(remoteCallRoomId: String) : CallAction(remoteCallRoomId)

    /**
     * Only the Answer action also carries the call type.
     */
    class CallActionAnswer(remoteCallRoomId: String, val callType: ECallType) :
        CallAction(remoteCallRoomId)

    companion object {
        @JvmField
        var none: CallAction = CallActionNone()
    }
}
