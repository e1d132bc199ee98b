/*
 * Builds, once at class initialization, a fixed table of VIP rights and four per-level lists drawn
 * from it, then hands out the matching list for a VIP id string. Each right carries an icon, a
 * description from Helper.getStr, a level and an onlyThisLevel flag. A level's list takes every
 * ordinary right at or below that level, plus the onlyThisLevel rights whose level equals it
 * exactly.
 */
package com.dortatec.hb.mode.bean;

import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.common.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP等级权益
 */
public class VipRightListData {

    /**
     * Initialized at its declaration, which runs before the static block below because static
     * initializers execute in textual order; the block relies on it being non-null.
     */
    private static List<VipRightsData> vipRightsDataList = new ArrayList<>();
    /**
     * Assigned only inside the static block; getData returns these same list objects each time, so
     * any caller that modifies one changes it for every later caller.
     */
    private static List<VipRightsData> vip1RightsDataList, vip2RightsDataList, vip4RightsDataList, vip6RightsDataList;
    static {
        VipRightsData data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_tgpt);
        data.setDesc(Helper.getStr(R.string.my_rights_tgpt));
        data.setLevel(1);
        vipRightsDataList.add(data);

        data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_yyzb);
        data.setDesc(Helper.getStr(R.string.my_rights_yyzb));
        data.setLevel(1);
        vipRightsDataList.add(data);

        data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_yybr);
        data.setDesc(Helper.getStr(R.string.my_rights_yybr));
        data.setLevel(2);
        vipRightsDataList.add(data);

        data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_tgptyx);
        data.setDesc(Helper.getStr(R.string.my_rights_tgptyx));
        data.setLevel(2);
        vipRightsDataList.add(data);

        data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_zsbs);
        data.setDesc(Helper.getStr(R.string.my_rights_zsbs_10));
        data.setLevel(2);
        // Marked onlyThisLevel, so this level-2 entry appears in the level-2 list but not in the
        // level-4 or level-6 lists.
        data.setOnlyThisLevel(true);
        vipRightsDataList.add(data);

        data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_xsqyjq);
        data.setDesc(Helper.getStr(R.string.my_rights_xsqyjq));
        data.setLevel(4);
        vipRightsDataList.add(data);

        data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_zsbs);
        data.setDesc(Helper.getStr(R.string.my_rights_zsbs_6));
        data.setLevel(4);
        data.setOnlyThisLevel(true);
        vipRightsDataList.add(data);

        data = new VipRightsData();
        data.setIconResId(R.drawable.icon_my_rights_zsbs);
        data.setDesc(Helper.getStr(R.string.my_rights_zsbs_66));
        data.setLevel(6);
        vipRightsDataList.add(data);


        // Result of the four filters below over the eight entries: level 1 gets the 2 level-1
        // rights; level 2 adds the 2 ordinary level-2 rights and the level-2-only one, 5 in all;
        // level 4 drops that level-2-only entry and adds both level-4 entries, 6 in all; level 6
        // keeps the 5 ordinary rights up to level 4, adds the level-6 right and drops both
        // only-this-level entries, 6 in all.
        vip1RightsDataList = new ArrayList<>();
        for (VipRightsData vipRightsData : vipRightsDataList) {
            if (vipRightsData.isOnlyThisLevel()) {
                if (vipRightsData.getLevel() == 1) {
                    vip1RightsDataList.add(vipRightsData);
                }
            } else {
                if (vipRightsData.getLevel() <= 1) {
                    vip1RightsDataList.add(vipRightsData);
                }
            }
        }

        vip2RightsDataList = new ArrayList<>();
        for (VipRightsData vipRightsData : vipRightsDataList) {
            if (vipRightsData.isOnlyThisLevel()) {
                if (vipRightsData.getLevel() == 2) {
                    vip2RightsDataList.add(vipRightsData);
                }
            } else {
                if (vipRightsData.getLevel() <= 2) {
                    vip2RightsDataList.add(vipRightsData);
                }
            }
        }

        vip4RightsDataList = new ArrayList<>();
        for (VipRightsData vipRightsData : vipRightsDataList) {
            if (vipRightsData.isOnlyThisLevel()) {
                if (vipRightsData.getLevel() == 4) {
                    vip4RightsDataList.add(vipRightsData);
                }
            } else {
                if (vipRightsData.getLevel() <= 4) {
                    vip4RightsDataList.add(vipRightsData);
                }
            }
        }

        vip6RightsDataList = new ArrayList<>();
        for (VipRightsData vipRightsData : vipRightsDataList) {
            if (vipRightsData.isOnlyThisLevel()) {
                if (vipRightsData.getLevel() == 6) {
                    vip6RightsDataList.add(vipRightsData);
                }
            } else {
                if (vipRightsData.getLevel() <= 6) {
                    vip6RightsDataList.add(vipRightsData);
                }
            }
        }

    }

    public static List<VipRightsData> getData(String vipId) {
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or non-digit input
            // such as " 2", which the catch turns into a logged error and a null result.
            int id = Integer.parseInt(vipId);
            switch (id) {
                case 1:
                    return vip1RightsDataList;
                case 2:
                    return vip2RightsDataList;
                case 4:
                    return vip4RightsDataList;
                case 6:
                    return vip6RightsDataList;
                // Ids other than 1, 2, 4 and 6, such as 3, also yield null, so callers must handle
                // null as well as a list.
                default:
                    return null;
            }
        } catch (Exception e) {
            LogUtils.e("转换VIP等级id异常：" + e.getMessage());
            return null;
        }
    }
}
