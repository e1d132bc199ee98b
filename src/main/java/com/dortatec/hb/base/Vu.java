package com.dortatec.hb.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view half of a screen. The presenter base classes make it from getVuClass() with its
 * no-arg constructor, then call init, inflateLayout and registerClickListener in that order.
 */
public interface Vu {
    void inflateLayout(LayoutInflater inflater, ViewGroup container);

    void init(Context context);

    View getView();

    /**
     * Runs after inflateLayout, since the bound views are null before it.
     */
    void registerClickListener(View.OnClickListener listener);
}
