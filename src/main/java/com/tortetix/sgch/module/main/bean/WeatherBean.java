package com.tortetix.sgch.module.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Weather at a toll station. Unlike most answers its code is the number 200 on success.
 */
public class WeatherBean implements Serializable {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One weather report: the weather text and the temperature.
     */
    public static class DataDTO implements Serializable {
        private String weather;
        private String temperature;

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }
}
