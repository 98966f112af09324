package com.ralrotix.base.bean;

/**
 * Data of an evoke (deep-link wake-up) jump handed to IMallService.onEvokeJump; no member is read.
 */
public class EvokeJumpBean {
}
