// Stand-in for com.jaygoo:RangeSeekBar's SeekBarState (library not served): the state of one
// thumb of a RangeSeekBar; the project reads only its value.
package com.jaygoo.widget;

public class SeekBarState {
    public float value;
}
