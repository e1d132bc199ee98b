/*
 * Holds the view side of the red-package screen: inflateLayout inflates and binds the layout and
 * keeps the unbinder, the send button's taps go to the listener the caller passes in, and unBind
 * releases the bound views.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;

/**
 * desc 导流红包
 */
public class DrainageRedPackageFgVu implements Vu {

    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.receiveNum)
    TextView receiveNum;

    @BindView(R.id.sendRedPackage)
    TextView sendRedPackage;

    @BindView(R.id.coolingTime)
    TextView coolingTime;

    public View view;

    /**
     * Null until inflateLayout runs; unBind relies on that to do nothing when nothing was bound.
     */
    private Unbinder unbinder;

    @Override
    public void init(Context context) {

    }

    @Override
    public void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        view = layoutInflater.inflate(R.layout.fragment_drainage_red_package, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void registerClickListener(View.OnClickListener onClickListener) {
        sendRedPackage.setOnClickListener(onClickListener);
    }

    /**
     * Call at most once after inflateLayout: the unbinder is not cleared afterwards, and unbinding
     * it again throws IllegalStateException.
     */
    public void unBind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
