package com;

/**
 * The ints from first to last, both included; empty when last is below first.
 */
public final class IntRange {

    public static final IntRange EMPTY = new IntRange(1, 0);

    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
