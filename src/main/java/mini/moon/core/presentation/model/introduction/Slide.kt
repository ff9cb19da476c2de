/*
 * An introduction page as a Parcelable: three resource ids as ints, then the two optional argument
 * lists through writeValue, all read back in the same order.
 */
package mini.moon.core.presentation.model.introduction

import android.os.Parcel
import android.os.Parcelable

/** One introduction page; the args are string resources formatted into the title and subtitle. */
class Slide(
    val titleRes: Int,
    val subtitleRes: Int,
    val imageRes: Int,
    val titleArgs: List<Int>? = null,
    val subtitleArgs: List<Int>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
        dest.writeInt(subtitleRes)
        dest.writeInt(imageRes)
        // writeValue records the value's type, so a null survives and a list reads back as a List.
        dest.writeValue(titleArgs)
        dest.writeValue(subtitleArgs)
    }

    companion object CREATOR : Parcelable.Creator<Slide> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(p: Parcel): Slide {
            // readValue needs a class loader to rebuild the written values.
            val loader = Slide::class.java.classLoader
            return Slide(p.readInt(), p.readInt(), p.readInt(), p.readValue(loader) as List<Int>?, p.readValue(loader) as List<Int>?)
        }

        override fun newArray(size: Int) = arrayOfNulls<Slide>(size)
    }
}
