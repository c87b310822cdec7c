/*
 * Two call kinds, audio and video, as a closed set of constants.
 */
package com.ralderel.sdk.core.internal.notification.call

internal enum class ECallType {
    AUDIO, VIDEO
}
