/*
 * Resolves a PremiumViewModel through Koin on each invoke, scoped to the owner that ownerProvider
 * returns; callbacks must be a Fragment or the cast throws.
 */
package app.settings

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import app.skin.PremiumViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ScopedViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val ownerProvider: ViewModelStoreProvider
) : Function0<PremiumViewModel> {
    override fun invoke(): PremiumViewModel {
        return (callbacks as Fragment).getViewModel(null, ownerProvider, null)
    }
}
