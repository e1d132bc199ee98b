/*
 * Callback that passes a view and an isConfirm flag to its implementer.
 */
package com.dortatec.hb.listener;

import android.view.View;

public interface ConfirmListener {
    void confirm(View view, boolean isConfirm);
}
