/*
 * Builds a request's signature. createHashData lets the request fill its defaults, joins five of
 * its fields into a fixed key=value string, and hmac signs that string with the session's hash
 * token. text and hmac are package-private and are also used by HashCreatorOLDWay.
 */
package io.alrotia.upg.util;

import io.alrotia.upg.data.network.model.request.BaseRequest;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request with the session's secure hash key.
 */
public class HashCreator extends NoProguard {

    /**
     * Fills the request's session fields (setDefaultValues), then returns the HMAC-SHA256, in
     * upper-case hex, of "AmountTrxn=..&DateTimeLocalTrxn=..&MerchantId=..&TerminalId=..&TransactionId=.."
     * (an absent value as "") keyed with SessionManager's hash token.
     */
    public static String createHashData(BaseRequest request) {
        // The signed fields are read after this call, so any values it sets are included in the
        // signature.
        request.setDefaultValues();
        return hmac("AmountTrxn=" + text(request.getAmountTrxn())
                + "&DateTimeLocalTrxn=" + text(request.getDateTimeLocalTrxn())
                + "&MerchantId=" + text(request.getMerchantId())
                + "&TerminalId=" + text(request.getTerminalId())
                + "&TransactionId=" + text(request.getTransactionId()));
    }

    static String text(String value) {
        // null becomes "", so an absent field and an empty one sign the same.
        return value == null ? "" : value;
    }

    static String hmac(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // The key is the UTF-8 bytes of the hash token. Any failure here or in the MAC ends in
            // the catch, which turns it into an IllegalStateException.
            mac.init(new SecretKeySpec(SessionManager.getInstance().getHashToken().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two upper-case hex digits, for example 0x0a gives "0A". The
                // 32-byte MAC therefore becomes 64 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException("no secure hash key in the session", e);
        }
    }
}
