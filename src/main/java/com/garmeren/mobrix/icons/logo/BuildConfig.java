package com.garmeren.mobrix.icons.logo;

public final class BuildConfig {
}
