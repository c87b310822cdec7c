/*
 * Stand-in for Gesture of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Typing in one field: the press/release events, a hash and the length of the text, the time
 * from first press to last release, and flags.
 */
public class Gesture {
    private final List<TouchEvent> samples = new ArrayList<>();
    private String name;
    private Integer order;
    private Long timestamp;
    private String label;
    private boolean pressed;
    private boolean dragging;

    public List<TouchEvent> getSamples() {
        return samples;
    }

    public List<TouchEvent> getTouchEvents() {
        return samples;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrder() {
        return order;
    }

    public void setIndex(int index) {
        this.order = index;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLabel() {
        return label;
    }

    public String getAction() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isPressed() {
        return pressed;
    }

    public Boolean getState() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public Boolean isInReferencedArea() {
        return dragging;
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }
}
