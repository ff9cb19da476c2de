/*
 * A coin checkout request passed between screens as a Parcelable; the fields are written and read
 * back in the same fixed order, so writeToParcel and createFromParcel must change together.
 */
package mini.moon.core.presentation.model.coin

import android.os.Parcel
import android.os.Parcelable

/**
 * A request to pay [cost] coins for what [source] names: the suggestion dialog shows [dialogTitle]
 * and [dialogDesc], the checkout [checkoutMessage]; [btContinue] labels the other way, if any.
 */
class MiniCoinCheckoutRequest(
    val source: String,
    val dialogTitle: String,
    val dialogDesc: String,
    val checkoutMessage: String,
    val btContinue: String?,
    val cost: Int
) : Parcelable {
    /** The analytics parameters of the request's events. */
    val bundle: Map<String, String> get() = mapOf("source" to source, "cost" to cost.toString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(dialogTitle)
        dest.writeString(dialogDesc)
        dest.writeString(checkoutMessage)
        // The one field that may be null; writeString and readString carry the null through.
        dest.writeString(btContinue)
        dest.writeInt(cost)
    }

    companion object CREATOR : Parcelable.Creator<MiniCoinCheckoutRequest> {
        /**
         * Reads in write order; the !! throws if a required string came back null.
         */
        override fun createFromParcel(p: Parcel) =
            MiniCoinCheckoutRequest(p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!, p.readString(), p.readInt())

        override fun newArray(size: Int) = arrayOfNulls<MiniCoinCheckoutRequest>(size)
    }
}
