package com.garmeren.mobrix.qrcode.scanner;

public final class BuildConfig {
}
