/*
 * Describes one selectable event type: an id, a code, a display name, a list of instruction
 * strings, and two drawable resource ids. SyndromeAdapter picks one of those ids for the row icon
 * based on the check flag.
 */
package com.tortetix.sgch.module.syndrome.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SyndromeEventTypeBean implements Serializable {
    private boolean check;
    /**
     * Starts as an empty list, so a new bean returns a non-null list from getInstructions.
     * setInstructions can still store null.
     */
    private List<String> instructions = new ArrayList<>();
    private int id;
    private int code;
    private String name;
    /**
     * Holds a drawable resource id, not an image. 0 stays in place until a setter runs.
     */
    private int uncheckRes;
    private int checkedRes;

    public int getCheckedRes() {
        return checkedRes;
    }

    public int getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public List<String> getInstructions() {
        return instructions;
    }

    public String getName() {
        return name;
    }

    public int getUncheckRes() {
        return uncheckRes;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setCheckedRes(int checkedRes) {
        this.checkedRes = checkedRes;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstructions(List<String> instructions) {
        this.instructions = instructions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUncheckRes(int uncheckRes) {
        this.uncheckRes = uncheckRes;
    }
}
