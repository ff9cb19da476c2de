// Stands in for androidx data-binding (runtime, not served here): MergedDataBinderMapper, which asks every module's mapper.
package androidx.databinding;

import android.view.View;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks its mappers in turn, with their dependencies. A mapper added by class name joins when the
 * class is first found, as the real runtime does for feature modules.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<?>> mExisting = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final List<String> mFeatures = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (!mExisting.add(mapper.getClass())) return;
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) addMapper(dependency);
    }

    protected void addMapper(String className) {
        mFeatures.add(className);
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return loadFeatures() ? getDataBinder(bindingComponent, view, layoutId) : null;
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) return binding;
        }
        return loadFeatures() ? getDataBinder(bindingComponent, views, layoutId) : null;
    }

    private boolean loadFeatures() {
        boolean found = false;
        for (String className : mFeatures) {
            try {
                Class<?> type = Class.forName(className);
                mFeatures.remove(className);
                if (DataBinderMapper.class.isAssignableFrom(type)) {
                    addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
                    found = true;
                }
            } catch (ClassNotFoundException notYet) {
                // not compiled into this build (yet)
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the mapper " + className, e);
            }
        }
        return found;
    }
}
