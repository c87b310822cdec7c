package com.garmeren.mobrix.virtualassistant;

public final class BuildConfig {
}
