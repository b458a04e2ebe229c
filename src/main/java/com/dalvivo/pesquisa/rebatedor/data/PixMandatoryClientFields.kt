/*
 * Gson model binding the JSON key receiptTypeClient to a nullable string.
 */
package com.dalvivo.pesquisa.rebatedor.data

import com.google.gson.annotations.SerializedName

data class PixMandatoryClientFields (
    @SerializedName("receiptTypeClient")
    var receiptTypeClient: String? = null,
)
