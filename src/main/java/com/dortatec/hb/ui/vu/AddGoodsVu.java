/*
 * Backs the screen for adding or editing a product. The host inflates it, sets the mode with
 * setOpType, optionally fills it from existing data with setGoodsInfo, and registers one listener
 * for the image, category, specification and coupon rows and the three buttons. Pickers for those
 * rows feed their results back through the setters. On submit, checkInputValid reads and checks
 * the fields, and getAddGoodsParam packs the name and numeric fields into a request object. Each
 * getter parses the current widget text, turning empty or unparseable input into 0 or "".
 */
package com.dortatec.hb.ui.vu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.Vu;
import com.dortatec.hb.common.glide.GlideUtil;
import com.dortatec.hb.common.utils.Helper;
import com.dortatec.hb.mode.bean.AddGoodsParam;
import com.dortatec.hb.mode.bean.SearchGoodsData;
import com.dortatec.hb.ui.view.TitleBarLayout;

import java.util.Locale;

/**
 * Description: 添加商品
 */
public class AddGoodsVu implements Vu {
    @BindView(R.id.titleBarLayout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.goodsImg)
    ImageView goodsImg;
    @BindView(R.id.goodsName)
    EditText goodsName;
    @BindView(R.id.goodsPriceDesc)
    TextView goodsPriceDesc;
    @BindView(R.id.goodsPrice)
    EditText goodsPrice;
    @BindView(R.id.goodsPriceUnit)
    TextView goodsPriceUnit;
    @BindView(R.id.stockDesc)
    TextView stockDesc;
    @BindView(R.id.stock)
    EditText stock;
    @BindView(R.id.stockUnit)
    TextView stockUnit;
    @BindView(R.id.soldNumDesc)
    TextView soldNumDesc;
    @BindView(R.id.soldNum)
    EditText soldNum;
    @BindView(R.id.soldNumUnit)
    TextView soldNumUnit;
    @BindView(R.id.goodsCategoryDesc)
    TextView goodsCategoryDesc;
    @BindView(R.id.goodsCategory)
    TextView goodsCategory;
    @BindView(R.id.goodsCategoryArrow)
    ImageView goodsCategoryArrow;
    @BindView(R.id.goodsCategoryLayout)
    RelativeLayout goodsCategoryLayout;
    @BindView(R.id.specificationDesc)
    TextView specificationDesc;
    @BindView(R.id.specification)
    TextView specification;
    @BindView(R.id.specificationArrow)
    ImageView specificationArrow;
    @BindView(R.id.specificationLayout)
    RelativeLayout specificationLayout;
    @BindView(R.id.selectCouponDesc)
    TextView selectCouponDesc;
    @BindView(R.id.selectCoupon)
    TextView selectCoupon;
    @BindView(R.id.selectCouponDescArrow)
    ImageView selectCouponDescArrow;
    @BindView(R.id.couponLayout)
    RelativeLayout couponLayout;
    @BindView(R.id.couponNumDesc)
    TextView couponNumDesc;
    @BindView(R.id.couponNum)
    EditText couponNum;
    @BindView(R.id.couponNumDescUnit)
    TextView couponNumDescUnit;
    @BindView(R.id.sales)
    TextView sales;
    @BindView(R.id.addIntoWarehouse)
    TextView addIntoWarehouse;
    @BindView(R.id.notBondMoneyLayout)
    LinearLayout notBondMoneyLayout;
    @BindView(R.id.payBondMoney)
    TextView payBondMoney;

    public View view;

    @Override
    public void inflateLayout(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.activity_add_goods, container, false);
        ButterKnife.bind(this, view);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Both sales and addIntoWarehouse go to the same listener, so the handler must distinguish
     * them by view; in edit mode sales reads as confirm.
     */
    @Override
    public void registerClickListener(View.OnClickListener listener) {
        goodsImg.setOnClickListener(listener);
        goodsCategoryLayout.setOnClickListener(listener);
        specificationLayout.setOnClickListener(listener);
        couponLayout.setOnClickListener(listener);
        sales.setOnClickListener(listener);
        addIntoWarehouse.setOnClickListener(listener);
        payBondMoney.setOnClickListener(listener);
    }

    /**
     * 设置添加或编辑操作
     *
     * @param opType 1 为编辑操作，其余为添加操作
     */
    public void setOpType(int opType) {
        // For opType 1 the title becomes edit_goods, the sales button shows confirm and the
        // add-to-warehouse button is hidden; any other value, e.g. 0, gives the add title, the
        // sales text and a visible button.
        setTitle(Helper.getStr(opType == 1 ? R.string.edit_goods : R.string.add_goods));

        sales.setText(opType == 1 ? R.string.confirm : R.string.sales);
        addIntoWarehouse.setVisibility(opType == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置title
     */
    public void setTitle(String title) {
        titleBarLayout.setTitle(title);
    }

    /**
     * 设置商品信息
     */
    public void setGoodsInfo(SearchGoodsData data) {
        // A null argument leaves the form untouched. Otherwise product and category data are read
        // directly, while coupon data is optional: without it the coupon label is set to "" and
        // the count to "0". Counts are written with %d under Locale.CHINA, e.g. a stock of 120
        // becomes "120".
        if (data == null) {
            return;
        }

        // 商品名称
        goodsName.setText(data.getProductVo().getProductName());
        // 商品图片
        setGoodsImg(data.getProductVo().getImage());
        // 商品价格
        goodsPrice.setText(Helper.formatPriceStr(data.getProductVo().getPrice()));
        // 库存
        stock.setText(String.format(Locale.CHINA, "%d", data.getProductVo().getStock()));
        // 已售数量
        soldNum.setText(String.format(Locale.CHINA, "%d", data.getProductVo().getSales()));
        // 商品分类
        setGoodsCategory(data.getCategoryQueryVo().getCateName());
        // 优惠券
        setCouponInfo(data.getCouponIssueVo() == null ? "" : data.getCouponIssueVo().getCname());
        // 优惠券数量
        couponNum.setText(String.format(Locale.CHINA, "%d", data.getCouponIssueVo() == null ?
                0 : data.getCouponIssueVo().getTotalCount()));
    }

    /**
     * 获取商品名称
     */
    public String getGoodsName() {
        return TextUtils.isEmpty(goodsName.getText()) ? "" : goodsName.getText().toString();
    }

    /**
     * 设置商品图片
     */
    public void setGoodsImg(String imgUrl) {
        GlideUtil.loadImg(goodsImg, imgUrl);
    }

    /**
     * 获取商品价格
     */
    public double getGoodsPrice() {
        // Returns 0 before parsing when the field is blank, so only non-empty text reaches the
        // parser.
        if (TextUtils.isEmpty(goodsPrice.getText())) {
            return 0;
        }

        double result = 0;
        try {
            // The parsed number is passed through Helper.formatPrice before it is returned; an
            // exception from either step, e.g. on input "1.2.3", is logged and yields 0, which
            // checkInputValid rejects as no price.
            result = Helper.formatPrice(Double.parseDouble(goodsPrice.getText().toString()));
        } catch (Exception e) {
            result = 0;
            LogUtils.e("转换商品价格异常：" + e.getMessage());
        }
        return result;
    }

    /**
     * 获取商品库存数
     */
    public int getStockNum() {
        if (TextUtils.isEmpty(stock.getText())) {
            return 0;
        }

        int result = 0;
        try {
            // Text that is not a whole number, such as "5.5", or that is beyond int range throws,
            // is logged and yields 0, which fails the stock check.
            result = Integer.parseInt(stock.getText().toString());
        } catch (Exception e) {
            result = 0;
            LogUtils.e("转换商品库存数异常：" + e.getMessage());
        }
        return result;
    }

    /**
     * 获取商品已售数量
     */
    public int getSoldNum() {
        if (TextUtils.isEmpty(soldNum.getText())) {
            return 0;
        }

        int result = 0;
        try {
            // Unparseable input becomes 0, which checkInputValid accepts since it only rejects
            // negative sold counts.
            result = Integer.parseInt(soldNum.getText().toString());
        } catch (Exception e) {
            result = 0;
            LogUtils.e("转换商品已售数量数异常：" + e.getMessage());
        }
        return result;
    }

    /**
     * 获取商品分类
     */
    public String getGoodsCategory() {
        // An empty label here is read by checkInputValid as no category chosen.
        return TextUtils.isEmpty(goodsCategory.getText()) ? "" : goodsCategory.getText().toString();
    }

    /**
     * 设置商品分类
     */
    public void setGoodsCategory(String category) {
        goodsCategory.setText(category);
    }

    /**
     * 设置商品规格
     */
    public void setSpecification(String spec) {
        specification.setText(spec);
    }

    /**
     * 获取商品规格
     */
    public String getSpecification() {
        return TextUtils.isEmpty(specification.getText()) ? "" : specification.getText().toString();
    }

    /**
     * 设置优惠券信息
     */
    public void setCouponInfo(String couponInfo) {
        selectCoupon.setText(couponInfo);
    }

    /**
     * 获取优惠券信息
     */
    public String getCouponInfo() {
        return TextUtils.isEmpty(selectCoupon.getText()) ? "" : selectCoupon.getText().toString();
    }

    /**
     * 获取优惠券数量
     */
    public int getCouponNum() {
        if (TextUtils.isEmpty(couponNum.getText())) {
            return 0;
        }

        int result = 0;
        try {
            // A blank coupon count returns 0 earlier and 0 is valid, so this count is optional; an
            // unparseable value is logged and also becomes 0.
            result = Integer.parseInt(couponNum.getText().toString());
        } catch (Exception e) {
            result = 0;
            LogUtils.e("转换商品优惠券数量数异常：" + e.getMessage());
        }
        return result;
    }

    /**
     * 检测数据
     */
    public boolean checkInputValid() {
        // Checks run in this order and stop at the first failure with a toast: name non-empty,
        // price above 0, stock above 0, sold count not negative, category and specification
        // non-empty, coupon count not negative. The selected coupon text is not checked.
        if (TextUtils.isEmpty(getGoodsName())) {
            Helper.showToast(R.string.hint_input_goods_name);
            return false;
        }

        if (getGoodsPrice() <= 0) {
            Helper.showToast(R.string.hint_goods_price);
            return false;
        }

        if (getStockNum() <= 0) {
            Helper.showToast(R.string.hint_correct_stock_num);
            return false;
        }

        if (getSoldNum() < 0) {
            Helper.showToast(R.string.hint_correct_sold_num);
            return false;
        }

        if (TextUtils.isEmpty(getGoodsCategory())) {
            Helper.showToast(R.string.hint_select_goods_category);
            return false;
        }

        if (TextUtils.isEmpty(getSpecification())) {
            Helper.showToast(R.string.hint_add_goods_specification);
            return false;
        }

        if (getCouponNum() < 0) {
            Helper.showToast(R.string.hint_correct_coupon_num);
            return false;
        }
        return true;
    }

    /**
     * 获取用户添加商品数据
     */
    public AddGoodsParam getAddGoodsParam() {
        // Reads each field again rather than reusing values from checkInputValid. The name fills
        // both productInfo and productName; category, specification and coupon selection are not
        // set on this object here.
        AddGoodsParam result = new AddGoodsParam();
        result.setPrice(getGoodsPrice());
        result.setProductInfo(getGoodsName());
        result.setProductName(getGoodsName());
        result.setSales(getSoldNum());
        result.setStock(getStockNum());
        result.setCouponNum(getCouponNum());
        return result;
    }

}
