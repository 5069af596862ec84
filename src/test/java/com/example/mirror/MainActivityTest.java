package com.example.mirror;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.Preview;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.example.mirror.activities.GalleryActivity;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
  private MainActivity activity;

  /** Launches with the permissions allowed and waits until the back camera is bound. */
  private void launch() {
    launch(true);
  }

  private void launch(boolean frontCamera) {
    activity = Host.launch(true, frontCamera).get();
    assertTrue(Host.idleUntil(() -> camera() != null && camera().getExposureState().getExposureCompensationRange().getUpper() == 4));
  }

  private CameraInfo camera() {
    try {
      java.lang.reflect.Field field = MainActivity.class.getDeclaredField("preview");
      field.setAccessible(true);
      Preview preview = (Preview) field.get(activity);
      return preview == null || preview.getCamera() == null ? null : preview.getCamera().getCameraInfo();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
  }

  private String text(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void launchAllowedBindsTheBackCameraAndTheBrightnessRange() {
    launch();
    assertEquals(CameraSelector.LENS_FACING_BACK, camera().getLensFacing());
    Slider brightness = activity.findViewById(R.id.seekBrightness);
    assertEquals(-4f, brightness.getValueFrom(), 0f);
    assertEquals(4f, brightness.getValueTo(), 0f);
    assertNotNull(activity.findViewById(R.id.navigationView));
    assertTrue(activity.findViewById(R.id.viewFinder).isShown());
  }

  @Test
  public void launchDeniedToastsAndCloses() {
    activity = Host.launch(false).get();
    assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void zoomSliderZoomsTheCameraAndSetsTheLabel() {
    launch();
    ((RangeSlider) activity.findViewById(R.id.seekZoom)).setValues(0.5f);
    assertTrue(Host.idleUntil(() -> camera().getZoomState().getValue().getLinearZoom() == 0.5f));
    assertEquals("x5", text(R.id.zoomLevel));
  }

  @Test
  public void zoomCardStepsByATenthAndWrapsAfterOne() {
    launch();
    RangeSlider zoom = activity.findViewById(R.id.seekZoom);
    for (int step = 1; step <= 10; step++) {
      click(R.id.cardZoom);
      assertEquals("x" + step, text(R.id.zoomLevel));
      assertEquals(Collections.singletonList(step / 10f), zoom.getValues());
    }
    assertTrue(Host.idleUntil(() -> camera().getZoomState().getValue().getLinearZoom() == 1f));
    click(R.id.cardZoom);
    assertEquals("x0", text(R.id.zoomLevel));
    assertEquals(Collections.singletonList(0f), zoom.getValues());
  }

  @Test
  public void brightnessSliderSetsTheExposureIndex() {
    launch();
    ((Slider) activity.findViewById(R.id.seekBrightness)).setValue(3f);
    assertTrue(Host.idleUntil(() -> camera().getExposureState().getExposureCompensationIndex() == 3));
  }

  @Test
  public void flipBindsTheFrontCameraThenTheBack() {
    launch();
    click(R.id.toggleCamera);
    assertTrue(Host.idleUntil(() -> camera().getLensFacing() == CameraSelector.LENS_FACING_FRONT));
    click(R.id.toggleCamera);
    assertTrue(Host.idleUntil(() -> camera().getLensFacing() == CameraSelector.LENS_FACING_BACK));
  }

  @Test
  public void flipWithoutAFrontCameraSaysTheCameraCannotStart() {
    launch(false);
    click(R.id.toggleCamera);
    assertTrue(Host.idleUntil(() -> "Unable to start camera".equals(ShadowToast.getTextOfLatestToast())));
  }

  @Test
  public void flashTurnsTheTorchOnlyWhereTheCameraHasAFlash() {
    launch();
    click(R.id.toggleFlash);
    assertTrue(activity.findViewById(R.id.toggleFlash).isSelected());
    assertTrue(Host.idleUntil(() -> camera().getTorchState().getValue() == 1));
    click(R.id.toggleCamera);
    assertTrue(Host.idleUntil(() -> camera().getLensFacing() == CameraSelector.LENS_FACING_FRONT));
    click(R.id.toggleFlash);
    assertTrue(activity.findViewById(R.id.toggleFlash).isSelected());
  }

  @Test
  public void freezeKeepsTheFrameAndClosesTheCameraThenReopens() {
    launch();
    List<CameraState.Type> states = new ArrayList<>();
    camera().getCameraState().observeForever(state -> states.add(state.getType()));
    assertTrue(Host.idleUntil(() -> states.contains(CameraState.Type.OPEN)));
    click(R.id.stopCamera);
    click(R.id.stopCamera);
    assertNotNull(activity.bitmap);
    assertTrue(Host.idleUntil(() -> states.contains(CameraState.Type.CLOSED)));
    click(R.id.stopCamera);
    assertTrue(Host.idleUntil(() -> states.get(states.size() - 1) == CameraState.Type.OPEN));
  }

  @Test
  public void captureSavesAJpegAndTheThumbnailShowsIt() throws Exception {
    launch();
    ImageView thumbnail = activity.findViewById(R.id.savedFiles);
    assertTrue(Host.idleUntil(() -> thumbnail.getDrawable() != null));
    assertEquals(0xFF757575, pixel(thumbnail));
    click(R.id.captureImage);
    assertEquals("saved", ShadowToast.getTextOfLatestToast());
    File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mirror").listFiles();
    assertEquals(1, saved.length);
    assertTrue(saved[0].getName().matches("\\d{13}\\.jpg"));
    byte[] jpeg = Files.readAllBytes(saved[0].toPath());
    assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
    // The viewfinder's frame is black here: the thumbnail leaves the grey placeholder.
    assertTrue(Host.idleUntil(() -> pixel(thumbnail) == 0xFF000000));
  }

  @Test
  public void captureThatCannotBeWrittenSaysSo() throws Exception {
    launch();
    // A file named Mirror in Downloads leaves no folder to save into.
    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    downloads.mkdirs();
    assertTrue(new File(downloads, "Mirror").createNewFile());
    click(R.id.captureImage);
    assertEquals("Unable to Save", ShadowToast.getTextOfLatestToast());
  }

  private static int pixel(ImageView view) {
    if (!(view.getDrawable() instanceof BitmapDrawable)) {
      return 0;
    }
    Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
  }

  @Test
  public void savedFilesOpensTheGallery() {
    launch();
    click(R.id.savedFiles);
    assertEquals(GalleryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void drawerOpensAndItsItemsHandOnTheirIntents() {
    launch();
    click(R.id.imgDrawer);
    // The drawer slides as it is drawn, frame by frame.
    View root = activity.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
    for (int frame = 0; frame < 60; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      root.draw(canvas);
    }
    assertTrue(((DrawerLayout) activity.findViewById(R.id.layoutDrawer)).isDrawerVisible(GravityCompat.START));
    View header = ((com.google.android.material.navigation.NavigationView) activity.findViewById(R.id.navigationView)).getHeaderView(0);
    String store = "https://play.google.com/store/apps/details?id=com.magnifier.glass.led.flashlight";
    header.findViewById(R.id.gallery).performClick();
    assertEquals(GalleryActivity.class.getName(), next().getComponent().getClassName());
    for (int item : new int[] {R.id.feedback, R.id.update}) {
      header.findViewById(item).performClick();
      Intent view = next();
      assertEquals(Intent.ACTION_VIEW, view.getAction());
      assertEquals(Uri.parse(store), view.getData());
    }
    header.findViewById(R.id.share).performClick();
    Intent invite = next().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, invite.getAction());
    assertEquals("Try Mirror: " + store, invite.getStringExtra(Intent.EXTRA_TEXT));
    header.findViewById(R.id.privacy).performClick();
    assertEquals(Uri.parse(activity.getString(R.string.privacy_url)), next().getData());
  }

  private Intent next() {
    return shadowOf(activity).getNextStartedActivity();
  }
}
