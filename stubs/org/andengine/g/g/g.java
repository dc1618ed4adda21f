// Stand-in for the engine's modifier type.
package org.andengine.g.g;

public interface g<T> {
}
