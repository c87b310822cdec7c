/*
 * Holds a client's right ids and reports whether any of them starts with a requested id. The
 * investment check uses the "280." prefix.
 */
package com.evnorix.rbcz.data.mch.model;

import androidx.annotation.NonNull;

public class ClientRights {

    public static String RIGHT_INVESTMENT = "280.";

    String[] rights;

    public boolean hasInvestRight() {
        return hasRight(RIGHT_INVESTMENT);
    }

    public boolean hasRight(@NonNull String rightId) {
        if (rights == null) {
            return false;
        }

        for (String right : rights) {
            // Prefix match: with "280." requested, a stored "280.1" also counts. A null entry in
            // the array would throw here.
            if (right.startsWith(rightId)) {
                return true;
            }
        }

        return false;
    }
}
