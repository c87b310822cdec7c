/*
 * Final exception type whose constructor forwards its message to BugFraudSdkException.
 */
package com.dortevik.revelocksdklib;

import com.buguroo.bugfraudsdklib.BugFraudSdkException;

public final class DortevikSdkException extends BugFraudSdkException {

    public DortevikSdkException(String message) {
        super(message);
    }

}
