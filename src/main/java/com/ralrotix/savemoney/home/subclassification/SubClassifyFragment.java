/*
 * Pager page for one child category; all of its behaviour comes from BaseFragment.
 */
package com.ralrotix.savemoney.home.subclassification;

import com.ralrotix.base.base.BaseFragment;

public class SubClassifyFragment extends BaseFragment {
}
