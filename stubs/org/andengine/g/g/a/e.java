// Stand-in for the engine's ease function; the stand-in modifiers move linearly.
package org.andengine.g.g.a;

public class e {
    private static final e INSTANCE = new e();

    public static e a() { return INSTANCE; }
}
