package app.settings

import android.content.ComponentCallbacks
import app.di.KoinViewModelResolver
import app.skin.PremiumViewModel

class ScopedViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val ownerProvider: ViewModelStoreProvider
) : Function0<PremiumViewModel> {
    override fun invoke(): PremiumViewModel {
        // Resolves PremiumViewModel against callbacks, using the store that ownerProvider
        // supplies.
        return KoinViewModelResolver.resolveViewModel(callbacks, PremiumViewModel::class, ownerProvider, null)
    }
}
