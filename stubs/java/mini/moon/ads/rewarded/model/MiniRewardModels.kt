// Stand-in for the maker's ad library (mini.moon.ads rewarded-ad models): the request of a rewarded
// ad and its result, handed between screens as Parcelables.
package mini.moon.ads.rewarded.model

import android.os.Parcel
import android.os.Parcelable
import rewardresult.RewardStatus

/** Asks for the rewarded ad of [placement]; [source] names what the reward unlocks. */
class MiniRewardRequest(
    val source: String,
    val placement: String,
    val title: String?,
    val message: String?,
    val isPremium: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(placement)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(if (isPremium) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MiniRewardRequest> {
        override fun createFromParcel(p: Parcel) =
            MiniRewardRequest(p.readString()!!, p.readString()!!, p.readString(), p.readString(), p.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<MiniRewardRequest>(size)
    }
}

/** The outcome of a rewarded ad for [source]; [message] is shown to the user. */
open class MiniRewardResult(val source: String, val status: RewardStatus, val message: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(status.name)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<MiniRewardResult> {
        override fun createFromParcel(p: Parcel) =
            MiniRewardResult(p.readString()!!, RewardStatus.valueOf(p.readString()!!), p.readString())

        override fun newArray(size: Int) = arrayOfNulls<MiniRewardResult>(size)
    }
}

class MiniRewardSuccess(source: String, message: String) : MiniRewardResult(source, RewardStatus.SUCCESS, message)

class MiniRewardError(source: String, message: String?) : MiniRewardResult(source, RewardStatus.ERROR, message)
