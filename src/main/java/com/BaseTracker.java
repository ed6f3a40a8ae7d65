package com;

/**
 * The base BaseTrackerSubclass extends; it has no members.
 */
public class BaseTracker {}
