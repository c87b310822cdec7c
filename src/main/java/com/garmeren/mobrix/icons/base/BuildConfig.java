package com.garmeren.mobrix.icons.base;

public final class BuildConfig {
}
