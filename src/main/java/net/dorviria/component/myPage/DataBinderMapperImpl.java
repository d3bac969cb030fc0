package net.dorviria.component.myPage;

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
import net.dorviria.component.myPage.databinding.ListItemMyPageProfileCardAlertBindingImpl;

/**
 * The data binding mapper of the my page module (what the data binding compiler generates for it): its
 * one data-bound layout is the profile card alert item; every other lookup returns null or 0 so the
 * mappers it depends on are asked instead. The application's mapper (net.dorviria.app) lists it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /** Layout resource id to this module's case number; 0 (a missing key) means "not ours". */
    public static final SparseIntArray bindingIds;
    static {
        bindingIds = new SparseIntArray(1);
        bindingIds.put(R.layout.list_item_my_page_profile_card_alert, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.dorviria.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = bindingIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root tag names the inflated layout; an untagged root of one of our layouts is an error.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                if ("layout/list_item_my_page_profile_card_alert_0".equals(tag)) {
                    return new ListItemMyPageProfileCardAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_my_page_profile_card_alert is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /** The module has no merge-root layouts: a known layout only has its tag checked. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = bindingIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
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
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdMap.brNames.get(localId);
    }

    /**
     * The module's bindable names: 0 is "_all"; 1 is the alert item's variable, which
     * ListItemMyPageProfileCardAlertBindingImpl.setVariable accepts as id 1 (in the application's
     * merged list it is "actions").
     */
    public static final class BrIdMap {
        public static final SparseArray<String> brNames = new SparseArray<String>(2);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "actions");
        }
    }

    /** Reverse of the tags checked in getDataBinder. */
    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);
        static {
            layoutIds.put("layout/list_item_my_page_profile_card_alert_0", R.layout.list_item_my_page_profile_card_alert);
        }
    }
}
