/* Stand-in for Spf's StringEditorField (me.yokeyword.api.spf.field), not served: a String put into the
 * editor's pending changes, returning the editor for chaining. */
package me.yokeyword.api.spf.field;

import me.yokeyword.api.spf.EditorHelper;

public final class StringEditorField<T extends EditorHelper> {

    private final T editorHelper;
    private final String key;

    public StringEditorField(T editorHelper, String key) {
        this.editorHelper = editorHelper;
        this.key = key;
    }

    public T put(String value) {
        editorHelper.getEditor().putString(key, value);
        return editorHelper;
    }
}
