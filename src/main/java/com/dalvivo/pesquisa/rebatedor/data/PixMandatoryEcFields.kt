/*
 * Gson model binding the JSON key receiptTypeEc to a nullable string.
 */
package com.dalvivo.pesquisa.rebatedor.data

import com.google.gson.annotations.SerializedName

data class PixMandatoryEcFields (

    @SerializedName("receiptTypeEc")
    var receiptTypeEc: String? = null,
)
