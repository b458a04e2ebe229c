/*
 * Gson model for receipt data: nullable strings plus nested Payer and Receiver objects, each bound
 * to the JSON key in its annotation, so transaction_id and slip_footer fill camelCase properties.
 */
package com.dalvivo.pesquisa.rebatedor.data

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key absent from the JSON stays null.
 */
data class PixMandatoryAllReceiptsFields(
    @SerializedName("getnetLogo")
    var getnetLogo: String? = null,

    @SerializedName("pixLogo")
    var pixLogo: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("nsu")
    var nsu: String? = null,

    @SerializedName("dateTime")
    var dateTime: String? = null,

    @SerializedName("terminal")
    var terminal: String? = null,

    @SerializedName("transaction_id")
    var transactionId: String? = null,

    @SerializedName("payer")
    var payer: Payer? = null,

    @SerializedName("receiver")
    var receiver: Receiver? = null,

    @SerializedName("slip_footer")
    var slipFooter: String? = null
)
