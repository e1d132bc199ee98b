/* Stand-in for Spf's StringSpfField (me.yokeyword.api.spf.field), not served: one String key; each put
 * or remove is applied at once. */
package me.yokeyword.api.spf.field;

import android.content.SharedPreferences;

public final class StringSpfField {

    private final SharedPreferences sharedPreferences;
    private final String key;

    public StringSpfField(SharedPreferences sharedPreferences, String key) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
    }

    /** "" when the key is unset. */
    public String get() {
        return get("");
    }

    public String get(String defValue) {
        return sharedPreferences.getString(key, defValue);
    }

    public void put(String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void remove() {
        sharedPreferences.edit().remove(key).apply();
    }
}
