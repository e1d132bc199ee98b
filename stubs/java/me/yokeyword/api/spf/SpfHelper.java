/* Stand-in for Spf's SpfHelper (me.yokeyword.api.spf), not served: base of generated Spf_ classes,
 * holding the private SharedPreferences file they read and write. */
package me.yokeyword.api.spf;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SpfHelper {

    protected final SharedPreferences sharedPreferences;

    public SpfHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    protected SharedPreferences.Editor getEditor() {
        return sharedPreferences.edit();
    }
}
