package com.dortatec.hb.mode.bean;

/**
 * A goods category. pic and onPic are image urls, or a drawable id as decimal text
 * for the local pseudo categories (negative ids).
 */
public class GoodsCategoryInfo {
    private int id;
    private String cateName;
    private String pic;
    private String onPic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOnPic() {
        return onPic;
    }

    public void setOnPic(String onPic) {
        this.onPic = onPic;
    }

    @Override
    public String toString() {
        return "GoodsCategoryInfo{" +
                "id=" + id +
                ", cateName='" + cateName + '\'' +
                ", pic='" + pic + '\'' +
                ", onPic='" + onPic + '\'' +
                '}';
    }
}
