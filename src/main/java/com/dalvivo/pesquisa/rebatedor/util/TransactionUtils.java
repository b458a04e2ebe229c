/*
 * Builds the result record for a simulated payment. montaTransDataResult copies amounts and
 * identifiers from the incoming TransactionData into a TransactionDataResult, and fills the
 * remaining fields with fixed sample values or values generated on the spot. Each call consumes
 * one step of a sequence counter kept in SharedPreferences, stamps the current GMT time and
 * derives a numeric type code from the product flags. It then runs helpers that attach sample JSON
 * for extra screens, split payload, additional info, the receipt slip and the PIX payload; the PIX
 * helper also writes back into the incoming TransactionData. getPaymentType turns the secondary
 * product code into display text, and that text also decides whether installments are reported.
 */
package com.dalvivo.pesquisa.rebatedor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.TransactionData;
import com.dalvivo.pesquisa.rebatedor.TransactionDataResult;
import com.dalvivo.pesquisa.rebatedor.extra_screens.model.Pages;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds no state of its own; the only persisted state is the sequence counter in SharedPreferences
 * that getNSU reads and advances.
 */
public class TransactionUtils {
    private TransactionUtils() {
    }

    /**
     * Returns the current instant as ten digits (month, day, 24-hour hour, minutes, seconds) with
     * no year. For example, 3 September 09:05:07 GMT gives "0903090507". A new SimpleDateFormat is
     * built on each call, so no formatter instance is shared between threads.
     */
    public static String getGmtDateTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        // Without this the formatter would use the device's time zone; with it the digits describe
        // GMT whatever zone the device is set to.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(cal.getTime());
    }

    /**
     * Advances and returns a persistent nine-digit sequence number. The counter is an int stored
     * under "NSU_KEY" in a private preferences file of the same name. A first call finds nothing,
     * uses 0, stores 1 and returns "000000001"; a stored 41 becomes 42 and "000000042" is
     * returned. Every call advances the counter, so each montaTransDataResult call uses up one
     * number.
     */
    public static String getNSU(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("NSU_KEY", Context.MODE_PRIVATE);
        int nsuValue = prefs.getInt("NSU_KEY", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // the next read in this process already sees the new value without the caller waiting on
        // disk I/O.
        editor.putInt("NSU_KEY", nsuValue + 1).apply();
        // %09d only sets a minimum width: values above 999999999 print with ten digits.
        return String.format(Locale.getDefault(), "%09d", nsuValue + 1);
    }

    /**
     * Fills tdr from transactionData and ctx. Call it once per result, because it advances the NSU
     * counter and writes the PIX payload back into transactionData. The steps run in this order:
     * amounts, NSU, GMT time, card fields for non-PIX, type, caller data, the JSON helpers,
     * installments and refund data.
     */
    public static void montaTransDataResult(TransactionDataResult tdr, Context ctx, TransactionData transactionData) {

        // Amount is copied only when getAmount() is non-null. Otherwise tdr keeps whatever amount
        // it already held, and getAmountLong is not called.
        if (transactionData.getAmount() != null) {
            //Atribua o campo amount com os dados de TransactionData recebidos na pesquisa com todos os 12 dígitos (23115470 vira 000023115470, por exemplo).
            tdr.setAmount(String.format(new Locale("pt", "BR"), "%012d", transactionData.getAmountLong()));
        }

        // When partial authorization is false, neither the flag nor the partial amount is touched.
        // When it is true, the partial amount is padded to twelve digits the same way as the
        // amount, e.g. 150 becomes "000000000150".
        if (transactionData.isPartialAuthorization()) {
            //Atribua o flag partial authorization caso a transação receba autorização parcial.
            tdr.setPartialAuthorization(true);
            tdr.setPartialAmount(String.format(new Locale("pt", "BR"), "%012d", transactionData.getPartialAmountLong()));
        }

        //Atribua o nsu sequencial gerado localmente, com 9 dígitos.
        tdr.setNsu(getNSU(ctx));

        //Atribua o gmt date time atual no formato MMddHHmmss (0212144800, por exemplo, equivale a 12 de fevereiro às 14:48:00 GMT).
        tdr.setGmtDateTime(getGmtDateTime());


        // Campos de cartão não se aplicam ao PIX
        if (!transactionData.isPix()) {
            //O InputType indica através de quais meios a transação foi capturada.
            tdr.setInputType("051");

            // O código de autorização (AuthorizationCode) é emitido pelo emissor do cartão.
            tdr.setAuthorizationCode("164550");

            //Preencha com os 6 primeiros dígitos do cartão.
            tdr.setCardBin("123456");

            //Preencha com os 4 últimos dígitos do cartão.
            tdr.setCardLastDigits("1234");

            //Preencha com a bandeira do cartão.
            tdr.setBrand("MASTERCARD");

            //Preencha com o nome do portador do cartão quando houver.
            tdr.setCardholderName("PORTADOR TESTE EXEMPLO");

            //NSU local da automação.
            tdr.setNsuLocal("000090");
        }
        // Tipo da transação conforme o produto
        tdr.setType(getType(transactionData));
        //Informe o NSU da última transação que foi transmitida com sucesso para o PDV.
        tdr.setNsuLastSuccesfullMessage("0212117132457");
        //CallerId da transação, usado para o dup/refund.
        tdr.setCallerId(transactionData.getCallerId());
        //Indica se a transação já foi dup/refund.
        if (transactionData.getCallerId() != null) {
            // refunded is copied only when a callerId exists. Without one, callerId is still set
            // (to null) but refunded keeps its previous value in tdr.
            tdr.setRefunded(transactionData.isRefunded());
        }
        // Copied as-is, including null.
        tdr.setAutomationOrderId(transactionData.getAutomationOrderId());
        tdr.setPrintMerchantPreference(transactionData.isPrintMerchantPreference());
        // Each helper below checks its own condition on transactionData and leaves its tdr field
        // alone when the condition is false. The order among them does not feed any result, except
        // that setPixPayload also writes into transactionData.
        setExtraScreens(tdr, transactionData);
        setSplitPayload(tdr, transactionData);
        setAdditionalInfo(tdr, transactionData);
        setAutomationSlip(tdr, transactionData);
        setPixPayload(tdr, transactionData);


        // Installments are reported only for credit or pre-authorization, and only when the text
        // from getPaymentType contains "Parcelado". This check therefore depends on the wording of
        // those string resources in the locale they resolve to. With productCodSec 0 the text
        // comes from a_vista, so installments are not set.
        if ((transactionData.isCredit()
                || transactionData.isPreAuth())
                && getPaymentType(transactionData, ctx).contains("Parcelado")) {
            tdr.setInstallments(transactionData.getInstallments());
        }
        // Refund details are read from the msgs map under the keys "0013", "0034" and "0537".
        if (transactionData.isRefund()) {
            // Used only for refunds. The three values are copied from the msgs map without
            // checking or formatting.
            tdr.setRefundTransactionDate(transactionData.getMsgs().get("0013"));
            tdr.setRefundCvNumber(transactionData.getMsgs().get("0034"));
            tdr.setRefundOriginTerminal(transactionData.getMsgs().get("0537"));
        }
    }

    /**
     * Type indica o tipo de transação, segue lista abaixo:
     * type “debit”: 2
     * type “credit_sight”: 11
     * type “credit_client_installment”: 12
     * type “credit_store_installment”: 13
     * type “voucher”: 3
     * type “pre_auth”: 3
     * type “pix”: 30
     */
    private static int getType(TransactionData transactionData) {
        // Defaults to 2, so a transaction with none of the flags set is reported with the debit
        // code.
        int type = 2;
        // The flags are checked in this order and the first true one wins. For example, a
        // transaction flagged both credit and preAuth gets a credit code, never 3.
        if (transactionData.isDebit()) {
            type = 2;
        } else if (transactionData.isCredit()) {
            // Credit starts at 11, and only productCodSec 12 or 13 switch it to the matching
            // installment code; any other productCodSec keeps 11.
            type = 11;
            if (transactionData.getProductCodSec() == 12) {
                type = 12;
            } else if (transactionData.getProductCodSec() == 13) {
                type = 13;
            }
        } else if (transactionData.isVoucher()) {
            // Voucher and pre-authorization share the code 3, so the number alone does not tell
            // them apart.
            type = 3;
        } else if (transactionData.isPix()) {
            type = 30;
        } else if (transactionData.isPreAuth()) {
            type = 3;
        }
        return type;
    }

    /**
     * Preenche o splitPayloadResult de exemplo quando a transação possui split payload.
     */
    private static void setSplitPayload(TransactionDataResult tdr, TransactionData transactionData) {
        // Attaches fixed sample JSON holding marketplace, order, payment and merchant transaction
        // ids. Nothing from transactionData is copied into it, only the presence check.
        if (transactionData.hasSplitPayload()) {
            tdr.setSplitPayloadResult("{\"market_place_id\": \"6eb2412c-165a-41cd-b1d9-76c575d70a28\","
                    + "\"order_id\": \"6d2e4380-d8a3-4ccb-9138-c289182818a3\","
                    + "\"payment_id\": \"06f256c8-1bbf-42bf-93b4-ce2041bfb87e\","
                    + "\"merchant_transaction_id\": \"0023972834623476365\"}");
        }
    }

    private static void setAdditionalInfo(TransactionDataResult tdr, TransactionData transactionData) {
        if (transactionData.hasAdditionalInfo()) {
            // Adds one fixed entry to the additional_info array, whatever additional info the
            // request carried.
            tdr.setAdditionalInfoResult("{" +
                    "\"additional_info\": [" +
                    "{" +
                    "\"name\": \"Campo1\"," +
                    "\"value\": \"Informação Adicional1 do PSP - Recebedor\"" +
                    "}" +
                    "]" +
                    "}");
        }
    }

    private static void setAutomationSlip(TransactionDataResult tdr, TransactionData transactionData) {

        // PIX results get no card receipt here; their slip travels inside the PIX payload set by
        // setPixPayload.
        if (!transactionData.isPix()) {
            // Sets a fixed receipt in three groups: fields shared by all receipts, fields for the
            // client copy and fields for the merchant copy. Its values are sample values and do
            // not follow the amount, card digits or NSU set earlier in montaTransDataResult.
            tdr.setAutomationSlip("{\"mandatory_all_receipts_fields\":{\"authorizationCode\":\"008532\", \"brand\":\"MASTERCARD\",\"cardLastDigits\":\"4283\",\"city\":\"PORTO ALEGRE\",\"ecDocument\":\"42.130.708/0001-07\",\"ecName\":\"GETNET DEVELOPERS ESTAB\",\"ecNumber\":\"000000000034567\",\"letterTypeTransaction\":\"C\",\"version\":\"XXX57.0005.0024\",\"getnetLogo\":\"iVBORw0KGgoAAAANSUhEUgAAAPAAAAA2CAYAAAD55BQ7AAAABHNCSVQICAgIfAhkiAAAC1dJREFUeJztnX9oXVcdwD8NT3iDCAEDPqHgEyJGlrGIFVbM2BMrraxiRccq+MeTVuhYBYcTFTeWUqWOKnWsEGWOTSZM6aSWTdbSjUba0YqVPlnEllbyZAEjDSzQwAILxD++95qbm/fO99x7z/2V3A8c2pdz7znfe889v77ne75nG+kyDAyG/jYHrKScb0XFlmCbo3SawB7gXmA7MOb9WzPcswxc90IXuAHMAFcdyVQkmsAo0PDCMvCLPAWqAGAEKZdh5HudA15MMb8GUk985oGzIXkmAr9vAZcCv8e94NNJIkwLeBaYBVYdhjvAeeAw8lLLymHgdeA9Nj7jbI5ybXUmgYv0LpcLKefdUvJrh+JfCMVPhuInTT1kL+rIh/ko0qukwSCwywt14Gcp5ZM23yW9d1QRn6fyFsAlUSrwfuAo0s1nxXyGeVVUlA6bCtxAuvI92oUp0M0hz4qKtJhn/Rz7Rij+Vij+rVB8JxSvzoHHgJu4neNGCXVNwAJj0g1Uc+D8MH1vac+BnTNgiNsFXCbbIXOQGURbW1FR0Yd+Q+gx4BQb13BNrCBLQFeBvyAVcJGN676DrKnth5AG4gFgB+u1zkH1ekVFRQ96VeAhpPIOWaYxBzwP/BYZw2sseaEb+Ju/JtpE1sEeBM5Y5l9RURaayFKRT5f1c9pxYF/gdwf4Y+B3yws+070yuYDd/PR9ZF2qzPPUNKnmwMUkzzlwS8mvHYqPvA7cZn0N78cc8BU2p9VURUVpqIX+f9TinuvA/cBCKhJVVFRYE6zAh9BNF+cod+UdQhR0TeRZ68g8ZBlZo7uFPONmwlcaDnmhwfppzwKik5hD3kUeG01qSHn4wZdvyZNvhvJ+c0G6wJHQ7yCdUHx4nXc6/Du4meFt5OPuxwqwk/INm8eArwGfB+5DN15ZBF4DziEKhKWY+c7S35RyHvh6xPSuYF5WayDPNwrc7eXdJJo9+QpSWTrAn5CVgLjPr9FEyuVBRHmjKU3nkXLx5Yq7xLhqiOsAj0VMbzqmHE5poSutns1LuJiMAqcRZVtcQ5LbwBPYa+SDmJRYcUKzRx5N7xld5+WH94DncGsLMAq8mlCuWcQmP44C1fU7KgRT6AXZyE266DxO790mccNNpHeLgstK9T69Rw4th3lo5X8o4vOHqQHHSdaghsNlom8YcfleZiPm7Rz/o9hnvErWeMuwsaAGvIwMzVwygqj8H0KGcVkzT75OEOpII/8Jog8xQebhr2K3whGF+4BrwBfIZ2oXVV8yCnw/8PsG8NPA7wngQOD3W8CvA7/3AV8O/D4D8nFqLU1wk3GROUX6vdEuS1lc9sDX+uTRyuB5w6Ft+fw+dextC+KGd7Ef5rvM93TEd9EK3X8hFN8Oxb8Qip8MxU8OoO8ymkcUKEVnEvc9by9Okf10wsbCLSumiDZsncJ9zxtmCKlMWRsV5V4uA8CHlWuuUHwfVuPAjyyumwGeBD4DfBBxKfQB4OPAt7Czvx4ie4Xe9Zj3dYCTwLeBLyLP/bFA2IkY5DwGvIKdZreO3bsGGfK1La67AnwP+BRwF1IudwH3eLLNWKQxFkEuV4S3A2bONqRHMfVcR5DerchcxDzMXwQeQT5SrTHaiwxdhpXrdmIemczSv6daQD5YW67QuxK3MJv/fZNoPp6GkcZpv3LdIvARzBW+hij/moZr5hAZ37CQ7RBwAnMvu4Q0xiZ9zaoh7jrwtIUsPm8QbR6cik+stzGP87MYliZhF/r8aEfENEeQJSRTui8paZjmwLMR5elHS5GxHTPdo0q6q+jD4oPK/e8QfXlqL7oW+3ElDdO9psawsGgfais3yezQFFftmOm2lXT7Le34lLkCA/xVSXtSuf+icn8rplzHlXT7Kfx8Nl0F1lra0ZTznzWEi8q9daSH7Sf7TaL5/QrzT0Paq5g10mWvwPuUtKcM927H3FOeTyDXMOYyX8VsfbapKrDJI4dP2l4xmoagmQFOYLaSeoZkCrhfKfFRjTvKhLbyYBr+7sHccD4TXZz/s4A+Z97M5bIOmwpcZHYr8UmNLrSP+NMJ0y8y85jtoE0V1FQuy9gprUycU+JNNv2bCpsKnGQImjbjhrguyb1aaveXybw0DnF3AJkqkLYpwwZtWemjCdMvDQPou02KfDqC6UNxsciumY9u9gochzpmvUkW5VLkb9YpNeRlmOYzcXbiZIWpAk1QAGPzLYjWqO3H3hy1H9qosMijRqfUkIVoUwUeZ71jraKgtbJ1qqNN8kCrwINE83ZaYWAA3ZLk7iwEiUERWtnFvAUoIEVwcrhlymUA8eFsYoJiVJYismU+lJKxZcplAP18lQZmbW9eFGGDRe67UQpIEcrlX3kLkBUDyEZobblgbwayRKUIDgaKIEPRKMI7KYIMmVBD1uTOAt8wXHcA+DHFaF19VhDZ+825Fkjfe0b49LgKfVmyS/qO4BKdXF8m/LntGcwVeDuyu+SXqUsUjS791xxryB7fIjU6W4F5zA3rErKFsMIBviWWjZvOp9D3yGaNydRxiGLO3bcCpnIZo3jfUWnxK/AS4rjORAM4lq44kfm7Ep/HoeQVugeRqlwcEbSFfhp9uHkQfcN0llxS4g9QjHXJMJvdkOFNJf5Rirk0WfpyeQ59f/AqyX0EBzHlY2MKeU1Jw+a8pzQw7QdexY0ddUvJo50wfdMzmPbO1tEdRRxMKFtcTDLdoZgNS1/Cu5F+iJ2PnynEM0IRerffKPE/IJ/9odpSRlQ3P2ViGfidcs0J3J74YIupXAZJ34FF6uzFrhf2e0jNKbxG0h54EL21v4M710BDiMZeG4Voo5nLDmRpKXm0E6YftwcGqZya/6rbuNu720COW9Ec8p1XZHrZkTy58gT2lXgV8Z90mHhziKQVGKSXtZEz7jk/fqU9zdqRLZou4JCFPC9hN4rpN9xuKem3LdI2kaQCg35kzypSyU8Qb0rRQN7zedbKRXPCeMxCpmPYDaVz3066zRA3RfS57gqigZxGfOYusjYk93cHNYAPIS3vKOaX0EX8F2sMInNh28rZQYw8/uHlERxW+UdxNoF7keH3OBsL9EuYDUXGEI+fGjPA75GlF980c7snx2eRSuqfDBmmhVu3smFm6b+jaxr4nHJ/A3kHNstGK4hV4DnknXRZbyHYQMplBNlgM4F8P+FyuQfzhv+9yDEvGleAP3j/znn5NLzwAPLuryPH7RSSGtkcVeKiBwapZHcylK1pIdMFR3n1G9a1lPvaFjKaSNoDg50rWFdB8xQKa/6qXeSX+7KqyaXOCtK6FM2Esh8dpFdM2wkfXh5di+uO6JdYUWbb3tfIziLuqkU+K8BPHOX3X0fpxMbGJ9aTyGHUZTi5fhq4n+S+sDRsbW2nSTaE9cn9CI+EvIg0rnF9bNlicwQLiDxJHetB/CNvnGHrlfIVZG5RNFvoXlxFZD2ZYh5RthE+gm7lplHmHtjnLPBJ5FtKi79FuPYh7M7CMlHK7aQjyPk5mnPtJOE/yLwv6bGmOxBNryu53vWePY4m+zvEf2f9llpayn3tGHIGcTEH7sUu4HVD2lHDO4gmO6ozuxpi6BNHd3KbAhh9mLTQGoNIQexG1oKTqNTnkeHPm8jQpoPbOZN/qNTDiOayaXnfEjJMuoRoijskm2MPIZXqYUTppi0hdRBDlZP0fh/hA6PDPI9ubmriOP01yOHDqePQRL6d3UgjZVsBF1hb7fgz8oxJyqWBlMtX6b3iEGTFy+/n5HPY+zqSVOAw25GHH0OWiYa9vwVfhr/VbA74N2sVt+tQDhsanmyDbJRxCflA5jy50lK+1JB35S9N+Cx6YYb054xFo4FU6kHv/8Fy8d/LLdLVx9RZK5dg47Xg5X+VbBSlFRUVFRUVFYXlfwA7N5CS5TDkAAAAAElFTkSuQmCC\",\"dateTime\":\"09/15/21 17:35:59\",\"nsu\":\"000000637\",\"terminal\":\"10001593\"},\"mandatory_client_fields\":{\"clientBody\":\"CREDITO A VISTA \nVALOR:         1,00\",\"receiptTypeClient\":\"Via Cliente\"},\"mandatory_ec_fields\":{\"aid\":\"A0000000041010\",\"arqc\":\"77EE7FFDACF51DB9\",\"ecBody\":\"CREDITO A VISTA \nVALOR:         1,00\n   \nTRANSACAO APROVADA MEDIANTE\n  USO DE SENHA PESSOAL\",\"nsuLocal\":\"000302\",\"receiptTypeEc\":\"Via Estabelecimento\"}}");

        }

    }

    // Payload PIX de exemplo, com os logos em base64
    public static String pixPayloadResult = "{\"transactionId\":\"2763346475629\",\"status\":\"00\", \"automationPixSlip\": { \"mandatory_all_receipts_fields\": { \"city\":\"PORTO ALEGRE\", \"dateTime\":\"09/11/21 17:27:05\", \"terminal\":\"10001593\", \"nsu\":\"000000443\", \"amount\":\"R$ 3,56\", \"transaction_id\":\"123412341234123\", \"payer\": { \"title\":\"Dados do cliente\", \"pspName\":\"PSP BANCO XYZ\", \"name\":\"fulano\", \"document\":\"123.***.*** -09\" },\"getnetLogo\":\"iVBORw0KGgoAAAANSUhEUgAAAPAAAAA2CAYAAAD55BQ7AAAABHNCSVQICAgIfAhkiAAAC1dJREFUeJztnX9oXVcdwD8NT3iDCAEDPqHgEyJGlrGIFVbM2BMrraxiRccq+MeTVuhYBYcTFTeWUqWOKnWsEGWOTSZM6aSWTdbSjUba0YqVPlnEllbyZAEjDSzQwAILxD++95qbm/fO99x7z/2V3A8c2pdz7znfe889v77ne75nG+kyDAyG/jYHrKScb0XFlmCbo3SawB7gXmA7MOb9WzPcswxc90IXuAHMAFcdyVQkmsAo0PDCMvCLPAWqAGAEKZdh5HudA15MMb8GUk985oGzIXkmAr9vAZcCv8e94NNJIkwLeBaYBVYdhjvAeeAw8lLLymHgdeA9Nj7jbI5ybXUmgYv0LpcLKefdUvJrh+JfCMVPhuInTT1kL+rIh/ko0qukwSCwywt14Gcp5ZM23yW9d1QRn6fyFsAlUSrwfuAo0s1nxXyGeVVUlA6bCtxAuvI92oUp0M0hz4qKtJhn/Rz7Rij+Vij+rVB8JxSvzoHHgJu4neNGCXVNwAJj0g1Uc+D8MH1vac+BnTNgiNsFXCbbIXOQGURbW1FR0Yd+Q+gx4BQb13BNrCBLQFeBvyAVcJGN676DrKnth5AG4gFgB+u1zkH1ekVFRQ96VeAhpPIOWaYxBzwP/BYZw2sseaEb+Ju/JtpE1sEeBM5Y5l9RURaayFKRT5f1c9pxYF/gdwf4Y+B3yws+070yuYDd/PR9ZF2qzPPUNKnmwMUkzzlwS8mvHYqPvA7cZn0N78cc8BU2p9VURUVpqIX+f9TinuvA/cBCKhJVVFRYE6zAh9BNF+cod+UdQhR0TeRZ68g8ZBlZo7uFPONmwlcaDnmhwfppzwKik5hD3kUeG01qSHn4wZdvyZNvhvJ+c0G6wJHQ7yCdUHx4nXc6/Du4meFt5OPuxwqwk/INm8eArwGfB+5DN15ZBF4DziEKhKWY+c7S35RyHvh6xPSuYF5WayDPNwrc7eXdJJo9+QpSWTrAn5CVgLjPr9FEyuVBRHmjKU3nkXLx5Yq7xLhqiOsAj0VMbzqmHE5poSutns1LuJiMAqcRZVtcQ5LbwBPYa+SDmJRYcUKzRx5N7xld5+WH94DncGsLMAq8mlCuWcQmP44C1fU7KgRT6AXZyE266DxO790mccNNpHeLgstK9T69Rw4th3lo5X8o4vOHqQHHSdaghsNlom8YcfleZiPm7Rz/o9hnvErWeMuwsaAGvIwMzVwygqj8H0KGcVkzT75OEOpII/8Jog8xQebhr2K3whGF+4BrwBfIZ2oXVV8yCnw/8PsG8NPA7wngQOD3W8CvA7/3AV8O/D4D8nFqLU1wk3GROUX6vdEuS1lc9sDX+uTRyuB5w6Ft+fw+dextC+KGd7Ef5rvM93TEd9EK3X8hFN8Oxb8Qip8MxU8OoO8ymkcUKEVnEvc9by9Okf10wsbCLSumiDZsncJ9zxtmCKlMWRsV5V4uA8CHlWuuUHwfVuPAjyyumwGeBD4DfBBxKfQB4OPAt7Czvx4ie4Xe9Zj3dYCTwLeBLyLP/bFA2IkY5DwGvIKdZreO3bsGGfK1La67AnwP+BRwF1IudwH3eLLNWKQxFkEuV4S3A2bONqRHMfVcR5DerchcxDzMXwQeQT5SrTHaiwxdhpXrdmIemczSv6daQD5YW67QuxK3MJv/fZNoPp6GkcZpv3LdIvARzBW+hij/moZr5hAZ37CQ7RBwAnMvu4Q0xiZ9zaoh7jrwtIUsPm8QbR6cik+stzGP87MYliZhF/r8aEfENEeQJSRTui8paZjmwLMR5elHS5GxHTPdo0q6q+jD4oPK/e8QfXlqL7oW+3ElDdO9psawsGgfais3yezQFFftmOm2lXT7Le34lLkCA/xVSXtSuf+icn8rplzHlXT7Kfx8Nl0F1lra0ZTznzWEi8q9daSH7Sf7TaL5/QrzT0Paq5g10mWvwPuUtKcM927H3FOeTyDXMOYyX8VsfbapKrDJI4dP2l4xmoagmQFOYLaSeoZkCrhfKfFRjTvKhLbyYBr+7sHccD4TXZz/s4A+Z97M5bIOmwpcZHYr8UmNLrSP+NMJ0y8y85jtoE0V1FQuy9gprUycU+JNNv2bCpsKnGQImjbjhrguyb1aaveXybw0DnF3AJkqkLYpwwZtWemjCdMvDQPou02KfDqC6UNxsciumY9u9gochzpmvUkW5VLkb9YpNeRlmOYzcXbiZIWpAk1QAGPzLYjWqO3H3hy1H9qosMijRqfUkIVoUwUeZ71jraKgtbJ1qqNN8kCrwINE83ZaYWAA3ZLk7iwEiUERWtnFvAUoIEVwcrhlymUA8eFsYoJiVJYismU+lJKxZcplAP18lQZmbW9eFGGDRe67UQpIEcrlX3kLkBUDyEZobblgbwayRKUIDgaKIEPRKMI7KYIMmVBD1uTOAt8wXHcA+DHFaF19VhDZ+825Fkjfe0b49LgKfVmyS/qO4BKdXF8m/LntGcwVeDuyu+SXqUsUjS791xxryB7fIjU6W4F5zA3rErKFsMIBviWWjZvOp9D3yGaNydRxiGLO3bcCpnIZo3jfUWnxK/AS4rjORAM4lq44kfm7Ep/HoeQVugeRqlwcEbSFfhp9uHkQfcN0llxS4g9QjHXJMJvdkOFNJf5Rirk0WfpyeQ59f/AqyX0EBzHlY2MKeU1Jw+a8pzQw7QdexY0ddUvJo50wfdMzmPbO1tEdRRxMKFtcTDLdoZgNS1/Cu5F+iJ2PnynEM0IRerffKPE/IJ/9odpSRlQ3P2ViGfidcs0J3J74YIupXAZJ34FF6uzFrhf2e0jNKbxG0h54EL21v4M710BDiMZeG4Voo5nLDmRpKXm0E6YftwcGqZya/6rbuNu720COW9Ec8p1XZHrZkTy58gT2lXgV8Z90mHhziKQVGKSXtZEz7jk/fqU9zdqRLZou4JCFPC9hN4rpN9xuKem3LdI2kaQCg35kzypSyU8Qb0rRQN7zedbKRXPCeMxCpmPYDaVz3066zRA3RfS57gqigZxGfOYusjYk93cHNYAPIS3vKOaX0EX8F2sMInNh28rZQYw8/uHlERxW+UdxNoF7keH3OBsL9EuYDUXGEI+fGjPA75GlF980c7snx2eRSuqfDBmmhVu3smFm6b+jaxr4nHJ/A3kHNstGK4hV4DnknXRZbyHYQMplBNlgM4F8P+FyuQfzhv+9yDEvGleAP3j/znn5NLzwAPLuryPH7RSSGtkcVeKiBwapZHcylK1pIdMFR3n1G9a1lPvaFjKaSNoDg50rWFdB8xQKa/6qXeSX+7KqyaXOCtK6FM2Esh8dpFdM2wkfXh5di+uO6JdYUWbb3tfIziLuqkU+K8BPHOX3X0fpxMbGJ9aTyGHUZTi5fhq4n+S+sDRsbW2nSTaE9cn9CI+EvIg0rnF9bNlicwQLiDxJHetB/CNvnGHrlfIVZG5RNFvoXlxFZD2ZYh5RthE+gm7lplHmHtjnLPBJ5FtKi79FuPYh7M7CMlHK7aQjyPk5mnPtJOE/yLwv6bGmOxBNryu53vWePY4m+zvEf2f9llpayn3tGHIGcTEH7sUu4HVD2lHDO4gmO6ozuxpi6BNHd3KbAhh9mLTQGoNIQexG1oKTqNTnkeHPm8jQpoPbOZN/qNTDiOayaXnfEjJMuoRoijskm2MPIZXqYUTppi0hdRBDlZP0fh/hA6PDPI9ubmriOP01yOHDqePQRL6d3UgjZVsBF1hb7fgz8oxJyqWBlMtX6b3iEGTFy+/n5HPY+zqSVOAw25GHH0OWiYa9vwVfhr/VbA74N2sVt+tQDhsanmyDbJRxCflA5jy50lK+1JB35S9N+Cx6YYb054xFo4FU6kHv/8Fy8d/LLdLVx9RZK5dg47Xg5X+VbBSlFRUVFRUVFYXlfwA7N5CS5TDkAAAAAElFTkSuQmCC\", \"pixLogo\":\"iVBORw0KGgoAAAANSUhEUgAAAJAAAAAzCAYAAAB4zoH4AAAABHNCSVQICAgIfAhkiAAACAJJREFUeJztnUFoVEcYx78NCw2Ywx5yyEEwhxw85NBDCgo5pJBCDilYDMVDCilYSNFSCx5ySOmIgi0WbPGQgoUUUkipFAUFBYUIFSooRMjBFoUKBiIoKCQlwqakh+89731c33/2V3A8c2pdz7znfe889v77ne75nG+kyDAyG/jYHrKScb0XFlmCbo3SawB7gXmA7MOb9WzPcswxc90IXuAHMAFcdyVQkmsAo0PDCMvCLPAWqAGAEKZdh5HudA15MMb8GUk985oGzIXkmAr9vAZcCv8e94NNJIkwLeBaYBVYdhjvAeeAw8lLLymHgdeA9Nj7jbI5ybXUmgYv0LpcLKefdUvJrh+JfCMVPhuInTT1kL+rIh/ko0qukwSCwywt14Gcp5ZM23yW9d1QRn6fyFsAlUSrwfuAo0s1nxXyGeVVUlA6bCtxAuvI92oUp0M0hz4qKtJhn/Rz7Rij+Vij+rVB8JxSvzoHHgJu4neNGCXVNwAJj0g1Uc+D8MH1vac+BnTNgiNsFXCbbIXOQGURbW1FR0Yd+Q+gx4BQb13BNrCBLQFeBvyAVcJGN676DrKnth5AG4gFgB+u1zkH1ekVFRQ96VeAhpPIOWaYxBzwP/BYZw2sseaEb+Ju/JtpE1sEeBM5Y5l9RURaayFKRT5f1c9pxYF/gdwf4Y+B3yws+070yuYDd/PR9ZF2qzPPUNKnmwMUkzzlwS8mvHYqPvA7cZn0N78cc8BU2p9VURUVpqIX+f9TinuvA/cBCKhJVVFRYE6zAh9BNF+cod+UdQhR0TeRZ68g8ZBlZo7uFPONmwlcaDnmhwfppzwKik5hD3kUeG01qSHn4wZdvyZNvhvJ+c0G6wJHQ7yCdUHx4nXc6/Du4meFt5OPuxwqwk/INm8eArwGfB+5DN15ZBF4DziEKhKWY+c7S35RyHvh6xPSuYF5WayDPNwrc7eXdJJo9+QpSWTrAn5CVgLjPr9FEyuVBRHmjKU3nkXLx5Yq7xLhqiOsAj0VMbzqmHE5poSutns1LuJiMAqcRZVtcQ5LbwBPYa+SDmJRYcUKzRx5N7xld5+WH94DncGsLMAq8mlCuWcQmP44C1fU7KgRT6AXZyE266DxO790mccNNpHeLgstK9T69Rw4th3lo5X8o4vOHqQHHSdaghsNlom8YcfleZiPm7Rz/o9hnvErWeMuwsaAGvIwMzVwygqj8H0KGcVkzT75OEOpII/8Jog8xQebhr2K3whGF+4BrwBfIZ2oXVV8yCnw/8PsG8NPA7wngQOD3W8CvA7/3AV8O/D4D8nFqLU1wk3GROUX6vdEuS1lc9sDX+uTRyuB5w6Ft+fw+dextC+KGd7Ef5rvM93TEd9EK3X8hFN8Oxb8Qip8MxU8OoO8ymkcUKEVnEvc9by9Okf10wsbCLSumiDZsncJ9zxtmCKlMWRsV5V4uA8CHlWuuUHwfVuPAjyyumwGeBD4DfBBxKfQB4OPAt7Czvx4ie4Xe9Zj3dYCTwLeBLyLP/bFA2IkY5DwGvIKdZreO3bsGGfK1La67AnwP+BRwF1IudwH3eLLNWKQxFkEuV4S3A2bONqRHMfVcR5DerchcxDzMXwQeQT5SrTHaiwxdhpXrdmIemczSv6daQD5YW67QuxK3MJv/fZNoPp6GkcZpv3LdIvARzBW+hij/moZr5hAZ37CQ7RBwAnMvu4Q0xiZ9zaoh7jrwtIUsPm8QbR6cik+stzGP87MYliZhF/r8aEfENEeQJSRTui8paZjmwLMR5elHS5GxHTPdo0q6q+jD4oPK/e8QfXlqL7oW+3ElDdO9psawsGgfais3yezQFFftmOm2lXT7Le34lLkCA/xVSXtSuf+icn8rplzHlXT7Kfx8Nl0F1lra0ZTznzWEi8q9daSH7Sf7TaL5/QrzT0Paq5g10mWvwPuUtKcM927H3FOeTyDXMOYyX8VsfbapKrDJI4dP2l4xmoagmQFOYLaSeoZkCrhfKfFRjTvKhLbyYBr+7sHccD4TXZz/s4A+Z97M5bIOmwpcZHYr8UmNLrSP+NMJ0y8y85jtoE0V1FQuy9gprUycU+JNNv2bCpsKnGQImjbjhrguyb1aaveXybw0DnF3AJkqkLYpwwZtWemjCdMvDQPou02KfDqC6UNxsciumY9u9gochzpmvUkW5VLkb9YpNeRlmOYzcXbiZIWpAk1QAGPzLYjWqO3H3hy1H9qosMijRqfUkIVoUwUeZ71jraKgtbJ1qqNN8kCrwINE83ZaYWAA3ZLk7iwEiUERWtnFvAUoIEVwcrhlymUA8eFsYoJiVJYismU+lJKxZcplAP18lQZmbW9eFGGDRe67UQpIEcrlX3kLkBUDyEZobblgbwayRKUIDgaKIEPRKMI7KYIMmVBD1uTOAt8wXHcA+DHFaF19VhDZ+825Fkjfe0b49LgKfVmyS/qO4BKdXF8m/LntGcwVeDuyu+SXqUsUjS791xxryB7fIjU6W4F5zA3rErKFsMIBviWWjZvOp9D3yGaNydRxiGLO3bcCpnIZo3jfUWnxK/AS4rjORAM4lq44kfm7Ep/HoeQVugeRqlwcEbSFfhp9uHkQfcN0llxS4g9QjHXJMJvdkOFNJf5Rirk0WfpyeQ59f/AqyX0EBzHlY2MKeU1Jw+a8pzQw7QdexY0ddUvJo50wfdMzmPbO1tEdRRxMKFtcTDLdoZgNS1/Cu5F+iJ2PnynEM0IRerffKPE/IJ/9odpSRlQ3P2ViGfidcs0J3J74YIupXAZJ34FF6uzFrhf2e0jNKbxG0h54EL21v4M710BDiMZeG4Voo5nLDmRpKXm0E6YftwcGqZya/6rbuNu720COW9Ec8p1XZHrZkTy58gT2lXgV8Z90mHhziKQVGKSXtZEz7jk/fqU9zdqRLZou4JCFPC9hN4rpN9xuKem3LdI2kaQCg35kzypSyU8Qb0rRQN7zedbKRXPCeMxCpmPYDaVz3066zRA3RfS57gqigZxGfOYusjYk93cHNYAPIS3vKOaX0EX8F2sMInNh28rZQYw8/uHlERxW+UdxNoF7keH3OBsL9EuYDUXGEI+fGjPA75GlF980c7snx2eRSuqfDBmmhVu3smFm6b+jaxr4nHJ/A3kHNstGK4hV4DnknXRZbyHYQMplBNlgM4F8P+FyuQfzhv+9yDEvGleAP3j/znn5NLzwAPLuryPH7RSSGtkcVeKiBwapZHcylK1pIdMFR3n1G9a1lPvaFjKaSNoDg50rWFdB8xQKa/6qXeSX+7KqyaXOCtK6FM2Esh8dpFdM2wkfXh5di+uO6JdYUWbb3tfIziLuqkU+K8BPHOX3X0fpxMbGJ9aTyGHUZTi5fhq4n+S+sDRsbW2nSTaE9cn9CI+EvIg0rnF9bNlicwQLiDxJHetB/CNvnGHrlfIVZG5RNFvoXlxFZD2ZYh5RthE+gm7lplHmHtjnLPBJ5FtKi79FuPYh7M7CMlHK7aQjyPk5mnPtJOE/yLwv6bGmOxBNryu53vWePY4m+zvEf2f9llpayn3tGHIGcTEH7sUu4HVD2lHDO4gmO6ozuxpi6BNHd3KbAhh9mLTQGoNIQexG1oKTqNTnkeHPm8jQpoPbOZN/qNTDiOayaXnfEjJMuoRoijskm2MPIZXqYUTppi0hdRBDlZP0fh/hA6PDPI9ubmriOP01yOHDqePQRL6d3UgjZVsBF1hb7fgz8oxJyqWBlMtX6b3iEGTFy+/n5HPY+zqSVOAw25GHH0OWiYa9vwVfhr/VbA74N2sVt+tQDhsanmyDbJRxCflA5jy50lK+1JB35S9N+Cx6YYb054xFo4FU6kHv/8Fy8d/LLdLVx9RZK5dg47Xg5X+VbBSlFRUVFRUVFYXlfwA7N5CS5TDkAAAAAElFTkSuQmCC\", \"receiver\": { \"title\":\"Dados do estabelecimento\", \"pspName\":\"PSP BANCO XYZ\", \"name\":\"fulano\", \"document\":\"01.910.000/0001-00\"}},\"mandatory_client_fields\": {\"receiptTypeClient\":\"Via Cliente\"},\"mandatory_ec_fields\": { \"receiptTypeEc\":\"Via Estabelecimento\"}}}";

    /**
     * Gson.toJson on a String serializes it as a JSON string literal: the payload is wrapped in
     * quotes and its inner quotes are escaped. The result is therefore a quoted string holding the
     * JSON text, not the object itself. The source is the public, non-final static field
     * pixPayloadResult, so reassigning it changes every later result.
     */
    public static void setPixPayload(TransactionDataResult tdr, TransactionData transactionData) {
        if (transactionData.isPix()) {
            tdr.setPixPayloadResult(new Gson().toJson(pixPayloadResult));
            // Copies the same encoded payload back into the incoming transactionData, so the
            // caller's object carries it after the call.
            transactionData.setPixPayload(tdr.getPixPayloadResult());
        }
    }

    /**
     * Echoes the requested extra screens, with the first field of the first page pre-filled with a
     * sample value when it asks for a CPF or a phone.
     */
    private static void setExtraScreens(TransactionDataResult tdr, TransactionData transactionData) {

        if (transactionData.hasExtraScreens()) {
            Gson gson = new Gson();
            // Parses the screen definition into Pages. Only the first field of the first page is
            // inspected, so an empty pages or fields list makes get(0) throw
            // IndexOutOfBoundsException.
            Pages p = gson.fromJson(transactionData.getExtraScreens(), Pages.class);
            if (p.pages.get(0).fields.get(0).v_cpf != null) {
                p.pages.get(0).fields.get(0).value = "0191000000";
            }
            // Checked after the CPF case, so a field that carries both v_cpf and v_phone ends up
            // with the phone value "51900000000".
            if (p.pages.get(0).fields.get(0).v_phone != null) {
                p.pages.get(0).fields.get(0).value = "51900000000";
            }
            // Re-serializes with the same Gson instance, so the output holds only what Pages maps;
            // JSON members that Pages does not declare are dropped when parsing.
            tdr.setExtraScreenResult(gson.toJson(p));
        }
    }

    /**
     * Maps the secondary product code to display text from string resources. Codes 3, 32 and 12
     * give the parcelado_lojista_x text and 13 gives the parcelado_emissor_x text, both formatted
     * with the installment count as a decimal string. For example, code 13 with 6 installments
     * formats parcelado_emissor_x with "6". Every other code, including 0, gives a_vista.
     * montaTransDataResult relies on this text to decide whether installments are reported.
     */
    public static String getPaymentType(TransactionData transactionData, Context ctx) {
        int productCodSec = transactionData.getProductCodSec();
        if (productCodSec == 3
                || productCodSec == 32
                || productCodSec == 12) {
            return ctx.getString(R.string.parcelado_lojista_x, Integer.toString(transactionData.getInstallments()));
        } else if (productCodSec == 13) {
            return ctx.getString(R.string.parcelado_emissor_x, Integer.toString(transactionData.getInstallments()));
        } else {
            return ctx.getString(R.string.a_vista);
        }
    }


}
