/*
 * An empty BaseFragment subclass with no behaviour of its own.
 */
package com.ralrotix.web;

import com.ralrotix.base.base.BaseFragment;

public class YouZanFragment extends BaseFragment {
}
