/*
 * Plain holder for one frame's name, label and owned value, filled through setters and read by
 * FrameDatabase.insertFrame; owned is 0 until it is set.
 */
package com.example.junaid.mirrorapp;

/**
 * One FrameDatabase row: name is the key, owned is 1 once the frame is unlocked.
 */
public class FrameItem {
    private String name;
    private String label;
    private int owned;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }
}
