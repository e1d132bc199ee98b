/*
 * Carries a List of LiveData by reference. The constructor and setter keep the caller's list
 * object itself, so later changes to that list show through getLiveDataList.
 */
package com.dortatec.hb.mode.event;

import com.dortatec.hb.mode.bean.LiveData;

import java.util.List;

public class RefreshFocusEvent {
    private List<LiveData> liveDataList;

    public RefreshFocusEvent(List<LiveData> liveDataList) {
        // No copy is made and null is accepted, so the getter can return null.
        this.liveDataList = liveDataList;
    }

    public List<LiveData> getLiveDataList() {
        return liveDataList;
    }

    public void setLiveDataList(List<LiveData> liveDataList) {
        this.liveDataList = liveDataList;
    }

    @Override
    public String toString() {
        return "RefreshFocusEvent{" +
                "liveDataList=" + liveDataList +
                '}';
    }
}
