// Stands in for androidx data-binding (base, not served here): BaseObservable, which keeps the callbacks and notifies them.
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Duplicates are kept and notified twice here, while androidx's registry ignores a
        // repeated add.
        mCallbacks.add(callback);
    }

    @Override public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Tells the callbacks that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : mCallbacks) callback.onPropertyChanged(this, fieldId);
    }
}
