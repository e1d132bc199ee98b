/* Stand-in for Spf's BooleanSpfField (me.yokeyword.api.spf.field), not served: one boolean key; each
 * put is applied at once. */
package me.yokeyword.api.spf.field;

import android.content.SharedPreferences;

public final class BooleanSpfField {

    private final SharedPreferences sharedPreferences;
    private final String key;

    public BooleanSpfField(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }

    public boolean get(boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public void put(boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
