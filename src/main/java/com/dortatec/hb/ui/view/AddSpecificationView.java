/*
 * Compound view that shows one AttributeData: its value as a title, its detail strings in a
 * vertical RecyclerView, and an input box for adding more values. setData must be called before
 * adding does anything. addAttribute then appends the typed text to the list returned by the
 * bean's getDetail and hands that list back to SpecificationPropAdapter. Adding is triggered
 * either by the add icon or by the keyboard's Done action.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatec.hb.R;
import com.dortatec.hb.binddata.adapter.SpecificationPropAdapter;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AttributeData;

import java.util.ArrayList;

public class AddSpecificationView extends LinearLayout {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.specificationsView)
    RecyclerView specificationsView;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.addLayout)
    RelativeLayout addLayout;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;

    private SpecificationPropAdapter adapter;

    /**
     * Stays null until setData is called; while it is null, addAttribute does nothing.
     */
    private AttributeData data;
    private Context context;

    public AddSpecificationView(Context context) {
        this(context, null);
    }

    public AddSpecificationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddSpecificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's views as children, which the bind
        // on the next line then looks up.
        LayoutInflater.from(context).inflate(R.layout.view_add_specification, this);
        // Must follow the inflate, because ButterKnife fills the @BindView fields and wires
        // onClick from the inflated views.
        ButterKnife.bind(this, this);
        //Recycle view
        specificationsView.setItemAnimator(new DefaultItemAnimator());
        specificationsView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new SpecificationPropAdapter(context);
        specificationsView.setAdapter(adapter);

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only Done adds a value; returning false for other actions lets the EditText
                // handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    addAttribute();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.add)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add) {
            addAttribute();
        }
    }

    public void setData(AttributeData bean) {
        this.data = bean;
        // A null bean clears the title and passes null to the adapter.
        name.setText(bean == null ? "" : bean.getValue());
        adapter.setData(bean == null ? null : bean.getDetail());
    }


    private void addAttribute() {
        if (data == null) {
            return;
        }
        // isEmpty rejects only zero-length text, so a value made of spaces is still added.
        if (TextUtils.isEmpty(edit.getText())) {
            Helper.showToast(R.string.input_specification_value);
            return;
        }
        // A bean with no detail list gets a new empty one, so the first value has somewhere to go.
        if (data.getDetail() == null) {
            data.setDetail(new ArrayList<>());
        }
        data.getDetail().add(edit.getText().toString());
        adapter.setData(data.getDetail());
        edit.setText("");
    }
}
