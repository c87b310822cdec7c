package com.garmeren.mobrix.virtualassistant.voice;

public final class BuildConfig {
}
