/*
 * Groups five related objects for one search result: attributes, category, coupon, product and
 * seller, each kept under its ...Vo field. Any of them may be null, and no getter substitutes a
 * default, so callers must check before dereferencing. toString concatenates each object, which
 * calls its own toString and prints null for any that is absent.
 */
package com.dortatec.hb.mode.bean;

public class SearchGoodsData {

    private AttributeInfo attrResultQueryVo;
    private GoodsCategoryInfo categoryQueryVo;
    private CouponInfo couponIssueVo;
    private GoodsInfo productVo;
    /**
     * sellerVo is a separate object from productVo, so seller details are reached only through
     * getSellerVo, not through the product.
     */
    private GoodsSellerInfo sellerVo;

    public AttributeInfo getAttrResultQueryVo() {
        return attrResultQueryVo;
    }

    public void setAttrResultQueryVo(AttributeInfo attrResultQueryVo) {
        this.attrResultQueryVo = attrResultQueryVo;
    }

    public GoodsCategoryInfo getCategoryQueryVo() {
        return categoryQueryVo;
    }

    public void setCategoryQueryVo(GoodsCategoryInfo categoryQueryVo) {
        this.categoryQueryVo = categoryQueryVo;
    }

    public CouponInfo getCouponIssueVo() {
        return couponIssueVo;
    }

    public void setCouponIssueVo(CouponInfo couponIssueVo) {
        this.couponIssueVo = couponIssueVo;
    }

    public GoodsInfo getProductVo() {
        return productVo;
    }

    public void setProductVo(GoodsInfo productVo) {
        this.productVo = productVo;
    }

    public GoodsSellerInfo getSellerVo() {
        return sellerVo;
    }

    public void setSellerVo(GoodsSellerInfo sellerVo) {
        this.sellerVo = sellerVo;
    }

    @Override
    public String toString() {
        return "SearchGoodsData{" +
                "attrResultQueryVo=" + attrResultQueryVo +
                ", categoryQueryVo=" + categoryQueryVo +
                ", couponIssueVo=" + couponIssueVo +
                ", productVo=" + productVo +
                ", sellerVo=" + sellerVo +
                '}';
    }
}
