/*
 * Shows a specification editor made of a vertical list of AttributeData through
 * AddSpecificationAdapter, a name field, an add button and a save button. inflateLayout inflates
 * activity_add_specification, binds the views and sets up the list and the keyboard action. The
 * caller then registers one click listener for add and save, reads the entered name with
 * getSpecification or checkSpecification, and pushes list contents with setData.
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.binddata.adapter.AddSpecificationAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AttributeData;
import com.dortatec.hb.ui.view.TitleBarLayout;

import java.util.List;

public class AddSpecificationVu implements Vu {

    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.contentView)
    RecyclerView contentView;
    @BindView(R.id.specificationName)
    EditText specificationName;
    @BindView(R.id.addSpecification)
    ImageView addSpecification;
    @BindView(R.id.addSpecificationLayout)
    RelativeLayout addSpecificationLayout;
    @BindView(R.id.save)
    TextView save;

    /**
     * Created in initWidget, so it is null until inflateLayout has run.
     */
    private AddSpecificationAdapter adapter;
    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_add_specification, container, false);
        // Views must be bound before initWidget, which uses contentView, specificationName and
        // addSpecification.
        ButterKnife.bind(this, view);
        initWidget();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void registerClickListener(View.OnClickListener listener) {
        addSpecification.setOnClickListener(listener);
        save.setOnClickListener(listener);
    }

    private void initWidget() {
        contentView.setItemAnimator(new DefaultItemAnimator());
        contentView.setLayoutManager(new LinearLayoutManager(contentView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AddSpecificationAdapter(contentView.getContext());
        contentView.setAdapter(adapter);
        // Pressing the keyboard's Done key runs addSpecification.performClick, so it reaches the
        // same listener as a tap on the add button. Other actions return false and keep their
        // default handling.
        specificationName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // performClick only reaches a listener after registerClickListener has been
                    // called, but the Done key is consumed either way.
                    addSpecification.performClick();
                    return true;
                }
                return false;
            }
        });
    }

    public String getSpecification() {
        // Returns "" for a null or empty Editable; surrounding spaces are not trimmed.
        return TextUtils.isEmpty(specificationName.getText()) ? "" : specificationName.getText().toString();
    }

    public void setSpecification(String specification) {
        specificationName.setText(specification);
    }

    /**
     * Shows the add_specification_name toast and returns false when the name is empty; a name of
     * only spaces passes.
     */
    public boolean checkSpecification() {
        if (TextUtils.isEmpty(getSpecification())) {
            Helper.showToast(R.string.add_specification_name);
            return false;
        }
        return true;
    }

    /**
     * Replaces the list contents through the adapter; inflateLayout must have run first.
     */
    public void setData(List<AttributeData> data) {
        adapter.setData(data);
    }
}
