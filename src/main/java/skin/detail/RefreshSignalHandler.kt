/*
 * Sets refreshSignal to Unit on each call; uninstall uses it on success.
 */
package skin.detail

/**
 * Handler for refreshSignal updates.
 */
internal class RefreshSignalHandler(private val viewModel: SkinDetailViewModel) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        viewModel.refreshSignal.value = unit
    }
}
