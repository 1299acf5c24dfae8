/*
 * Behavior for a CoordinatorLayout child that makes it depend on any NestedScrollView sibling or
 * subclass, so the layout calls back whenever that scroll view changes.
 */
package com.tortetix.sgch.module.main.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

public class CustomBottomBarBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Set only by the XML constructor and left null when the no-argument constructor is used.
     */
    public Context context;

    public CustomBottomBarBehavior() {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return  dependency instanceof NestedScrollView;
    }

    /**
     * This two-argument form is what CoordinatorLayout invokes when the behavior is named in a
     * layout file.
     */
    public CustomBottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return true;
    }
}
