/*
 * Resolves data binding for ten layouts in this module and lists the mappers of four other modules
 * whose layouts it can also resolve. LAYOUT_IDS turns each R.layout id into an index from 1 to 10.
 * The single-view getDataBinder switches on that index and checks the root's "layout/<name>_0" tag
 * before building a binding. For category_item it maps the child views, wires them into
 * CategoryItemBindingImpl, registers the binding on the root and schedules a full rebind. The
 * View[] overload builds a binding only for download_view, the one layout here that takes several
 * roots.
 */
package mini.tools.mlskin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.MlLauncherFragmentBindingImpl;
import app.bindings.HomeFragmentBindingImpl;
import app.bindings.PacksFragmentBindingImpl;
import app.bindings.HomeItemBindingImpl;
import app.bindings.DownloadViewBindingImpl;
import app.bindings.PackHeaderItemBindingImpl;
import app.bindings.CategoryItemBindingImpl;
import app.bindings.SkinDetailFragmentBindingImpl;
import app.bindings.SkinItemBinding;
import app.bindings.SkinsFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds ten entries with indexes 1–10. A missing key reads back as 0, which both getDataBinder
     * methods treat as "not handled here".
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(10);

    static {
        LAYOUT_IDS.put(R.layout.category_item, 1);
        LAYOUT_IDS.put(R.layout.download_view, 2);
        LAYOUT_IDS.put(R.layout.home_fragment, 3);
        LAYOUT_IDS.put(R.layout.home_item, 4);
        LAYOUT_IDS.put(R.layout.ml_launcher_fragment, 5);
        LAYOUT_IDS.put(R.layout.pack_header_item, 6);
        LAYOUT_IDS.put(R.layout.packs_fragment, 7);
        LAYOUT_IDS.put(R.layout.skin_detail_fragment, 8);
        LAYOUT_IDS.put(R.layout.skin_item, 9);
        LAYOUT_IDS.put(R.layout.skins_fragment, 10);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added. The framework consults these alongside this
        // mapper, so layouts from the ads, core and iapv4 modules resolve through them rather than
        // through this table.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new mini.moon.ads.DataBinderMapperImpl());
        result.add(new mini.moon.core.DataBinderMapperImpl());
        result.add(new mini.moon.iapv4.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.home_item gives 4, which selects HomeItemBindingImpl once the tag
        // check passes. An unknown id gives 0 and returns null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag names the layout variant. Without it there is no way to validate the
            // variant, so a known layout with no tag throws.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/category_item_0".equals(tag)) {
                        // mapBindings walks the tree under the root and fills an array of 8 slots,
                        // using CategoryItemBindingImpl.viewIds to place views found by id. The
                        // size must cover the highest index read below, which is 7.
                        Object[] boundViews = ViewDataBinding.mapBindings(component, view, 8, null, CategoryItemBindingImpl.viewIds);
                        // Slot order is not parameter order: slots 0, 3, 4, 1, 6, 5, 2 and 7 are
                        // passed in turn. Each cast must match the view actually found at that
                        // slot, or a ClassCastException is thrown.
                        CategoryItemBindingImpl binding = new CategoryItemBindingImpl(component, view,
                                (CardView) boundViews[0], (AppCompatImageView) boundViews[3],
                                (AppCompatImageView) boundViews[4], (AppCompatImageView) boundViews[1],
                                (RelativeLayout) boundViews[6], (AppCompatTextView) boundViews[5],
                                (AppCompatTextView) boundViews[2], (View) boundViews[7]);
                        // -1L sets every bit. The value is replaced under the binding's lock a few
                        // steps below.
                        binding.dirtyFlags = -1L;
                        // The bound views now have their own fields, so their tags are set to
                        // null, leaving them free for other use.
                        binding.cardView.setTag(null);
                        binding.imageLeft.setTag(null);
                        binding.imageCenter.setTag(null);
                        binding.imageRight.setTag(null);
                        binding.titleText.setTag(null);
                        binding.subtitleText.setTag(null);
                        // Storing the binding under the dataBinding tag key on the root lets later
                        // lookups find this binding from the view.
                        view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
                        // mark every expression dirty so the first rebind evaluates them all
                        synchronized (binding) {
                            binding.dirtyFlags = 4L;
                        }
                        // invalidateAll requests a rebind, so the bound expressions are evaluated
                        // against the dirty flags set above.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/download_view_0".equals(tag)) {
                        // DownloadViewBindingImpl takes an array of roots, so a single view is
                        // wrapped in a one-element array. This matches case 2 of the View[]
                        // overload below.
                        return new DownloadViewBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for download_view is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/home_fragment_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/home_item_0".equals(tag)) {
                        return new HomeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_item is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/ml_launcher_fragment_0".equals(tag)) {
                        return new MlLauncherFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ml_launcher_fragment is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/pack_header_item_0".equals(tag)) {
                        return new PackHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pack_header_item is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/packs_fragment_0".equals(tag)) {
                        return new PacksFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for packs_fragment is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/skin_detail_fragment_0".equals(tag)) {
                        return new SkinDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skin_detail_fragment is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/skin_item_0".equals(tag)) {
                        return new SkinItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skin_item is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/skins_fragment_0".equals(tag)) {
                        return new SkinsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skins_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first root whose tag could be checked.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag decides the variant. The remaining roots are passed as
            // they are to the binding.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // download_view is the only case here. Any other known layout with a tagged first root
            // leaves the switch and reaches the null return.
            switch(localizedLayoutId) {
                case  2: {
                    if("layout/download_view_0".equals(tag)) {
                        return new DownloadViewBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for download_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layout ids and for known layouts that this overload does not build
        // from a root array.
        return null;
    }
}
