package com.ralrotix.base.bean;

/**
 * A dialog handed to the main service to show (IMainService.showDialog / addDialog); callers pass
 * it through without reading any member.
 */
public class DialogInfo {
}
