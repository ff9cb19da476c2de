/*
 * Carries one recommended app between screens as a Parcelable, writing its four strings in a fixed
 * order that CREATOR reads back.
 */
package mini.moon.recommendation

import android.os.Parcel
import android.os.Parcelable

/** An app of the maker's that the app recommends: its store package, name, icon and blurb. */
class ItemRecommendedApp(
    private val packageName: String,
    val title: String,
    val iconUrl: String?,
    val description: String?
) : Parcelable {
    fun getPackageName() = packageName

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match createFromParcel: package, title, icon URL, description.
        dest.writeString(packageName)
        dest.writeString(title)
        dest.writeString(iconUrl)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ItemRecommendedApp> {
        /**
         * Package name and title are asserted non-null when read back; the icon URL and
         * description may come back null.
         */
        override fun createFromParcel(p: Parcel) = ItemRecommendedApp(p.readString()!!, p.readString()!!, p.readString(), p.readString())

        override fun newArray(size: Int) = arrayOfNulls<ItemRecommendedApp>(size)
    }
}
