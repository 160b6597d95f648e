/*
 * Signs a Posmodel with HashCreator's HMAC and null handling. It signs six fields in a fixed
 * order, including CardAcceptorTerminalID and SystemTraceNr, and fills no defaults first.
 */
package io.alrotia.upg.util;

import io.alrotia.upg.data.network.model.request.Posmodel;

/**
 * Signs a card-present posmodel, whose fields are all filled before it is signed.
 */
public class HashCreatorOLDWay extends NoProguard {

    /**
     * HMAC-SHA256, in upper-case hex, of "AmountTrxn=..&CardAcceptorTerminalID=..&DateTimeLocalTrxn=..&MerchantId=..&SystemTraceNr=..&TerminalId=.."
     * keyed with SessionManager's hash token.
     */
    public static String createHashData(Posmodel posmodel) {
        // The names, order and separators form the signed text, so changing any of them changes
        // the signature.
        return HashCreator.hmac("AmountTrxn=" + HashCreator.text(posmodel.getAmountTrxn())
                + "&CardAcceptorTerminalID=" + HashCreator.text(posmodel.getCardacceptorterminalid())
                + "&DateTimeLocalTrxn=" + HashCreator.text(posmodel.getDateTimeLocalTrxn())
                + "&MerchantId=" + HashCreator.text(posmodel.getMerchantId())
                + "&SystemTraceNr=" + HashCreator.text(posmodel.getSystemTraceNr())
                + "&TerminalId=" + HashCreator.text(posmodel.getTerminalId()));
    }
}
