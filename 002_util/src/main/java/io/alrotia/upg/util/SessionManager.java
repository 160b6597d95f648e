package io.alrotia.upg.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import io.alrotia.upg.data.network.model.LoginUpgMerchant;
import io.alrotia.upg.data.network.model.LookupResponse;
import io.alrotia.upg.data.network.model.ServiceResponse;

/**
 * Session values live in SecurePreferences. Tokens and the password also go through keyStoreUtils
 * before they are stored.
 */
public class SessionManager extends NoProguard {

    // Shared Preferences reference
    private SharedPreferences securePreferences;


    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";
    private static final String KEY_LANG = "KEY_LANG";
    private static SessionManager instance = null;
    private static final String KEY_LOOKUP_DATA2 = "KEY_LOOKUP_DATA2";
    private static final String KEY_USER_DATA = "KEY_USER_DATA";


    private static final String KEY_SAVED_MOBILE_OR_USER = "KEY_SAVED_MOBILE_OR_USER";
    private static final String IP_ADRESS = "IP_ADRESS";
    private static final String HTTP_TYPE = "HTTP_TYPE";
    private static final String NOTI_COUNT = "NOTI_COUNT";
    private static final String PASSWORD_COUNT = "PASSWORD_COUNT";
    private static final String KEY_SAVED_USERALAWAY = "KEY_SAVED_USERALAWAY";
    private static final String KEY_SAVED_TOKEN = "KEY_SAVED_TOKEN";
    private static final String KEY_SAVED_PASSWORD = "KEY_SAVED_PASSWORD";
    private static final String KEY_SAVED_HASH = "KEY_SAVED_HASH";
    private static final String SERVICES_TYPES = "SERVICES_TYPES";
    private static final String KEY_USER_ID = "KEY_USER_ID";



    private static final String KEY_LATITUDE = "KEY_LATITUDE";
    private static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    public static final int GPS_REQUEST = 1001;

    private static String KeySavedToken;
    private static String KeyHashToken;
    private static KeyStoreUtils keyStoreUtils;

    public void setHashToken(String empDatas) {
        // The cache is cleared first so getHashToken reads the new value. When encryption returns
        // an empty string, nothing is written and the plain value is kept only in this static
        // field.
        KeyHashToken = null;
        String KeyHash = keyStoreUtils.encryptString(empDatas);
        if (!KeyHash.isEmpty()) {
            // Save the value
            getPrefsEditor().putString(KEY_SAVED_HASH, KeyHash).apply();
        } else
            KeyHashToken = empDatas;
    }

    public String getHashToken() {
        // A cached value takes priority over storage. It comes either from the fallback in
        // setHashToken or from an earlier decrypt.
        if (KeyHashToken != null) return KeyHashToken;
        String json = securePreferences.getString(KEY_SAVED_HASH, "");
        // With nothing stored and nothing cached, this returns null.
        if (!json.isEmpty())
            KeyHashToken = keyStoreUtils.decryptString(json);
        return KeyHashToken;
    }

    public String getKeySavedToken() {
        if (KeySavedToken != null) return KeySavedToken;
        String json = securePreferences.getString(KEY_SAVED_TOKEN, "");
        if (json != null&&!json.isEmpty())
            KeySavedToken = keyStoreUtils.decryptString(json);
        return KeySavedToken;
    }

    public void setKeySavedToken(String empDatas) {
        // This clears the cache, as setHashToken does, so the next read decrypts again unless the
        // fallback below keeps the plain value.
        KeySavedToken = null;

        String KeyHash = keyStoreUtils.encryptString(empDatas);
        if (!KeyHash.isEmpty()) {
            // Save the value
            getPrefsEditor().putString(KEY_SAVED_HASH, KeyHash);
        } else
            KeySavedToken = empDatas;


        // This write always happens. If encryption gave an empty string, an empty entry is stored,
        // and getKeySavedToken then falls back to the in-memory copy.
        getPrefsEditor().putString(KEY_SAVED_TOKEN, keyStoreUtils.encryptString(empDatas)).apply();
    }


    public static SessionManager getInstance() {
        // The instance is created lazily from the top activity. keyStoreUtils is assigned only
        // here, so the encrypt and decrypt methods need getInstance to have run first.
        if (instance == null) {
            instance = new SessionManager(ActivityUtils.getTopActivity());
            keyStoreUtils = KeyStoreUtils.getInstance(ActivityUtils.getTopActivity());
            String s= PREVENT;

        }
        return instance;
    }

    public void setServiceData(ServiceResponse empDatas) {

        Gson gson = new Gson();
        String json = gson.toJson(empDatas);
        getPrefsEditor().putString(SERVICES_TYPES, json).apply();
    }

    public int getNotCount() {

        return securePreferences.getInt(NOTI_COUNT, 0);

    }
    public void setNotiCount(int noti_count) {
        getPrefsEditor().putInt(NOTI_COUNT, noti_count).apply();
    }
    public String getUserName() {

        return securePreferences.getString(KEY_SAVED_MOBILE_OR_USER, "");

    }

    public void setUserName(String userName) {
        getPrefsEditor().putString(KEY_SAVED_MOBILE_OR_USER, userName).apply();
    }
    public String getLongitude() {

        return securePreferences.getString(KEY_LONGITUDE, "");

    }
    public void setLongitude(String userName) {
        getPrefsEditor().putString(KEY_LONGITUDE, userName).apply();
    }
    public String getUserFull() {

        return securePreferences.getString(KEY_SAVED_USERALAWAY, "");

    }

    public void setUserFull(String userName) {
        getPrefsEditor().putString(KEY_SAVED_USERALAWAY, userName).apply();
    }
    public String getAppEnvironment() {

        // Without a stored entry, this returns the default host.
        String url=securePreferences.getString(IP_ADRESS, "https://upg-host.example");
        if (url==null)
            return "https://upg-host.example";
        return url;

    }
    public LoginUpgMerchant getEmpData() {
        Gson gson = new Gson();
        String json = securePreferences.getString(KEY_USER_DATA, "");
        // Gson returns null for an empty string, so with no saved data this returns null.
        return gson.fromJson(json, LoginUpgMerchant.class);
    }

    public void setEmpData(LoginUpgMerchant empDatas) {

        Gson gson = new Gson();
        String json = gson.toJson(empDatas);
        getPrefsEditor().putString(KEY_USER_DATA, json).apply();
    }

    public LookupResponse getLookupResponseData() {
        Gson gson = new Gson();
        String json = securePreferences.getString(KEY_LOOKUP_DATA2, "");
        // This also returns null when nothing is stored under KEY_LOOKUP_DATA2.
        return gson.fromJson(json, LookupResponse.class);
    }

    public boolean isLogin() {
        return securePreferences.getBoolean(KEY_IS_LOGGEDIN, false);
    }

    public void setLogin(boolean lang) {
        getPrefsEditor().putBoolean(KEY_IS_LOGGEDIN, lang).apply();
    }

    public static String Lang = "";

    public String getLang() {
        // Without a top activity, this returns the last cached value, which starts as an empty
        // string.
        if (ActivityUtils.getTopActivity() == null)
            return Lang;

        // A stored language takes priority. Otherwise the device locale's language code is used,
        // for example "en", and it is cached in Lang.
        Lang = securePreferences.getString(KEY_LANG, ActivityUtils.getTopActivity().getResources().getConfiguration().locale.getLanguage());
        return Lang;
    }


    public void setLang(String lang) {
        getPrefsEditor().putString(KEY_LANG, lang).apply();
    }


    public SessionManager(Context context) {
        securePreferences = new SecurePreferences(context);
    }


    /**
     * Each call returns a new editor. A put takes effect only when apply is called on that same
     * editor.
     */
    private SharedPreferences.Editor getPrefsEditor() {
        return securePreferences.edit();

    }


    public void setPasswordLength(int passwordlength) {
        getPrefsEditor().putInt(PASSWORD_COUNT, passwordlength).apply();
    }

    public void setPassword(String password) {
        String KeyHash = keyStoreUtils.encryptString(password);
        getPrefsEditor().putString(KEY_SAVED_PASSWORD, KeyHash).apply();
    }

    public String getPassword() {
        String json = securePreferences.getString(KEY_SAVED_PASSWORD, "");

        return keyStoreUtils.decryptString(json);

    }
}
