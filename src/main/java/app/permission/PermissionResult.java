package app.permission;

/**
 * What a requester's onResult receives.
 */
public final class PermissionResult {
}
