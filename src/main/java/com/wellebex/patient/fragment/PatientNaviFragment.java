package com.wellebex.patient.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.response.system.NaviConfigRes;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.json.RequestParams2;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.patient.adapter.NaviAdapter;
import com.wellebex.patient.navi.NaviActionResolver;

import java.util.List;
import java.util.Map;

/**
 * 我的患者页顶部导航
 */
public class PatientNaviFragment extends WellebexBaseFragment {

    /**
     * The 我的患者 tab's module: its tabCode in wellebex_main_bottombar_config (the home grid is "3").
     */
    private static final String NAVI_MODULE = "2";

    private GridView naviGridView;

    /**
     * No layout file: the view is one grid row, built as the home NaviFragment builds its pages.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        naviGridView = new GridView(mParent);
        initLayout();
        return naviGridView;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLayout() {
        naviGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        naviGridView.setOnItemClickListener(new SafeItemClickListener() {
            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
                doNaviOnClick((NaviConfigRes) parent.getItemAtPosition(position));
            }
        });
        getNaviConfigHttp();
    }

    private void getNaviConfigHttp() {
        AppSystemRequestManager.loadModuleNaviConfig(mParent, NAVI_MODULE, new IHttpRequestListener<NaviConfigRes>() {
            @Override
            public void onSuccess(NaviConfigRes info, List<NaviConfigRes> list, String msg) {
                // An empty list, or an answer after the fragment is gone, leaves the header empty.
                if (InputValidator.isListEmpty(list) || mParent == null) {
                    return;
                }
                naviGridView.setNumColumns(list.size());
                naviGridView.setAdapter(new NaviAdapter(mParent, list));
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    /**
     * Opens the item's action with its consType ("a" and "c" of the resolved item); an unknown item opens nothing.
     */
    private void doNaviOnClick(NaviConfigRes item) {
        Map<String, String> args = NaviActionResolver.getNaviAction(mParent, item.getAppCode());
        if (args == null) {
            return;
        }
        RequestParams2 requestParams = new RequestParams2();
        requestParams.put("consType", args.get("c"));
        mParent.openNewActivity(args.get("a"), requestParams);
    }
}
