/*
 * Forwards reads of the platform's secure settings through an injectable instance. getSecureInt
 * throws SettingNotFoundException when the name is absent or not an integer.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import android.content.ContentResolver;
import android.provider.Settings;

import com.dortevik.revelocksdklib.utils.di.Injectable;

@Injectable
public class SecureSettings {

    public int getSecureInt(ContentResolver cr, String name) throws Settings.SettingNotFoundException {
        return Settings.Secure.getInt(cr, name);
    }

    public String getSecureString(ContentResolver cr, String name) {
        return Settings.Secure.getString(cr, name);
    }

}
