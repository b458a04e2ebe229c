/*
 * Holds a split payment for one order, with Gson field names for JSON and a hand-written
 * Parcelable form for passing it through Android parcels. Writing emits the four strings, then a
 * presence flag, a count and each SubSellerPayment in turn, and each SubSellerPayment writes its
 * own SubSellerItems. createFromParcel must consume the values in exactly that order, because
 * nested elements carry no length of their own.
 */
package com.dalvivo.pesquisa.rebatedor.split_payload.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SplitPayload(
    @SerializedName("market_place_id")
    var marketPlaceId: String? = null,
    @SerializedName("order_id")
    var orderId: String? = null,
    @SerializedName("payment_id")
    var paymentId: String? = null,
    @SerializedName("marketplace_transaction_id")
    var marketPlaceTransactionId: String? = null,
    @SerializedName("subsellers_list_payment")
    var subSellersListPayment: ArrayList<SubSellerPayment>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketPlaceId)
        parcel.writeString(orderId)
        parcel.writeString(paymentId)
        parcel.writeString(marketPlaceTransactionId)
        // A null list writes only flag 0, while an empty list writes 1 and then size 0, so reading
        // keeps null and empty apart.
        if (subSellersListPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subSellersListPayment!!.size)
            subSellersListPayment!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SplitPayload> {
        /**
         * Reads the fields in the same order writeToParcel wrote them; a list of two sub-sellers
         * reads as flag 1, count 2, then two nested records.
         */
        override fun createFromParcel(parcel: Parcel): SplitPayload {
            val marketPlaceId = parcel.readString()
            val orderId = parcel.readString()
            val paymentId = parcel.readString()
            val marketPlaceTransactionId = parcel.readString()
            var subSellersListPayment: ArrayList<SubSellerPayment>? = null
            val hasSubSeller = parcel.readInt()
            if(hasSubSeller != 0){
                val subSellersListPaymentSize = parcel.readInt()
                subSellersListPayment = ArrayList()
                repeat(subSellersListPaymentSize) {
                    subSellersListPayment.add(SubSellerPayment.createFromParcel(parcel))
                }
            }
            return SplitPayload(
                marketPlaceId,
                orderId,
                paymentId,
                marketPlaceTransactionId,
                subSellersListPayment
            )
        }

        override fun newArray(size: Int): Array<SplitPayload?> {
            return arrayOfNulls(size)
        }
    }
}
