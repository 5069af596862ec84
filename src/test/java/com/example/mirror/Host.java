package com.example.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;


import androidx.camera.lifecycle.ProcessCameraProvider;

import com.example.mirror.stubs.PhoneCamera;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part around the app, as a phone does it: the camera device (stubs/), the user's answer to the
 * permission request, the services the app starts, and the main looper while CameraX works.
 */
public final class Host {
  private static final Map<String, ServiceController<? extends Service>> running = new HashMap<>();

  private Host() {}

  public static ActivityController<MainActivity> launch(boolean allow) {
    return launch(allow, true);
  }

  /** As {@link #launch(boolean)}, on a phone that has a front camera or not. */
  public static ActivityController<MainActivity> launch(boolean allow, boolean frontCamera) {
    Application app = RuntimeEnvironment.getApplication();
    running.clear();
    // CameraX outlives a test in Robolectric's sandbox: shut down, as a new process starts without it.
    Future<Void> shutdown = ProcessCameraProvider.shutdown();
    idleUntil(shutdown::isDone);
    PhoneCamera.install(app);
    if (!frontCamera) {
      shadowOf(app.getSystemService(CameraManager.class)).removeCamera("1");
    }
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

  /** Carries out each startService the app asked for, on the running instance as the system does. */
  public static void runStartedServices() {
    for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      String name = intent.getComponent().getClassName();
      ServiceController<? extends Service> controller = running.get(name);
      try {
        if (controller == null) {
          controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
          running.put(name, controller);
        }
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      controller.withIntent(intent).startCommand(0, 1);
      if (shadowOf(controller.get()).isStoppedBySelf()) {
        controller.destroy();
        running.remove(name);
      }
    }
  }

  /** Runs the main looper until the condition holds, while CameraX's threads work (10 s at most). */
  public static boolean idleUntil(BooleanSupplier condition) {
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
