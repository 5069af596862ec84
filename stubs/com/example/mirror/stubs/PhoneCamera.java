package com.example.mirror.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Stand-in for the phone's camera device (not a camera): registers a back camera with a flash unit ("0") and
 * a front camera without one ("1") in Robolectric's camera shadows, with the characteristics CameraX's Camera2
 * implementation reads, so that it binds for real.
 */
public final class PhoneCamera {
  private PhoneCamera() {}

  public static void install(Context context) {
    CameraManager manager = context.getSystemService(CameraManager.class);
    shadowOf(manager).addCamera("0", characteristics(CameraMetadata.LENS_FACING_BACK, true));
    shadowOf(manager).addCamera("1", characteristics(CameraMetadata.LENS_FACING_FRONT, false));
  }

  private static CameraCharacteristics characteristics(int lensFacing, boolean flash) {
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = shadowOf(characteristics);
    shadow.set(CameraCharacteristics.LENS_FACING, lensFacing);
    shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
        CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
    shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-4, 4));
    shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
    shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
    StreamConfigurationMapBuilder map = StreamConfigurationMapBuilder.newBuilder();
    // Internal formats: 0x22 private, 0x23 YUV_420_888, 0x21 BLOB (JPEG).
    for (int format : new int[] {ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 0x21}) {
      for (Size size : new Size[] {new Size(1920, 1080), new Size(1280, 720), new Size(640, 480), new Size(320, 240)}) {
        map.addOutputSize(format, size);
      }
    }
    shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build());
    return characteristics;
  }
}
