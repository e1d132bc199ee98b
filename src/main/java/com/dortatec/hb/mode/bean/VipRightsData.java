/*
 * Describes one VIP right for display: an icon resource id, a description, the level it belongs to
 * and whether it applies only at that level.
 */
package com.dortatec.hb.mode.bean;

/**
 * One VIP right shown in the rights list. Built locally.
 */
public class VipRightsData {
    /**
     * An int resource id, which defaults to 0 when never set.
     */
    private int iconResId;
    private String desc;
    private int level;
    /**
     * When false the right is not limited to level alone; how levels compare is left to the
     * caller.
     */
    private boolean onlyThisLevel;

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isOnlyThisLevel() {
        return onlyThisLevel;
    }

    public void setOnlyThisLevel(boolean onlyThisLevel) {
        this.onlyThisLevel = onlyThisLevel;
    }

    @Override
    public String toString() {
        return "VipRightsData{" +
                "iconResId=" + iconResId +
                ", desc='" + desc + '\'' +
                ", level=" + level +
                ", onlyThisLevel=" + onlyThisLevel +
                '}';
    }
}
