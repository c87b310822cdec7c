package com.garmeren.mobrix.mobrix_core_qrgenerator;

public final class BuildConfig {
}
