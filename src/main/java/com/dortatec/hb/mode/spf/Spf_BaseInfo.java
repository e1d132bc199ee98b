/*
 * Gives typed access to the shared preferences file named "_BaseInfo", with one read accessor for
 * each key in BaseInfo and a matching write accessor on the nested Editor_BaseInfo. Reads build a
 * new StringSpfField or BooleanSpfField over the helper's sharedPreferences. Writes start with
 * edit(), which wraps getEditor() in an Editor_BaseInfo, and each editor field is typed with that
 * editor class. Key strings must match on the read side, the write side and in BaseInfo, because a
 * typo would silently address a different entry.
 */
package com.dortatec.hb.mode.spf;

import android.content.Context;
import android.content.SharedPreferences;

import me.yokeyword.api.spf.EditorHelper;
import me.yokeyword.api.spf.SpfHelper;
import me.yokeyword.api.spf.field.BooleanEditorField;
import me.yokeyword.api.spf.field.BooleanSpfField;
import me.yokeyword.api.spf.field.StringEditorField;
import me.yokeyword.api.spf.field.StringSpfField;

public  final class Spf_BaseInfo extends SpfHelper{

    /**
     * Private, so instances come only from create, each bound to the "_BaseInfo" file through
     * SpfHelper.
     */
    private Spf_BaseInfo(Context context){
        super(context, "_BaseInfo");
    }

    /**
     * Returns a new helper on every call; nothing here caches one.
     */
    public static Spf_BaseInfo create(Context context){
        return new Spf_BaseInfo(context);
    }

    /******************************    SpfFields    ******************************/

    public StringSpfField lastVersion(){
        // Each call builds a new field object bound to a key. The key string decides which entry
        // is read, not the method name.
        return new StringSpfField(sharedPreferences, "lastVersion");
    }

    public BooleanSpfField showProtocolTips(){
        // BooleanSpfField for the one boolean key; reading it through a string field would not
        // match its stored type.
        return new BooleanSpfField(sharedPreferences, "showProtocolTips");
    }

    public StringSpfField token(){
        return new StringSpfField(sharedPreferences, "token");
    }

    public StringSpfField tokenInfo(){
        return new StringSpfField(sharedPreferences, "tokenInfo");
    }

    public StringSpfField userInfo(){
        return new StringSpfField(sharedPreferences, "userInfo");
    }

    public StringSpfField lat(){
        return new StringSpfField(sharedPreferences, "lat");
    }

    public StringSpfField lon(){
        return new StringSpfField(sharedPreferences, "lon");
    }

    public StringSpfField province(){
        return new StringSpfField(sharedPreferences, "province");
    }

    public StringSpfField city(){
        return new StringSpfField(sharedPreferences, "city");
    }

    public StringSpfField district(){
        return new StringSpfField(sharedPreferences, "district");
    }

    public StringSpfField address(){
        return new StringSpfField(sharedPreferences, "address");
    }

    public StringSpfField addressList(){
        return new StringSpfField(sharedPreferences, "addressList");
    }

    public StringSpfField systemImId(){
        return new StringSpfField(sharedPreferences, "systemImId");
    }

    public StringSpfField customerServicePhone(){
        return new StringSpfField(sharedPreferences, "customerServicePhone");
    }

    public StringSpfField withdrawFeeRate(){
        // Stored and returned as text like every string key here, so a rate needs parsing before
        // arithmetic.
        return new StringSpfField(sharedPreferences, "withdrawFeeRate");
    }


    /******************************    Editor    ******************************/

    public Editor_BaseInfo edit(){
        // Wraps the SharedPreferences.Editor returned by getEditor() in a new Editor_BaseInfo.
        // Saving the changes is handled by EditorHelper.
        return new Editor_BaseInfo(getEditor());
    }

    /**
     * An inner, non-static class, so each editor keeps a reference to the Spf_BaseInfo that
     * created it. Its key methods repeat the reader-side keys exactly.
     */
    public final class Editor_BaseInfo extends EditorHelper{
        public Editor_BaseInfo(SharedPreferences.Editor editor){
            super(editor);
        }

        public StringEditorField<Editor_BaseInfo> lastVersion(){
            // Passes this editor into the field, which ties every write made through that field to
            // this editor instance.
            return new StringEditorField<>(this, "lastVersion");
        }

        public BooleanEditorField<Editor_BaseInfo> showProtocolTips(){
            // Boolean counterpart of the reader's showProtocolTips, using the same key.
            return new BooleanEditorField<>(this, "showProtocolTips");
        }

        public StringEditorField<Editor_BaseInfo> token(){
            return new StringEditorField<>(this, "token");
        }

        public StringEditorField<Editor_BaseInfo> tokenInfo(){
            return new StringEditorField<>(this, "tokenInfo");
        }

        public StringEditorField<Editor_BaseInfo> userInfo(){
            return new StringEditorField<>(this, "userInfo");
        }

        public StringEditorField<Editor_BaseInfo> lat(){
            return new StringEditorField<>(this, "lat");
        }

        public StringEditorField<Editor_BaseInfo> lon(){
            return new StringEditorField<>(this, "lon");
        }

        public StringEditorField<Editor_BaseInfo> province(){
            return new StringEditorField<>(this, "province");
        }

        public StringEditorField<Editor_BaseInfo> city(){
            return new StringEditorField<>(this, "city");
        }

        public StringEditorField<Editor_BaseInfo> district(){
            return new StringEditorField<>(this, "district");
        }

        public StringEditorField<Editor_BaseInfo> address(){
            return new StringEditorField<>(this, "address");
        }

        public StringEditorField<Editor_BaseInfo> addressList(){
            return new StringEditorField<>(this, "addressList");
        }

        public StringEditorField<Editor_BaseInfo> systemImId(){
            return new StringEditorField<>(this, "systemImId");
        }

        public StringEditorField<Editor_BaseInfo> customerServicePhone(){
            return new StringEditorField<>(this, "customerServicePhone");
        }

        public StringEditorField<Editor_BaseInfo> withdrawFeeRate(){
            return new StringEditorField<>(this, "withdrawFeeRate");
        }
    }

}
