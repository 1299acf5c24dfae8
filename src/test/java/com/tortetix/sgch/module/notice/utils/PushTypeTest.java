/*
 * Checks the push-type enum's declared order and its name lookup, so reordering or renaming a
 * constant fails here; a name that is not listed makes valueOf throw IllegalArgumentException.
 */
package com.tortetix.sgch.module.notice.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PushTypeTest {

    @Test
    public void constantsKeepTheirOrder() {
        // values() returns the constants in declaration order, so the array comparison fixes each
        // position, and ordinal() reads that same position.
        assertArrayEquals(new GeTuiPushIntentUtils$PushType[] {
                GeTuiPushIntentUtils$PushType.WEB,
                GeTuiPushIntentUtils$PushType.CONTENT,
                GeTuiPushIntentUtils$PushType.NOTICE_MAIN,
                GeTuiPushIntentUtils$PushType.NOTICE_CHILD
        }, GeTuiPushIntentUtils$PushType.values());
        assertEquals(3, GeTuiPushIntentUtils$PushType.valueOf("NOTICE_CHILD").ordinal());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownNameIsRejected() {
        GeTuiPushIntentUtils$PushType.valueOf("PUSH");
    }
}
