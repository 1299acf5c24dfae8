/*
 * Binds a JSON object with the short keys p, m, f and d to the fields platform, module, function
 * and data through Gson's @SerializedName, so the field names never appear in the JSON. It stands
 * alone, not extending BaseBean.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanResultBean implements Serializable {

    @SerializedName("p")
    private String platform;//平台

    @SerializedName("m")
    private String module;//模块

    @SerializedName("f")
    private String function;//功能

    /**
     * Kept as a raw String; any structure inside it must be parsed separately.
     */
    @SerializedName("d")
    private String data;//数据

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
