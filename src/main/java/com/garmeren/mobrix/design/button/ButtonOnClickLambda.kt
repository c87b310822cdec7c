package com.garmeren.mobrix.design.button

/** No-op default [OnClick] handler for buttons. */
internal val ButtonOnClickLambda: () -> Unit = { }
