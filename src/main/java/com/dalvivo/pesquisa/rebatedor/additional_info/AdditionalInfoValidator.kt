package com.dalvivo.pesquisa.rebatedor.additional_info

import com.dalvivo.pesquisa.rebatedor.additional_info.data.AdditionalInfo
import com.dalvivo.pesquisa.rebatedor.additional_info.data.NameValue
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class AdditionalInfoValidator {

    private val NAME_MAX_SIZE: Int = 50
    private val VALUE_MAX_SIZE: Int = 200

    /**
     * True only for exactly one entry with a name of up to 50 and a value of up to 200 characters;
     * malformed JSON, empty input and a missing list or entry give false.
     */
    fun checkAdditionalInfoElementsFromJson(strJson: String): Boolean {
        return try {
            val additionalInfo = Gson().fromJson(strJson, AdditionalInfo::class.java)

            checkElements(additionalInfo)

        } catch (ex: JsonSyntaxException) {
            false
        } catch (ex: NullPointerException) {
            false
        }
    }

    private fun checkElements(additionalInfo: AdditionalInfo): Boolean {
        return if (!additionalInfo.additionalInfo.isEmpty() && additionalInfo.additionalInfo.size == 1) {
            !(exceedsMaxSize(additionalInfo.additionalInfo[0].name, NAME_MAX_SIZE) ||
                    exceedsMaxSize(additionalInfo.additionalInfo[0].value, VALUE_MAX_SIZE))
        } else {
            false
        }
    }

    private fun exceedsMaxSize(element: String, sizeReference: Int): Boolean = element.length > sizeReference
}
