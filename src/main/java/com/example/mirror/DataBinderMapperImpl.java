/*
 * Matches inflated layout roots to generated binding classes for two layouts, list_image and
 * list_image_preview. A static SparseIntArray turns each app layout resource id into a small local
 * code, and getDataBinder switches on that code and checks the root view's tag before building the
 * binding. The same tag strings map back to layout ids through a HashMap in getLayoutId. Property
 * ids are turned into names through a SparseArray, and one library mapper is reported as a
 * dependency.
 */
package com.example.mirror;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.mirror.databinding.ListImageBindingImpl;
import com.example.mirror.databinding.ListImagePreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LISTIMAGE = 1;

  private static final int LAYOUT_LISTIMAGEPREVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_image, LAYOUT_LISTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_image_preview, LAYOUT_LISTIMAGEPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any unregistered layout id skips the
    // block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LISTIMAGE: {
          // The tag must match the exact string exactly; a list_image root tagged
          // "layout/list_image_0" gets ListImageBindingImpl, while any other non-null tag throws.
          if ("layout/list_image_0".equals(tag)) {
            return new ListImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTIMAGEPREVIEW: {
          if ("layout/list_image_preview_0".equals(tag)) {
            return new ListImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_image_preview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No registered layout builds a multi-root binding, so a known layout only has its first
    // view's tag checked before null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown tag, which is reported as 0, the same "no layout"
    // value the lookups above use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 yield null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders keep these tables out of the mapper's static initializer until first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/list_image_0", com.example.mirror.R.layout.list_image);
      sKeys.put("layout/list_image_preview_0", com.example.mirror.R.layout.list_image_preview);
    }
  }
}
