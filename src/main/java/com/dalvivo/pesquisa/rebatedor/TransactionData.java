/*
 * Holds the request side of a payment operation as a mutable, serializable bean: amount strings, a
 * transaction type, a primary and a secondary product code, installments, payloads and option
 * flags. The is* predicates work out the kind of operation by comparing transactionType,
 * productCod and productCodSec with the constants at the top. isPreAuth and isPurchase then
 * combine those predicates. setExtraData and setExtraScreensResult parse their strings with helper
 * classes and merge the resulting key/value pairs into one shared map, returned by getMsgs. The
 * order of those two calls therefore decides which value is kept for a repeated key.
 */
package com.dalvivo.pesquisa.rebatedor;

import com.dalvivo.pesquisa.rebatedor.extra_screens.interactors.ExtractKeyValueExtraScreens;
import com.dalvivo.pesquisa.rebatedor.util.ExtractKeyValueExtraData;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.TreeMap;

public class TransactionData implements Serializable {

    /**
     * Values for transactionType. isRefund requires TRANSACTION_TYPE_ADM, and isCreditSigth,
     * isCredit, isDebit, isVoucher, isPreAuthRequest, isPreAuthCompletion and the product branch
     * of isPix require TRANSACTION_TYPE_PROD.
     */
    public static final int TRANSACTION_TYPE_PROD = 1;
    public static final int TRANSACTION_TYPE_ADM = 2;

    public static final int PRODUTO_CREDITO = 1;
    public static final int PRODUTO_DEBITO = 2;
    public static final int PRODUTO_PRE_AUT = 3;
    public static final int PRODUTO_PRE_TRO = 4 ;

    public static final int PRODUCT_PRE_AUT_SOLICITATION_MERCHANT = 32;
    /**
     * PRODUTO_VOUCHER shares the value 12 with PRODUTO_SEC_CREDITO_PARCLOJ and
     * PRODUTO_SEC_FECHAMENTO_FINAL. This stays unambiguous in isVoucher because those two are
     * never compared with productCod.
     */
    public static final int PRODUTO_VOUCHER = 12 ;
    public static final int PRODUTO_PIX = 30 ;


    public static final int PRODUTO_CONFIRMACAO_PRE_AUT = 7 ;

    /**
     * These codes are meant for productCodSec. The AVISTA and FECHAMENTO groups both use 11, 12
     * and 13, so a productCodSec value alone cannot tell the two groups apart.
     */
    public static final int PRODUTO_SEC_CREDITO_AVISTA = 11 ;
    public static final int PRODUTO_SEC_CREDITO_PARCLOJ = 12 ;
    public static final int PRODUTO_SEC_CREDITO_PARCEMI = 13 ;

    public static final int PRODUTO_SEC_FECHAMENTO_PARCIAL = 11 ;
    public static final int PRODUTO_SEC_FECHAMENTO_FINAL = 12 ;
    public static final int PRODUTO_SEC_FECHAMENTO_DETALHADO = 13 ;



    /**
     * Administrative codes are also stored in productCod. ADM_ESTORNO equals PRODUTO_PRE_AUT (3),
     * so isRefund and isPreAuthRequest distinguish them only through transactionType.
     */
    public static final int ADM_FECHAMENTO = 1 ;
    public static final int ADM_ESTORNO = 3 ;
    public static final int READCARD_ONLY = 21;
    public static final int READCARD_AUTH = 22;

    private boolean printMerchantPreference;


    /**
     * Has SOURCE retention and no members, so it is absent at runtime and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardAuthMode {
    }

    private String amount;
    private boolean allowAutomationPrint;
    private String callerId;
    private String automationOrderId;
    private String partialAmount;
    private String date;
    private int transactionType;
    private int productCod;
    private int productCodSec;
    private int installments;
    private String additionalInfo ;
    private String inputType;
    private DateTimeNow datetime;
    /**
     * Holds key/value pairs collected from extraData and extraScreens. It is null until setMsgs or
     * one of the parsing setters runs. When created here it is a TreeMap, so keys iterate in
     * sorted order.
     */
    private Map<String, String> chaveMsgs ;
    /**
     * Set only by setPixWhenCheckStatus and never cleared. When it is true, isPix, and therefore
     * isPurchase, return true whatever the product codes are.
     */
    private boolean isCheckStatus = false;
    private String extraData;
    private String extraScreens;

    private boolean disableTypedTransaction;
    private String gmtDateTime;
    private String splitPayload;
    private boolean disableMagStripe;
    private boolean isCardAuthentication;
    private int cardAuthMode;
    private String pixPayload;
    private boolean refunded;

    private boolean partialAuthorization = false;

    public int getCardAuthMode() {
        return cardAuthMode;
    }

    public void setCardAuthMode(int cardAuthMode) {
        this.cardAuthMode = cardAuthMode;
    }

    /**
     * Leaves every reference field null, including amount and datetime. setAmount must therefore
     * run before getAmountInt or getAmountLong.
     */
    public TransactionData(){

    }

    /**
     * Stamps datetime with a new DateTimeNow at construction time; all other fields keep their
     * defaults.
     */
    public TransactionData(String amount){
        this.amount = amount;
        this.datetime = new DateTimeNow();
    }

    public DateTimeNow getDatetime() {
        return datetime;
    }

    public void setDatetime(DateTimeNow datetime) {
        this.datetime = datetime;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    /**
     * Zero-pads productCod to at least two digits: 3 gives "03", 30 stays "30" and 123 stays
     * "123".
     */
    public String getProductStrCod(){
        return String.format("%02d", productCod);
    }

    public int getProductCod() {
        return productCod;
    }

    public void setProductCod(int productCod) {
        this.productCod = productCod;
    }

    public int getProductCodSec() {
        return productCodSec;
    }

    public void setProductCodSec(int productCodSec) {
        this.productCodSec = productCodSec;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Removes every non-digit before parsing, so "1.234,56" becomes 123456. An empty amount gives
     * 0. A null amount, a value with no digits such as "abc", or more digits than an int holds
     * makes parsing throw.
     */
    public int getAmountInt(){
        return !amount.isEmpty() ? Integer.parseInt(amount.replaceAll("\\D+","").trim()) : 0;
    }

    /**
     * Uses the same digit stripping as getAmountInt but parses a long. A value such as
     * "30.000.000,00" (3000000000) still parses even though it is above 2147483647.
     */
    public long getAmountLong(){
        return !amount.isEmpty() ? Long.parseLong(amount.replaceAll("\\D+","").trim()) : 0;
    }

    public void setPartialAmount(String partialAmount) {
        this.partialAmount = partialAmount;
    }

    public String getPartialAmount() {
        return partialAmount;
    }

    /**
     * Works like getAmountInt but on partialAmount. partialAmount has no initial value, so
     * setPartialAmount must run before this method or getPartialAmountLong.
     */
    public int getPartialAmountInt(){
        return !partialAmount.isEmpty() ? Integer.parseInt(partialAmount.replaceAll("\\D+","").trim()) : 0;
    }

    public long getPartialAmountLong(){
        return !partialAmount.isEmpty() ? Long.parseLong(partialAmount.replaceAll("\\D+","").trim()) : 0;
    }

    public boolean isAllowAutomationPrint() {
        return allowAutomationPrint;
    }

    public void setAllowAutomationPrint(boolean allowAutomationPrint) {
        this.allowAutomationPrint = allowAutomationPrint;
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

    public int getInstallments() {
        return installments;
    }

    public void setInstallments(int installments) {
        this.installments = installments;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * All three conditions must hold: the credit product, the PROD type and the AVISTA secondary
     * code. isCredit is the same test without the secondary code.
     */
    public boolean isCreditSigth(){
        return  getProductCod() == PRODUTO_CREDITO &&
                transactionType == TRANSACTION_TYPE_PROD &&
                productCodSec == PRODUTO_SEC_CREDITO_AVISTA;
    }

    public boolean isCredit(){
        return  getProductCod() == PRODUTO_CREDITO &&
                transactionType == TRANSACTION_TYPE_PROD;
    }
    public boolean isDebit(){
        return getProductCod() == PRODUTO_DEBITO &&
               transactionType == TRANSACTION_TYPE_PROD;
    }

    public boolean isVoucher(){
        return  getProductCod() == PRODUTO_VOUCHER &&
                transactionType == TRANSACTION_TYPE_PROD;
    }
    public boolean isPix(){
        return  (getProductCod() == PRODUTO_PIX &&
                transactionType == TRANSACTION_TYPE_PROD) || isCheckStatus ;
    }

    public boolean isProd(){
        return  transactionType == TRANSACTION_TYPE_PROD;
    }

    public boolean isAdm(){
        return  transactionType == TRANSACTION_TYPE_ADM;
    }

    public boolean isRefund(){
        return  getProductCod() == ADM_ESTORNO &&
                transactionType == TRANSACTION_TYPE_ADM;
    }

    /**
     * Any one of the three pre-authorization checks makes this true.
     */
    public boolean isPreAuth(){
        return isPreAuthRequest() || isPreAuthCompletion() || isPreAuthChange();
    }

    public boolean isPreAuthRequest(){
        return getProductCod() == PRODUTO_PRE_AUT &&
               transactionType == TRANSACTION_TYPE_PROD;
    }

    public boolean isPreAuthChange(){
        return getProductCodSec() == PRODUTO_PRE_TRO;
    }

    public boolean isPreAuthCompletion(){
        return getProductCod() == PRODUTO_CONFIRMACAO_PRE_AUT &&
               transactionType == TRANSACTION_TYPE_PROD;
    }

    /**
     * Pre-authorization products are not counted. A credit sale counts whatever productCodSec
     * holds.
     */
    public boolean isPurchase(){
        return isDebit() || isCredit()  || isVoucher() || isPix();
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public Map<String, String> getMsgs() {
        return chaveMsgs;
    }

    public void setMsgs(Map<String, String> chaveMsgs) {
        this.chaveMsgs = chaveMsgs;
    }

    public String getExtraScreens() {
        return extraScreens;
    }

    public void setExtraScreens(String extraScreens) {
        this.extraScreens = extraScreens;
    }

    /**
     * Unlike setExtraScreens, which only stores the string, this also parses it with
     * ExtractKeyValueExtraScreens and merges the pairs into chaveMsgs. A key already present, for
     * example from setExtraData, is overwritten by the new value.
     */
    public void setExtraScreensResult(String extraScreens){
        this.extraScreens = extraScreens;
        // Creates the map lazily so that either parsing setter can run first. A map given through
        // setMsgs is reused and modified in place.
        if(this.chaveMsgs == null){
            this.chaveMsgs = new TreeMap<>();
        }

        ExtractKeyValueExtraScreens parser = new ExtractKeyValueExtraScreens(extraScreens);
        Map<String,String> chaveMsgsExtraScreens = parser.getKeyValueExtraScreens();
        this.chaveMsgs.putAll(chaveMsgsExtraScreens);
    }

    public boolean hasExtraScreens(){
        return extraScreens != null && !extraScreens.isEmpty();
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;

        if(this.chaveMsgs == null){
            this.chaveMsgs = new TreeMap<>();
        }

        // Merges rather than replaces the map, so keys from an earlier call that are missing from
        // the new string remain in chaveMsgs.
        ExtractKeyValueExtraData parser = new ExtractKeyValueExtraData(extraData);
        Map<String,String> chaveMsgsExtraData = parser.getKeyValueExtraData();
        this.chaveMsgs.putAll(chaveMsgsExtraData);
    }

    public boolean hasExtraData(){
        return extraData != null && !extraData.isEmpty();
    }

    /**
     * The has* checks treat null and empty the same way, so callers need no separate null test.
     */
    public boolean hasSplitPayload(){
        return splitPayload != null && !splitPayload.isEmpty();
    }

    public boolean hasAdditionalInfo(){
        return additionalInfo != null && !additionalInfo.isEmpty();
    }

    public String getSplitPayload() {
        return splitPayload;
    }

    public void setSplitPayload(String splitPayload) {
        this.splitPayload = splitPayload;
    }

    public boolean isDisableTypedTransaction() {
        return disableTypedTransaction;
    }

    public void setDisableTypedTransaction(boolean disableTypedTransaction) {
        this.disableTypedTransaction = disableTypedTransaction;
    }

    public String getGmtDateTime() {
        return gmtDateTime;
    }

    public void setGmtDateTime(String gmtDateTime) {
        this.gmtDateTime = gmtDateTime;
    }

    public boolean isDisableMagStripe() {
        return disableMagStripe;
    }

    public void setDisableMagStripe(boolean disableMagStripe) {
        this.disableMagStripe = disableMagStripe;
    }

    public boolean isCardAuthentication() {
        return isCardAuthentication;
    }

    public void setCardAuthentication(boolean cardAuthentication) {
        isCardAuthentication = cardAuthentication;
    }

    public String getPixPayload() {
        return pixPayload;
    }

    public void setPixPayload(String pixPayload) {
        this.pixPayload = pixPayload;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public boolean isPrintMerchantPreference() {
        return printMerchantPreference;
    }

    public void setPrintMerchantPreference(boolean printMerchantPreference) {
        this.printMerchantPreference = printMerchantPreference;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }

    public void setPixWhenCheckStatus(){
        this.isCheckStatus = true;
    }

    public boolean isPartialAuthorization() {
        return partialAuthorization;
    }

    public void setPartialAuthorization(boolean partialAuthorization) {
        this.partialAuthorization = partialAuthorization;
    }
}
