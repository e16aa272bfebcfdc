/*
 * Holds one record parsed by Gson from the annotated JSON keys and lets it travel through Android
 * Parcels. writeToParcel writes the fields in declaration order, and Creator.createFromParcel
 * reads them back in exactly that order. Each nullable number, boolean and worktime gets a leading
 * 0/1 presence int so null survives the round trip. worktime is handed to TimeTable's own parcel
 * code, so any added or reordered field must be changed on both sides identically.
 */
package ru.valbelia.spclub.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StorageInfo(
        @SerializedName("id")
        val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("comment")
        val comment: String?,

        @SerializedName("address")
        val address: String,

        @SerializedName("coordinate")
        val coordinates: String?,

        @SerializedName("phone")
        val phone: String,

        @SerializedName("url")
        val url: String?,

        @SerializedName("cost")
        val cost: Int?,

        @SerializedName("fridge")
        val fridge: Boolean?,

        @SerializedName("delivery")
        val delivery: Boolean?,

        @SerializedName("worktime")
        val worktime: TimeTable?,

        @SerializedName("pay_cache")
        val payCache: Boolean?,

        @SerializedName("pay_card")
        val payCard: Boolean?,

        @SerializedName("pay_qr_code")
        val payQrCode: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(comment)
        parcel.writeString(address)
        parcel.writeString(coordinates)
        parcel.writeString(phone)
        parcel.writeString(url)
        // Presence flag pattern: cost = 250 writes 1 then 250, while null writes only 0, so the
        // reader consumes one int and stops.
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cost)
        }
        if (fridge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go as ints after the flag, so fridge = false writes 1, 0 and reads back as
            // false rather than null.
            parcel.writeInt(if (fridge) 1 else 0)
        }
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (delivery) 1 else 0)
        }
        if (worktime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // TimeTable writes its seven days inline with no flag of its own, so this flag is the
            // only marker that worktime is present.
            worktime.writeToParcel(parcel, flags)
        }
        if (payCache == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (payCache) 1 else 0)
        }
        if (payCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (payCard) 1 else 0)
        }
        if (payQrCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (payQrCode) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StorageInfo> {
        /**
         * Kotlin evaluates these named arguments in the order written, and each read consumes the
         * next value, so this order must mirror writeToParcel. The !! reads match non-null
         * properties written by writeToParcel; a parcel holding null there throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): StorageInfo {
            return StorageInfo(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    comment = parcel.readString(),
                    address = parcel.readString()!!,
                    coordinates = parcel.readString(),
                    phone = parcel.readString()!!,
                    url = parcel.readString(),
                    cost = if (parcel.readInt() == 0) null else parcel.readInt(),
                    fridge = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    delivery = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    worktime = if (parcel.readInt() == 0) null else TimeTable.CREATOR.createFromParcel(parcel),
                    payCache = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    payCard = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    payQrCode = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<StorageInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StorageInfo> = Creator()
    }
}
