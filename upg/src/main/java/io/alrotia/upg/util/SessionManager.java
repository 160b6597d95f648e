/*
 * Keeps login state, user and lookup data, language, counters and credentials in a
 * SecurePreferences store, reached through a lazily built singleton. getInstance must run first
 * because it also sets the static KeyStoreUtils used by the token and password methods. Objects
 * are stored as Gson JSON strings, while tokens and passwords pass through encryptString before
 * storage and decryptString on read. The two tokens are also cached in static fields, which the
 * setters reset and the getters fill on first read.
 */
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
 * The Session where data is kept in SecurePreferences, with tokens and passwords
 * additionally encrypted through KeyStoreUtils.
 */
public class SessionManager extends NoProguard {

    /**
     * Created once in getInstance; the public constructor can make other instances, but they share
     * the static token caches and KeyStoreUtils.
     */
    private static SessionManager instance = null;

    private static final String KEY_USER_DATA = "KEY_USER_DATA";
    private static final String KEY_LOOKUP_DATA2 = "KEY_LOOKUP_DATA2";
    private static final String KEY_SAVED_MOBILE_OR_USER = "KEY_SAVED_MOBILE_OR_USER";
    private static final String KEY_SAVED_USERALAWAY = "KEY_SAVED_USERALAWAY";

    /**
     * Clears the cached hash token, then persists its encryption; when encryptString returns an
     * empty string the plain token is kept only in the static cache, so it is lost when the
     * process ends.
     */
    public void setHashToken(String hashToken) {
        KeyHashToken = null;
        String KeyHash = keyStoreUtils.encryptString(hashToken);
        if (!KeyHash.isEmpty())
            getPrefsEditor().putString(KEY_SAVED_HASH, KeyHash).apply();
        else {
            KeyHashToken = hashToken;
        }
    }

    /**
     * Returns the static cache if it is set; otherwise decrypts KEY_SAVED_HASH and caches the
     * result, or returns null when nothing is stored.
     */
    public String getHashToken() {
        if (KeyHashToken != null) {
            return KeyHashToken;
        }
        String json = securePreferences.getString(KEY_SAVED_HASH, "");
        if (!json.isEmpty())
            KeyHashToken = keyStoreUtils.decryptString(json);

        return KeyHashToken;
    }

    /**
     * Same cache-then-decrypt lookup as getHashToken, but read from KEY_SAVED_TOKEN.
     */
    public String getKeySavedToken() {
        if (KeySavedToken != null) {
            return KeySavedToken;
        }
        String json = securePreferences.getString(KEY_SAVED_TOKEN, "");
        if (json != null && !json.isEmpty())
            KeySavedToken = keyStoreUtils.decryptString(json);
        return KeySavedToken;
    }

    /**
     * Resets the cached token and, on an empty encryption, keeps the plain token in memory; the
     * value persisted under KEY_SAVED_TOKEN comes from a second encryptString call, applied
     * through its own editor.
     */
    public void setKeySavedToken(String token) {
        KeySavedToken = null;
        String KeyHash = keyStoreUtils.encryptString(token);

        if (!KeyHash.isEmpty())
            getPrefsEditor().putString(KEY_SAVED_HASH, KeyHash);
        else {
            KeySavedToken = token;
        }
        getPrefsEditor().putString(KEY_SAVED_TOKEN, keyStoreUtils.encryptString(token)).apply();
    }

    /**
     * Static, so cached tokens outlive any one SessionManager and are shared by every instance.
     */
    private static String KeySavedToken;
    private static String KeyHashToken;

    private static final String KEY_SAVED_HASH = "KEY_SAVED_HASH";
    private static final String KEY_SAVED_PASSWORD = "KEY_SAVED_PASSWORD";
    private static final String KEY_SAVED_TOKEN = "KEY_SAVED_TOKEN";
    private static final String KEY_LATITUDE = "KEY_LATITUDE";
    private static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    private static final String PASSWORD_COUNT = "PASSWORD_COUNT";
    private static final String SERVICES_TYPES = "SERVICES_TYPES";
    private static final String NOTI_COUNT = "NOTI_COUNT";
    private static final String HTTP_TYPE = "HTTP_TYPE";
    private static final String IP_ADRESS = "IP_ADRESS";
    private static final String KEY_USER_ID = "KEY_USER_ID";

    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";

    private static final String KEY_LANG = "KEY_LANG";

    /**
     * Set only in getInstance; the token and password methods dereference it, so getInstance must
     * be called before them.
     */
    private static KeyStoreUtils keyStoreUtils;

    public static final int GPS_REQUEST = 1001;

    /**
     * Both the session and KeyStoreUtils take the current top activity as their context, so the
     * first call needs an activity to exist.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager(ActivityUtils.getTopActivity());
            keyStoreUtils = KeyStoreUtils.getInstance(ActivityUtils.getTopActivity());//Keys handle
            String prevent = PREVENT;
        }
        return instance;
    }

    public void setServiceData(ServiceResponse serviceResponse) {
        Gson gson = new Gson();
        String json = gson.toJson(serviceResponse);
        getPrefsEditor().putString(SERVICES_TYPES, json).apply();
    }

    /**
     * Returns 0 until setNotiCount has stored a value.
     */
    public int getNotCount() {
        return securePreferences.getInt(NOTI_COUNT, 0);
    }

    public void setNotiCount(int count) {
        getPrefsEditor().putInt(NOTI_COUNT, count).apply();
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

    public void setLongitude(String longitude) {
        getPrefsEditor().putString(KEY_LONGITUDE, longitude).apply();
    }

    public String getUserFull() {
        return securePreferences.getString(KEY_SAVED_USERALAWAY, "");
    }

    public void setUserFull(String userFull) {
        getPrefsEditor().putString(KEY_SAVED_USERALAWAY, userFull).apply();
    }

    public String getAppEnvironment() {
        // The fallback URL applies when the key is missing; the null check also covers a stored
        // null value.
        String url = securePreferences.getString(IP_ADRESS, "https://upg-gateway.example");
        if (url == null) {
            return "https://upg-gateway.example";
        }
        return url;
    }

    /**
     * Gson returns null for the empty default, so this is null until setEmpData has stored a
     * merchant.
     */
    public LoginUpgMerchant getEmpData() {
        Gson gson = new Gson();
        String json = securePreferences.getString(KEY_USER_DATA, "");
        return gson.fromJson(json, LoginUpgMerchant.class);
    }

    public void setEmpData(LoginUpgMerchant empData) {
        Gson gson = new Gson();
        String json = gson.toJson(empData);
        getPrefsEditor().putString(KEY_USER_DATA, json).apply();
    }

    /**
     * Likewise null when nothing is stored under KEY_LOOKUP_DATA2.
     */
    public LookupResponse getLookupResponseData() {
        Gson gson = new Gson();
        String json = securePreferences.getString(KEY_LOOKUP_DATA2, "");
        return gson.fromJson(json, LookupResponse.class);
    }

    public boolean isLogin() {
        return securePreferences.getBoolean(KEY_IS_LOGGEDIN, false);
    }

    public void setLogin(boolean loggedIn) {
        getPrefsEditor().putBoolean(KEY_IS_LOGGEDIN, loggedIn).apply();
    }

    /**
     * Last language read by getLang; it is static so it survives when no activity is on top, and
     * it stays empty until the first successful read.
     */
    public static String Lang = "";

    public String getLang() {
        // is used when is activity killed,Then return to default language
        if (ActivityUtils.getTopActivity() == null) {
            return Lang;
        }

        // Falls back to the top activity's current locale language when no language was saved,
        // e.g. en when setLang was never called.
        Lang = securePreferences.getString(KEY_LANG, ActivityUtils.getTopActivity().getResources().getConfiguration().locale.getLanguage());
        return Lang;
    }

    public void setLang(String lang) {
        getPrefsEditor().putString(KEY_LANG, lang).apply();
    }

    private SharedPreferences securePreferences;

    public SessionManager(Context context) {
        securePreferences = new SecurePreferences(context);
    }

    private SharedPreferences.Editor getPrefsEditor() {
        return securePreferences.edit();
    }

    public void setPasswordLength(int numChars) {
        getPrefsEditor().putInt(PASSWORD_COUNT, numChars).apply();
    }

    /**
     * Only the encrypted form is stored; getPassword reverses it with decryptString.
     */
    public void setPassword(String password) {
        String KeyHash = keyStoreUtils.encryptString(password);
        getPrefsEditor().putString(KEY_SAVED_PASSWORD, KeyHash).apply();
    }

    public String getPassword() {
        String json = securePreferences.getString(KEY_SAVED_PASSWORD, "");
        return keyStoreUtils.decryptString(json);
    }

}
