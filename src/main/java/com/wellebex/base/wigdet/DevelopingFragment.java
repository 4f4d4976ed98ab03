/*
 * Fragment that only supplies a fixed layout to the base fragment and leaves the inflated views
 * untouched.
 */
package com.wellebex.base.wigdet;

import com.wellebex.base.R;
import com.wellebex.base.fragment.WellebexBaseFragment;

public class DevelopingFragment extends WellebexBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_fragment_developing;
    }

    @Override
    protected void initLayout() {

    }
}
