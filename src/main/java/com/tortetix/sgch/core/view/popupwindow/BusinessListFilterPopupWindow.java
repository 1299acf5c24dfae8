/*
 * Defines only the slide-from-top show and slide-to-top dismiss animations that the other business
 * list popups use, with no content of its own. Its only constructor is protected and passes a null
 * Context with a width and height of 0.
 */
package com.tortetix.sgch.core.view.popupwindow;

import android.content.Context;
import android.view.animation.Animation;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class BusinessListFilterPopupWindow extends BasePopupWindow {
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(
                        new TranslationConfig().duration(300).from(Direction.TOP)
                )
                .toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(
                        new TranslationConfig().duration(300)
                                .to(Direction.TOP)
                )
                .toDismiss();
    }

    /**
     * This is reachable only from subclasses or from the same package, and it sets no content
     * view.
     */
    protected BusinessListFilterPopupWindow() {
        super((Context) null, 0, 0);
    }
}
