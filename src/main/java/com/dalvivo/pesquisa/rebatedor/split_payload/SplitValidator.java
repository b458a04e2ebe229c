/*
 * Deserializes a split-payment JSON string with Gson into a SplitPayload and checks it top-down:
 * first the marketplace and order ids, then each sub-seller's id, sale amount and item list, then
 * each item's id, description, amount and optional rate fields. The first failed check returns
 * false. True comes back only after every sub-seller and every item has passed.
 */
package com.dalvivo.pesquisa.rebatedor.split_payload;

import com.dalvivo.pesquisa.rebatedor.split_payload.data.SplitPayload;
import com.dalvivo.pesquisa.rebatedor.split_payload.data.SubSellerItems;
import com.dalvivo.pesquisa.rebatedor.split_payload.data.SubSellerPayment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Locale;

public class SplitValidator {

    private JsonParser parser;

    private static final int SELLER_ID_MAX_SIZE = 9;

    /**
     * Lists must hold at least this many entries, so an empty list is rejected the same way as a
     * missing one.
     */
    private static final int MINIMAL_SIZE_ARRAY = 1;

    private static final int ITEM_ID_MAX_SIZE = 15;

    private static final int ITEM_DESCRIPTION_MAX_SIZE = 80;

    private static final int HEADER_ID_MAX_SIZE = 36;

    private static final int AMOUNT_MAX_SIZE = 12;

    /**
     * Unlike the other limits, this is an exact length: a present transaction rate percent must
     * have precisely 9 characters.
     */
    private static final int TRANSACTION_RATE_PERCENT_SIZE = 9;

    public SplitValidator() {
        this.parser = new JsonParser();
    }

    /**
     * Returns false for malformed JSON, because Gson throws JsonSyntaxException, and for input
     * that Gson maps to null.
     */
    public boolean checkSplitElementsFromJson (String splitPayloadJson) {
        Gson gson = new Gson();
        SplitPayload splitPayload;
        try {
            splitPayload = gson.fromJson(splitPayloadJson, SplitPayload.class);
        } catch (JsonSyntaxException jsonSyntaxException){
            return false;
        }

        // Gson can return null instead of throwing, for example for an empty string, so that case
        // is rejected here before any getter is called.
        if (splitPayload == null) {
            return false;
        }
        return checkMandatoryElements(splitPayload);
    }

    private boolean checkMandatoryElements(SplitPayload splitPayload) {
        if (checkInvalidStringElement(splitPayload.getMarketPlaceId(), HEADER_ID_MAX_SIZE)) {
            return false;
        }
        if (checkInvalidStringElement(splitPayload.getOrderId(), HEADER_ID_MAX_SIZE)) {
            return false;
        }
        // A sub-seller list missing from the JSON stays null after deserialization, so null and
        // empty both fail.
        if (splitPayload.getSubSellersListPayment() == null || splitPayload.getSubSellersListPayment().size() < MINIMAL_SIZE_ARRAY) {
            return false;
        }
        for (SubSellerPayment subSellerPayment: splitPayload.getSubSellersListPayment()) {
            if (checkInvalidStringElement(subSellerPayment.getSubSellerId(), SELLER_ID_MAX_SIZE)) {
                return false;
            }
            // The limit applies to the trimmed string form of the amount, so the sign and the
            // decimal point count as well. For example, "1234567890.12" has 13 characters and
            // fails.
            if (subSellerPayment.getSaleAmountSubSeller() == null || subSellerPayment.getSaleAmountSubSeller().toString().trim().length() > AMOUNT_MAX_SIZE) {
                return false;
            }
            if (subSellerPayment.getItems() == null || subSellerPayment.getItems().size() < MINIMAL_SIZE_ARRAY) {
                return false;
            }
            for (SubSellerItems subSellerItems: subSellerPayment.getItems()) {
                if (checkInvalidStringElement(subSellerItems.getId(), ITEM_ID_MAX_SIZE)) {
                    return false;
                }
                if (checkInvalidStringElement(subSellerItems.getDescription(), ITEM_DESCRIPTION_MAX_SIZE)) {
                    return false;
                }
                if (subSellerItems.getAmount() == null || subSellerItems.getAmount().toString().trim().length() > AMOUNT_MAX_SIZE) {
                    return false;
                }
                // The rate percent is optional, and null skips this check.
                if (subSellerItems.getTransactionRatePercent() != null && subSellerItems.getTransactionRatePercent().length() != TRANSACTION_RATE_PERCENT_SIZE) {
                    return false;
                }
                // The rate amount is also optional but, when present, gets the same 12-character
                // limit as the other amounts.
                if (subSellerItems.getTransactionRateAmount() != null && subSellerItems.getTransactionRateAmount().toString().trim().length() > AMOUNT_MAX_SIZE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true when the string is invalid: null, empty, or longer than maxSize. Whitespace is
     * not trimmed, so " " counts as a valid one-character value.
     */
    private boolean checkInvalidStringElement(String elementToCheck, int maxSize) {
        return (elementToCheck == null || elementToCheck.isEmpty() || elementToCheck.length() > maxSize);
    }

    private boolean isInvalidBooleanString(String booleanString) {
        return booleanString.isEmpty() ||
                !(booleanString.toLowerCase(Locale.getDefault()).equals("true") ||
                  booleanString.toLowerCase(Locale.getDefault()).equals("false"));
    }

    private boolean isInvalidFieldType(String typeField) {
        return typeField.isEmpty() ||
                !(typeField.toLowerCase(Locale.getDefault()).equals("edit_text"));
    }

    private boolean isInvalidAction(String action) {
        return action.isEmpty() ||
                !(action.toLowerCase(Locale.getDefault()).equals("skip") ||
                  action.toLowerCase(Locale.getDefault()).equals("append"));
    }
    
    private JsonElement checkJsonSyntax(String jsonString) {
        try {
            return parser.parse(jsonString);
        } catch (JsonSyntaxException ex) {
            return null;
        }
    }

}
