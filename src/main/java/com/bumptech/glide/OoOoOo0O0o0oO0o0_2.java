package com.bumptech.glide;

import androidx.fragment.app.Fragment;

import request.PermissionRequest;

public abstract class OoOoOo0O0o0oO0o0_2 {

    // Permission request role (issue 10): a runtime permission request of a fragment's screen.
    public static PermissionRequest oOo0oOo0O0oOoO0o(Fragment fragment) {
        return new PermissionRequest(fragment.requireActivity());
    }
}
