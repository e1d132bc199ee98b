/*
 * Holds the attributes of one product as carried in GoodsInfoBean, from prices, stock and sales
 * counts to images, flags and the merchant and store ids, plus one local flag for whether its
 * introduction was already fetched. Each field has a getter and setter that store and return the
 * value as given, with no validation, no defaults beyond Java's and no links between fields.
 * Boolean fields use two accessor styles, getIsX for names that start with is and isX for the
 * rest, and toString prints every field.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class GoodsInfo {

    // 商品信息
    private String addTime;
    // 规格信息
    private SpecificationInfo attrInfo;
    /**
     * Identifiers and codes such as this one are kept as strings, so compare them with equals
     * rather than ==.
     */
    private String barCode;
    // 浏览量
    private int browse;
    /**
     * The category id is a String; no lookup against GoodsCategoryInfo happens in this class.
     */
    private String cateId;
    /**
     * codeBase and codePath are stored separately and neither setter updates the other.
     */
    private String codeBase;
    private String codePath;
    // 成本价
    private String cost;
    // 商品描述
    private String description;
    // 虚拟销量
    private int ficti;
    // 赠送积分
    private int giveIntegral;
    /**
     * id is a String, so a missing id reads null rather than 0.
     */
    private String id;
    private String image;
    /**
     * image and image_base are independent fields; setting one leaves the other unchanged.
     */
    private String image_base;
    /**
     * These flags default to false when unset, so an absent flag looks the same as an explicit
     * false.
     */
    private boolean isBargain;
    private boolean isBenefit;
    // 是否推荐
    private boolean isBest;
    /**
     * isDel is only stored here; no method in this class filters or hides a product based on it.
     */
    private boolean isDel;
    private boolean isDistributePrd;
    // 是否精品
    private boolean isGood;
    // 是否热卖
    private boolean isHot;
    // 是否新品
    private boolean isNew;
    private boolean isPostage;
    private boolean isSeckill;
    private String keyword;
    // 商户id
    private String merId;
    /**
     * Unlike the is-prefixed flags above, merUse is read through isMerUse, giving the bean
     * property name merUse.
     */
    private boolean merUse;
    // 市场价
    private double otPrice;
    /**
     * postage is stored apart from price; neither getter adds it to the other, and isPostage is
     * not checked against it.
     */
    private double postage;
    // 销售价格
    private double price;
    // 商品介绍
    private String productInfo;
    // 商品名称
    private String productName;
    // 销量
    private int sales;
    /**
     * sliderImage and sliderImageArr are kept separately; setting the string does not split it
     * into the list, nor does setting the list rebuild the string.
     */
    private String sliderImage;
    // 商品轮播图列表
    private List<String> sliderImageArr;
    /**
     * sort is an int stored as given; no ordering is applied by this class.
     */
    private int sort;
    private String soureLink;
    // 库存
    private int stock;
    private String storeId;
    private String unitName;
    /**
     * userCollect and userLike are read through isUserCollect and isUserLike, not getIs accessors.
     */
    private boolean userCollect;
    private boolean userLike;
    /**
     * vipPrice is a double kept apart from price and otPrice; nothing here picks which price
     * applies.
     */
    private double vipPrice;

    // 其它属性，如是否已经查询过本商品的详细信息
    private boolean hasRequestedIntroduce;

    // 商品的状态，未上架
    public static final int S_NOT_ON_SHELVES = 0;
    // 商品的状态，已正常上架
    public static final int S_IN_SALE = 1;

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the held SpecificationInfo reference without copying, so changes made through it
     * show up in this product.
     */
    public SpecificationInfo getAttrInfo() {
        return attrInfo;
    }

    public void setAttrInfo(SpecificationInfo attrInfo) {
        this.attrInfo = attrInfo;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCodeBase() {
        return codeBase;
    }

    public void setCodeBase(String codeBase) {
        this.codeBase = codeBase;
    }

    public String getCodePath() {
        return codePath;
    }

    public void setCodePath(String codePath) {
        this.codePath = codePath;
    }

    /**
     * cost is kept as a String, unlike the double prices, so callers must parse it before doing
     * arithmetic.
     */
    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFicti() {
        return ficti;
    }

    public void setFicti(int ficti) {
        this.ficti = ficti;
    }

    public int getGiveIntegral() {
        return giveIntegral;
    }

    public void setGiveIntegral(int giveIntegral) {
        this.giveIntegral = giveIntegral;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_base() {
        return image_base;
    }

    public void setImage_base(String image_base) {
        this.image_base = image_base;
    }

    /**
     * Named getIsBargain rather than isBargain, so bean tools that follow JavaBeans naming see a
     * property called isBargain.
     */
    public boolean getIsBargain() {
        return isBargain;
    }

    public void setIsBargain(boolean isBargain) {
        this.isBargain = isBargain;
    }

    public boolean getIsBenefit() {
        return isBenefit;
    }

    public void setIsBenefit(boolean isBenefit) {
        this.isBenefit = isBenefit;
    }

    public boolean getIsBest() {
        return isBest;
    }

    public void setIsBest(boolean isBest) {
        this.isBest = isBest;
    }

    public boolean getIsDel() {
        return isDel;
    }

    public void setIsDel(boolean isDel) {
        this.isDel = isDel;
    }

    public boolean getIsDistributePrd() {
        return isDistributePrd;
    }

    public void setIsDistributePrd(boolean isDistributePrd) {
        this.isDistributePrd = isDistributePrd;
    }

    public boolean getIsGood() {
        return isGood;
    }

    public void setIsGood(boolean isGood) {
        this.isGood = isGood;
    }

    public boolean getIsHot() {
        return isHot;
    }

    public void setIsHot(boolean isHot) {
        this.isHot = isHot;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getIsPostage() {
        return isPostage;
    }

    public void setIsPostage(boolean isPostage) {
        this.isPostage = isPostage;
    }

    public boolean getIsSeckill() {
        return isSeckill;
    }

    public void setIsSeckill(boolean isSeckill) {
        this.isSeckill = isSeckill;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public boolean isMerUse() {
        return merUse;
    }

    public void setMerUse(boolean merUse) {
        this.merUse = merUse;
    }

    /**
     * otPrice and price are independent doubles; no discount is worked out from them here.
     */
    public double getOtPrice() {
        return otPrice;
    }

    public void setOtPrice(double otPrice) {
        this.otPrice = otPrice;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    /**
     * Returns the held list itself, so adding or removing items through it changes this product;
     * it is null until set.
     */
    public List<String> getSliderImageArr() {
        return sliderImageArr;
    }

    public void setSliderImageArr(List<String> sliderImageArr) {
        this.sliderImageArr = sliderImageArr;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSoureLink() {
        return soureLink;
    }

    public void setSoureLink(String soureLink) {
        this.soureLink = soureLink;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Stores any int, negative included; stock is not adjusted by sales or any other field here.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isUserCollect() {
        return userCollect;
    }

    public void setUserCollect(boolean userCollect) {
        this.userCollect = userCollect;
    }

    public boolean isUserLike() {
        return userLike;
    }

    public void setUserLike(boolean userLike) {
        this.userLike = userLike;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * hasRequestedIntroduce starts false and changes only through setHasRequestedIntroduce;
     * nothing in this class sets it, so the caller decides when the detail counts as fetched.
     */
    public boolean isHasRequestedIntroduce() {
        return hasRequestedIntroduce;
    }

    public void setHasRequestedIntroduce(boolean hasRequestedIntroduce) {
        this.hasRequestedIntroduce = hasRequestedIntroduce;
    }

    /**
     * Strings are printed inside single quotes and everything else bare; a null keyword prints as
     * keyword='null', the same text as the string "null", while a null attrInfo prints as
     * attrInfo=null.
     */
    @Override
    public String toString() {
        // attrInfo and sliderImageArr are printed through their own toString, so a large list
        // makes the output long.
        return "GoodsInfo{" +
                "addTime='" + addTime + '\'' +
                ", attrInfo=" + attrInfo +
                ", barCode='" + barCode + '\'' +
                ", browse=" + browse +
                ", cateId='" + cateId + '\'' +
                ", codeBase='" + codeBase + '\'' +
                ", codePath='" + codePath + '\'' +
                ", cost='" + cost + '\'' +
                ", description='" + description + '\'' +
                ", ficti=" + ficti +
                ", giveIntegral=" + giveIntegral +
                ", id='" + id + '\'' +
                ", image='" + image + '\'' +
                ", image_base='" + image_base + '\'' +
                ", isBargain=" + isBargain +
                ", isBenefit=" + isBenefit +
                ", isBest=" + isBest +
                ", isDel=" + isDel +
                ", isDistributePrd=" + isDistributePrd +
                ", isGood=" + isGood +
                ", isHot=" + isHot +
                ", isNew=" + isNew +
                ", isPostage=" + isPostage +
                ", isSeckill=" + isSeckill +
                ", keyword='" + keyword + '\'' +
                ", merId='" + merId + '\'' +
                ", merUse=" + merUse +
                ", otPrice=" + otPrice +
                ", postage=" + postage +
                ", price=" + price +
                ", productInfo='" + productInfo + '\'' +
                ", productName='" + productName + '\'' +
                ", sales=" + sales +
                ", sliderImage='" + sliderImage + '\'' +
                ", sliderImageArr=" + sliderImageArr +
                ", sort=" + sort +
                ", soureLink='" + soureLink + '\'' +
                ", stock=" + stock +
                ", storeId='" + storeId + '\'' +
                ", unitName='" + unitName + '\'' +
                ", userCollect=" + userCollect +
                ", userLike=" + userLike +
                ", vipPrice=" + vipPrice +
                ", hasRequestedIntroduce=" + hasRequestedIntroduce +
                '}';
    }
}
