/*
 * Two marker resource sizes, a small one and a big one.
 */
package com.tortetix.sgch.module.main.utils;

public enum MarkerResEnum {
    /**
     * 小尺寸资源
     */
    SMALL,

    /**
     * 大尺寸资源
     */
    BIG;
}
