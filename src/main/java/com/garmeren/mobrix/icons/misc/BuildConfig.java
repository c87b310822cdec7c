package com.garmeren.mobrix.icons.misc;

public final class BuildConfig {
}
