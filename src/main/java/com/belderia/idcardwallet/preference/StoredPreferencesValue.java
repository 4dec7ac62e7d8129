package com.belderia.idcardwallet.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of the "StoredPreferences" file: the first-launch flag, passcodes by key and the answer
 * to the security question.
 */
public class StoredPreferencesValue {

    static final String PREF_NAME = "StoredPreferences";
    static final String FIRST_LAUNCH = "FIRST_LAUNCH";
    static final String SECURITY_QUES_ANS = "SECURITY_QUES_ANS";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isFirstLaunch(Context context) {
        return getPreferences(context).getBoolean(FIRST_LAUNCH, true);
    }

    public static void setFirstLaunch(Context context, boolean isFirstLaunch) {
        getPreferences(context).edit().putBoolean(FIRST_LAUNCH, isFirstLaunch).commit();
    }

    /**
     * Null while no passcode is stored under the key.
     */
    public static String getPassword(String key, Context context) {
        return getPreferences(context).getString(key, null);
    }

    public static void setPassword(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * "0" while no answer is saved.
     */
    public static String getSecurityQuesAns(Context context) {
        return getPreferences(context).getString(SECURITY_QUES_ANS, "0");
    }

    public static void setSecurityQuesAns(Context context, String answer) {
        getPreferences(context).edit().putString(SECURITY_QUES_ANS, answer).commit();
    }
}
