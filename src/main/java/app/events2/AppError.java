package app.events2;

public final class AppError extends Error {}
