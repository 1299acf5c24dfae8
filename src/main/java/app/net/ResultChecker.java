/*
 * Tests the code of a parsed BaseBean: a null bean or null code never counts as success; isSuccess
 * accepts only "P00000", and isSuccessOrOk also accepts "200".
 */
package app.net;

import com.tortetix.sgch.module.base.bean.BaseBean;

/**
 * <b>功能简介： 返回结果校验</b>
 */
public abstract class ResultChecker {

    /**
     * 判断返回数据是否成功
     *
     * @param bean bean
     * @return code 是否为 P00000
     */
    public static boolean isSuccess(BaseBean bean) {
        return bean != null && bean.getCode() != null && "P00000".equals(bean.getCode());
    }

    public static boolean isSuccessOrOk(BaseBean bean) {
        return bean != null && bean.getCode() != null && ("P00000".equals(bean.getCode()) || "200".equals(bean.getCode()));
    }
}
