package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.models.ReportPacket;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Builds report packets stamped with the current time and the device's tertiary token.
 */
@Injectable
public class ReportProvider {

    private ServerTimeSync clock;
    private IdentityTracker deviceInfo;
    private RemoteConfigManager prefs;

    @Inject
    public ReportProvider(ServerTimeSync clock , IdentityTracker deviceInfo , RemoteConfigManager prefs ){
        this.clock = clock;
        this.deviceInfo = deviceInfo;
        this.prefs = prefs;
    }

    public ReportPacket createReport(){
        ReportPacket packet = new ReportPacket();

        // Time is read before the token, and both go into the packet in a single sendText call.
        Long ts = clock.getTime();
        String tertiaryToken = this.deviceInfo.getTertiaryToken();

        packet.sendText( ts , tertiaryToken );

        return packet;
    }
    /**
     * Enabled state comes from a remote config flag whose key is built on every call.
     */
    public boolean isEnabled(){
        return this.prefs.isFeatureEnabled( new String( featureKeyChars() ).intern() );
    }

    // private
    private char[] featureKeyChars(){
        char[] chars = new char[9];
        chars[6] = (char) ( 0xFFFFD7CE ^ 0xFFFFD7A7);
        chars[1] = (char) ( chars[6] ^ 0x0C);
        chars[2] = (char) ( chars[1] ^ 0x00);
        chars[7] = (char) ( chars[6] ^ 0x1F);
        chars[0] = (char) ( chars[2] ^ 0x0E);
        chars[4] = (char) ( chars[2] ^ 0x24);
        chars[8] = (char) ( chars[0] ^ 0x0E);
        chars[3] = (char) ( chars[6] ^ 0x19);
        chars[5] = (char) ( chars[4] ^ 0x2D);
        return chars;
    }
}
