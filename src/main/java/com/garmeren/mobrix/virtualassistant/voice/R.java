package com.garmeren.mobrix.virtualassistant.voice;

public final class R {
    private R() { }

    public static final class raw {
        private raw() { }

        public static final int how_help = 2131886099;
    }
}
