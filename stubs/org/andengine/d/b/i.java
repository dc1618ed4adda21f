// Stand-in for the list of a map tile's properties.
package org.andengine.d.b;

public class i<T> extends java.util.ArrayList<T> {
}
