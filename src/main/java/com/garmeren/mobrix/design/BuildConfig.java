package com.garmeren.mobrix.design;

public final class BuildConfig {
}
