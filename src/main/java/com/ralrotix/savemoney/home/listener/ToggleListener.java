/*
 * Single callback that reports a switch's new on/off state.
 */
package com.ralrotix.savemoney.home.listener;

/**
 * Toggle监听
 */

public interface ToggleListener {

    void onToggle(boolean on);
}
