/*
 * Keeps a FrameLayout's content clear of a BottomAppBar in a CoordinatorLayout by setting the
 * frame's bottom padding to the bar's height whenever the bar changes.
 */
package ru.valbelia.spclub.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;

public class FrameLayoutBehavior extends CoordinatorLayout.Behavior<FrameLayout> {

    /**
     * CoordinatorLayout needs this two-argument constructor to create the behavior when it is
     * named in a layout attribute.
     */
    public FrameLayoutBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull FrameLayout child,
                                   @NonNull View dependency) {
        if (dependency instanceof BottomAppBar) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          @NonNull FrameLayout child,
                                          @NonNull View dependency) {
        int yPosition = (int) (dependency.getHeight());
        child.setPadding(0, 0, 0, yPosition);
        // Returning true tells the parent that the child's layout changed.
        return true;
    }
}
