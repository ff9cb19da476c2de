/*
 * Holds a skin's display data for list screens and passes it between components through a Parcel.
 * writeToParcel and SkinUiModelCreator must stay in step: each field is written and read in the
 * same order, booleans are stored as ints, and each nullable object and the price is preceded by a
 * 0/1 presence flag. SkinUiModelDiffCallback matches list items by id and redraws them only when
 * data-class equality changes.
 */
package mini.tools.mlskin.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import mini.tools.mlskin.data.entity.DownloadInfo
import mini.tools.mlskin.data.entity.FavoriteInfo

data class SkinUiModel constructor(
    val id: String,
    val name: String,
    var thumbnailUrl: String?,
    val trayIconName: String,
    val trayImageUrl: String,
    val packageNameLast8Digits: String,
    val contentImageUrl: String,
    val backgroundColor: Int,
    val downloadInfo: DownloadInfo?,
    val favoriteInfo: FavoriteInfo?,
    val isPurchased: Boolean,
    val isInstalled: Boolean,
    var isEmpty: Boolean = false,
    val isAd: Boolean = false,
    val price: Double?
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel; a recreated or copied model starts with false, and a change to this field alone is
     * not a content change for the diff callback.
     */
    var isRestricted = false

    class SkinUiModelDiffCallback : DiffUtil.ItemCallback<SkinUiModel>() {
        override fun areItemsTheSame(oldItem: SkinUiModel, newItem: SkinUiModel): Boolean {
            // Identity is the id alone, so two models with the same id are treated as the same row
            // even if every other field differs.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SkinUiModel, newItem: SkinUiModel): Boolean {
            // Uses the generated equals, which compares only constructor properties.
            return oldItem == newItem
        }
    }

    class SkinUiModelCreator : Parcelable.Creator<SkinUiModel> {
        override fun createFromParcel(parcel: Parcel): SkinUiModel {
            // Arguments are read by position in writeToParcel's order; for example, a parcel with
            // flag 0 and then flag 1 gives a null downloadInfo and a favoriteInfo parsed from the
            // bytes that follow.
            return SkinUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else DownloadInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FavoriteInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<SkinUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(trayIconName)
        parcel.writeString(trayImageUrl)
        parcel.writeString(packageNameLast8Digits)
        parcel.writeString(contentImageUrl)
        parcel.writeInt(backgroundColor)
        // The 0/1 marker tells the creator whether a DownloadInfo body follows.
        if (downloadInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            downloadInfo.writeToParcel(parcel, flags)
        }
        if (favoriteInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            favoriteInfo.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isPurchased) 1 else 0)
        parcel.writeInt(if (isInstalled) 1 else 0)
        parcel.writeInt(if (isEmpty) 1 else 0)
        parcel.writeInt(if (isAd) 1 else 0)
        // Writing 0 means no double follows, so a null price is read back as null.
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the id is exported, and no other field reaches the map.
     */
    fun toMap(): HashMap<String, String> {
        return hashMapOf("id" to id)
    }

    /**
     * Event parameters are the same single-entry map that toMap builds.
     */
    fun toEventParams() = toMap()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkinUiModel> = SkinUiModelCreator()
    }
}
