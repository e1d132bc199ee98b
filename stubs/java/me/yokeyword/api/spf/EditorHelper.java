/* Stand-in for Spf's EditorHelper (me.yokeyword.api.spf), not served: base of generated editors; the
 * puts collect in one SharedPreferences.Editor until apply. */
package me.yokeyword.api.spf;

import android.content.SharedPreferences;

public abstract class EditorHelper {

    private final SharedPreferences.Editor editor;

    public EditorHelper(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void apply() {
        editor.apply();
    }
}
