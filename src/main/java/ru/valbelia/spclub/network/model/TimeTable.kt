/*
 * Holds a weekly schedule read from JSON keyed by Cyrillic weekday abbreviations, with one
 * TimetableDescription per day, and parcels it. writeToParcel writes the seven days Monday to
 * Sunday with no presence flags, and Creator reads them back in the same order. Because there are
 * no flags, every day must be non-null. StorageInfo embeds this payload inline behind its own
 * flag.
 */
package ru.valbelia.spclub.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class TimeTable(
        @SerializedName("Пн")
        val monday: TimetableDescription,

        @SerializedName("Вт")
        val tuesday: TimetableDescription,

        @SerializedName("Ср")
        val wednesday: TimetableDescription,

        @SerializedName("Чт")
        val thursday: TimetableDescription,

        @SerializedName("Пт")
        val friday: TimetableDescription,

        @SerializedName("Сб")
        val saturday: TimetableDescription,

        @SerializedName("Вс")
        val sunday: TimetableDescription
) : Parcelable {

    /**
     * There are no per-day flags because all seven properties are non-null; the byte count is just
     * the sum of the seven day payloads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        monday.writeToParcel(parcel, flags)
        tuesday.writeToParcel(parcel, flags)
        wednesday.writeToParcel(parcel, flags)
        thursday.writeToParcel(parcel, flags)
        friday.writeToParcel(parcel, flags)
        saturday.writeToParcel(parcel, flags)
        sunday.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimeTable> {
        /**
         * parcelableCreator looks up TimetableDescription's creator once per day, and each call
         * consumes exactly what that day wrote. Swapping two lines would silently shift, for
         * example, Tuesday's data into Monday.
         */
        override fun createFromParcel(parcel: Parcel): TimeTable {
            return TimeTable(
                    monday = parcelableCreator<TimetableDescription>().createFromParcel(parcel),
                    tuesday = parcelableCreator<TimetableDescription>().createFromParcel(parcel),
                    wednesday = parcelableCreator<TimetableDescription>().createFromParcel(parcel),
                    thursday = parcelableCreator<TimetableDescription>().createFromParcel(parcel),
                    friday = parcelableCreator<TimetableDescription>().createFromParcel(parcel),
                    saturday = parcelableCreator<TimetableDescription>().createFromParcel(parcel),
                    sunday = parcelableCreator<TimetableDescription>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TimeTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeTable> = Creator()
    }
}
