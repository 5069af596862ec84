package com.example.mirror.stubs;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's window system (not a compositor): Robolectric's SurfaceView holder has no Surface,
 * so PreviewView gives no frame. This one hands out a valid Surface (an ImageReader's); Robolectric's
 * PixelCopy then copies the SurfaceView as it is drawn. Registered in robolectric.properties.
 */
@Implements(SurfaceView.class)
public class ShadowWindowSurfaceView extends ShadowSurfaceView {
  private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
    private ImageReader reader;

    @Override
    public Surface getSurface() {
      if (reader == null) {
        reader = ImageReader.newInstance(1, 1, PixelFormat.RGBA_8888, 1);
      }
      return reader.getSurface();
    }
  };

  @Override
  @Implementation
  protected SurfaceHolder getHolder() {
    return holder;
  }
}
