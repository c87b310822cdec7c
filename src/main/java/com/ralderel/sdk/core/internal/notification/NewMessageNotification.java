/*
 * Models a notification whose type is always NEW_MESSAGE. It passes title, body, icon and channel
 * id unchanged to AbstractNotification, which stores them. When
 * NotificationClickedHandler.handleNotification gets an instance of this type, it uses the body as
 * the conversation id and asks for the UI with the NEW_MESSAGES reason. toString builds three
 * label strings from char arithmetic and joins them with the body, channel id and icon.
 */
package com.ralderel.sdk.core.internal.notification;

public class NewMessageNotification extends AbstractNotification {

  /**
   * The type is fixed here rather than taken from the caller, so the switch in handleNotification
   * always sends instances of this class down its NEW_MESSAGE branch.
   */
  public NewMessageNotification(String title, String body, int icon, String channelId) {
    super(ENotificationType.NEW_MESSAGE, title, body, icon, channelId);
  }

  @Override
  public String toString() {
    char[] beforeBody = new char[41];
    beforeBody[5] = (char) (0x69c9 ^ 0x69ba);
    beforeBody[18] = (char) (beforeBody[5] ^ 7);
    beforeBody[36] = (char) (beforeBody[18] ^ 0x1a);
    beforeBody[17] = (char) (beforeBody[36] ^ 0xf);
    beforeBody[6] = (char) (beforeBody[36] ^ 0x1d);
    beforeBody[13] = (char) (beforeBody[5] ^ 0x1a);
    beforeBody[8] = (char) (beforeBody[17] ^ 6);
    beforeBody[3] = (char) (beforeBody[6] ^ 0x3e);
    beforeBody[22] = (char) (beforeBody[3] ^ 0x36);
    beforeBody[12] = (char) (beforeBody[8] ^ 0x13);
    beforeBody[9] = (char) (beforeBody[5] ^ 0x16);
    beforeBody[2] = (char) (beforeBody[3] ^ 0x3a);
    beforeBody[11] = (char) (beforeBody[17] ^ 0xe);
    beforeBody[0] = (char) (beforeBody[22] ^ 0x35);
    beforeBody[34] = (char) (beforeBody[17] ^ 8);
    beforeBody[26] = (char) (beforeBody[22] ^ 0x14);
    beforeBody[27] = (char) (beforeBody[0] ^ 0x20);
    beforeBody[1] = (char) (beforeBody[3] ^ 0x28);
    beforeBody[23] = (char) (beforeBody[1] ^ 0x49);
    beforeBody[37] = (char) (beforeBody[0] ^ 7);
    beforeBody[10] = (char) (beforeBody[17] ^ 0x2f);
    beforeBody[40] = (char) (beforeBody[2] ^ 0x50);
    beforeBody[33] = (char) (beforeBody[40] ^ 0x53);
    beforeBody[35] = (char) (beforeBody[8] ^ 8);
    beforeBody[7] = (char) (beforeBody[37] ^ 0x28);
    beforeBody[29] = (char) (beforeBody[17] ^ 4);
    beforeBody[30] = (char) (beforeBody[9] ^ 0x17);
    beforeBody[21] = (char) (beforeBody[26] ^ 1);
    beforeBody[15] = (char) (beforeBody[6] ^ 0x1a);
    beforeBody[31] = (char) (beforeBody[30] ^ 1);
    beforeBody[32] = (char) (beforeBody[7] ^ 0);
    beforeBody[16] = (char) (beforeBody[22] ^ 0x18);
    beforeBody[39] = (char) (beforeBody[26] ^ 0x52);
    beforeBody[14] = (char) (beforeBody[37] ^ 0x2f);
    beforeBody[20] = (char) (beforeBody[29] ^ 0xa);
    beforeBody[19] = (char) (beforeBody[7] ^ 8);
    beforeBody[24] = (char) (beforeBody[40] ^ 7);
    beforeBody[38] = (char) (beforeBody[32] ^ 5);
    beforeBody[25] = (char) (beforeBody[11] ^ 0xc);
    beforeBody[28] = (char) (beforeBody[36] ^ 0x18);
    beforeBody[4] = (char) (beforeBody[10] ^ 0x2b);

    // This array is built the same way as the one above, with one seed slot and then a chain of
    // XORs over earlier slots, so reordering the lines changes the resulting label.
    char[] beforeChannelId = new char[12];
    beforeChannelId[7] = (char) (0x650f ^ 0x656b);
    beforeChannelId[9] = (char) (beforeChannelId[7] ^ 0);
    beforeChannelId[2] = (char) (beforeChannelId[9] ^ 0x10);
    beforeChannelId[11] = (char) (beforeChannelId[2] ^ 0x53);
    beforeChannelId[0] = (char) (beforeChannelId[2] ^ 0x58);
    beforeChannelId[10] = (char) (beforeChannelId[2] ^ 0x49);
    beforeChannelId[5] = (char) (beforeChannelId[2] ^ 0x11);
    beforeChannelId[6] = (char) (beforeChannelId[0] ^ 0x4d);
    beforeChannelId[3] = (char) (beforeChannelId[9] ^ 0xc);
    beforeChannelId[4] = (char) (beforeChannelId[6] ^ 0x13);
    beforeChannelId[1] = (char) (beforeChannelId[3] ^ 0x48);
    beforeChannelId[8] = (char) (beforeChannelId[10] ^ 0x74);

    // This is the third label array and follows the same rule: slot 8 is seeded first and every
    // other slot is derived from an already assigned slot.
    char[] beforeIcon = new char[20];
    beforeIcon[8] = (char) (0x1f1b ^ 0x1f78);
    beforeIcon[1] = (char) (beforeIcon[8] ^ 0x43);
    beforeIcon[11] = (char) (beforeIcon[8] ^ 0xa);
    beforeIcon[17] = (char) (beforeIcon[1] ^ 0x4e);
    beforeIcon[5] = (char) (beforeIcon[1] ^ 0x49);
    beforeIcon[13] = (char) (beforeIcon[8] ^ 0xd);
    beforeIcon[4] = (char) (beforeIcon[5] ^ 0x1d);
    beforeIcon[16] = (char) (beforeIcon[17] ^ 0x1b);
    beforeIcon[18] = (char) (beforeIcon[8] ^ 0x17);
    beforeIcon[10] = (char) (beforeIcon[5] ^ 0x1d);
    beforeIcon[9] = (char) (beforeIcon[16] ^ 0x14);
    beforeIcon[19] = (char) (beforeIcon[8] ^ 0x5e);
    beforeIcon[15] = (char) (beforeIcon[9] ^ 0xe);
    beforeIcon[12] = (char) (beforeIcon[1] ^ 0x4f);
    beforeIcon[14] = (char) (beforeIcon[4] ^ 0x37);
    beforeIcon[7] = (char) (beforeIcon[11] ^ 0);
    beforeIcon[6] = (char) (beforeIcon[8] ^ 5);
    beforeIcon[0] = (char) (beforeIcon[10] ^ 0x58);
    beforeIcon[3] = (char) (beforeIcon[16] ^ 0x1a);
    beforeIcon[2] = (char) (beforeIcon[11] ^ 7);

    // intern() returns the pooled copy of each label. String concatenation renders a null body or
    // channelId as "null". The icon is an int, so it appears as its decimal number, and the result
    // ends with a closing brace.
    return new String(beforeBody).intern() + body + "'" +
        new String(beforeChannelId).intern() + channelId + "'" +
        new String(beforeIcon).intern() + icon +
        "}";
  }
}
