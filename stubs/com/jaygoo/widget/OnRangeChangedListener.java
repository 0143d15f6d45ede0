// Stand-in for com.jaygoo:RangeSeekBar's OnRangeChangedListener (library not served): told when
// the range of a RangeSeekBar changes and when a thumb drag starts and stops.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
