/*
 * Holds one call's outcome and renders it as JSON through Gson, which leaves out null fields by
 * default, so an unset desc or result does not appear.
 */
package com.welrirel.bridge;

import com.google.gson.GsonBuilder;

/**
 * 调用结果，toString() 为一行 JSON
 */
public class BridgeResult {
    /**
     * True unless a caller marks the result as failed.
     */
    private boolean status = true;
    private String desc;
    private Object result;

    public BridgeResult() {
    }

    public BridgeResult(Object result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // HTML escaping is off so characters such as < or = stay literal instead of becoming
        // Unicode escapes.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(this);
    }
}
