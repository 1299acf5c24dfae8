/*
 * Lists road-condition categories, and through the class-level JsonAdapter it makes Gson parse
 * them with FallbackAdapter, so any unrecognised string becomes UNKNOWN.
 */
package com.tortetix.sgch.module.main.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

@JsonAdapter(ConditionTypeEnum.FallbackAdapter.class)
public enum ConditionTypeEnum implements Serializable {

    @SerializedName("ALL")
    ALL,

    @SerializedName("ACCIDENT")
    ACCIDENT,
    @SerializedName("CONGESTION")
    CONGESTION, // 拥堵
    @SerializedName("CONTROL")
    CONTROL, // 管制
    @SerializedName("CONSTRUCTION")
    CONSTRUCTION, // 施工
    @SerializedName("WRECKER")
    WRECKER,
    @SerializedName("ROAD_SPEED_LIMIT")
    ROAD_SPEED_LIMIT, // 限速
    @SerializedName("WEATHER")
    WEATHER,
    @SerializedName("NONE")
    NONE,

    UNKNOWN; // 未知类型


    /**
     * Gson uses this adapter in place of its own enum handling, so the SerializedName values above
     * are not consulted. Matching is done on name(), which equals each annotation here.
     */
    public static class FallbackAdapter extends TypeAdapter<ConditionTypeEnum> {

        @Override
        public ConditionTypeEnum read(JsonReader reader) throws IOException {
            final String readValue = reader.nextString();
            // The comparison is exact and case-sensitive. "ACCIDENT" matches, while "accident" or
            // a JSON number such as 3 (read as "3") falls through to UNKNOWN. The loop also covers
            // UNKNOWN itself.
            for (final ConditionTypeEnum enumValue : ConditionTypeEnum.values()) {
                if (enumValue.name().equals(readValue)) {
                    return enumValue;
                }
            }
            return ConditionTypeEnum.UNKNOWN;
        }

        @Override
        public void write(JsonWriter writer, ConditionTypeEnum enumValue) throws IOException {
            writer.value((enumValue != null) ? enumValue.name() : null );
        }
    }
}
