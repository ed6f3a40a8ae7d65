/*
 * Final, empty subclass of BaseTracker that adds no fields or behaviour.
 */
package com;

public final class BaseTrackerSubclass extends BaseTracker {}
