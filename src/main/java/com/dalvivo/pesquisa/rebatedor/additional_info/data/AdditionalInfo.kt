/*
 * Gson model binding the JSON key additional_info to a NameValue list.
 */
package com.dalvivo.pesquisa.rebatedor.additional_info.data

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("additional_info") var additionalInfo: ArrayList<NameValue>)
