/*
 * Fixed string identifiers for build flavors, held as interface constants; ApiClient sends VPOS as
 * the ProductId header.
 */
package io.alrotia.upg.constant;

public interface AppFlavor {

    String VPOS = "vpos";
    String BANQUE_MISR = "banquemisr";
    String QNB = "qnb";
    String BDC = "bdc";
    String UPG = "upg";
    String NBE = "nbe";
    String NBD = "nbd";
    String MEEZA = "meeza";
    String ORANGE = "orange";
    String VODAFONE = "vodafone";
    String AAIB = "aaib";
    String CIB = "cib";
    String ADCB = "adcb";
    String CITI = "citi";
    String ALEXBANK = "alexbank";
    String ETISALAT = "etisalat";
    String YALLAVPOS = "yallavpos";

}
