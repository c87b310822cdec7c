package com.ralderel.sdk.core.internal.module.conversation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable snapshot of one layer's state that can be passed through a Parcel.
 */
public class LayerInfo implements Parcelable {
    public final String layerId;
    public final ELayerType layerType;
    public final ELayerState layerState;
    public final String title;
    public final boolean visible;
    public final boolean interactive;
    public final boolean closable;

    /**
     * Creates an instance of {@code LayerInfo}, which contains the current state of a layer.
     *
     * @param layerId     The ID of the layer.
     * @param layerType   The type of the layer, which is being displayed
     * @param layerState  The state of the layer (e.g. Active, Approving, etc.)
     * @param title       The title of the layer
     * @param visible     if the layer is visible or not
     * @param interactive if the layer can be interacted with
     * @param closable    if the layer can be closed
     */
    public LayerInfo(String layerId,
                     ELayerType layerType,
                     ELayerState layerState,
                     String title,
                     boolean visible,
                     boolean interactive,
                     boolean closable) {
        this.layerId = layerId;
        this.layerType = layerType;
        this.layerState = layerState;
        this.title = title;
        this.visible = visible;
        this.interactive = interactive;
        this.closable = closable;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.layerId);
        // Enums go in by name(); a null type or state throws here.
        dest.writeString(this.layerType.name());
        dest.writeString(this.layerState.name());
        dest.writeString(this.title);
        // Each boolean takes one byte, 1 or 0. Fields must be read back in exactly this order.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.interactive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.closable ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field; any reordering mixes fields up.
     */
    protected LayerInfo(Parcel in) {
        this.layerId = in.readString();
        // valueOf throws for a name not in the enum and for a null string.
        this.layerType = ELayerType.valueOf(in.readString());
        this.layerState = ELayerState.valueOf(in.readString());
        this.title = in.readString();
        // Any non-zero byte reads as true.
        this.visible = in.readByte() != 0;
        this.interactive = in.readByte() != 0;
        this.closable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LayerInfo> CREATOR = new Parcelable.Creator<LayerInfo>() {
        @Override
        public LayerInfo createFromParcel(Parcel source) {
            return new LayerInfo(source);
        }

        @Override
        public LayerInfo[] newArray(int size) {
            return new LayerInfo[size];
        }
    };
}
