/*
 * Groups a total member count, a total like count and a list of MemberData entries as plain
 * fields. Both counts are ints that default to 0 and are not derived from the list, so
 * totalMemberNum need not equal the size of memberList.
 */
package com.dortatec.hb.mode.bean;

import java.util.List;

public class MemberInfo {
    /***
     * 粉丝总数量
     */
    private int totalMemberNum;
    /***
     * 点赞总数量
     */
    private int likeNum;

    private List<MemberData> memberList;

    public int getTotalMemberNum() {
        return totalMemberNum;
    }

    public void setTotalMemberNum(int totalMemberNum) {
        this.totalMemberNum = totalMemberNum;
    }

    public List<MemberData> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberData> memberList) {
        this.memberList = memberList;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    @Override
    public String toString() {
        return "MemberInfo{" +
                "totalMemberNum=" + totalMemberNum +
                ", likeNum=" + likeNum +
                ", memberList=" + memberList +
                '}';
    }
}
