/*
 * Checks the two success tests that ResultChecker applies to BaseBean codes. isSuccess accepts
 * only the exact, case-sensitive P00000, while isSuccessOrOk also accepts 200, and a null bean or
 * a null code fails both.
 */
package app.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tortetix.sgch.module.base.bean.BaseBean;

import org.junit.Test;

/** Which answer codes count as success. */
public class ResultCheckerTest {

    /**
     * Builds a bean holding only the given code, which may be null.
     */
    private static BaseBean bean(String code) {
        BaseBean bean = new BaseBean();
        bean.setCode(code);
        return bean;
    }

    @Test
    public void onlyP00000IsSuccess() {
        assertTrue(ResultChecker.isSuccess(bean("P00000")));
        assertFalse(ResultChecker.isSuccess(bean("200")));
        assertFalse(ResultChecker.isSuccess(bean("p00000")));
        assertFalse(ResultChecker.isSuccess(bean(null)));
        assertFalse(ResultChecker.isSuccess(null));
    }

    @Test
    public void successOrOkAlsoTakes200() {
        assertTrue(ResultChecker.isSuccessOrOk(bean("P00000")));
        assertTrue(ResultChecker.isSuccessOrOk(bean("200")));
        assertFalse(ResultChecker.isSuccessOrOk(bean("500")));
        assertFalse(ResultChecker.isSuccessOrOk(bean(null)));
        assertFalse(ResultChecker.isSuccessOrOk(null));
    }
}
