/*
 * Renders one goods category entry as an inflated row with a divider, icon, name and background,
 * each restyled by selection. Every constructor funnels into init, which inflates the layout into
 * this view and binds the child fields, so setGoodsCategoryInfo works only after construction.
 * setGoodsCategoryInfo stores the category and selected flag, then picks the selected or
 * unselected picture, text color and background. isSelected reports the flag last passed in, not
 * the View's own selected state.
 */
package com.dortatec.hb.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.GoodsCategoryInfo;

/**
 * 商品分类
 */
public class GoodsCategoryView extends RelativeLayout {
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    private Context context;
    private GoodsCategoryInfo goodsCategoryInfo;
    /**
     * Kept apart from View's built-in selection state, and only setGoodsCategoryInfo changes it.
     */
    private boolean selected;

    public GoodsCategoryView(Context context) {
        this(context, null);
    }

    public GoodsCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_goods_category, this);
        ButterKnife.bind(this, this);
    }

    public void setGoodsCategoryInfo(GoodsCategoryInfo goodsCategoryInfo, boolean selected) {
        // A null category leaves the views and the stored state untouched.
        if (goodsCategoryInfo == null) return;

        this.goodsCategoryInfo = goodsCategoryInfo;
        this.selected = selected;

        if (name != null) {
            name.setText(goodsCategoryInfo.getCateName());
        }
        // The divider shows only for the selected entry.
        divider.setVisibility(selected ? VISIBLE : GONE);

        // For ids -105 and -106 the picture strings are parsed as integers and loaded that way. If
        // parsing fails, the error is logged and no image load is made, so the icon keeps whatever
        // it showed before.
        if (goodsCategoryInfo.getId() == -105 || goodsCategoryInfo.getId() == -106) {
            try {
                GlideUtil.loadImgNoHolder(icon, Integer.parseInt(selected ? goodsCategoryInfo.getOnPic() : goodsCategoryInfo.getPic()));
            } catch (Exception e) {
                LogUtils.e("转换图片资源异常：" + e.getMessage());
            }
        } else {
            GlideUtil.loadImgNoHolder(icon, selected ? goodsCategoryInfo.getOnPic() : goodsCategoryInfo.getPic());
        }

        // The text color and background change together with the picture and the divider, so all
        // of them follow the same selected flag.
        this.name.setTextColor(Helper.getColor(selected ? R.color.color_red : R.color.font_color));
        this.contentLayout.setBackgroundColor(Helper.getColor(selected ? R.color.white : R.color.activity_bg_color));
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
