/*
 * Carries the outcome of a payment operation back to its caller as a serializable bean whose only
 * behaviour is field access. result holds one of the RESULT_* status strings. The other fields
 * carry amounts, card and authorization details, establishment data, payloads and slip text,
 * nearly all as plain strings. Several fields share names with TransactionData, such as amount,
 * partialAmount, installments, inputType, callerId, automationOrderId, gmtDateTime,
 * printMerchantPreference and partialAuthorization. Nothing in this class copies them from a
 * request, so whoever builds a result must set each one explicitly.
 */
package com.dalvivo.pesquisa.rebatedor;

import java.io.Serializable;

public class TransactionDataResult implements Serializable {

    /**
     * The status codes are Strings, not ints, so compare them with equals, because == tests
     * reference identity. Writing RESULT_SUCESSO.equals(result) also returns false for an unset
     * result instead of throwing.
     */
    public static final String RESULT_SUCESSO = "0";
    public static final String  RESULT_NEGADA = "1";
    public static final String  RESULT_CANCELADA = "2";
    public static final String  RESULT_FALHA = "3";
    public static final String  RESULT_DESCONHECIDO = "4";

    /**
     * Null until setResult runs; an unset result matches none of the RESULT_* constants.
     */
    private String result;
    /**
     * Defaults to 0 when never set; nothing in this class limits its range.
     */
    private int type;
    private String inputType;
    private boolean isCardAuthentication;
    /**
     * Amounts stay as raw strings with no numeric helpers, unlike getAmountInt in TransactionData,
     * so any parsing is left to the reader.
     */
    private String amount;
    private String partialAmount;

    private int    installments;
    private String additionalInfoResult;
    private String splitPayloadResult;
    private String pixPayloadResult;
    private String nsu;
    private String brand;
    private String resultDetails;
    private String ec;
    private String numserie;
    private String numlogic;
    private String version;
    private String nomeEC;
    private String cnpjEC;
    private String razaoSocialEC;
    private String cidadeEC;
    private String simSerialNumber;
    /**
     * Stored verbatim; unlike TransactionData.setExtraScreensResult, setting it here parses
     * nothing and merges no key/value pairs.
     */
    private String extraScreenResult;
    private String automationSlip;
    private String gmtDateTime;
    /**
     * nsuLocal, nsuLastSuccesfullMessage and nsu are independent strings; no method derives one
     * from another.
     */
    private String nsuLocal;
    private String nsuLastSuccesfullMessage;
    private String authorizationCode;
    private String cardBin;
    private String cardLastDigits;
    private String refundTransactionDate;
    private String refundCvNumber;
    private String refundOriginTerminal;
    private String cardholderName;
    private String automationOrderId;
    private String callerId;
    private boolean printMerchantPreference;

    /**
     * Stores the text of a Boolean: setRefunded(true) gives "true" and setRefunded(false) gives
     * "false". The field stays null until the setter runs.
     */
    private String refunded;
    private boolean partialAuthorization = false;

    /**
     * Kept as the raw response string; this class never inspects or parses it.
     */
    private String consultaSubSellerResponse;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsCardAuthentication(boolean isCardAuthentication) {
        this.isCardAuthentication = isCardAuthentication;
    }

    public boolean isCardAuthentication() {
        return isCardAuthentication;
    }


    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPartialAmount() {
        return partialAmount;
    }

    public void setPartialAmount(String partialAmount) {
        this.partialAmount = partialAmount;
    }

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }


    public String getNsu() {
        return nsu;
    }

    public void setNsu(String nsu) {
        this.nsu = nsu;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getResultDetails() {
        return resultDetails;
    }

    public void setResultDetails(String resultDetails) {
        this.resultDetails = resultDetails;
    }

    public String getEc() {
        return ec;
    }

    public void setEc(String ec) {
        this.ec = ec;
    }

    public String getNumserie() {
        return numserie;
    }

    public void setNumserie(String numserie) {
        this.numserie = numserie;
    }

    public String getNumlogic() {
        return numlogic;
    }

    public void setNumlogic(String numlogic) {
        this.numlogic = numlogic;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNomeEC() {
        return nomeEC;
    }

    public void setNomeEC(String nomeEC) {
        this.nomeEC = nomeEC;
    }

    public String getCnpjEC() {
        return cnpjEC;
    }

    public void setCnpjEC(String cnpjEC) {
        this.cnpjEC = cnpjEC;
    }

    public String getSimSerialNumber() {
        return simSerialNumber;
    }

    public void setSimSerialNumber(String simSerialNumber) {
        this.simSerialNumber = simSerialNumber;
    }

    public void setExtraScreenResult(String extraScreenResult){
        this.extraScreenResult = extraScreenResult;
    }

    public String getExtraScreenResult(){
        return this.extraScreenResult;
    }

    public String getGmtDateTime() {
        return gmtDateTime;
    }

    public void setGmtDateTime(String gmtDateTime) {
        this.gmtDateTime = gmtDateTime;
    }

    public String getNsuLocal() {
        return nsuLocal;
    }

    public void setNsuLocal(String nsuLocal) {
        this.nsuLocal = nsuLocal;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getNsuLastSuccesfullMessage() {
        return nsuLastSuccesfullMessage;
    }

    public void setNsuLastSuccesfullMessage(String nsuLastSuccesfullMessage) {
        this.nsuLastSuccesfullMessage = nsuLastSuccesfullMessage;
    }

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        this.cardBin = cardBin;
    }

    public String getCardLastDigits() {
        return cardLastDigits;
    }

    public void setCardLastDigits(String cardLastDigits) {
        this.cardLastDigits = cardLastDigits;
    }

    public String getRefundTransactionDate() {
        return refundTransactionDate;
    }

    public void setRefundTransactionDate(String refundTransactionDate) {
        this.refundTransactionDate = refundTransactionDate;
    }

    public String getRefundCvNumber() {
        return refundCvNumber;
    }

    public void setRefundCvNumber(String refundCvNumber) {
        this.refundCvNumber = refundCvNumber;
    }

    public String getRefundOriginTerminal() {
        return refundOriginTerminal;
    }

    public void setRefundOriginTerminal(String refundOriginTerminal) {
        this.refundOriginTerminal = refundOriginTerminal;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getSplitPayloadResult() {
        return splitPayloadResult;
    }

    public void setSplitPayloadResult(String splitPayloadResult) {
        this.splitPayloadResult = splitPayloadResult;
    }

    public String getPixPayloadResult() {
        return pixPayloadResult;
    }

    public void setPixPayloadResult(String pixPayloadResult) {
        this.pixPayloadResult = pixPayloadResult;
    }

    public String getConsultaSubSellerResponse() {
        return consultaSubSellerResponse;
    }

    public void setConsultaSubSellerResponse(String consultaSubSellerResponse) {
        this.consultaSubSellerResponse = consultaSubSellerResponse;
    }

    public String getRazaoSocialEC() {
        return razaoSocialEC;
    }

    public void setRazaoSocialEC(String razaoSocialEC) {
        this.razaoSocialEC = razaoSocialEC;
    }

    public String getCidadeEC() {
        return cidadeEC;
    }

    public void setCidadeEC(String cidadeEC) {
        this.cidadeEC = cidadeEC;
    }

    public String getAutomationSlip() {
        return automationSlip;
    }

    public void setAutomationSlip(String automationSlip) {
        this.automationSlip = automationSlip;
    }

    public String getCallerId() {
        return callerId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public String getAutomationOrderId() {
        return automationOrderId;
    }

    public void setAutomationOrderId(String automationOrderId) {
        this.automationOrderId = automationOrderId;
    }

    public String getAdditionalInfoResult() {
        return additionalInfoResult;
    }

    public void setAdditionalInfoResult(String additionalInfoResult) {
        this.additionalInfoResult = additionalInfoResult;
    }

    public boolean isPrintMerchantPreference() {
        return printMerchantPreference;
    }

    public void setPrintMerchantPreference(boolean printMerchantPreference) {
        this.printMerchantPreference = printMerchantPreference;
    }

    /**
     * Returns the stored text rather than a boolean despite the is prefix. Callers should expect
     * "true", "false" or null and compare with equals.
     */
    public String isRefunded() {
        return refunded;
    }

    /**
     * The value goes through toString, so a null Boolean throws NullPointerException; pass a
     * non-null value. Autoboxing lets callers pass a primitive boolean directly.
     */
    public void setRefunded(Boolean refunded) {
        this.refunded = refunded.toString();
    }

    /**
     * Defaults to false and is independent of partialAmount; setting one leaves the other
     * unchanged.
     */
    public boolean isPartialAuthorization() {
        return partialAuthorization;
    }

    public void setPartialAuthorization(boolean partialAuthorization) {
        this.partialAuthorization = partialAuthorization;
    }
}
