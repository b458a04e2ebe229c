/*
 * Data class for Gson that maps four JSON keys to nullable strings for the receiver's title, PSP
 * name, name and document.
 */
package com.dalvivo.pesquisa.rebatedor.data

import com.google.gson.annotations.SerializedName

data class Receiver(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("pspName")
    var pspName: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("document")
    var document: String? = null,
)
