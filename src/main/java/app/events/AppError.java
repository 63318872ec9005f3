/*
 * Unchecked Error subclass that carries no message or fields of its own.
 */
package app.events;

public final class AppError extends Error {}
