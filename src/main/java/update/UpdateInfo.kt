package update

/** Remote config "force_update": a blocking prompt whose action opens [packageName] in the store. */
class ForceUpdateInfo(val title: String, val description: String, val packageName: String, val ctaAction: String) {
    /** What the store opens. */
    val link: String get() = packageName
}

/** Remote config "version_info": the latest version code, what it brings and whether it is a must. */
class VersionUpdateInfo(val lastVersion: Int?, val newFeature: String?, val forceUpdate: Boolean)
