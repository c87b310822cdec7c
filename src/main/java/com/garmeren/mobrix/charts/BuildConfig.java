package com.garmeren.mobrix.charts;

public final class BuildConfig {
}
