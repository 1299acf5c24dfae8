/*
 * Serializable event payload that pairs an EventMessageCode with optional text and an optional
 * Intent. The shorter constructors leave the omitted fields null.
 */
package com.tortetix.sgch.core.manager;

import android.content.Intent;

import java.io.Serializable;

/**
 * Description : 事件bean
 */

public class EventMessage implements Serializable {
    private EventMessageCode code;
    private String message;
    private Intent data;

    public EventMessage(EventMessageCode code) {
        this.code = code;
    }

    public EventMessage(EventMessageCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public EventMessage(EventMessageCode code, String message, Intent data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public EventMessageCode getCode() {
        return code;
    }

    /**
     * Null unless the three-argument constructor or setData supplied an Intent.
     */
    public Intent getData() {
        return data;
    }

    public String getMessage() {
        return message;

    }

    /**
     * The setters let an existing message be reused with a different code, text or Intent.
     */
    public void setCode(EventMessageCode code) {
        this.code = code;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
