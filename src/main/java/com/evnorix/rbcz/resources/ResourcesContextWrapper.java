/*
 * Wraps an Android Context so that getResources returns an RBResources object obtained from
 * RBResourcesProvider, and so that one particular system-service name returns a LayoutInflater
 * cloned onto this wrapper. Other service requests pass through to the wrapped context. Both
 * constructors set the resources and the base context that getSystemService and getResources read
 * later.
 */
package com.evnorix.rbcz.resources;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import com.evnorix.rbcz.util.LanguagePreferencesProvider;

public class ResourcesContextWrapper extends ContextWrapper {

    /**
     * Set only in the constructors and returned unchanged by every getResources call.
     */
    private RBResources resources;
    private Context baseContext;

    /**
     * Uses the provider's default instance, which takes no language preferences, unlike the second
     * constructor.
     */
    @Deprecated
    public ResourcesContextWrapper(Context base) {
        super(base);
        resources = RBResourcesProvider.getInstanceDefault(base.getResources(), base);
        baseContext = base;
    }

    private LayoutInflater layoutInflater;

    @Override
    public Object getSystemService(String name) {
        // Service name that gets a cloned inflater bound to this wrapper
        char[] nameChars = new char[15];
        // The name is built one char at a time: the first char comes from two literals and each
        // later char is XORed from a char set earlier, so reordering these lines changes the name.
        nameChars[2] = (char) (0x742e ^ 0x7457);
        nameChars[6] = (char) (nameChars[2] ^ 0x26);
        nameChars[3] = (char) (nameChars[2] ^ 0x16);
        nameChars[1] = (char) (nameChars[6] ^ 0x3e);
        nameChars[14] = (char) (nameChars[1] ^ 0x13);
        nameChars[11] = (char) (nameChars[6] ^ 0x3e);
        nameChars[10] = (char) (nameChars[14] ^ 0x1e);
        nameChars[13] = (char) (nameChars[1] ^ 4);
        nameChars[7] = (char) (nameChars[6] ^ 0x36);
        nameChars[0] = (char) (nameChars[11] ^ 0xd);
        nameChars[5] = (char) (nameChars[10] ^ 0x18);
        nameChars[8] = (char) (nameChars[1] ^ 0xf);
        nameChars[9] = (char) (nameChars[5] ^ 0x12);
        nameChars[12] = (char) (nameChars[11] ^ 0x15);
        nameChars[4] = (char) (nameChars[0] ^ 0x19);
        if (new String(nameChars).intern().equals(name)) {
            // Created on first request and cached, so every later request gets the same inflater.
            // It is cloned from the base context's inflater but bound to this wrapper, so inflated
            // views get this wrapper as their context and see its resources.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(baseContext).cloneInContext(this);
            }
            return layoutInflater;
        }
        return super.getSystemService(name);
    }

    @Override
    public String getSystemServiceName(Class<?> serviceClass) {
        return super.getSystemServiceName(serviceClass);
    }

    public ResourcesContextWrapper(Context base, LanguagePreferencesProvider languagePreferencesProvider) {
        super(base);
        resources = RBResourcesProvider.getInstance(base.getResources(), base, languagePreferencesProvider);
        baseContext = base;
    }

    @Override
    public RBResources getResources() {
        return resources;
    }
}
