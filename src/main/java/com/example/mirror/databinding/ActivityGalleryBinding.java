package com.example.mirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.mirror.R;

/**
 * View binding of layout activity_gallery, written as the build would generate it.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView noFiles;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGalleryBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.imgBack = rootView.findViewById(R.id.imgBack);
    this.noFiles = rootView.findViewById(R.id.noFiles);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityGalleryBinding(inflater.inflate(R.layout.activity_gallery, null, false));
  }
}
