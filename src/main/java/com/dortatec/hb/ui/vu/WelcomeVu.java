/*
 * Inflates the welcome screen layout and binds its content frame. init and registerClickListener
 * do nothing, so the owner only needs inflateLayout and then getView to get the root.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;

public class WelcomeVu implements Vu {
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_welcome, container, false);
        // Only contentLayout is bound here, and nothing in this class configures it.
        ButterKnife.bind(this, view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerClickListener(View.OnClickListener clickListener) {

    }
}
