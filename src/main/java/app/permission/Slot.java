package app.permission;

/**
 * One of the slots that PermissionRequester(int) creates.
 */
public final class Slot {
}
