// Stand-in for a map tile property.
package org.andengine.d.b;

public class g {
    private final String name, value;

    public g(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** The property's name. */
    public String a() { return name; }
    public String b() { return value; }
}
