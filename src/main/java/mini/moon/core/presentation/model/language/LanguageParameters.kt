/*
 * The language screen's argument as a Parcelable holding one boolean.
 */
package mini.moon.core.presentation.model.language

import android.os.Parcel
import android.os.Parcelable

/** The language screen's argument: [isFirstLaunch] when it is part of the first start. */
class LanguageParameters(val isFirstLaunch: Boolean) : Parcelable {
    override fun describeContents() = 0

    /**
     * Written as 1 or 0; on read only 1 is true, so any other int gives false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(if (isFirstLaunch) 1 else 0)

    companion object CREATOR : Parcelable.Creator<LanguageParameters> {
        override fun createFromParcel(p: Parcel) = LanguageParameters(p.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<LanguageParameters>(size)
    }
}
