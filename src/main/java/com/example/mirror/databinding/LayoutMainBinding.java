package com.example.mirror.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.mirror.R;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

/**
 * View binding of layout layout_main, written as the build would generate it.
 */
public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView captureImage;

  @NonNull
  public final CardView cardZoom;

  @NonNull
  public final TextView imgDrawer;

  @NonNull
  public final ImageView savedFiles;

  @NonNull
  public final Slider seekBrightness;

  @NonNull
  public final RangeSlider seekZoom;

  @NonNull
  public final TextView stopCamera;

  @NonNull
  public final TextView toggleCamera;

  @NonNull
  public final TextView toggleFlash;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final TextView zoomLevel;

  private LayoutMainBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.captureImage = rootView.findViewById(R.id.captureImage);
    this.cardZoom = rootView.findViewById(R.id.cardZoom);
    this.imgDrawer = rootView.findViewById(R.id.imgDrawer);
    this.savedFiles = rootView.findViewById(R.id.savedFiles);
    this.seekBrightness = rootView.findViewById(R.id.seekBrightness);
    this.seekZoom = rootView.findViewById(R.id.seekZoom);
    this.stopCamera = rootView.findViewById(R.id.stopCamera);
    this.toggleCamera = rootView.findViewById(R.id.toggleCamera);
    this.toggleFlash = rootView.findViewById(R.id.toggleFlash);
    this.viewFinder = rootView.findViewById(R.id.viewFinder);
    this.zoomLevel = rootView.findViewById(R.id.zoomLevel);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    return new LayoutMainBinding(rootView);
  }
}
