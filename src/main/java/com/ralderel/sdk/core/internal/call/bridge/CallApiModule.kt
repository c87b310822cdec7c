/*
 * Declares the call bridge contract. CallApiModule adds nothing to the member-less interface it
 * extends, so the working surface is the nested interface. Its methods take session, subscriber,
 * publisher, call or device id strings plus plain values, and all return Unit, so none of them
 * hands a result back to its caller.
 */
package com.ralderel.sdk.core.internal.call.bridge

interface CallApiModule : INativeToJsFunctionApiCallModule {
    /**
     * Because it is nested, this interface is not a supertype of CallApiModule. An implementer of
     * CallApiModule gets none of these methods unless it also implements this interface.
     */
    interface IJsToNativeFunctionApiCallModule {
        fun initSession(sessionId: String, apiKey: String, token: String, connectionId: String, region: String)
        fun connectToSession(sessionId: String, token: String)
        fun disconnectFromSession(sessionId: String)

        fun initLiveKitSession(sessionId: String, token: String)

        fun getSubscriberSnapshots(subscriberId: String)
        fun subscribeToStream(subscriberId: String, streamId: String)

        /**
         * All ten parameters are Strings, so swapping two arguments still compiles; keep the
         * declared order.
         */
        fun showInboundCallUi(callId: String, callerName: String, callerEmail: String, callerAvatar: String, callerRole: String, title: String, subTitle: String, activationText: String, rejectText: String, ringtone: String)
        fun hideInboundCallUi(callId: String, ringtone: String)

        // Publisher functions
        fun initPublisher(publisherId: String, name: String, publishAudio: Boolean, publishVideo: Boolean, videoSource: String)
        /**
         * Takes x, y, width and height in the same order as the Bounds constructor.
         */
        fun adjustPublisherContainerPosition(publisherId: String, x: Float, y: Float, width: Float, height: Float)
        fun adjustSubscriberContainerPosition(subscriberId: String, x: Float, y: Float, width: Float, height: Float)
        fun cycleVideo(publisherId: String)
        fun publishAudio(publisherId: String, enabled: Boolean)
        fun publishVideo(publisherId: String, enabled: Boolean)
        fun publishLocalStreamToSession(publisherId: String)
        fun unpublishLocalStreamFromSession(publisherId: String)
        fun changeBackground(publisherId: String, enabled: Boolean)
        fun changeAudioOutput(deviceId: String)
        fun requestPublishingPermissions(publisherId: String)
        fun updatePublisherDialInState(publisherId: String, dialInActive: Boolean)
    }

    object JsToNativeEventApiCallConstants {
        object OtherActiveCallParticipantsChanged
    }

}
