/*
 * Declares a fragment type that takes all its behaviour from BaseFragment and adds nothing.
 */
package com.ralrotix.savemoney.home.classification;

import com.ralrotix.base.base.BaseFragment;

public class ClassifyFragment extends BaseFragment {
}
