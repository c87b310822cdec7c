/*
 * Carries a payload string and a detail string between components through a Parcel. Instances can
 * only be built from a Parcel through CREATOR, because the only constructor is private.
 * writeToParcel and the constructor must keep the same field order.
 */
package eu.inmite.lib.spayd.android;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable Spayd result holding a payload and its detail.
 */
public class SpaydResult implements Parcelable {
    /**
     * Final and set only from the Parcel, so a result cannot change after it has been read.
     */
    private final String payload, detail;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Builds a 20-character prefix at run time. The first element comes from a constant pair,
        // and each later element is XORed from one filled in earlier, so reordering these
        // assignments changes the text.
        char[] prefixChars = new char[20];
        prefixChars[0] = (char) (0x447d ^ 0x442e);
        prefixChars[15] = (char) (prefixChars[0] ^ 0x32);
        prefixChars[4] = (char) (prefixChars[0] ^ 0x37);
        prefixChars[16] = (char) (prefixChars[15] ^ 0x18);
        prefixChars[9] = (char) (prefixChars[16] ^ 0x15);
        prefixChars[6] = (char) (prefixChars[16] ^ 0x1c);
        prefixChars[14] = (char) (prefixChars[6] ^ 0x15);
        prefixChars[2] = (char) (prefixChars[15] ^ 0);
        prefixChars[19] = (char) (prefixChars[15] ^ 0x46);
        prefixChars[13] = (char) (prefixChars[15] ^ 0x32);
        prefixChars[12] = (char) (prefixChars[15] ^ 0xc);
        prefixChars[7] = (char) (prefixChars[16] ^ 0xa);
        prefixChars[5] = (char) (prefixChars[13] ^ 1);
        prefixChars[17] = (char) (prefixChars[19] ^ 0x43);
        prefixChars[1] = (char) (prefixChars[19] ^ 0x57);
        prefixChars[3] = (char) (prefixChars[13] ^ 0x2a);
        prefixChars[8] = (char) (prefixChars[17] ^ 0x11);
        prefixChars[18] = (char) (prefixChars[7] ^ 0x4e);
        prefixChars[11] = (char) (prefixChars[9] ^ 0x17);
        prefixChars[10] = (char) (prefixChars[14] ^ 4);
        String prefix = new String(prefixChars).intern();
        String payload = this.payload;
        char[] middleChars = new char[10];
        // Builds the 10-character text placed between the quoted payload and the detail in the
        // same chained way.
        middleChars[8] = (char) (0xffffb68c ^ 0xffffb6e9);
        middleChars[0] = (char) (middleChars[8] ^ 0x49);
        middleChars[7] = (char) (middleChars[8] ^ 6);
        middleChars[5] = (char) (middleChars[7] ^ 0x16);
        middleChars[3] = (char) (middleChars[8] ^ 0x36);
        middleChars[9] = (char) (middleChars[0] ^ 0x11);
        middleChars[6] = (char) (middleChars[8] ^ 0x17);
        middleChars[1] = (char) (middleChars[9] ^ 0x1d);
        middleChars[2] = (char) (middleChars[9] ^ 0x50);
        middleChars[4] = (char) (middleChars[0] ^ 0x43);
        // Joins the prefix, payload, a quote, the middle text, the detail and a closing brace.
        // String concatenation prints a null field as "null".
        return prefix + payload + "'" + new String(middleChars).intern() + detail + "}";
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes payload before detail, and the private constructor reads them back in the same
		// order. Swapping either side would exchange the two values.
		dest.writeString(payload);
		dest.writeString(detail);
	}

	private SpaydResult(Parcel source) {
		payload = source.readString();
		detail = source.readString();
	}



	/**
	 * Required by Parcelable for unmarshalling. It is the only route to new instances.
	 */
	public static final Creator<SpaydResult> CREATOR = new Creator<SpaydResult>() {
		@Override
		public SpaydResult createFromParcel(Parcel source) {
			return new SpaydResult(source);
		}

		@Override
		public SpaydResult[] newArray(int size) {
			// Returns an array of nulls of the given size for the framework to fill.
			return new SpaydResult[size];
		}
	};
}
