package com.dalvivo.pesquisa.rebatedor.data

/**
 * Every property defaults to null, so PixPayload() builds an empty payload.
 */
data class PixPayload(
    //ID Associado ao Pix
    var transactionId: String? = null,

    var status: String? = null,

    var automationPixSlip: PixSlip? = null
)
