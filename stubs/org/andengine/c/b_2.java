// Stand-in for the engine's entity interface: every c.a_2 is one.
package org.andengine.c;

public interface b_2 {
}
