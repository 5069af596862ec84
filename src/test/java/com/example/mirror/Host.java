package com.example.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.mirror.stubs.PhoneCamera;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part around the app, as a phone does it: the camera device (stubs/), the user's answer to the
 * permission request, the services the app starts, and the main looper while CameraX works.
 */
public final class Host {
  private Host() {}

  public static ActivityController<MainActivity> launch(boolean allow) {
    Application app = RuntimeEnvironment.getApplication();
    PhoneCamera.install(app);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
    if (allow) {
      shadowOf(app).grantPermissions(request.requestedPermissions);
    }
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    runStartedServices();
    return controller;
  }

  /** Carries out each startService the app asked for; returns the last service started. */
  public static Service runStartedServices() {
    Service service = null;
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication())
        .getNextStartedService()) != null; ) {
      try {
        Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    return service;
  }

  /** Runs the main looper until the condition holds, while CameraX's threads work (10 s at most). */
  public static boolean idleUntil(BooleanSupplier condition) {
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    return false;
  }
}
