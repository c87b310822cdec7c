package com.garmeren.mobrix.network;

public final class BuildConfig {
}
