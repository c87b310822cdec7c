/*
 * Keeps a RequestLocationUpdatesRequest together with an optional LocationUpdateCallback3 as one
 * record. Each getter reads through to the wrapped request on every call and stores nothing of its
 * own, so later changes to that request show in later results. When the request has no
 * LocationRequest, the priority reads fall back to -1 or an empty label.
 */
package com.huawei.location.cache;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.location.callback.LocationUpdateCallback3;

public class LocationRequestHolder {

    /**
     * Stays null until setCallback is called; neither constructor sets it.
     */
    private LocationUpdateCallback3 callback;
    /**
     * Set once by a constructor and never reassigned; every getter but getCallback reads from it.
     */
    private RequestLocationUpdatesRequest request;

    public LocationRequestHolder() {
        // Gives a fresh, empty request, so the holder never starts without one.
        this(new RequestLocationUpdatesRequest());
    }

    public String getTid() {
        return request.getTid();
    }

    public int getPriority() {
        LocationRequest locationRequest = request.getLocationRequest();
        // -1 stands for "no LocationRequest" and cannot be mistaken for the priority codes matched
        // in getPriorityName.
        if (locationRequest == null) return -1;
        return locationRequest.getPriority();
    }

    // Maps the request priority to a short label; labels are assembled char by char at runtime.
    public String getPriorityName() {
        // Returned both when there is no LocationRequest and for any priority code not listed
        // below.
        String result = "".intern();
        LocationRequest locationRequest = request.getLocationRequest();
        if (locationRequest == null) {
            return result;
        }
        switch (locationRequest.getPriority()) {
            // Several codes share one label: 100 and 400 give the same five-char string, and 102,
            // 104 and 300 give the same seven-char string.
            case 100:
            case 400: {
                char[] cs = new char[5];
                cs[0] = (char) (0x1b50 ^ 0x1b36);
                cs[4] = (char) (cs[0] ^ 2);
                cs[1] = (char) (cs[4] ^ 0x11);
                cs[3] = (char) (cs[0] ^ 3);
                cs[2] = (char) (cs[4] ^ 0x17);
                return new String(cs).intern();
            }
            case 102:
            case 104:
            case 300: {
                char[] cs = new char[7];
                cs[5] = (char) (0x4065 ^ 0x4017);
                cs[3] = (char) (cs[5] ^ 5);
                cs[1] = (char) (cs[3] ^ 0x12);
                cs[6] = (char) (cs[3] ^ 0x1c);
                cs[0] = (char) (cs[1] ^ 0xb);
                cs[4] = (char) (cs[5] ^ 0x1d);
                cs[2] = (char) (cs[6] ^ 0x1f);
                return new String(cs).intern();
            }
            // Code 200 has its own three-char label.
            case 200: {
                char[] cs = new char[3];
                cs[0] = (char) (0x3e84 ^ 0x3ee3);
                cs[2] = (char) (cs[0] ^ 0x14);
                cs[1] = (char) (cs[2] ^ 3);
                return new String(cs).intern();
            }
            // Code 105 has its own seven-char label, which differs from the 102/104/300 one.
            case 105: {
                char[] cs = new char[7];
                cs[2] = (char) (0x151a ^ 0x1569);
                cs[3] = (char) (cs[2] ^ 0);
                cs[0] = (char) (cs[2] ^ 3);
                cs[5] = (char) (cs[3] ^ 5);
                cs[4] = (char) (cs[2] ^ 0x1a);
                cs[6] = (char) (cs[0] ^ 0x15);
                cs[1] = (char) (cs[0] ^ 0x11);
                return new String(cs).intern();
            }
            // An unlisted code, such as the -1 that getPriority returns, gets the empty string
            // rather than an error.
            default:
                return result;
        }
    }

    public LocationRequest getLocationRequest() {
        return request.getLocationRequest();
    }

    public String getUuid() {
        return request.getUuid();
    }

    public RequestLocationUpdatesRequest getRequest() {
        return request;
    }

    public LocationUpdateCallback3 getCallback() {
        return callback;
    }

    public void setCallback(LocationUpdateCallback3 callback) {
        this.callback = callback;
    }

    /**
     * Keeps the given object itself rather than a copy.
     */
    public LocationRequestHolder(RequestLocationUpdatesRequest request) {
        this.request = request;
    }

}
