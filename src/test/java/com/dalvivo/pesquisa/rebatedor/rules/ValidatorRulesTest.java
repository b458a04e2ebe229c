/*
 * Tests four JSON validators with one pattern: a valid document, variants that must still pass,
 * and variants that must fail, each labelled with the rule it exercises. Variants are built by
 * text replacement on the valid document. check first asserts each variant differs from the valid
 * one, so a replace that misses its target fails instead of testing the valid document again. s
 * builds filler runs and q quotes them; each field uses its own letter, so a replace touches only
 * that field. The class runs as plain JUnit, without the Robolectric runner.
 */
package com.dalvivo.pesquisa.rebatedor.rules;

import com.dalvivo.pesquisa.rebatedor.additional_info.AdditionalInfoValidator;
import com.dalvivo.pesquisa.rebatedor.extra_screens.validators.ExtraScreensValidator;
import com.dalvivo.pesquisa.rebatedor.extradata.ExtraDataValidator;
import com.dalvivo.pesquisa.rebatedor.split_payload.SplitValidator;

import org.junit.Test;

import java.util.function.Predicate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * What each JSON validator accepts and refuses. Each valid document holds its strings at their
 * longest allowed size, so a refusal "over N" is one character past what the valid one carries.
 */
public class ValidatorRulesTest {

    private static String s(char c, int n) {
        // s('K', 20) gives twenty K's. The letter differs per field, so a replace such as s('K',
        // 20) to s('K', 21) reaches exactly one field.
        return String.valueOf(c).repeat(n);
    }

    private static String q(String text) {
        // Adds quotes without escaping, so it is only given plain letters and digits.
        return "\"" + text + "\"";
    }

    /** A document and the rule it is there for. */
    private static String[] doc(String rule, String json) {
        return new String[]{rule, json};
    }

    /**
     * validator is a method reference to the instance's check method. Each label doubles as the
     * assertion message.
     */
    private static void check(Predicate<String> validator, String valid, String[][] accepted, String[][] refused) {
        assertTrue("the valid document", validator.test(valid));
        for (String[] a : accepted) {
            // A variant equal to the valid document means its replace found nothing. Such a
            // variant would pass or fail for the wrong reason, so check stops it here.
            assertNotEquals(a[0] + ": document unchanged", valid, a[1]);
            assertTrue(a[0], validator.test(a[1]));
        }
        for (String[] r : refused) {
            assertNotEquals(r[0] + ": document unchanged", valid, r[1]);
            assertFalse(r[0], validator.test(r[1]));
        }
    }

    // ExtraScreens: one page, two buttons, one field with v_cpf and v_required.
    private static final String BUTTON = "{\"action\":\"skip\",\"key\":" + q(s('K', 20)) + ",\"text\":" + q(s('B', 20)) + "}";
    /**
     * Two buttons: the first at its key and text limits of 20, the second plain. The trailing
     * comma lets FIELDS follow directly, and removing BUTTONS leaves valid JSON syntax.
     */
    private static final String BUTTONS = "\"buttons\":[" + BUTTON + ",{\"action\":\"append\",\"key\":\"ok\",\"text\":\"Continuar\"}],";
    /**
     * The trailing comma on CPF means removing it leaves REQUIRED well-formed. Its value is a
     * boolean written as a string.
     */
    private static final String CPF = "\"v_cpf\":{\"err\":" + q(s('C', 20)) + ",\"value\":\"true\"},";
    private static final String REQUIRED = "\"v_required\":{\"err\":" + q(s('R', 20)) + ",\"value\":\"false\"}";
    /**
     * hint at 30 and key at 20 characters; the tag 0001 is four long.
     */
    private static final String FIELD = "{\"hint\":" + q(s('H', 30)) + ",\"key\":" + q(s('F', 20))
            + ",\"tag\":\"0001\",\"type\":\"edit_text\"," + CPF + REQUIRED + "}";
    private static final String FIELDS = "\"fields\":[" + FIELD + "]";
    /**
     * title at 10 and subTitle at 50 characters.
     */
    private static final String SCREENS = "{\"pages\":[{\"title\":" + q(s('T', 10)) + ",\"subTitle\":" + q(s('S', 50))
            + "," + BUTTONS + FIELDS + "}]}";

    @Test
    public void extraScreens() {
        ExtraScreensValidator validator = new ExtraScreensValidator();
        // v is a short alias for the variants below. Refusals cover: document shape (null, empty,
        // malformed, non-object root, pages missing or of the wrong type); each required key
        // removed; each limit plus one; a single button or two fields; a field without v_cpf or
        // v_phone; v_required missing; and value strings that are not booleans.
        String v = SCREENS;
        // The accepted variants show that tag is optional, that v_phone may stand in for v_cpf,
        // and that action, type and boolean strings ignore case.
        check(validator::checkExtraScreenElementsFromJson, v, new String[][]{
                doc("tag is optional", v.replace("\"tag\":\"0001\",", "")),
                doc("v_phone in place of v_cpf", v.replace("v_cpf", "v_phone")),
                doc("action, type and booleans ignore case",
                        v.replace("\"skip\"", "\"SKIP\"").replace("edit_text", "EDIT_TEXT").replace("\"true\"", "\"TRUE\"")),
        }, new String[][]{
                doc("null", null),
                doc("empty", ""),
                doc("malformed", "{\"pages\":["),
                doc("root not an object", "[]"),
                doc("pages missing", "{}"),
                doc("pages not an array", "{\"pages\":{}}"),
                doc("page not an object", "{\"pages\":[1]}"),
                doc("title missing", v.replace("\"title\":" + q(s('T', 10)) + ",", "")),
                doc("title over 10", v.replace(s('T', 10), s('T', 11))),
                doc("subTitle missing", v.replace("\"subTitle\":" + q(s('S', 50)) + ",", "")),
                doc("subTitle over 50", v.replace(s('S', 50), s('S', 51))),
                doc("buttons missing", v.replace(BUTTONS, "")),
                doc("not two buttons", v.replace(BUTTONS, "\"buttons\":[" + BUTTON + "],")),
                doc("action missing", v.replace("\"action\":\"skip\",", "")),
                doc("action not skip or append", v.replace("\"skip\"", "\"back\"")),
                doc("button key missing", v.replace("\"key\":" + q(s('K', 20)) + ",", "")),
                doc("button key over 20", v.replace(s('K', 20), s('K', 21))),
                doc("button text missing", v.replace(",\"text\":" + q(s('B', 20)), "")),
                doc("button text over 20", v.replace(s('B', 20), s('B', 21))),
                doc("fields missing", v.replace("," + FIELDS, "")),
                doc("not one field", v.replace(FIELDS, "\"fields\":[" + FIELD + "," + FIELD + "]")),
                doc("field not an object", v.replace(FIELDS, "\"fields\":[1]")),
                doc("hint missing", v.replace("\"hint\":" + q(s('H', 30)) + ",", "")),
                doc("hint over 30", v.replace(s('H', 30), s('H', 31))),
                doc("field key missing", v.replace(",\"key\":" + q(s('F', 20)), "")),
                doc("field key over 20", v.replace(s('F', 20), s('F', 21))),
                doc("tag over 4", v.replace("\"0001\"", "\"00001\"")),
                doc("type missing", v.replace("\"type\":\"edit_text\",", "")),
                doc("type not edit_text", v.replace("edit_text", "spinner")),
                doc("neither v_cpf nor v_phone", v.replace(CPF, "")),
                doc("v_cpf err missing", v.replace("{\"err\":" + q(s('C', 20)) + ",", "{")),
                doc("v_cpf err over 20", v.replace(s('C', 20), s('C', 21))),
                doc("v_cpf value missing", v.replace(",\"value\":\"true\"", "")),
                doc("v_cpf value not a boolean", v.replace("\"true\"", "\"yes\"")),
                doc("v_phone err over 20", v.replace("v_cpf", "v_phone").replace(s('C', 20), s('C', 21))),
                doc("v_phone value not a boolean", v.replace("v_cpf", "v_phone").replace("\"true\"", "\"\"")),
                doc("v_required missing", v.replace("," + REQUIRED, "")),
                doc("v_required err missing", v.replace("{\"err\":" + q(s('R', 20)) + ",", "{")),
                doc("v_required err over 20", v.replace(s('R', 20), s('R', 21))),
                doc("v_required value missing", v.replace(",\"value\":\"false\"", "")),
                doc("v_required value not a boolean", v.replace("\"false\"", "\"no\"")),
                doc("title not a text", v.replace(q(s('T', 10)), "{}")),
                doc("buttons not a list", v.replace(BUTTONS, "\"buttons\":{},")),
        });
    }

    @Test
    public void extraData() {
        ExtraDataValidator validator = new ExtraDataValidator();
        // One tag, four long, with a value at the limit of 99. An empty tags array is accepted,
        // but a missing tags key is refused; tag must be exactly four long, and value a text of at
        // most 99.
        String v = "{\"tags\":[{\"tag\":\"0013\",\"value\":" + q(s('V', 99)) + "}]}";
        check(validator::checkExtraDataElementsFromJson, v, new String[][]{
                doc("no tags at all", "{\"tags\":[]}"),
        }, new String[][]{
                doc("null", null),
                doc("empty", ""),
                doc("malformed", "{\"tags\":["),
                doc("root not an object", "[]"),
                doc("tags missing", "{}"),
                doc("tags not an array", "{\"tags\":{}}"),
                doc("tag entry not an object", "{\"tags\":[\"0013\"]}"),
                doc("tag missing", v.replace("\"tag\":\"0013\",", "")),
                doc("tag under 4", v.replace("\"0013\"", "\"013\"")),
                doc("tag over 4", v.replace("\"0013\"", "\"00013\"")),
                doc("value missing", v.replace(",\"value\":" + q(s('V', 99)), "")),
                doc("value over 99", v.replace(s('V', 99), s('V', 100))),
                doc("tag null", v.replace("\"0013\"", "null")),
                doc("value an object", v.replace(q(s('V', 99)), "{}")),
        });
    }

    @Test
    public void split() {
        SplitValidator validator = new SplitValidator();
        // The two rate fields are optional. The rate percent is a text nine characters long, and
        // the rate amount a number of up to twelve digits.
        String rates = ",\"transaction_rate_percent\":\"000000250\",\"transaction_rate_amount\":25";
        // Item at id 15 and description 80, with amount 999999999998. It sits one below the
        // seller's 999999999999, so replacing either amount never touches the other.
        String item = "{\"id\":" + q(s('I', 15)) + ",\"description\":" + q(s('D', 80)) + ",\"amount\":999999999998" + rates + "}";
        String items = "\"items\":[" + item + "]";
        // subseller_id at 9 characters and the sale amount at the twelve-digit maximum.
        String seller = "{\"subseller_id\":" + q(s('S', 9)) + ",\"sale_amount_subseller\":999999999999," + items + "}";
        String sellers = "\"subsellers_list_payment\":[" + seller + "]";
        // Marketplace and order ids at 36. Refusals cover each required key removed, empty
        // sub-seller or item lists, an empty order_id, each limit plus one, and thirteen-digit
        // amounts.
        String v = "{\"market_place_id\":" + q(s('M', 36)) + ",\"order_id\":" + q(s('O', 36)) + "," + sellers + "}";
        check(validator::checkSplitElementsFromJson, v, new String[][]{
                doc("rates are optional", v.replace(rates, "")),
        }, new String[][]{
                doc("empty", ""),
                doc("malformed", "{\"order_id\":"),
                doc("market_place_id missing", v.replace("\"market_place_id\":" + q(s('M', 36)) + ",", "")),
                doc("market_place_id over 36", v.replace(s('M', 36), s('M', 37))),
                doc("order_id empty", v.replace(q(s('O', 36)), "\"\"")),
                doc("order_id over 36", v.replace(s('O', 36), s('O', 37))),
                doc("sub-sellers missing", v.replace("," + sellers, "")),
                doc("sub-sellers empty", v.replace(sellers, "\"subsellers_list_payment\":[]")),
                doc("subseller_id missing", v.replace("\"subseller_id\":" + q(s('S', 9)) + ",", "")),
                doc("subseller_id over 9", v.replace(s('S', 9), s('S', 10))),
                doc("sale amount missing", v.replace("\"sale_amount_subseller\":999999999999,", "")),
                doc("sale amount over 12 digits", v.replace("999999999999", "1000000000000")),
                doc("items missing", v.replace("," + items, "")),
                doc("items empty", v.replace(items, "\"items\":[]")),
                doc("item id missing", v.replace("\"id\":" + q(s('I', 15)) + ",", "")),
                doc("item id over 15", v.replace(s('I', 15), s('I', 16))),
                doc("description missing", v.replace(",\"description\":" + q(s('D', 80)), "")),
                doc("description over 80", v.replace(s('D', 80), s('D', 81))),
                doc("item amount missing", v.replace(",\"amount\":999999999998", "")),
                doc("item amount over 12 digits", v.replace("999999999998", "1000000000000")),
                doc("rate percent not 9 long", v.replace("\"000000250\"", "\"00000250\"")),
                doc("rate amount over 12 digits", v.replace(":25", ":1000000000000")),
        });
    }

    @Test
    public void additionalInfo() {
        AdditionalInfoValidator validator = new AdditionalInfoValidator();
        // One entry with name at 50 and value at 200. No other variant is accepted; a list with no
        // entries or with two is refused, as are a missing list and each limit plus one.
        String entry = "{\"name\":" + q(s('N', 50)) + ",\"value\":" + q(s('V', 200)) + "}";
        String v = "{\"additional_info\":[" + entry + "]}";
        check(validator::checkAdditionalInfoElementsFromJson, v, new String[0][], new String[][]{
                doc("malformed", "{\"additional_info\":["),
                doc("no entry", "{\"additional_info\":[]}"),
                doc("empty", ""),
                doc("no additional_info list", "{}"),
                doc("more than one entry", v.replace(entry, entry + "," + entry)),
                doc("name over 50", v.replace(s('N', 50), s('N', 51))),
                doc("value over 200", v.replace(s('V', 200), s('V', 201))),
        });
    }
}
