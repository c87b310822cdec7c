package com.garmeren.mobrix.qrcode.scanner

/**
 * What the scanner overlay shows besides the camera: nothing more, or the "no code found" alert.
 */
sealed class OverlyState {
    data object Initial : OverlyState()
    data object Error : OverlyState()
}
