/*
 * Base for fragments. onAttach records the host when it is a WellebexBaseActivity. onCreateView
 * inflates getLayoutId() without a parent and keeps the inflater and root for later lookups, then
 * calls initView and initLayout in that order before returning the root. findViewById searches
 * only that root, so it returns null before onCreateView and after onDestroy, which clears the
 * activity, inflater and root.
 */
package com.wellebex.base.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.base.activity.WellebexBaseActivity;

public abstract class BaseFragment extends Fragment {

	/** 所依附的Activity */
	public WellebexBaseActivity mParent;

	protected LayoutInflater inflater; /* 加载布局器 */

	/** 用于findViewById */
	protected View decorView = null;

	/**
	 * 在decorView中查找view，decorView为空时返回null
	 */
	public View findViewById(int id){
		if(decorView!=null){
			return decorView.findViewById(id);
		}
		return null;
	}
	
	/**
	 * 记录所依附的HundsunBaseActivity
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// For any other activity type mParent stays null.
		if(activity instanceof WellebexBaseActivity)
			mParent = (WellebexBaseActivity) activity;
	}
	
	/**
	 * 初始化Fragment的view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		decorView = inflater.inflate(getLayoutId(), null);
		View view = decorView;
		initView();
		initLayout();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * 销毁Fragmnet,置空View
	 */
	@Override
	public void onDestroy() {
		mParent = null;
		inflater = null;
		decorView = null;
		super.onDestroy();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}


	/**
	 * 由子类去获取resourceId
	 *
	 * @return resource的ID
	 */
	protected abstract int getLayoutId();

	/**
	 * 初始化view，开发者需要根据<code>activity的decorView</code>查找到view,并赋值给对应的控件<br>
	 * 请将控件和id对应<code>控件的id声明为-控件，R.id.id-控件变量</code>,例如
	 * <code>RelativeLayout mRelativeLayout ===== R.id.mRelativeLayout</code>
	 */
	protected abstract void initView();

	/**
	 * 初始化布局<br>
	 * 对特定的控件进行隐藏，显示，设置背景，初始化listener
	 */
	protected abstract void initLayout();

}
