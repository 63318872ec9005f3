package app.core;

/** Utility class — never instantiated. */
public abstract class AppUtils {}
