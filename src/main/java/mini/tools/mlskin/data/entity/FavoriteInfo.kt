/*
 * Wraps the time a skin was marked favourite and can pass it through a Parcel. Its single field is
 * marked Expose with both flags false, so Gson set to honour Expose skips it.
 */
package mini.tools.mlskin.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class FavoriteInfo(
    @Expose(deserialize = false, serialize = false)
    val favoriteAt: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel holds just this one Long, which createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(favoriteAt)
    }

    companion object CREATOR : Parcelable.Creator<FavoriteInfo> {
        override fun createFromParcel(parcel: Parcel): FavoriteInfo {
            return FavoriteInfo(
                favoriteAt = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<FavoriteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
