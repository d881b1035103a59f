/*
 * An empty event type with no fields or methods.
 */
package com.evmevik.a4p1w.data.event;

public class GameEvent {}
