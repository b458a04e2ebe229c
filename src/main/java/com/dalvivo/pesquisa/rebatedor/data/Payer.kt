package com.dalvivo.pesquisa.rebatedor.data

import com.google.gson.annotations.SerializedName

/**
 * Representa os dados do pagador
 */
data class Payer (
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("pspName")
    var pspName: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("document")
    var document: String? = null,
)
