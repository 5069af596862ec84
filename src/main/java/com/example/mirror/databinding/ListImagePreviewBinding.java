package com.example.mirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.mirror.R;
import com.example.mirror.activities.ImagePreviewContentViewModel;

/**
 * Data binding of layout list_image_preview (variable viewModel), written as the build would generate it.
 */
public abstract class ListImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected ImagePreviewContentViewModel mViewModel;

  protected ListImagePreviewBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable ImagePreviewContentViewModel viewModel);

  @Nullable
  public ImagePreviewContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.list_image_preview, root, attachToRoot);
  }
}
