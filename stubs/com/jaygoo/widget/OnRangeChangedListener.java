// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves. Written from the app's calls
// only. Told when the range of a RangeSeekBar changes and when a thumb is touched.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
