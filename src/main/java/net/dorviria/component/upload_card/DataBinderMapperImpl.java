/*
 * Maps layouts inflated in this module to their generated binding classes. A layout resource id is
 * first turned into a small local index through bindingIds. The root view's tag must then equal
 * the expected "layout/<name>_0" string before the matching binding is constructed. LayoutIdMap
 * does the reverse lookup from tag string to layout id, and BrIdMap turns bindable ids into
 * property names. collectDependencies names the mappers of the base adapters library and of the
 * common module alongside this one.
 */
package net.dorviria.component.upload_card;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.eightapp.R;
import net.dorviria.component.upload_card.databinding.ActivityCameraBindingImpl;
import net.dorviria.component.upload_card.databinding.ActivityProfileCardCameraBindingImpl;
import net.dorviria.component.upload_card.databinding.FragmentManualCaptureBindingImpl;
import net.dorviria.component.upload_card.databinding.FragmentQuickScanBindingImpl;
import net.dorviria.component.upload_card.databinding.FragmentSequentialScanBindingImpl;
import net.dorviria.component.upload_card.databinding.FragmentSmartCaptureBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local index from 1 to 6. SparseIntArray.get returns 0 for
     * an id that is not listed, and getDataBinder reads 0 as a layout that this mapper does not
     * handle.
     */
    public static final SparseIntArray bindingIds;
    static {
        bindingIds = new SparseIntArray(6);
        bindingIds.put(R.layout.activity_camera, 1);
        bindingIds.put(R.layout.activity_profile_card_camera, 2);
        bindingIds.put(R.layout.fragment_manual_capture, 3);
        bindingIds.put(R.layout.fragment_quick_scan, 4);
        bindingIds.put(R.layout.fragment_sequential_scan, 5);
        bindingIds.put(R.layout.fragment_smart_capture, 6);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.dorviria.common.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_quick_scan gives 4 and reaches case 4. A layout from
        // another module gives 0, skips the whole block and returns null.
        int localizedLayoutId = bindingIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag throws here, because the tag string is what
            // selects the binding to build.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. Any other tag on a known
            // layout throws IllegalArgumentException instead of returning null.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/activity_camera_0".equals(tag)) {
                        return new ActivityCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_profile_card_camera_0".equals(tag)) {
                        return new ActivityProfileCardCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_profile_card_camera is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_manual_capture_0".equals(tag)) {
                        return new FragmentManualCaptureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manual_capture is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/fragment_quick_scan_0".equals(tag)) {
                        return new FragmentQuickScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_quick_scan is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_sequential_scan_0".equals(tag)) {
                        return new FragmentSequentialScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sequential_scan is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_smart_capture_0".equals(tag)) {
                        return new FragmentSmartCaptureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smart_capture is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment_smart_capture_0" gives R.layout.fragment_smart_capture. An
        // unlisted tag gets null from the map and returns 0, so null is never unboxed.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null. For a known layout, only the first view's tag is
        // checked, and a missing tag throws. The method then returns null for every layout, so
        // none of these bindings is built from a view array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = bindingIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id with no entry in BrIdMap, such as 11, returns null.
        String tmpVal = BrIdMap.brNames.get(localId);
        return tmpVal;
    }

    public static final class BrIdMap {
        /**
         * Index 0 is "_all", and indices 1 to 10 follow the property names in alphabetical order.
         * The capacity of 11 covers all eleven entries.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(11);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "allControlEnabled");
            brNames.put(2, "cardSide");
            brNames.put(3, "closeButtonVisibility");
            brNames.put(4, "counterCaption");
            brNames.put(5, "navigationImageVisibility");
            brNames.put(6, "previewBitmap");
            brNames.put(7, "shotMode");
            brNames.put(8, "shutterButtonEnabled");
            brNames.put(9, "viewModel");
            brNames.put(10, "visibilityWithFadeAnimation");
        }
    }

    public static final class LayoutIdMap {
        /**
         * The keys are the same tag strings that getDataBinder compares against. Both tables must
         * list the same six layouts, or a tag could resolve to a layout id that then fails the tag
         * check.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);
        static {
            layoutIds.put("layout/activity_camera_0",R.layout.activity_camera);
            layoutIds.put("layout/activity_profile_card_camera_0",R.layout.activity_profile_card_camera);
            layoutIds.put("layout/fragment_manual_capture_0",R.layout.fragment_manual_capture);
            layoutIds.put("layout/fragment_quick_scan_0",R.layout.fragment_quick_scan);
            layoutIds.put("layout/fragment_sequential_scan_0",R.layout.fragment_sequential_scan);
            layoutIds.put("layout/fragment_smart_capture_0",R.layout.fragment_smart_capture);
        }
    }

}
