/*
 * Holds a merchant user's login response as read by Gson: feature flags, currency, auth token,
 * user and merchant codes, raw terminal ids, typed terminal entries, channels, survey questions
 * and three nested beans. Most members are plain accessors over the mapped fields, and the rest
 * derive views from them. Three filters pick the card-enabled entries whose type name is exactly
 * "Web Terminal" out of terminalTypesModel. getTerminals and the channel helpers build display
 * strings, and getDigQrTerminal falls back to the first raw terminal id. The class and its nested
 * beans implement Serializable, so a whole instance can travel through Java serialization.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoginUpgMerchant implements Serializable {


    /**
     * Gson keeps a field initializer when its key is absent from the JSON. So this flag,
     * ServicePaymentsEnabled and Enforce3DSecure read true unless the response sends false. The
     * private boolean flags further down have no initializer and default to false.
     */
    @SerializedName("IsRefundEnabled")
    @Expose
    public boolean IsRefundEnabled = true;

    @SerializedName("ServicePaymentsEnabled")
    @Expose
    public boolean ServicePaymentsEnabled = true;

    /**
     * setCurrencyCode and getCurrencyCode touch only the code; the code and the name both stay
     * null when absent.
     */
    @SerializedName("CurrencyCode")
    @Expose
    public String CurrencyCode;
    @SerializedName("CurrencyName")
    @Expose
    public String CurrencyName;

    /**
     * Starts as an empty list, so an absent key yields no entries. A null sent explicitly or
     * passed to the setter leaves it null, which the three filters and getTerminals test before
     * iterating. getTerminalTypesModel returns this list itself, unfiltered.
     */
    @SerializedName("TerminalWithTypes")
    @Expose
    public List<TerminalTypesModel> terminalTypesModel = new ArrayList<>();

    @SerializedName("Enforce3DSecure")
    @Expose
    public boolean Enforce3DSecure = true;

    public void setSurveyQuestions(List<SurveyQuestion> surveyQuestions) {
        this.surveyQuestions = surveyQuestions;
    }

    public List<SurveyQuestion> getSurveyQuestions() {
        return surveyQuestions;
    }

    /**
     * Has no initializer, so it is null when the response omits it, and getSurveyQuestions hands
     * that null straight back.
     */
    @SerializedName("SurveyQuestions")
    @Expose
    public List<SurveyQuestion> surveyQuestions;

    /**
     * getAuthToken turns null into an empty string, but code reading this public field directly
     * still sees the null.
     */
    @SerializedName("AuthToken")
    @Expose
    public String AuthToken;

    /**
     * Reads the same field as isIsCard, and setCard writes what setIsCard writes. isCash,
     * isFirstLogin, isMVisa, isTahweel and isPrimaryMerchant mirror their isIs/setIs twins in the
     * same way, so either name may be used.
     */
    public boolean isCard() {
        return IsCard;
    }

    public void setCurrencyCode(String currencyCode) {CurrencyCode = currencyCode;}

    public String getCurrencyCode() {return CurrencyCode;}

    public boolean isServicePaymentsEnabled() {
        return ServicePaymentsEnabled;
    }

    public void setServicePaymentsEnabled(boolean servicePaymentsEnabled) {
        ServicePaymentsEnabled = servicePaymentsEnabled;
    }

    public boolean isEnforce3DSecure() {
        return Enforce3DSecure;
    }

    public void setEnforce3DSecure(boolean enforce3DSecure) {
        Enforce3DSecure = enforce3DSecure;
    }

    public List<TerminalTypesModel> getTerminalTypesModel() {
        return terminalTypesModel;
    }

    public void setTerminalTypesModel(List<TerminalTypesModel> terminalTypesModel) {
        this.terminalTypesModel = terminalTypesModel;
    }

    /**
     * Collects, in list order, the terminal ids of entries whose type name equals "Web Terminal"
     * exactly (case-sensitive) and whose card flag is set. A null or empty list gives an empty
     * result. For entries (Web Terminal, card on, 1001), (Web Terminal, card off, 1002) and
     * (another type, card on, 2001) the result is ["1001"]. Each entry's type name must be
     * non-null, since equals is called on it.
     */
    public List<String> getterminalTypesModelString() {
        List<String> terminalTypesModels = new ArrayList<>();
        if (terminalTypesModel != null && terminalTypesModel.size() > 0) {
            for (TerminalTypesModel terminalTypesModel : terminalTypesModel) {
                if (terminalTypesModel.getTerminalTypeName().equals("Web Terminal") && terminalTypesModel.isCardEnabled) {
                    terminalTypesModels.add(terminalTypesModel.getTerminalId());
                }
            }
        }
        return terminalTypesModels;
    }

    /**
     * Uses the same filter and order as getterminalTypesModelString, so index i in the two lists
     * and in getterminalTypesModel names the same entry. Here each item is "id - name", for
     * example "1001 - Main". Changing the condition in one of the three breaks that alignment
     * unless all change together.
     */
    public List<String> getterminalTypesModelWithTypeString() {
        List<String> terminalTypesModels = new ArrayList<>();
        if (terminalTypesModel != null && terminalTypesModel.size() > 0) {
            for (TerminalTypesModel terminalTypesModel : terminalTypesModel) {
                if (terminalTypesModel.getTerminalTypeName().equals("Web Terminal") && terminalTypesModel.isCardEnabled) {
                    terminalTypesModels.add(terminalTypesModel.getTerminalId() + " - " + terminalTypesModel.getTerminalName());
                }
            }
        }
        return terminalTypesModels;
    }

    /**
     * Returns a new list holding the matching entries themselves. getTerminalTypesModel, with a
     * capital T, returns the whole unfiltered field instead.
     */
    public List<TerminalTypesModel> getterminalTypesModel() {
        List<TerminalTypesModel> terminalTypesModels = new ArrayList<>();
        if (terminalTypesModel != null && terminalTypesModel.size() > 0) {
            for (TerminalTypesModel terminalTypesModel : terminalTypesModel) {
                if (terminalTypesModel.getTerminalTypeName().equals("Web Terminal") && terminalTypesModel.isCardEnabled) {
                    terminalTypesModels.add(terminalTypesModel);
                }
            }
        }
        return terminalTypesModels;
    }

    public boolean isRefundEnabled() {
        return IsRefundEnabled;
    }

    public void setRefundEnabled(boolean refundEnabled) {
        IsRefundEnabled = refundEnabled;
    }

    @SerializedName("SecureHashKey")
    @Expose
    public String SecureHashKey;

    public void setCard(boolean card) {
        IsCard = card;
    }

    public boolean isCash() {
        return IsCash;
    }

    public void setCash(boolean cash) {
        IsCash = cash;
    }

    public boolean isFirstLogin() {
        return IsFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        IsFirstLogin = firstLogin;
    }

    public boolean isMVisa() {
        return IsMVisa;
    }

    public void setMVisa(boolean MVisa) {
        IsMVisa = MVisa;
    }

    public boolean isTahweel() {
        return IsTahweel;
    }

    public void setTahweel(boolean tahweel) {
        IsTahweel = tahweel;
    }

    public boolean isForceChangePassword() {
        return ForceChangePassword;
    }

    public void setForceChangePassword(boolean forceChangePassword) {
        ForceChangePassword = forceChangePassword;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

    public String getSecureHashKey() {
        return SecureHashKey;
    }

    public void setSecureHashKey(String secureHashKey) {
        SecureHashKey = secureHashKey;
    }

    /**
     * Never returns null: a missing token gives "", so callers can concatenate it without a null
     * check. An empty token and an absent one look the same here.
     */
    public String getAuthToken() {
        if (AuthToken == null) {
            return "";
        } else {
            return AuthToken;
        }
    }

    /**
     * Private, unlike the fields above, so it is reached only through getUserId and setUserId.
     */
    @SerializedName("UserId")
    @Expose
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Reads the boolean IsPrimaryMerchant flag, not the PrimaryMerchant bean. setPrimaryMerchant
     * is overloaded, and the argument type decides which of the two fields it writes.
     */
    public boolean isPrimaryMerchant() {
        return IsPrimaryMerchant;
    }

    public void setPrimaryMerchant(boolean primaryMerchant) {
        IsPrimaryMerchant = primaryMerchant;
    }

    @SerializedName("Code")
    @Expose
    private String Code;
    /**
     * Raw terminal strings as sent. getTerminalsORGINAL returns this list itself. getTerminals
     * only tests it for null and builds its items from terminalTypesModel. getDigQrTerminal
     * borrows its first item when DigQrTerminal is absent.
     */
    @SerializedName("Terminals")
    @Expose
    private List<String> Terminals;
    @SerializedName("Channels")
    @Expose
    private List<ChannelsBean> Channels;
    @SerializedName("IsCard")
    @Expose
    private boolean IsCard;
    @SerializedName("IsCash")
    @Expose
    private boolean IsCash;
    @SerializedName("IsFirstLogin")
    @Expose
    private boolean IsFirstLogin;
    @SerializedName("IsMVisa")
    @Expose
    private boolean IsMVisa;
    @SerializedName("IsTahweel")
    @Expose
    private boolean IsTahweel;
    @SerializedName("ForceChangePassword")
    @Expose
    private boolean ForceChangePassword;
    @SerializedName("DigQrTerminal")
    @Expose
    private DigQrTerminalBean DigQrTerminal;
    @SerializedName("IsPrimaryMerchant")
    @Expose
    private boolean IsPrimaryMerchant;
    @SerializedName("LoggedInUserType")
    @Expose
    private int LoggedInUserType;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Null when the response omits it; getPrimaryMerchant returns it as is.
     */
    @SerializedName("PrimaryMerchant")
    @Expose
    private PrimaryMerchantBean PrimaryMerchant;
    @SerializedName("StaticIsoQr")
    @Expose
    private String StaticIsoQr;
    /**
     * Like the other primitive flags without an initializer, this reads false when the key is
     * absent, and LoggedInUserType reads 0.
     */
    @SerializedName("Success")
    @Expose
    private boolean Success;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * When the response has no DigQrTerminal, this builds a new bean on every call and does not
     * store it, so changes made to it are lost. Its terminal id is the first raw Terminals entry,
     * set only when that list is non-empty.
     */
    public DigQrTerminalBean getDigQrTerminal() {
        if (DigQrTerminal == null) {
            DigQrTerminalBean digQrTerminalBean = new DigQrTerminalBean();
            if (getTerminalsORGINAL() != null && getTerminalsORGINAL().size() != 0)
                digQrTerminalBean.setTerminalId(getTerminalsORGINAL().get(0));
            return digQrTerminalBean;
        } else
            return DigQrTerminal;
    }

    public void setDigQrTerminal(DigQrTerminalBean DigQrTerminal) {
        this.DigQrTerminal = DigQrTerminal;
    }

    public boolean isIsPrimaryMerchant() {
        return IsPrimaryMerchant;
    }

    public void setIsPrimaryMerchant(boolean IsPrimaryMerchant) {
        this.IsPrimaryMerchant = IsPrimaryMerchant;
    }

    public int getLoggedInUserType() {
        return LoggedInUserType;
    }

    public void setLoggedInUserType(int LoggedInUserType) {
        this.LoggedInUserType = LoggedInUserType;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public PrimaryMerchantBean getPrimaryMerchant() {
        return PrimaryMerchant;
    }

    /**
     * This overload takes the bean, while setPrimaryMerchant(boolean) writes the IsPrimaryMerchant
     * flag. A null argument resolves here, since null cannot be a boolean.
     */
    public void setPrimaryMerchant(PrimaryMerchantBean PrimaryMerchant) {
        this.PrimaryMerchant = PrimaryMerchant;
    }

    public String getStaticIsoQr() {
        return StaticIsoQr;
    }

    public void setStaticIsoQr(String StaticIsoQr) {
        this.StaticIsoQr = StaticIsoQr;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Builds "name - id" strings from terminalTypesModel, for example "Main - 1001", the reverse
     * order of getterminalTypesModelWithTypeString. Returns an empty list whenever the raw
     * Terminals list or terminalTypesModel is null.
     */
    public List<String> getTerminals() {
        List<String> stringList = new ArrayList<>();
        if (Terminals != null && terminalTypesModel != null)
            for (TerminalTypesModel terminalTypesModel : terminalTypesModel) {
                stringList.add(terminalTypesModel.getTerminalName() + " - " + terminalTypesModel.getTerminalId());
            }

        return stringList;
    }

    /**
     * Returns the stored list itself, possibly null. Changes made through it change this object's
     * Terminals, and with them the id that getDigQrTerminal falls back to.
     */
    public List<String> getTerminalsORGINAL() {
        return Terminals;
    }

    /**
     * Returns one display name per channel, in list order; none without Channels.
     */
    public List<String> getChannelList() {
        List<String> strings = new ArrayList<>();
        if (Channels == null) return strings;
        for (ChannelsBean channelsBean : Channels) {
            strings.add(channelsBean.getDisplayName());
        }
        return strings;
    }

    /**
     * Replacing this list changes the fallback terminal id of getDigQrTerminal and whether
     * getTerminals returns anything.
     */
    public void setTerminals(List<String> Terminals) {
        this.Terminals = Terminals;
    }

    public List<ChannelsBean> getChannels() {
        return Channels;
    }

    /**
     * Returns the Value of the last channel whose Value equals val, which is val itself whenever
     * any channel matches. With no match, or with Channels null, it returns "". For channels with
     * values "1" and "2", val "2" gives "2" and val "3" gives "". Each channel's Value must be
     * non-null, as equals is called on it.
     */
    public String getChannelsValue(String val) {
        String value = "";
        if (Channels == null) return value;
        for (ChannelsBean bean : Channels) {
            if (bean.Value.equals(val)) {
                value = bean.getValue();
            }
        }
        return value;
    }

    /**
     * Matches by Value like getChannelsValue but returns the DisplayName. The loop does not stop
     * at the first match, so with duplicate values the last channel's name wins. For ("First",
     * "1") and ("Second", "2"), val "2" gives "Second".
     */
    public String getChannelsName(String val) {
        String value = "";
        if (Channels == null) return value;
        for (ChannelsBean bean : Channels) {
            if (bean.Value.equals(val)) {
                value = bean.getDisplayName();
            }
        }
        return value;
    }

    public void setChannels(List<ChannelsBean> Channels) {
        this.Channels = Channels;
    }

    public boolean isIsCard() {
        return IsCard;
    }

    public void setIsCard(boolean IsCard) {
        this.IsCard = IsCard;
    }

    public boolean isIsCash() {
        return IsCash;
    }

    public void setIsCash(boolean IsCash) {
        this.IsCash = IsCash;
    }

    public boolean isIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(boolean IsFirstLogin) {
        this.IsFirstLogin = IsFirstLogin;
    }

    public boolean isIsMVisa() {
        return IsMVisa;
    }

    public void setIsMVisa(boolean IsMVisa) {
        this.IsMVisa = IsMVisa;
    }

    public boolean isIsTahweel() {
        return IsTahweel;
    }

    public void setIsTahweel(boolean IsTahweel) {
        this.IsTahweel = IsTahweel;
    }

    /**
     * Filled from the DigQrTerminal key, or built by getDigQrTerminal with only TerminalId set.
     * NodeId reads 0 when absent.
     */
    public static class DigQrTerminalBean implements Serializable {
        @SerializedName("Name")
        @Expose
        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }


        @SerializedName("MVisaChildMerchantId")
        @Expose
        private String MVisaChildMerchantId;
        @SerializedName("MobileNumber")
        @Expose
        private String MobileNumber;
        @SerializedName("NodeId")
        @Expose
        private int NodeId;
        @SerializedName("TahweelChildMerchantId")
        @Expose
        private String TahweelChildMerchantId;
        @SerializedName("TerminalId")
        @Expose
        private String TerminalId;

        public String getMVisaChildMerchantId() {
            return MVisaChildMerchantId;
        }

        public void setMVisaChildMerchantId(String MVisaChildMerchantId) {
            this.MVisaChildMerchantId = MVisaChildMerchantId;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public int getNodeId() {
            return NodeId;
        }

        public void setNodeId(int NodeId) {
            this.NodeId = NodeId;
        }

        public String getTahweelChildMerchantId() {
            return TahweelChildMerchantId;
        }

        public void setTahweelChildMerchantId(String TahweelChildMerchantId) {
            this.TahweelChildMerchantId = TahweelChildMerchantId;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String TerminalId) {
            this.TerminalId = TerminalId;
        }
    }

    /**
     * The three boxed Boolean flags below stay null when their keys are absent, so callers must
     * check for null before unboxing. The primitive flags default to false, and the two strings
     * initialised here default to "".
     */
    public static class PrimaryMerchantBean implements Serializable {
        @SerializedName("IsSVA")
        @Expose
        private Boolean isSVA;
        @SerializedName("IsAllowCashOut")
        @Expose
        private Boolean isAllowCashOut;
        @SerializedName("IsM2MAllowed")
        @Expose
        private Boolean isM2MAllowed;
        public void setAllowCashOut(Boolean allowCashOut) {
            isAllowCashOut = allowCashOut;
        }

        public Boolean getAllowCashOut() {
            return isAllowCashOut;
        }

        public Boolean getSVA() {
            return isSVA;
        }
        /**
         * An absent key keeps these initial values. An explicit JSON null still overwrites the two
         * strings with null, because Gson sets non-primitive fields to null.
         */
        @SerializedName("IsAggSubMerchant")
        @Expose
        public boolean IsAggSubMerchant = false;

        @SerializedName("IsAllowCyberSource")
        @Expose
        public boolean IsAllowCyberSource = false;

        @SerializedName("CyberSourceFingerPrintOrgId")
        @Expose
        public String CyberSourceFingerPrintOrgId = "";

        @SerializedName("CyberSourceMerchantId")
        @Expose
        public String CyberSourceMerchantId = "";

        public boolean isAggSubMerchant() {
            return IsAggSubMerchant;
        }

        public void setAggSubMerchant(boolean aggSubMerchant) {
            IsAggSubMerchant = aggSubMerchant;
        }

        public Boolean getIsM2MAllowed() {
            return isM2MAllowed;
        }

        public void setM2MAllowed(Boolean m2MAllowed) {
            isM2MAllowed = m2MAllowed;
        }

        public void setSVA(Boolean SVA) {
            isSVA = SVA;
        }

        /**
         * These identity strings have no initializer and stay null when absent.
         */
        @SerializedName("MVisaMerchantId")
        @Expose
        private String MVisaMerchantId;
        @SerializedName("MerchantId")
        @Expose
        private String MerchantId;
        @SerializedName("MerchantName")
        @Expose
        private String MerchantName;
        @SerializedName("TahweelParentMobile")
        @Expose
        private String TahweelParentMobile;
        @SerializedName("TerminalId")
        @Expose
        private String TerminalId;

        public String getMVisaMerchantId() {
            return MVisaMerchantId;
        }

        public void setMVisaMerchantId(String MVisaMerchantId) {
            this.MVisaMerchantId = MVisaMerchantId;
        }

        public String getMerchantId() {
            return MerchantId;
        }

        public void setMerchantId(String MerchantId) {
            this.MerchantId = MerchantId;
        }

        public String getMerchantName() {
            return MerchantName;
        }

        public void setMerchantName(String MerchantName) {
            this.MerchantName = MerchantName;
        }

        public String getTahweelParentMobile() {
            return TahweelParentMobile;
        }

        public void setTahweelParentMobile(String TahweelParentMobile) {
            this.TahweelParentMobile = TahweelParentMobile;
        }

        public String getTerminalId() {
            return TerminalId;
        }

        public void setTerminalId(String terminalId) {
            TerminalId = terminalId;
        }
    }

    /**
     * Pairs a display name with the Value key that getChannelsValue and getChannelsName match
     * against; getChannelList reads only the display name.
     */
    public static class ChannelsBean implements Serializable {
        @SerializedName("DisplayName")
        @Expose
        private String DisplayName;
        @SerializedName("Value")
        @Expose
        private String Value;

        public String getDisplayName() {
            return DisplayName;
        }

        public void setDisplayName(String DisplayName) {
            this.DisplayName = DisplayName;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
