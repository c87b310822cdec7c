package com.garmeren.mobrix.icons.payment;

public final class BuildConfig {
}
