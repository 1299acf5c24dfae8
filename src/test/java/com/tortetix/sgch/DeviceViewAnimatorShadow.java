package com.tortetix.sgch;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ViewAnimator (and so ViewFlipper and the home screen's MarqueeView) run the framework's own
 * code under Robolectric, as on a device. Robolectric's built-in shadow computes the next child as
 * "index % child count", so a flipper started before it has children throws ArithmeticException
 * when it flips; the framework's code just shows nothing. Named in robolectric.properties.
 */
@Implements(ViewAnimator.class)
public class DeviceViewAnimatorShadow extends ShadowViewGroup {
}
