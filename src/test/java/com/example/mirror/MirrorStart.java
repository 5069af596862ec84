package com.example.mirror;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.slider.Slider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches MainActivity under Robolectric as a phone would, the user allowing the permissions,
 * and writes the screen to target/start.png. Run by name (see README), not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorStart {
  @Test
  public void start() throws Exception {
    MainActivity activity = Host.launch(true).get();
    // The camera is bound once the brightness slider takes its exposure range.
    Slider brightness = activity.findViewById(R.id.seekBrightness);
    Host.idleUntil(() -> brightness.getValueTo() != 1f);
    View root = activity.getWindow().getDecorView();
    Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(screen));
    try (FileOutputStream out = new FileOutputStream("target/start.png")) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
