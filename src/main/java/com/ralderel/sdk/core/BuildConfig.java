package com.ralderel.sdk.core;

public final class BuildConfig {
}
