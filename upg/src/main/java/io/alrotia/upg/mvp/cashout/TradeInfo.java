/*
 * Holds the one card-present sale in progress in a single shared instance: the amount and what the
 * card reader gave. CashPosActivity writes every field before it asks its presenter to send the
 * sale, so values from an earlier sale do not carry over. Only getInstance is synchronized; the
 * fields themselves are plain.
 */
package io.alrotia.upg.mvp.cashout;

/**
 * The one card-present sale in progress: what the card reader read and the amount, in minor
 * units, that the screen filled in.
 */
public class TradeInfo {

    private static TradeInfo instance;

    private long amount;
    private String id;
    private String expirDataCardInfo;
    private String magneticCardData2;
    private String icCardData;
    /**
     * Set to 9 by CashPosActivity for a magnetic stripe read.
     */
    private int posInputType;

    /**
     * Creates the instance on the first call. It is synchronized, so two threads calling at once
     * still get the same object. The instance is never reset, so it lives as long as the class
     * stays loaded.
     */
    public static synchronized TradeInfo getInstance() {
        if (instance == null) {
            instance = new TradeInfo();
        }
        return instance;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /** The card number (PAN). */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExpirDataCardInfo() {
        return expirDataCardInfo;
    }

    public void setExpirDataCardInfo(String expirDataCardInfo) {
        this.expirDataCardInfo = expirDataCardInfo;
    }

    /** Track 2 data of the magnetic stripe. */
    public String getMagneticCardData2() {
        return magneticCardData2;
    }

    public void setMagneticCardData2(String magneticCardData2) {
        this.magneticCardData2 = magneticCardData2;
    }

    /** The chip's IC card system related data. */
    public String getIcCardData() {
        return icCardData;
    }

    public void setIcCardData(String icCardData) {
        this.icCardData = icCardData;
    }

    /** How the card was read (the POS entry mode's first digits). */
    public int getPosInputType() {
        return posInputType;
    }

    public void setPosInputType(int posInputType) {
        this.posInputType = posInputType;
    }
}
