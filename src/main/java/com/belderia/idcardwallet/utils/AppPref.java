/*
 * Stores app flags and values in the private SharedPreferences file userPref, each under its own
 * string key with a getter and setter pair. The simple getters return false, 0 or an empty string
 * when their key was never written. Their setters use commit, which writes synchronously before
 * returning; the ad model methods use apply, which finishes the disk write in the background. The
 * methods up to setIsAdfree reach the file through the passed Context's application context. The
 * ad model, VERSION_1_4 and system-lock methods use MyApp.getContext() and take no context
 * argument.
 */
package com.belderia.idcardwallet.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belderia.idcardwallet.MyApp;
import com.google.gson.Gson;

public class AppPref {

    /**
     * Every method uses this one file name, so all keys share a single namespace and must stay
     * distinct.
     */
    static final String MyPref = "userPref";

    public static boolean IsRateUsAction(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_RATEUS_ACTION, false);
    }
    static final String IS_RATEUS_ACTION = "IS_RATEUS_ACTION";

    public static void setIsRateusAction(Context context, boolean IsRateUsAction) {
        SharedPreferences.Editor prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putBoolean(IS_RATEUS_ACTION, IsRateUsAction);
        // commit writes synchronously on the calling thread before returning.
        prefs.commit();
    }

    public static boolean IsTermsAccept(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_TERMS_ACCEPT, false);
    }
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";

    public static void setIsTermsAccept(Context context, boolean isTermsAccept) {
        SharedPreferences.Editor prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putBoolean(IS_TERMS_ACCEPT, isTermsAccept);
        prefs.commit();
    }

    public static boolean ISRateUS(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_RATE_US, false);
    }

    static final String IS_RATE_US = "IS_RATE_US";

    public static void setRateUS(Context context, boolean ISRateUS) {
        SharedPreferences.Editor prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putBoolean(IS_RATE_US, ISRateUS);
        prefs.commit();
    }
    public static String getStoredate(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns "" until a date is stored; the string's format is whatever the caller saved.
        return prefs.getString(storeDate, "");
    }
    static final String storeDate = "Store_Date";

    public static void setStoreDate(Context context, String storedate) {
        SharedPreferences.Editor prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putString(storeDate, storedate);
        prefs.commit();
    }
    public static int getCount(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns 0 until setCount is first called.
        return prefs.getInt(Count, 0);
    }
    static final String Count = "Count";

    public static void setCount(Context context, int count) {
        SharedPreferences.Editor prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putInt(Count, count);
        prefs.commit();
    }
    public static boolean getIsAdfree(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_ADFREE, false);
    }
    static final String IS_ADFREE = "IS_ADFREE";

    public static void setIsAdfree(Context context, boolean isAdfree) {
        SharedPreferences.Editor prefs = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putBoolean(IS_ADFREE, isAdfree);
        prefs.commit();
    }

    public static void setAdModel(adModel model) {
        // Mutates the caller's model before serializing: its update time becomes the current epoch
        // milliseconds, which the caller's object keeps as well.
        model.setUpdateDateTime(System.currentTimeMillis());
        SharedPreferences prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        // Gson turns the model's fields into one JSON string, which is stored under AD_MODEL.
        String json = gson.toJson(model);
        prefsEditor.putString(AD_MODEL, json);
        // apply returns at once. A getAdModel call in the same process still sees the new value,
        // because SharedPreferences updates its in-memory copy first.
        prefsEditor.apply();
    }

    public static adModel getAdModel() {
        SharedPreferences prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(AD_MODEL, null);
        // With nothing stored, json is null and Gson.fromJson returns null, so callers receive a
        // null model.
        return gson.fromJson(json, adModel.class);
    }
    public static void ClearAdModelPref(){
        SharedPreferences prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Removes only the ad model key; the other values in userPref stay.
        prefsEditor.remove(AD_MODEL);
        prefsEditor.apply();
    }
    static final String AD_MODEL = "AD_MODEL";

    public static boolean getVersion_1_4() {
        SharedPreferences prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns false until setVersion_1_4 stores a value.
        return prefs.getBoolean(VERSION_1_4, false);
    }
    static final String VERSION_1_4 = "VERSION_1_4";

    public static void setVersion_1_4(boolean version) {
        SharedPreferences.Editor prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putBoolean(VERSION_1_4, version);
        prefs.commit();
    }

    public static boolean isSystemLock() {
        SharedPreferences prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        // Returns false until setSystemLock stores a value.
        return prefs.getBoolean(SYSTEM_LOCK, false);
    }
    static final String SYSTEM_LOCK = "SYSTEM_LOCK";

    public static void setSystemLock(boolean systemLock) {
        SharedPreferences.Editor prefs = MyApp.getContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).edit();
        prefs.putBoolean(SYSTEM_LOCK, systemLock);
        prefs.commit();
    }

}
