package com;

/**
 * A source of random numbers; Default is the one the game uses.
 */
public class Random extends java.util.Random {

    public static final Default Default = new Default();

    public static final class Default extends Random {}
}
