// Stand-in for a map tile property.
package org.andengine.d.b;

public class g {
    /**
     * Only the name is kept; a TMX property also carries a value, which this stub drops.
     */
    private final String name;

    public g(String name) {
        this.name = name;
    }

    /** The property's name. */
    public String a() { return name; }
}
