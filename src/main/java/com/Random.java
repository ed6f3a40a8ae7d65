package com;

/**
 * A source of random numbers; Default is the one the game uses.
 */
public class Random {

    public static final Default Default = new Default();

    final java.util.Random source = new java.util.Random();

    public static final class Default extends Random {}
}
