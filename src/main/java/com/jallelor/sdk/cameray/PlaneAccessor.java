/*
 * Reads pixel bytes and layout from an android.media.Image through the FrameReader interface. The
 * constructor stores each Plane's Image.Plane and ByteBuffer in two maps, and every accessor reads
 * from those maps. The static dispatch takes an argument array and calls one accessor, chosen by
 * an index it computes from three integer keys.
 */
package com.jallelor.sdk.cameray;

import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

final class PlaneAccessor implements FrameReader {
  private final Image image;
  private final Map<Plane, Image.Plane> planes = new HashMap<>();
  private final Map<Plane, ByteBuffer> buffers = new HashMap<>();

  @Override
  public final int getWidth() {
    int width = this.image.getWidth();
    return width;
  }

  @Override
  public final int getHeight() {
    int height = this.image.getHeight();
    return height;
  }

  @Override
  public final void getBytes(Plane plane, int position, byte[] destination, int offset, int length) {
    ByteBuffer buffer = this.buffers.get(plane);
    ((Buffer) buffer).position(position);
    buffer.get(destination, offset, length);
  }

  @Override
  public final byte getByte(Plane plane, int index) {
    // The absolute get reads at index without moving the buffer's position, so it does not disturb
    // getBytes.
    return this.buffers.get(plane).get(index);
  }

  @Override
  public final int getPixelStride(Plane plane) {
    int pixelStride = this.planes.get(plane).getPixelStride();
    return pixelStride;
  }

  @Override
  public final int getRowStride(Plane plane) {
    int rowStride = this.planes.get(plane).getRowStride();
    return rowStride;
  }

  public PlaneAccessor(Image image) {
    this.image = image;
    Plane[] planeValues;
    int count = (planeValues = Plane.values()).length;

    for(int index = 0; index < count; index = index + 1) {
      Plane plane = planeValues[index];
      // Plane.ordinal() is used as the index into image.getPlanes(), so Plane's declaration order
      // must match the image's plane order, and every constant must be a valid index.
      this.planes.put(plane, image.getPlanes()[plane.ordinal()]);
      this.buffers.put(plane, image.getPlanes()[plane.ordinal()].getBuffer());
    }

  }

  // The three keys encode which accessor runs; any index other than 1 to 5 reads the height.
  public static Object dispatch(Object[] args, int first, int second, int third) {
    int notSecond = ~second;
    int notFirst = ~first;
    int notThird = ~third;
    int index = first * 495 + second * -493 + (first | notSecond) * -988 + (second | notFirst | notThird) * 494
        + (~(first | second) | (~(notThird | second) | ~(notSecond | notFirst))) * 494;
    // args[0] must be the target accessor, and args[1] onward hold that case's parameters in
    // order.
    PlaneAccessor accessor = (PlaneAccessor) args[0];
    switch(index) {
    case 1:
      return accessor.getByte((Plane) args[1], ((Number) args[2]).intValue());
    case 2:
      accessor.getBytes((Plane) args[1], ((Number) args[2]).intValue(), (byte[]) args[3],
          ((Number) args[4]).intValue(), ((Number) args[5]).intValue());
      return null;
    case 3:
      return accessor.getPixelStride((Plane) args[1]);
    case 4:
      return accessor.getRowStride((Plane) args[1]);
    case 5:
      return accessor.getWidth();
    default:
      return accessor.getHeight();
    }
  }
}
