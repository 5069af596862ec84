package com.example.mirror.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.example.mirror.R;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of layout activity_main, written as the build would generate it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final LayoutMainBinding layoutMainIncluded;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView) {
    this.layoutDrawer = rootView;
    this.layoutMainIncluded = LayoutMainBinding.bind(rootView.findViewById(R.id.layoutMainIncluded));
    this.navigationView = rootView.findViewById(R.id.navigationView);
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return layoutDrawer;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
