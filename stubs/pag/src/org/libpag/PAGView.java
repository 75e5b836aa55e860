// Stand-in for libpag (org.libpag): the real one renders PAG animations with native code, which cannot run on a JVM. Only the members this app calls.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view that keeps what it would play: the composition, the repeat count and the play state. */
public class PAGView extends View {
    private PAGFile composition;
    private int repeatCount;
    private boolean playing;

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile file) {
        composition = file;
        invalidate();
    }

    /** Times to play; 0 repeats until stopped. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void play() {
        playing = composition != null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
