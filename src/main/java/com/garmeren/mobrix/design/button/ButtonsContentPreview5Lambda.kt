package com.garmeren.mobrix.design.button

/** No-op click handler used in the buttons content preview; not a Composable. */
internal val ButtonsContentPreview5Lambda = { }
