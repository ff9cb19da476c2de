package app.settings

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner as KoinScopeOwner
import org.koin.androidx.viewmodel.ViewModelOwner as KoinViewModelProvider

/**
 * callbacks must be a ViewModelStoreOwner or the cast throws; a missing KoinScopeOwner is passed
 * as null.
 */
class ViewModelStoreProvider(private val callbacks: ComponentCallbacks) : Function0<KoinViewModelProvider> {
    override fun invoke(): KoinViewModelProvider {
        val storeOwner = callbacks as ViewModelStoreOwner
        val owner = callbacks as? KoinScopeOwner
        return KoinViewModelProvider(storeOwner, owner)
    }
}
