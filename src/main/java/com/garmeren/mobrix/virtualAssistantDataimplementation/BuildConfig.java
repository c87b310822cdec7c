package com.garmeren.mobrix.virtualAssistantDataimplementation;

public final class BuildConfig {
}
