/*
 * Holds one download's id, status code, total and downloaded byte counts, and download time, and
 * can be passed through an Android Parcel. Every field is marked Expose with both flags false. So
 * a Gson instance set to honour Expose neither writes nor reads them.
 */
package mini.tools.mlskin.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class DownloadInfo(
    @Expose(deserialize = false, serialize = false)
    val downloadId: Long,

    @Expose(deserialize = false, serialize = false)
    val status: Int,

    @Expose(deserialize = false, serialize = false)
    val totalBytes: Long,

    @Expose(deserialize = false, serialize = false)
    val downloadedBytes: Long,

    @Expose(deserialize = false, serialize = false)
    val downloadedAt: Long
) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes Long, Int, Long, Long, Long in this order. createFromParcel must read the same types
     * in the same order, or every later field is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(downloadId)
        parcel.writeInt(status)
        parcel.writeLong(totalBytes)
        parcel.writeLong(downloadedBytes)
        parcel.writeLong(downloadedAt)
    }

    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadInfo {
            return DownloadInfo(
                downloadId = parcel.readLong(),
                status = parcel.readInt(),
                totalBytes = parcel.readLong(),
                downloadedBytes = parcel.readLong(),
                downloadedAt = parcel.readLong()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }
    }
}
