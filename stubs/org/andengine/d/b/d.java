// Stand-in for a map tile: its cell, the type its tileset gives it, and its properties.
package org.andengine.d.b;

public class d {
    public final int row, column;
    public final String type;
    private final i<g> properties;

    public d(int row, int column, String type, i<g> properties) {
        this.row = row;
        this.column = column;
        this.type = type;
        this.properties = properties;
    }

    /** The tile's properties, in the order the map gives them. */
    public i<g> e() { return properties; }
}
