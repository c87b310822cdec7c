/*
 * A de subclass whose lmn() returns the bundle from de's klm().
 */
package com.huawei.hms.analytics;

import android.os.Bundle;

public final class cy extends de {

    public cy(String opt) {
        super(opt);
    }

    @Override
    public final Bundle lmn() {
        return klm();
    }

}
