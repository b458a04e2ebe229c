/*
 * Holds one sub-seller's part of a SplitPayload: its id, sale amount and item list, mapped for
 * Gson and passed through parcels. SplitPayload writes each instance with no length prefix.
 * writeToParcel and createFromParcel must therefore match field by field, or every later element
 * in the parent list is misread.
 */
package com.dalvivo.pesquisa.rebatedor.split_payload.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubSellerPayment(
    @SerializedName("subseller_id")
    var subSellerId: String? = null,
    @SerializedName("sale_amount_subseller")
    var saleAmountSubSeller: Long? = null,
    @SerializedName("items")
    var items: ArrayList<SubSellerItems>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subSellerId)
        // A null amount writes flag 0 alone; a value writes flag 1 and then the long.
        if(saleAmountSubSeller == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeLong(saleAmountSubSeller!!)
        }
        // Items use the same scheme as SplitPayload's list: a flag, a count, then each
        // SubSellerItems, which keeps null distinct from empty.
        if(items == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            items!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SubSellerPayment> {
        override fun createFromParcel(parcel: Parcel): SubSellerPayment {
            val subSellerId = parcel.readString()
            // The flag decides whether a long is consumed, so a stored amount of 0 still arrives
            // as 0, not null.
            val subSellerAmount = if (parcel.readInt() == 0) {
                null
            }else {
                parcel.readLong()
            }
            var items: ArrayList<SubSellerItems>? = null
            val hasItems = parcel.readInt()
            if(hasItems != 0){
                val itemsSize = parcel.readInt()
                items = ArrayList()
                repeat(itemsSize){
                    items.add(SubSellerItems.createFromParcel(parcel))
                }
            }
            return SubSellerPayment(
                subSellerId,
                subSellerAmount,
                items
            )
        }

        override fun newArray(size: Int): Array<SubSellerPayment?> {
            return arrayOfNulls(size)
        }
    }
}
