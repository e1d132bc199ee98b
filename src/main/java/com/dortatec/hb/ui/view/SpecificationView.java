package com.dortatec.hb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortatec.hb.R;
import com.dortatec.hb.mode.bean.AttributeData;
import com.donkingliang.labels.LabelsView;

/**
 * One goods attribute: its name and its options as labels, of which one can be picked.
 */
public class SpecificationView extends FrameLayout {

    private TextView name;
    private LabelsView options;
    private Context context;
    /**
     * The picked option, "" until one is picked.
     */
    private String attribute = "";

    public SpecificationView(Context context) {
        this(context, null);
    }

    public SpecificationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_specification, this);
        name = findViewById(R.id.specificationName);
        options = findViewById(R.id.specificationOptions);
        options.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    attribute = label.getText().toString();
                }
            }
        });
    }

    /**
     * Shows the attribute name and its options; a previous pick is cleared, as rows are reused.
     */
    public void setData(AttributeData data) {
        attribute = "";
        name.setText(data.getValue());
        options.setLabels(data.getDetail());
    }

    /**
     * The picked option, or "" when none is picked.
     */
    public String getAttribute() {
        return attribute;
    }
}
