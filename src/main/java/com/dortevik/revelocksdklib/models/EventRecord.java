/*
 * Builds one flat record of a user interaction: a down gesture and an up gesture, each with its
 * touch samples, tagged with a timestamp, a package name and an activity name. The schema label
 * and the column names are rebuilt from masked character constants on every construction and
 * passed to the SensorPayload constructor. The only way to get an instance is the static factory.
 * It reads each gesture, falls back to nulls for a missing one, and writes every value into one
 * ParamBuilder row. The order of the add and append calls fixes the column positions.
 */
package com.dortevik.revelocksdklib.models;

import androidx.annotation.Nullable;

import com.dortevik.revelocksdklib.models.internal.Gesture;
import com.dortevik.revelocksdklib.models.internal.TouchEvent;

import java.util.List;

/**
 * Instances come only from fromSnapshots, because the constructor is private, and each instance
 * holds the single row that factory adds.
 */
public class EventRecord extends SensorPayload {

    /**
     * Both helpers run again on every construction rather than being cached, but intern() makes
     * each rebuilt string resolve to one shared instance.
     */
    private EventRecord() {
        super(buildTypeName(), buildFieldNames());
    }

    // Field names are assembled at runtime from XOR-masked characters.
    private static String[] buildFieldNames() {
        // The array has eighteen slots, the same count as the eighteen values the factory writes
        // into its row. Adding or removing a value below without changing this list breaks that
        // match.
        String[] names = new String[18];
        // Each name follows the same pattern. One slot is seeded by XORing two constants, each
        // later slot is derived from a slot already set, and the filled array becomes a String. A
        // slot must be written before any line reads it, so these lines cannot be reordered
        // freely.
        char[] chars0 = new char[2];
        chars0[0] = (char) (0x36b ^ 0x302);
        chars0[1] = (char) (chars0[0] ^ 0xd);
        names[0] = new String(chars0).intern();
        char[] chars1 = new char[9];
        // The matching 0xffff high halves cancel under XOR, and the cast to char keeps only the
        // low 16 bits. The sign-extended look of these constants therefore has no effect on the
        // result.
        chars1[5] = (char) (0xffffc7e3 ^ 0xffffc797);
        chars1[3] = (char) (chars1[5] ^ 0x11);
        chars1[4] = (char) (chars1[5] ^ 7);
        chars1[7] = (char) (chars1[4] ^ 0x1e);
        chars1[8] = (char) (chars1[7] ^ 0x1d);
        chars1[6] = (char) (chars1[4] ^ 0x12);
        chars1[0] = (char) (chars1[3] ^ 0x11);
        chars1[1] = (char) (chars1[5] ^ 0x1d);
        // XOR with zero copies slot 7's character into slot 2 unchanged.
        chars1[2] = (char) (chars1[7] ^ 0);
        // intern() returns the canonical pooled instance, so repeated constructions reuse one
        // String per name instead of keeping duplicates.
        names[1] = new String(chars1).intern();
        char[] chars2 = new char[6];
        chars2[2] = (char) (0x5d5c ^ 0x5d2a);
        chars2[3] = (char) (chars2[2] ^ 0x1f);
        chars2[0] = (char) (chars2[2] ^ 0x12);
        chars2[1] = (char) (chars2[3] ^ 0xc);
        chars2[4] = (char) (chars2[0] ^ 7);
        chars2[5] = (char) (chars2[3] ^ 0xc);
        names[2] = new String(chars2).intern();
        char[] chars3 = new char[8];
        chars3[2] = (char) (0x3401 ^ 0x3477);
        chars3[1] = (char) (chars3[2] ^ 0x13);
        chars3[5] = (char) (chars3[2] ^ 0x13);
        chars3[0] = (char) (chars3[1] ^ 1);
        chars3[7] = (char) (chars3[2] ^ 5);
        chars3[3] = (char) (chars3[5] ^ 0xc);
        chars3[6] = (char) (chars3[0] ^ 0x2b);
        chars3[4] = (char) (chars3[6] ^ 0x2c);
        names[3] = new String(chars3).intern();
        char[] chars4 = new char[9];
        chars4[6] = (char) (0x7bc4 ^ 0x7ba3);
        chars4[2] = (char) (chars4[6] ^ 3);
        chars4[4] = (char) (chars4[2] ^ 1);
        chars4[7] = (char) (chars4[4] ^ 0x11);
        chars4[0] = (char) (chars4[6] ^ 0x12);
        chars4[8] = (char) (chars4[7] ^ 0x1c);
        chars4[1] = (char) (chars4[4] ^ 0xc);
        chars4[3] = (char) (chars4[1] ^ 0x25);
        chars4[5] = (char) (chars4[8] ^ 6);
        names[4] = new String(chars4).intern();
        char[] chars5 = new char[7];
        chars5[5] = (char) (0xffffb926 ^ 0xffffb955);
        chars5[2] = (char) (chars5[5] ^ 0x17);
        chars5[3] = (char) (chars5[2] ^ 0x2c);
        chars5[1] = (char) (chars5[5] ^ 0x1a);
        chars5[4] = (char) (chars5[5] ^ 0x12);
        chars5[0] = (char) (chars5[2] ^ 0x11);
        chars5[6] = (char) (chars5[0] ^ 0x1d);
        names[5] = new String(chars5).intern();
        char[] chars6 = new char[11];
        chars6[3] = (char) (0x1389 ^ 0x13cd);
        chars6[2] = (char) (chars6[3] ^ 0x20);
        chars6[7] = (char) (chars6[3] ^ 0x30);
        chars6[5] = (char) (chars6[2] ^ 0x16);
        chars6[6] = (char) (chars6[3] ^ 0x25);
        chars6[1] = (char) (chars6[5] ^ 0x1b);
        chars6[0] = (char) (chars6[6] ^ 0x14);
        chars6[10] = (char) (chars6[2] ^ 0xa);
        chars6[4] = (char) (chars6[2] ^ 0x11);
        chars6[9] = (char) (chars6[3] ^ 0x2b);
        chars6[8] = (char) (chars6[4] ^ 0x1c);
        names[6] = new String(chars6).intern();
        char[] chars7 = new char[14];
        chars7[4] = (char) (0xffffde83 ^ 0xffffdef1);
        chars7[6] = (char) (chars7[4] ^ 0x17);
        chars7[11] = (char) (chars7[4] ^ 0x1b);
        chars7[2] = (char) (chars7[4] ^ 0x16);
        chars7[13] = (char) (chars7[2] ^ 0xa);
        chars7[7] = (char) (chars7[13] ^ 0);
        chars7[8] = (char) (chars7[2] ^ 0x10);
        chars7[5] = (char) (chars7[13] ^ 7);
        chars7[1] = (char) (chars7[4] ^ 0x1b);
        chars7[9] = (char) (chars7[11] ^ 8);
        chars7[10] = (char) (chars7[2] ^ 0x10);
        chars7[0] = (char) (chars7[1] ^ 0x1c);
        chars7[12] = (char) (chars7[2] ^ 0xb);
        chars7[3] = (char) (chars7[11] ^ 0x26);
        names[7] = new String(chars7).intern();
        char[] chars8 = new char[9];
        chars8[1] = (char) (0xfffffa4a ^ 0xfffffa23);
        chars8[7] = (char) (chars8[1] ^ 0xc);
        chars8[6] = (char) (chars8[1] ^ 0x1d);
        chars8[3] = (char) (chars8[6] ^ 0x24);
        chars8[5] = (char) (chars8[6] ^ 7);
        chars8[2] = (char) (chars8[6] ^ 0x10);
        chars8[4] = (char) (chars8[1] ^ 8);
        chars8[0] = (char) (chars8[2] ^ 0x11);
        chars8[8] = (char) (chars8[7] ^ 1);
        names[8] = new String(chars8).intern();
        char[] chars9 = new char[13];
        chars9[2] = (char) (0xffff8511 ^ 0xffff8575);
        chars9[12] = (char) (chars9[2] ^ 0x17);
        chars9[10] = (char) (chars9[12] ^ 0x18);
        chars9[0] = (char) (chars9[12] ^ 6);
        chars9[1] = (char) (chars9[10] ^ 2);
        chars9[5] = (char) (chars9[0] ^ 0xc);
        chars9[11] = (char) (chars9[2] ^ 1);
        chars9[4] = (char) (chars9[10] ^ 0xe);
        chars9[3] = (char) (chars9[10] ^ 0x20);
        chars9[6] = (char) (chars9[0] ^ 6);
        chars9[7] = (char) (chars9[6] ^ 7);
        chars9[8] = (char) (chars9[6] ^ 1);
        chars9[9] = (char) (chars9[2] ^ 0xb);
        names[9] = new String(chars9).intern();
        char[] chars10 = new char[10];
        chars10[7] = (char) (0xffffaa8d ^ 0xffffaaea);
        chars10[6] = (char) (chars10[7] ^ 9);
        chars10[1] = (char) (chars10[6] ^ 0xf);
        chars10[2] = (char) (chars10[7] ^ 0x14);
        chars10[3] = (char) (chars10[1] ^ 0x12);
        chars10[4] = (char) (chars10[2] ^ 0x3f);
        chars10[0] = (char) (chars10[7] ^ 0x17);
        chars10[9] = (char) (chars10[6] ^ 6);
        chars10[5] = (char) (chars10[6] ^ 0xb);
        chars10[8] = (char) (chars10[1] ^ 0x15);
        names[10] = new String(chars10).intern();
        char[] chars11 = new char[8];
        chars11[2] = (char) (0xffffb836 ^ 0xffffb845);
        chars11[7] = (char) (chars11[2] ^ 0x1b);
        chars11[3] = (char) (chars11[2] ^ 0);
        chars11[6] = (char) (chars11[7] ^ 0x1b);
        chars11[0] = (char) (chars11[2] ^ 3);
        chars11[4] = (char) (chars11[0] ^ 0x38);
        chars11[1] = (char) (chars11[2] ^ 0x12);
        chars11[5] = (char) (chars11[6] ^ 0x12);
        names[11] = new String(chars11).intern();
        char[] chars12 = new char[12];
        chars12[0] = (char) (0xffff8a4e ^ 0xffff8a3e);
        chars12[2] = (char) (chars12[0] ^ 3);
        chars12[11] = (char) (chars12[0] ^ 0x1e);
        chars12[1] = (char) (chars12[0] ^ 0x11);
        chars12[8] = (char) (chars12[2] ^ 7);
        chars12[9] = (char) (chars12[8] ^ 0x1d);
        chars12[3] = (char) (chars12[1] ^ 0x12);
        chars12[5] = (char) (chars12[0] ^ 5);
        chars12[4] = (char) (chars12[11] ^ 0x2a);
        chars12[6] = (char) (chars12[8] ^ 6);
        chars12[10] = (char) (chars12[2] ^ 0x1c);
        chars12[7] = (char) (chars12[11] ^ 0xf);
        names[12] = new String(chars12).intern();
        char[] chars13 = new char[15];
        chars13[5] = (char) (0x27a8 ^ 0x27da);
        chars13[11] = (char) (chars13[5] ^ 6);
        chars13[1] = (char) (chars13[5] ^ 0x13);
        chars13[9] = (char) (chars13[1] ^ 0x15);
        chars13[14] = (char) (chars13[1] ^ 0xf);
        chars13[3] = (char) (chars13[11] ^ 7);
        chars13[12] = (char) (chars13[11] ^ 0x1d);
        chars13[4] = (char) (chars13[5] ^ 0x3d);
        chars13[7] = (char) (chars13[5] ^ 0x17);
        chars13[6] = (char) (chars13[7] ^ 0xc);
        chars13[10] = (char) (chars13[6] ^ 8);
        chars13[8] = (char) (chars13[4] ^ 0x21);
        chars13[13] = (char) (chars13[10] ^ 0xe);
        chars13[2] = (char) (chars13[12] ^ 0x1a);
        chars13[0] = (char) (chars13[6] ^ 0x19);
        names[13] = new String(chars13).intern();
        char[] chars14 = new char[10];
        chars14[2] = (char) (0xffff9d26 ^ 0xffff9d55);
        chars14[3] = (char) (chars14[2] ^ 0);
        chars14[8] = (char) (chars14[2] ^ 0x16);
        chars14[0] = (char) (chars14[2] ^ 3);
        chars14[9] = (char) (chars14[0] ^ 0x14);
        chars14[4] = (char) (chars14[3] ^ 0x23);
        chars14[6] = (char) (chars14[8] ^ 0x16);
        chars14[7] = (char) (chars14[3] ^ 7);
        chars14[5] = (char) (chars14[2] ^ 0x12);
        chars14[1] = (char) (chars14[2] ^ 0x12);
        names[14] = new String(chars14).intern();
        char[] chars15 = new char[14];
        chars15[1] = (char) (0x2558 ^ 0x2539);
        chars15[3] = (char) (chars15[1] ^ 0x12);
        chars15[5] = (char) (chars15[3] ^ 0x16);
        chars15[4] = (char) (chars15[5] ^ 0x2e);
        chars15[10] = (char) (chars15[3] ^ 0x1c);
        chars15[12] = (char) (chars15[1] ^ 4);
        chars15[0] = (char) (chars15[5] ^ 0x15);
        chars15[2] = (char) (chars15[0] ^ 3);
        chars15[7] = (char) (chars15[0] ^ 3);
        chars15[13] = (char) (chars15[2] ^ 0);
        chars15[11] = (char) (chars15[13] ^ 0x18);
        chars15[8] = (char) (chars15[2] ^ 7);
        chars15[6] = (char) (chars15[12] ^ 0x1c);
        chars15[9] = (char) (chars15[0] ^ 2);
        names[15] = new String(chars15).intern();
        char[] chars16 = new char[15];
        chars16[8] = (char) (0x1385 ^ 0x13ea);
        chars16[3] = (char) (chars16[8] ^ 0x2e);
        chars16[7] = (char) (chars16[3] ^ 0x22);
        chars16[4] = (char) (chars16[8] ^ 0x1a);
        chars16[5] = (char) (chars16[4] ^ 1);
        chars16[1] = (char) (chars16[8] ^ 6);
        chars16[13] = (char) (chars16[4] ^ 1);
        chars16[12] = (char) (chars16[3] ^ 0x24);
        chars16[11] = (char) (chars16[13] ^ 0x18);
        chars16[2] = (char) (chars16[12] ^ 1);
        chars16[9] = (char) (chars16[2] ^ 9);
        chars16[10] = (char) (chars16[8] ^ 0x1f);
        chars16[0] = (char) (chars16[5] ^ 1);
        chars16[14] = (char) (chars16[7] ^ 6);
        chars16[6] = (char) (chars16[11] ^ 3);
        names[16] = new String(chars16).intern();
        char[] chars17 = new char[16];
        chars17[5] = (char) (0x6bc8 ^ 0x6bbd);
        chars17[11] = (char) (chars17[5] ^ 5);
        chars17[6] = (char) (chars17[11] ^ 4);
        chars17[13] = (char) (chars17[5] ^ 0x10);
        chars17[8] = (char) (chars17[11] ^ 0x13);
        chars17[1] = (char) (chars17[11] ^ 0x11);
        chars17[9] = (char) (chars17[6] ^ 0x1b);
        chars17[10] = (char) (chars17[8] ^ 0xe);
        chars17[14] = (char) (chars17[1] ^ 0x15);
        chars17[7] = (char) (chars17[8] ^ 0xc);
        chars17[0] = (char) (chars17[8] ^ 0x13);
        chars17[15] = (char) (chars17[9] ^ 0xa);
        chars17[4] = (char) (chars17[15] ^ 0x24);
        chars17[3] = (char) (chars17[11] ^ 3);
        chars17[2] = (char) (chars17[3] ^ 0);
        chars17[12] = (char) (chars17[8] ^ 0xf);
        // Every index from 0 to 17 is filled above, so the returned array has no null entries.
        names[17] = new String(chars17).intern();
        return names;
    }

    /**
     * Uses the same seed-and-derive scheme as the field names, filling all 21 positions of a
     * single array. The seed is slot 2, and most other slots chain from slots 1, 2, 7, 9 and 10.
     */
    private static String buildTypeName() {
        char[] typeChars = new char[21];
        // The mirrored 0xffff prefixes cancel here as well, leaving only the low bits for the
        // char.
        typeChars[2] = (char) (0xffffa9bf ^ 0xffffa9dd);
        typeChars[11] = (char) (typeChars[2] ^ 0x16);
        typeChars[3] = (char) (typeChars[2] ^ 0xb);
        typeChars[9] = (char) (typeChars[2] ^ 0xf);
        typeChars[14] = (char) (typeChars[11] ^ 0x17);
        typeChars[17] = (char) (typeChars[9] ^ 2);
        typeChars[1] = (char) (typeChars[2] ^ 0xd);
        typeChars[7] = (char) (typeChars[9] ^ 4);
        typeChars[4] = (char) (typeChars[7] ^ 5);
        typeChars[16] = (char) (typeChars[1] ^ 0x23);
        typeChars[5] = (char) (typeChars[7] ^ 0xc);
        typeChars[0] = (char) (typeChars[7] ^ 4);
        typeChars[10] = (char) (typeChars[1] ^ 0xa);
        typeChars[19] = (char) (typeChars[1] ^ 6);
        typeChars[18] = (char) (typeChars[9] ^ 0xa);
        typeChars[12] = (char) (typeChars[10] ^ 0x17);
        typeChars[20] = (char) (typeChars[19] ^ 7);
        typeChars[6] = (char) (typeChars[3] ^ 0x2b);
        typeChars[13] = (char) (typeChars[10] ^ 0xc);
        typeChars[15] = (char) (typeChars[0] ^ 0x1e);
        // XOR with zero makes slot 8 an exact copy of slot 1.
        typeChars[8] = (char) (typeChars[1] ^ 0);
        // Interned like the field names, so every EventRecord passes the same String instance as
        // its type name.
        return new String(typeChars).intern();
    }

    /**
     * Either gesture may be null. In that case its six values stay null and are still written, so
     * the row keeps its eighteen positions and later columns do not shift. With downGesture null
     * and upGesture present, positions 5 to 10 carry nulls and positions 11 to 16 carry the up
     * gesture's data.
     */
    public static EventRecord fromSnapshots(
            Long timestamp, String packageName, String activityName, @Nullable Gesture downGesture, @Nullable Gesture upGesture
    ) {
        // All locals are boxed types, so null can stand for an absent gesture. A primitive type
        // would force a default such as 0 or false.
        Integer downgOrder = null;
        String downgName = null;
        Long downgTime = null;
        String downgAction = null;
        Boolean downgState = null;
        Boolean downgInref = null;
        ParamBuilder downgEntries = null;
        // Only a non-null gesture is read. Its touch events are turned into a nested ParamBuilder,
        // which is appended as one position rather than spread over several.
        if (downGesture != null) {
            downgOrder = downGesture.getOrder();
            downgName = downGesture.getName();
            downgTime = downGesture.getTimestamp();
            downgAction = downGesture.getAction();
            downgState = downGesture.getState();
            // The in-area flag is read here but written near the end of the row, after both
            // gesture blocks, not beside the gesture's other values.
            downgInref = downGesture.isInReferencedArea();
            downgEntries = buildEntries(downGesture.getTouchEvents());
        }

        // Mirrors the down-gesture block exactly. Any change to one block has to be made in the
        // other so both halves of the row keep the same layout.
        Integer upgOrder = null;
        String upgName = null;
        Long upgTime = null;
        String upgAction = null;
        Boolean upgState = null;
        Boolean upgInref = null;
        ParamBuilder upgEntries = null;
        if (upGesture != null) {
            upgOrder = upGesture.getOrder();
            upgName = upGesture.getName();
            upgTime = upGesture.getTimestamp();
            upgAction = upGesture.getAction();
            upgState = upGesture.getState();
            upgInref = upGesture.isInReferencedArea();
            upgEntries = buildEntries(upGesture.getTouchEvents());
        }

        // The record is created before the row is built. The row is then attached with a single
        // addEntry call, so each record from this factory carries exactly one entry.
        EventRecord eventRecord = new EventRecord();
        // The position of every call is its column. Counting calls in order: log id, timestamp,
        // package and activity take positions 1 to 4, the down gesture takes 5 to 10, the up
        // gesture 11 to 16, and the two in-area flags 17 and 18. The log id is always written as
        // -1.
        eventRecord.addEntry(new ParamBuilder()
                .addInteger(-1) //log id
                .addLong(timestamp) //timestamp
                .addString(packageName) //package name
                .addString(activityName) //activity name
                .addInteger(downgOrder) //first gesture order
                .addString(downgName) //first gesture name
                .addLong(downgTime) //first action timestamp
                .addString(downgAction) //first action type
                .addBoolean(downgState) //button state
                .append(downgEntries) // first gesture entries
                .addInteger(upgOrder) //second gesture order
                .addString(upgName) //second gesture name
                .addLong(upgTime) //second action timestamp
                .addString(upgAction) //next action type
                .addBoolean(upgState) //button state
                .append(upgEntries) // second gesture entries
                .addBoolean(downgInref) //first button in referenced screen area
                .addBoolean(upgInref) // next button in referenced screen area
        );

        // The caller gets a fully populated record, and no other method adds to it here.
        return eventRecord;
    }

    /**
     * Produces one builder with a nested sub-builder appended per touch event, in list order. An
     * empty list gives an empty builder, and a null list throws NullPointerException at the
     * for-each.
     */
    private static ParamBuilder buildEntries(List<TouchEvent> events) {
        ParamBuilder entries = new ParamBuilder();
        // Each event adds six values in a fixed order: session as text, start time, end time,
        // pressure, then the byte sizes of velocity and acceleration. Readers of the row depend on
        // this order.
        for (TouchEvent te: events) {
            entries.append(new ParamBuilder()
                    .addString(te.session.toString())
                    .addLong(te.startTime)
                    .addLong(te.endTime)
                    .addFloat(te.pressure)
                    .append(te.velocity.getByteSize())
                    .append(te.acceleration.getByteSize()));
        }

        // The returned builder is appended by the caller as a single position of the outer row.
        return entries;
    }
}
