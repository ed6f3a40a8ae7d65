package com;

public final class RandomUtils {

    /** A uniformly random int of range, drawn from random; an empty range throws IllegalArgumentException. */
    public static int randomInt(Random random, IntRange range) {
        if (range.last < range.first) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        return (int) (range.first + (long) (random.nextDouble() * ((long) range.last - range.first + 1)));
    }
}
