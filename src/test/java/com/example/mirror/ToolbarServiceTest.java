/*
 * Checks the ongoing notification toolbar that the launched app posts, by clicking its buttons as
 * the system would show them. Before each test, launch starts MainActivity, takes the first posted
 * notification, and inflates its custom RemoteViews into a real view. Buttons that open screens
 * are checked through the application's queue of started activities. Flash and exit go through a
 * started service, so Host.runStartedServices must run before their effect on the torch or the
 * notification list is visible.
 */
package com.example.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.FrameLayout;

import com.example.mirror.activities.GalleryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarServiceTest {
  /**
   * Shared by launch and the exit test, which checks that the toolbar's notification is gone.
   */
  private NotificationManager notifications;
  private View toolbar;

  /** The started app posts the toolbar; its custom view is shown as the system shows it. */
  @Before
  public void launch() {
    MainActivity activity = Host.launch(true).get();
    notifications = activity.getSystemService(NotificationManager.class);
    // The first notification is taken to be the toolbar. The next assertions fail if it is not.
    Notification notification = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals(R.layout.custom_notification, notification.contentView.getLayoutId());
    assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    // Applying the RemoteViews gives views whose clicks send the notification's pending intents.
    toolbar = notification.contentView.apply(activity, new FrameLayout(activity));
  }

  private String tap(int id) {
    toolbar.findViewById(id).performClick();
    // Each button under test must start an activity. Otherwise getNextStartedActivity returns null
    // and this call throws.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void magnifierOpensMainActivity() {
    assertEquals(MainActivity.class.getName(), tap(R.id.layoutMagnifiner));
  }

  @Test
  public void filesOpensTheGallery() {
    assertEquals(GalleryActivity.class.getName(), tap(R.id.imgFileMini));
  }

  @Test
  public void flashTurnsTheBackTorchOnAndOff() {
    CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
    toolbar.findViewById(R.id.flash).performClick();
    // The click only queues a service start. Running it turns camera "0", the back camera, on.
    Host.runStartedServices();
    assertTrue(shadowOf(cameras).getTorchMode("0"));
    toolbar.findViewById(R.id.flash).performClick();
    // The second click on the same button toggles the torch back off.
    Host.runStartedServices();
    assertFalse(shadowOf(cameras).getTorchMode("0"));
  }

  @Test
  public void exitStopsTheServiceAndRemovesTheNotification() {
    toolbar.findViewById(R.id.imgExitMini).performClick();
    // The exit intent runs in the service, and only then are the notifications cleared.
    Host.runStartedServices();
    assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
  }
}
