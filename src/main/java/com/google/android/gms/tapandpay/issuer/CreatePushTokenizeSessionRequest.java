/*
 * Carries a UserAddress and two strings and writes them to a Parcel in the SafeParcelable layout:
 * the address is field 1, the push token field 2 and the device id field 3.
 */
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class CreatePushTokenizeSessionRequest extends AbstractSafeParcelable {

    @RecentlyNonNull
    public static final Parcelable.Creator<CreatePushTokenizeSessionRequest> CREATOR = new a_2();
    final String c;
    final String b;
    final UserAddress a;

    CreatePushTokenizeSessionRequest(UserAddress userAddress, String pushToken, String deviceId) {
        this.a = userAddress;
        this.b = pushToken;
        this.c = deviceId;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@RecentlyNonNull Parcel out, int i) {
        // beginObjectHeader reserves a size header that finishObjectHeader fills in at the end, so
        // every field write must sit between the two calls; with the final argument false, a null
        // value is skipped instead of written.
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, this.a, i, false);
        SafeParcelWriter.writeString(out, 2, this.b, false);
        SafeParcelWriter.writeString(out, 3, this.c, false);
        SafeParcelWriter.finishObjectHeader(out, iBeginObjectHeader);
    }
}
