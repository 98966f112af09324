package com.ralrotix.base.consts;

/**
 * Process-wide flags shared by pages.
 */
public class IPreferencesConsts {
    /** True while a global (pop-up) dialog is on screen. */
    public static boolean mGlobalDialogShow;
}
