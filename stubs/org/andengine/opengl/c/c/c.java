// Stand-in for the engine's tiled texture region: an asset image cut into columns by rows of
// equal tiles. Only the image's size is read, from its PNG header.
package org.andengine.opengl.c.c;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.Context;

public class c {
    private final int tileWidth, tileHeight, tiles;

    public c(Context context, String asset, int columns, int rows) {
        try (DataInputStream in = new DataInputStream(context.getAssets().open(asset))) {
            in.skipBytes(16);
            tileWidth = in.readInt() / columns;
            tileHeight = in.readInt() / rows;
        } catch (IOException ex) {
            throw new IllegalStateException(asset, ex);
        }
        tiles = columns * rows;
    }

    /** Tile width. */
    public float b() { return tileWidth; }
    /** Tile height. */
    public float c() { return tileHeight; }
    /** Tile count. */
    public int a() { return tiles; }
}
