package com.garmeren.mobrix.virtualassistant.voice.remote.websocket
