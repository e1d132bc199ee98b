/*
 * Connects the views of an inflated layout to the fields of an EnterpriseManageVu and later
 * disconnects them. The constructor looks up thirteen views by resource id, each checked against
 * the class its field expects: a title bar, image views, text views, linear layouts and a
 * NumberRunningTextView. unbind drops the target reference and then nulls all thirteen fields, so
 * the target stops holding the views. Construction must come before unbind, and unbind may run
 * only once.
 */
package com.dortatec.hb.ui.vu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.viewlib.NumberRunningTextView;
import com.dortatec.hb.R;
import com.dortatec.hb.ui.view.TitleBarLayout;

public class EnterpriseManageVu_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is how unbind detects that it has
     * already run.
     */
    private EnterpriseManageVu target;

    @UiThread
    public EnterpriseManageVu_ViewBinding(EnterpriseManageVu target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from the source view or
        // the view there is not of the given class; the quoted field text names the field in that
        // message.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.titleBarLayout, "field 'titleBarLayout'", TitleBarLayout.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
        target.authStatus = Utils.findRequiredViewAsType(source, R.id.authStatus, "field 'authStatus'", TextView.class);
        // The layout must place a NumberRunningTextView, or a subclass of it, at this id, or
        // binding fails here.
        target.sevenDayAddNum = Utils.findRequiredViewAsType(source, R.id.sevenDayAddNum, "field 'sevenDayAddNum'", NumberRunningTextView.class);
        target.enterpriseCollege = Utils.findRequiredViewAsType(source, R.id.enterpriseCollege, "field 'enterpriseCollege'", ImageView.class);
        target.goodsShareLayout = Utils.findRequiredViewAsType(source, R.id.goodsShareLayout, "field 'goodsShareLayout'", LinearLayout.class);
        target.anchorCenterLayout = Utils.findRequiredViewAsType(source, R.id.anchorCenterLayout, "field 'anchorCenterLayout'", LinearLayout.class);
        target.salesConvertLayout = Utils.findRequiredViewAsType(source, R.id.salesConvertLayout, "field 'salesConvertLayout'", LinearLayout.class);
        target.homeDisplayLayout = Utils.findRequiredViewAsType(source, R.id.homeDisplayLayout, "field 'homeDisplayLayout'", LinearLayout.class);
        target.msgManageLayout = Utils.findRequiredViewAsType(source, R.id.msgManageLayout, "field 'msgManageLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseManageVu target = this.target;
        // Reading into a local and checking it first makes a repeated unbind throw instead of
        // running the nulling twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to one method must
        // be added to the other.
        target.titleBarLayout = null;
        target.headImg = null;
        target.shopName = null;
        target.category = null;
        target.infoLayout = null;
        target.authStatus = null;
        target.sevenDayAddNum = null;
        target.enterpriseCollege = null;
        target.goodsShareLayout = null;
        target.anchorCenterLayout = null;
        target.salesConvertLayout = null;
        target.homeDisplayLayout = null;
        target.msgManageLayout = null;
    }
}
