package com.jallelor.sdk.constant

import com.jallelor.sdk.cameray.CameraType
import com.jallelor.sdk.device.ClientConfig

// Ignores both values and completes with Unit.
internal val continuationLambda: suspend (CameraType?, ClientConfig?) -> Unit = { _, _ -> }
