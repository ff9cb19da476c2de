// Stands in for androidx data-binding (runtime, not served here): ViewDataBinding, the base of the generated bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.library.R;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Holds a layout's bound views. A change marks the binding dirty and requestRebind runs its
 * bindings once on the main thread (when the root is attached and the lifecycle owner started);
 * executePendingBindings runs them at once. LiveData fields are observed with the lifecycle owner.
 */
public abstract class ViewDataBinding extends BaseObservable {
    /**
     * All rebinds go through this main-looper Handler here, where androidx posts a Choreographer
     * frame callback on the thread that created the binding.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final LiveDataListener[] mLiveDataListeners;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind, mExecuting, mRegistering;
    private final Runnable mRebindRunnable = this::rebind;
    /**
     * Held strongly here, as are the LiveData listeners, while androidx keeps weak references so
     * an observed binding can still be collected.
     */
    private final LifecycleEventObserver mOnStart = (owner, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private final View.OnAttachStateChangeListener mOnAttach = new View.OnAttachStateChangeListener() {
        @Override public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            executePendingBindings();
        }

        @Override public void onViewDetachedFromWindow(View v) {}
    };

    /**
     * The binding component is ignored here, while androidx keeps it for the generated bindings'
     * adapter calls.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveDataListeners = new LiveDataListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /**
     * Unlike androidx, no OnRebindCallback is consulted before executeBindings, and this stub
     * cannot register one.
     */
    public void executePendingBindings() {
        if (mExecuting) {
            requestRebind();
        } else if (hasPendingBindings()) {
            mExecuting = true;
            executeBindings();
            mExecuting = false;
        }
    }

    protected void requestRebind() {
        if (mLifecycleOwner != null && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    private void rebind() {
        synchronized (this) {
            mPendingRebind = false;
        }
        mRoot.removeOnAttachStateChangeListener(mOnAttach);
        if (mRoot.isAttachedToWindow()) executePendingBindings();
        else mRoot.addOnAttachStateChangeListener(mOnAttach);
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed while this owner is started; bindings wait for its start. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) return;
        if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        mLifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(mOnStart);
        for (LiveDataListener listener : mLiveDataListeners) {
            if (listener != null) listener.observe();
        }
    }

    /** Observes the LiveData behind local field localFieldId (none when null); returns whether it changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveDataListener old = mLiveDataListeners[localFieldId];
        if (old != null && old.data == data) return false;
        if (old != null) old.data.removeObserver(old);
        mLiveDataListeners[localFieldId] = data == null ? null : new LiveDataListener(localFieldId, data);
        if (data != null) mLiveDataListeners[localFieldId].observe();
        return old != null || data != null;
    }

    /** Public: the skin list's adapter calls it directly (where the binding's inflate was inlined). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects the views of a layout by slot: a root tagged "layout/name_N" goes to N, a view
     * tagged "binding_N" to N, any other view by its id through viewsWithIds. Included layouts
     * (includes) are not used by the layouts here. Public: the mappers call it.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, new View[] {root}, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) mapViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(R.id.dataBinding) != null) return;
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        // The tag needs a number after its last _ here, while androidx leaves a root tag without
        // one unbound instead of throwing.
        if (isRoot && tag.startsWith("layout")) index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        else if (tag.startsWith("binding_")) index = Integer.parseInt(tag.substring(8));
        else if (viewsWithIds != null && view.getId() != View.NO_ID) index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapViews(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }

    /** Marks local field localFieldId changed when its LiveData emits, and rebinds. */
    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> data;

        LiveDataListener(int localFieldId, LiveData<?> data) {
            this.localFieldId = localFieldId;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            data.removeObserver(this);
            if (mLifecycleOwner == null) return;
            mRegistering = true;
            ((LiveData<Object>) data).observe(mLifecycleOwner, this);
            mRegistering = false;
        }

        @Override public void onChanged(Object value) {
            if (!mRegistering && onFieldChange(localFieldId, data, 0)) requestRebind();
        }
    }
}
