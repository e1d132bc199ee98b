/* Stand-in for Spf's BooleanEditorField (me.yokeyword.api.spf.field), not served: a boolean put into
 * the editor's pending changes, returning the editor for chaining. */
package me.yokeyword.api.spf.field;

import me.yokeyword.api.spf.EditorHelper;

public final class BooleanEditorField<T extends EditorHelper> {

    private final T editorHelper;
    private final String key;

    public BooleanEditorField(T editorHelper, String key) {
        this.editorHelper = editorHelper;
        this.key = key;
    }

    public T put(boolean value) {
        editorHelper.getEditor().putBoolean(key, value);
        return editorHelper;
    }
}
