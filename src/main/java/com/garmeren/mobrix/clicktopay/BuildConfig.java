package com.garmeren.mobrix.clicktopay;

public final class BuildConfig {
}
