package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.codec.CodecSelector

// Accepts a camera settings and codec selection pair without using either value.
internal val discardSettingsAndCodec: suspend (CameraSettings, CodecSelector) -> Unit = { _, _ -> }
