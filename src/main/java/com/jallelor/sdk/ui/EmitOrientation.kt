package com.jallelor.sdk.ui

// Publishes the activity's current orientation to the shared sensor orientation flow.
internal suspend fun CaptureActivity.emitOrientation() = with(this.sensorState) { sensorOrientation.emit(this@emitOrientation.orientation) }
