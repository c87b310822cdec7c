/*
 * Stand-in for PushData of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

/**
 * A marketing push or in-app message as the server sends it (read with Gson).
 */
public class PushData {
    public String template;
    public String creativeId;
    public String taskId;
    public String eventId;
    public String dismissEvent;
    public boolean constrainWidths;
    public Content content;
    public Action[] actions;

    public static class Content {
        public String title;
        public String body;
        public String graphic;
        public MsgFont titleFont;
        public MsgFont bodyFont;
        public MsgColor background;
        public MsgColor graphicBorder;
    }

    public static class MsgFont {
        public String color;
        public int size;
        public String style;
    }

    public static class MsgColor {
        public String color;
        public boolean border;
        public String borderColor;
    }

    public static class Action {
        public String label;
        public String link;
        public String event;
        public int cornerRadius;
        public MsgFont font;
        public MsgColor background;
    }
}
