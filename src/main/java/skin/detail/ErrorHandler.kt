package skin.detail

/**
 * Handler for error handling.
 */
internal class ErrorHandler(private val viewModel: SkinDetailViewModel) : (Throwable) -> Unit {

    /**
     * Wraps setError as a function value for ResultState.onFailure.
     */
    override fun invoke(error: Throwable) {
        viewModel.setError(error)
    }
}
