/*
 * Plain mutable flags shared by level objects; both start false.
 */
package com.dalnera.objects;

/**
 * The state of the level being played: it is over once it is won or lost.
 */
public class LevelInfo {
    public boolean won;
    public boolean lost;
}
