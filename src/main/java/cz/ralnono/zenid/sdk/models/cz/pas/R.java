package cz.ralnono.zenid.sdk.models.cz.pas;

public final class R {

    private R() {
    }
}
