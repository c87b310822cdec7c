package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * The prefixes are read once at construction, so later config changes are not seen.
 */
@Injectable
public class PrefixFilter {

    private String[] prefixes;

    @Inject
    public PrefixFilter() {
        this.prefixes = RemoteConfigManager.getOptionalFields();
    }

    public boolean matchesPrefix(String s) {
        for (String prefix : prefixes) {
            if (s.startsWith(prefix)) return true;
        }
		return false;
    }
}
