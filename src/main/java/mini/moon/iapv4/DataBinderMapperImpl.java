/*
 * Maps five layout resource ids to their generated binding classes. A static table turns each
 * R.layout id into a local index from 1 to 5, and the single-view getDataBinder switches on that
 * index, checks that the root view's tag names the expected layout, and builds the matching
 * binding. For example, R.layout.dialog_purchase maps to 2, so its root must carry the tag
 * "layout/dialog_purchase_0". collectDependencies adds the base adapters mapper so its layouts can
 * be resolved alongside these.
 */
package mini.moon.iapv4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import purchasebinding.ActivityPurchaseBinding;
import purchasebinding.DialogPurchaseBinding;
import purchasebinding.ItemFeatureUnlockViewBinding;
import purchasebinding.ItemPurchaseValueViewBinding;
import purchasebinding.UpgradePremiumSuccessDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps R.layout ids to local indexes 1–5. Index 0 is never used, because SparseIntArray.get
     * returns 0 for a missing key, and the lookups treat 0 as "not one of these layouts".
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

    static {
        LAYOUT_IDS.put(R.layout.activity_purchase, 1);
        LAYOUT_IDS.put(R.layout.dialog_purchase, 2);
        LAYOUT_IDS.put(R.layout.item_feature_unlock_view, 3);
        LAYOUT_IDS.put(R.layout.item_purchase_value_view, 4);
        LAYOUT_IDS.put(R.layout.upgrade_premium_success_dialog, 5);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list holds a single entry, so its capacity is 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id outside the table gives 0, skips the switch and falls through to the null
        // return, so an unknown layout yields null rather than an exception.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a variant, so this fails
            // outright instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the "_0" tag is accepted, so a root tagged with any other string for a
                    // known layout throws IllegalArgumentException rather than returning null.
                    if("layout/activity_purchase_0".equals(tag)) {
                        return new ActivityPurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/dialog_purchase_0".equals(tag)) {
                        return new DialogPurchaseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_purchase is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/item_feature_unlock_view_0".equals(tag)) {
                        return new ItemFeatureUnlockViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feature_unlock_view is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/item_purchase_value_view_0".equals(tag)) {
                        return new ItemPurchaseValueViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_purchase_value_view is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/upgrade_premium_success_dialog_0".equals(tag)) {
                        return new UpgradePremiumSuccessDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upgrade_premium_success_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With an empty array there is no first view to read a tag from.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked. For a known layout this call still ends at the
            // null return below, because no switch follows the tag check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
