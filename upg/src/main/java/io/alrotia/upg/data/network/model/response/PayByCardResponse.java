/*
 * Carries the outcome of a card payment as Gson decodes it into public fields with no accessors,
 * so callers read and write the fields directly. Besides result codes and references, it holds the
 * challenge flags, URLs, JWT, transaction ids and PaReq used for a 3-D Secure step. toString
 * prints only a subset of these fields.
 */
package io.alrotia.upg.data.network.model.response;

import com.google.gson.annotations.SerializedName;

public class PayByCardResponse {

    @SerializedName("ThreeDSUrl")
    public String threeDSUrl;
    @SerializedName("ChallengeRequired")
    public boolean challengeRequired;
    @SerializedName("Message")
    public String message;
    /**
     * Success is a boxed Boolean, so it stays null when the key is absent, unlike the primitive
     * flags, which fall back to false. Compare it with Boolean.TRUE.equals rather than unboxing
     * it.
     */
    @SerializedName("Success")
    public Boolean success;
    @SerializedName("ActionCode")
    public String actionCode;
    @SerializedName("AuthCode")
    public String authCode;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a String for text, a Double
     * for any number, a map for an object, or null.
     */
    @SerializedName("MWActionCode")
    public Object mWActionCode;
    @SerializedName("MWMessage")
    public String mWMessage;
    @SerializedName("MerchantReference")
    public String merchantReference;
    @SerializedName("NetworkReference")
    public String networkReference;
    @SerializedName("ReceiptNumber")
    public String receiptNumber;
    @SerializedName("RefNumber")
    public String refNumber;
    /**
     * This is an Integer, so it stays null when the key is absent, and unboxing a missing value
     * throws NullPointerException.
     */
    @SerializedName("SystemReference")
    public Integer systemReference;
    @SerializedName("TransactionNo")
    public String transactionNo;
    @SerializedName("CardHolderName")
    public String CardHolderName;
    @SerializedName("PreChallengeRequired")
    public boolean PreChallengeRequired;
    @SerializedName("CardinalCruiseJWT")
    public String CardinalCruiseJWT;
    @SerializedName("OrderNumber")
    public String OrderNumber;
    @SerializedName("CardinalNotChallengeRequired")
    public boolean CardinalNotChallengeRequired;
    @SerializedName("CardinalChallengeRequired")
    public boolean CardinalChallengeRequired;
    @SerializedName("ThreeDSTxnId")
    public String ThreeDSTxnId;
    @SerializedName("CardinalChallengeRequiredWithoutCardinalSDK")
    public boolean CardinalChallengeRequiredWithoutCardinalSDK;
    @SerializedName("PaReq")
    public String PaReq;
    /**
     * This key starts with a lower-case letter, unlike its neighbours. Gson needs the exact case
     * to fill the field.
     */
    @SerializedName("authenticationTransactionId")
    public String authenticationTransactionId;

    @SerializedName("AcsUrl")
    public String AcsUrl;

    @SerializedName("CardinalChallengeComplete")
    public boolean CardinalChallengeComplete;
    @SerializedName("CyberSourceFingerPrintReference")
    public String CyberSourceFingerPrintReference;
    @SerializedName("ResponseURL")
    public String ResponseURL;
    @SerializedName("ReturnURL")
    public String ReturnURL;

    @Override
    public String toString() {
        // The output leaves out threeDSUrl, challengeRequired, CardHolderName, the Cardinal flags
        // declared after ThreeDSTxnId, PaReq, authenticationTransactionId,
        // CyberSourceFingerPrintReference and the URL fields. The boolean flags from
        // PreChallengeRequired onward are printed inside quotes, like strings.
        return "ManualPaymentResponse{" +
                "message='" + message + '\'' +
                ", success=" + success +
                ", actionCode='" + actionCode + '\'' +
                ", authCode='" + authCode + '\'' +
                ", mWActionCode=" + mWActionCode +
                ", mWMessage='" + mWMessage + '\'' +
                ", merchantReference='" + merchantReference + '\'' +
                ", networkReference='" + networkReference + '\'' +
                ", receiptNumber='" + receiptNumber + '\'' +
                ", refNumber='" + refNumber + '\'' +
                ", systemReference=" + systemReference +
                ", transactionNo='" + transactionNo + '\'' +
                ", PreChallengeRequired='" + PreChallengeRequired + '\'' +
                ", CardinalCruiseJWT='" + CardinalCruiseJWT + '\'' +
                ", OrderNumber='" + OrderNumber + '\'' +
                ", CardinalNotChallengeRequired='" + CardinalNotChallengeRequired + '\'' +
                ", CardinalChallengeRequired='" + CardinalChallengeRequired + '\'' +
                ", ThreeDSTxnId='" + ThreeDSTxnId + '\'' +
                '}';
    }
}
