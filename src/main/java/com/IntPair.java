package com;

/**
 * Mutable pair whose public fields both start at 0.
 */
public final class IntPair {
    public int first;
    public int second;
}
