package com.dalvivo.pesquisa.rebatedor.additional_info.data

import com.google.gson.annotations.SerializedName

/**
 * One "additional_info" entry. Non-null because the validator measures both lengths; a key missing
 * from the JSON keeps the empty default.
 */
data class NameValue(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("value")
    var value: String = ""
)
