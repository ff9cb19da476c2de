/*
 * Progress callback that stores the reported value in the view model, truncated to a Long (42.7
 * becomes 42).
 */
package skin.detail

internal class UpdateDownloadProgress constructor(
    private val viewModel: SkinDetailViewModel
) : Function1<Number, Unit> {

    override operator fun invoke(progress: Number) {
        val progressValue: Long = progress.toLong()
        viewModel.downloadProgress = progressValue
    }
}
