/*
 * Describes one item in a sub-seller's share, with Gson names for JSON and a Parcelable form that
 * SubSellerPayment writes and reads element by element. Each nullable Long field is written as a
 * presence flag followed by the value, because writeLong only takes a plain long.
 */
package com.dalvivo.pesquisa.rebatedor.split_payload.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubSellerItems(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("amount")
    var amount: Long? = null,
    @SerializedName("transaction_rate_percent")
    var transactionRatePercent: String? = null,
    @SerializedName("transaction_rate_amount")
    var transactionRateAmount: Long? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        // For an amount of 500 this writes 1 and then 500; for null it writes only 0, and no long
        // follows.
        if(amount == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeLong(amount!!)
        }
        parcel.writeString(transactionRatePercent)
        if(transactionRateAmount == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeLong(transactionRateAmount!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<SubSellerItems> {
        override fun createFromParcel(parcel: Parcel): SubSellerItems {
            // Arguments are evaluated left to right, so each readInt flag is read just before the
            // long it guards, matching the write order.
            return SubSellerItems(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                }else {
                    parcel.readLong()
                },
                parcel.readString(),
                if (parcel.readInt() == 0){
                    null
                }else {
                    parcel.readLong()
                }
            )
        }

        override fun newArray(size: Int): Array<SubSellerItems?> {
            return arrayOfNulls(size)
        }
    }
}
