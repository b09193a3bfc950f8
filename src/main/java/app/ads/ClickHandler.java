/*
 * Wraps one private SharedPreferences file in typed getters and setters for the numbers the games
 * share. preferences and prefs are the same object, so an edit made through one is seen through
 * the other. Each setter goes through putInt, whose apply updates the in-memory values at once and
 * writes to disk in the background, so a getter called right after a setter already sees the new
 * value. A key that was never written reads as its default: balance 5000, bet and cost 50, and the
 * rest 0.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The wallet that every game shares and the values the screens store, all kept in one
 * SharedPreferences that callers reach as preferences or as prefs.
 */
public final class ClickHandler {
    /**
     * Renaming the file would start every player from the defaults, because stored values stay in
     * the old file.
     */
    public static final String PREFERENCES_NAME = "ritluck";
    public static final String BALANCE_KEY = "balance";
    public static final String BET_KEY = "bet";
    public static final String SPIN_SUM_KEY = "spin_sum";
    public static final String WIN_KEY = "win";
    public static final String COST_KEY = "cost";
    public static final String COINS_KEY = "coins";
    /**
     * The keys UniqueSplashFragment.loadBackground stores the ad's URLs under.
     */
    public static final String IMAGE_URL_KEY = "ytghhyfffrfhnj";
    public static final String CLICK_URL_KEY = "qaswedsxsadsdasdas";
    public static final String FALLBACK_KEY = "fallback_registered";

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;

    public ClickHandler(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // prefs aliases preferences and does not open the file a second time.
        this.prefs = preferences;
    }

    public int getBalance() {
        // 5000 is also the amount ReelGameFragment resets the balance to when a bet would make it
        // negative.
        return preferences.getInt(BALANCE_KEY, 5000);
    }

    public void setBalance(int balance) {
        putInt(BALANCE_KEY, balance);
    }

    public int getBet() {
        return preferences.getInt(BET_KEY, 50);
    }

    public void setBet(int bet) {
        putInt(BET_KEY, bet);
    }

    public int getSpinSum() {
        return preferences.getInt(SPIN_SUM_KEY, 0);
    }

    public void setSpinSum(int spinSum) {
        putInt(SPIN_SUM_KEY, spinSum);
    }

    public int getWin() {
        return preferences.getInt(WIN_KEY, 0);
    }

    public void setWin(int win) {
        putInt(WIN_KEY, win);
    }

    public int getCost() {
        return preferences.getInt(COST_KEY, 50);
    }

    public void setCost(int cost) {
        putInt(COST_KEY, cost);
    }

    public int getCoins() {
        return preferences.getInt(COINS_KEY, 0);
    }

    public void setCoins(int coins) {
        putInt(COINS_KEY, coins);
    }

    /**
     * The stored ad image URL, or "" before an ad has been shown.
     */
    public String getImageUrl() {
        return preferences.getString(IMAGE_URL_KEY, "");
    }

    /**
     * The stored ad link, or "" before an ad has been shown.
     */
    public String getClickUrl() {
        return preferences.getString(CLICK_URL_KEY, "");
    }

    /**
     * Records that the splash took the fallback route to the privacy policy.
     */
    public void registerFallback() {
        // Like putInt, this is a single apply, so it is saved asynchronously.
        preferences.edit().putBoolean(FALLBACK_KEY, true).apply();
    }

    private void putInt(String key, int value) {
        // Each call makes its own edit, so changing the balance and the bet together takes two
        // separate writes.
        preferences.edit().putInt(key, value).apply();
    }
}
