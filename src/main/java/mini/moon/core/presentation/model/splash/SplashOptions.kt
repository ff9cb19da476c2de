/*
 * Splash settings as a Parcelable: the two booleans go out as ints in field order and come back in
 * the same order.
 */
package mini.moon.core.presentation.model.splash

import android.os.Parcel
import android.os.Parcelable

/**
 * How the splash runs: [showOnConsent] leaves its banner to the consent flow; [skipOnboarding]
 * goes straight to the main screen.
 */
class SplashOptions(val showOnConsent: Boolean, val skipOnboarding: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showOnConsent) 1 else 0)
        dest.writeInt(if (skipOnboarding) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SplashOptions> {
        /**
         * Reads in write order, showOnConsent first; only 1 reads as true.
         */
        override fun createFromParcel(p: Parcel) = SplashOptions(p.readInt() == 1, p.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<SplashOptions>(size)
    }
}
