package com.jallelor.sdk.constant

import com.jallelor.sdk.events.Composer

// Publishes the boolean state on the session's event flow.
internal suspend fun frameEmitLambda(player: CameraSessionScope, playing: Boolean) =
    player.frameEvents.emit(Composer.BooleanValue(playing))
