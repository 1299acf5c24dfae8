package com.tortetix.sgch.core.view.popupwindow;

import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.b_2;
import razerdp.util.animation.d;

public class BusinessListFilterPopupWindow extends BasePopupWindow {
    /**
     * Same values as the other list popups, so they look alike.
     */
    @Override
    public Animation x() {
        return b_2.a()
                .b(
                        new d().e(300).j(Direction.TOP)
                )
                .e();
    }

    @Override
    public Animation t() {
        return b_2.a()
                .b(
                        new d().e(300)
                                .m(Direction.TOP)
                )
                .c();
    }

    /**
     * The constructor is protected, so only subclasses or classes in this package can create one.
     * It passes a null context.
     */
    protected BusinessListFilterPopupWindow() {
        super(null, 0, 0, 0);
    }
}
