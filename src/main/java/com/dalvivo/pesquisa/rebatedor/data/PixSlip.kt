/*
 * Data class for Gson: each of its three nullable fields maps one JSON key to a group of mandatory
 * receipt, client or EC fields.
 */
package com.dalvivo.pesquisa.rebatedor.data

import com.google.gson.annotations.SerializedName

data class PixSlip (
    @SerializedName("mandatory_all_receipts_fields")
    var pixMandatoryAllReceiptsFields: PixMandatoryAllReceiptsFields? = null,
    @SerializedName("mandatory_client_fields")
    var pixMandatoryClientFields: PixMandatoryClientFields? = null,
    @SerializedName("mandatory_ec_fields")
    var pixMandatoryEcFields: PixMandatoryEcFields? = null,
    )
