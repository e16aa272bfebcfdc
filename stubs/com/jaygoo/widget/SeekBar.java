// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry serves. Written from the app's calls
// only. One thumb of a RangeSeekBar and the value it stands at.
package com.jaygoo.widget;

public class SeekBar {
    private float progress;

    public float getProgress() { return progress; }

    void setProgress(float progress) { this.progress = progress; }
}
