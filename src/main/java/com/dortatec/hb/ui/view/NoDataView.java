/*
 * Empty-state placeholder that inflates a layout with an image and a description text, which can
 * be set from XML attributes or from code. Every constructor routes to init. init inflates and
 * binds the children before reading the attributes, because the attribute text is written into the
 * bound desc view.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatec.hb.R;

/**
 * 无数据提示
 */
public class NoDataView extends FrameLayout {
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.noDataLayout)
    FrameLayout noDataLayout;
    @BindView(R.id.img)
    ImageView img;
    private Context context;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_no_data, this);
        ButterKnife.bind(this, this);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NoDataView, 0, 0);
        // Only the indexes present in attrs are visited. Index 0 of the NoDataView styleable sets
        // the description, and all other indexes are ignored.
        for (int i = 0; i < array.getIndexCount(); ++i) {
            switch (array.getIndex(i)) {
                case 0:
                    desc.setText(array.getString(array.getIndex(i)));
                    break;
            }
        }
        // Recycling hands the TypedArray back, so it must not be read after this line.
        array.recycle();
    }

    /**
     * 描述内容
     */
    public void setDesc(String desc) {
        if (this.desc != null) {
            this.desc.setText(desc);
        }
    }
}
