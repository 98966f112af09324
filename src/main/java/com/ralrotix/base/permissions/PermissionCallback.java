package com.ralrotix.base.permissions;

/**
 * Result of a permission request.
 */
public interface PermissionCallback {
    /**
     * 已授权
     */
    void onGranted();

    /**
     * 权限受限
     * @param permissions 被拒绝的权限
     */
    void onDenied(String[] permissions);
}
