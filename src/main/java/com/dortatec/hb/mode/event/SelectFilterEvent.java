/*
 * Carries the int index of a chosen filter entry; the constructor sets it, and the setter replaces
 * it.
 */
package com.dortatec.hb.mode.event;

/**
 * 选中筛选项
 */
public class SelectFilterEvent {
    /**
     * A plain int with no range check, so negative or out-of-range values reach the reader
     * unchanged, and the reader must validate the index against its own list.
     */
    private int selectedFilterIndex;

    public SelectFilterEvent(int selectedFilterIndex) {
        this.selectedFilterIndex = selectedFilterIndex;
    }

    public int getSelectedFilterIndex() {
        return selectedFilterIndex;
    }

    public void setSelectedFilterIndex(int selectedFilterIndex) {
        this.selectedFilterIndex = selectedFilterIndex;
    }

    @Override
    public String toString() {
        return "SelectFilterEvent{" +
                "selectedFilterIndex=" + selectedFilterIndex +
                '}';
    }
}
