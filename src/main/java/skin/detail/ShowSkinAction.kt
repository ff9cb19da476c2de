/*
 * Passes the fragment's activity and the tag "skin" to the lifecycle observer's track call,
 * skipping it when detached.
 */
package skin.detail

internal class ShowSkinAction constructor(fragment: SkinDetailFragment) : Function0<Unit> {

    private val fragment: SkinDetailFragment

    override operator fun invoke() {
        val activity = fragment.activity
        if (activity != null) {
            fragment.lifecycleObserver.value.track(activity, "skin")
        }
    }

    init {
        this.fragment = fragment
    }
}
