package com.example.mirror.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.mirror.BR;
import com.example.mirror.activities.ImagePreviewContentViewModel;
import com.example.mirror.binding.BindingAdapterKt;

/**
 * Binds viewModel.path to the image through BindingAdapter.loadImage (app:thumbnailOf in layout list_image_preview).
 */
public class ListImagePreviewBindingImpl extends ListImagePreviewBinding {
  // 0x1: viewModel, 0x2: invalidate all
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ListImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    root.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((ImagePreviewContentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ImagePreviewContentViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImagePreviewContentViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      BindingAdapterKt.loadImage(this.imageView, viewModel.getPath());
    }
  }
}
