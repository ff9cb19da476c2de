package app.settings

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * callbacks must be a ViewModelStoreOwner or the cast throws; a missing SavedStateRegistryOwner is passed
 * as null.
 */
class ViewModelStoreProvider(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        val storeOwner = callbacks as ViewModelStoreOwner
        val owner = callbacks as? SavedStateRegistryOwner
        return ViewModelOwner(storeOwner, owner)
    }
}
