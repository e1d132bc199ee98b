/*
 * One node of a region tree. childList nests nodes of this same type, so a province holds cities
 * and each city holds districts.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

/**
 * A region node (province, city or district) with its children. level is 1 to 3.
 */
public class AddressInfo {
    private String code;
    private String name;
    private int level;
    /**
     * Starts null until it is set, so a node that never received children has nothing to walk.
     */
    private List<AddressInfo> childList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<AddressInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<AddressInfo> childList) {
        this.childList = childList;
    }

    @Override
    public String toString() {
        // Prints childList through List.toString, which calls this method on each child, so one
        // call prints the whole subtree below the node.
        return "AddressInfo{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", childList=" + childList +
                '}';
    }
}
