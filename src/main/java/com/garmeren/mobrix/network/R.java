package com.garmeren.mobrix.network;

public final class R {
    private R() { }

}
