package com.example.mirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mirror.R;

/**
 * View binding of layout activity_preview, written as the build would generate it.
 */
public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView layoutDelete;

  @NonNull
  public final TextView layoutShare;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityPreviewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.layoutDelete = rootView.findViewById(R.id.layoutDelete);
    this.layoutShare = rootView.findViewById(R.id.layoutShare);
    this.viewPager2 = rootView.findViewById(R.id.viewPager2);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityPreviewBinding(inflater.inflate(R.layout.activity_preview, null, false));
  }
}
