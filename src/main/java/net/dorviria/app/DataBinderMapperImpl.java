/*
 * Maps data-binding ids and layout tags for this module to names and bindings, and lists the
 * mappers of other modules whose bindings it relies on. Its lookup tables are static and filled
 * once when each nested class loads. The binding-variable table holds twelve names, while the
 * layout-tag table and the tag-required table are empty, so every layout lookup yields 0 and both
 * getDataBinder overloads return null.
 */
package net.dorviria.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by layout id; SparseIntArray.get returns 0 for an absent key, so with no entries the tag
   * checks below never run.
   */
  public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, sized for exactly the four mappers added below in this fixed
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new net.dorviria.common.DataBinderMapperImpl());
    result.add(new net.dorviria.component.myPage.DataBinderMapperImpl());
    result.add(new net.dorviria.component.upload_card.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap lookup, the same result an unknown tag
    // gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Missing ids give null from SparseArray.get; for example 10 yields "viewModel" while 12
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actions");
      sKeys.put(2, "allControlEnabled");
      sKeys.put(3, "cardSide");
      sKeys.put(4, "closeButtonVisibility");
      sKeys.put(5, "counterCaption");
      sKeys.put(6, "navigationImageVisibility");
      sKeys.put(7, "previewBitmap");
      sKeys.put(8, "shotMode");
      sKeys.put(9, "shutterButtonEnabled");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "visibilityWithFadeAnimation");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
