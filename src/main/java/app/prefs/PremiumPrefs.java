/*
 * Stores purchase flags, prices and counters in one SharedPreferences file held in a static field.
 * getInstance must run with a Context before any other method, because every accessor reads prefs
 * directly and throws NullPointerException while it is null. String and int setters use apply,
 * which writes to disk in the background. Getters return a built-in default when a key is absent.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.impl.D0_2;

public final class PremiumPrefs {
    public static PremiumPrefs instance;

    public static SharedPreferences prefs;

    public static void setAnnualPriceNoTrial(String price) {
        prefs.edit().putString("annual_price_no_trail", price).apply();
    }
    public static String getAnnuallyPrice() {
        // Returns an empty string until a price has been stored.
        return prefs.getString("setAnnuallyPrice", "");
    }
    public static void setAnnuallyPrice(String price) {
        prefs.edit().putString("setAnnuallyPrice", price).apply();
    }

    public static boolean isAppPurchased() {
        return prefs.getBoolean("getAppPurchased", false);
    }
    public static void setAppPurchased(boolean purchased) {
        D0_2.u(prefs, "getAppPurchased", purchased);
    }

    public static boolean isAppPurchasedForever() {
        return prefs.getBoolean("setAppPurchasedForever", false);
    }
    public static void setAppPurchasedForever(boolean purchased) {
        D0_2.u(prefs, "setAppPurchasedForever", purchased);
    }

    public static boolean isDialogShown() {
        return prefs.getBoolean("dialog_show", false);
    }
    public static void setDialogShown(boolean shown) {
        D0_2.u(prefs, "dialog_show", shown);
    }

    public static int getHateDialogCount() {
        // Falls back to 3 when no count is stored.
        return prefs.getInt("hate_dialog", 3);
    }

    public static String getLifetimePrice() {
        // The stored value replaces the fixed default string, which is returned until a price is
        // saved.
        return prefs.getString("setLifeTimePrice", "$13.99");
    }

    public static String getMonthlyPrice() {
        return prefs.getString("setMonthlyPrice", "$7.99");
    }

    public static int getSecondPro() {
        return prefs.getInt("secondPro", 8);
    }

    public static PremiumPrefs getInstance(Context context) {
        // A new wrapper is built only when one of the two statics is null; an already loaded prefs
        // is kept, so later calls ignore the Context.
        if (instance == null || prefs == null) {
            PremiumPrefs premiumPrefs = new PremiumPrefs();
            if (prefs == null) {
                // The file name comes from a string resource, and mode 0 is Context.MODE_PRIVATE.
                prefs = context.getSharedPreferences(context.getString(2131951725), 0);
            }
            instance = premiumPrefs;
        }
        return instance;
    }

    public static boolean isModifiedPremium() {
        return prefs.getBoolean("modified_premium", false);
    }

    public static void setAnnuallyPriceSecond(String price) {
        prefs.edit().putString("setAnnuallyPriceSecond", price).apply();
    }

    public static void setUserActionCounter(int counter) {
        prefs.edit().putInt("setUserActionCounter", counter).apply();
    }
}
