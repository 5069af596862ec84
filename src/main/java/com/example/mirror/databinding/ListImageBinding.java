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
import com.example.mirror.activities.ImageContentViewModel;

/**
 * Data binding of layout list_image (variable viewModel), written as the build would generate it.
 */
public abstract class ListImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected ImageContentViewModel mViewModel;

  protected ListImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }

  public abstract void setViewModel(@Nullable ImageContentViewModel viewModel);

  @Nullable
  public ImageContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.list_image, root, attachToRoot);
  }
}
