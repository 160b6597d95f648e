/*
 * Six public strings named like PayByCardRequest's 3-D Secure fields, so each value maps onto one
 * field there. Serializable lets the whole set be stored or passed as one object.
 */
package io.alrotia.upg.data.network.model.response;

import java.io.Serializable;

/**
 * The 3-D Secure verification values the cardholder's bank sends back on the return URL, handed
 * on to the second PayByCard.
 */
public class Process3dTransactionResponse implements Serializable {
    public String verToken;
    public String threeDSECI;
    public String threeDSenrolled;
    public String threeDSstatus;
    public String threeDSXID;
    public String verType;
}
