// Stand-in for the engine's music and sound: loaded from an asset file, plays nothing; it keeps
// whether it plays and where.
package org.andengine.a.b;

import java.io.IOException;

import android.content.Context;

public class a_2 {
    private boolean playing;
    private int position;

    public a_2(Context context, String asset) {
        try {
            context.getAssets().open(asset).close();
        } catch (IOException ex) {
            throw new IllegalStateException(asset, ex);
        }
    }

    /** Whether it plays. */
    public boolean j() { return playing; }
    /** Seeks to a position in milliseconds. */
    public void a(int ms) { position = ms; }
    /** Plays. */
    public void d() { playing = true; }
    /** Pauses. */
    public void e() { playing = false; }
}
