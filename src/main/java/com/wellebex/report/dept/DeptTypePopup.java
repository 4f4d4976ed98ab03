/*
 * Shows department type names in a grid inside a full-width, focusable popup and reports the
 * tapped position to a listener. Names are taken from the DeptTypeRes list once at construction,
 * so the reported index matches that list's order. Tapping a grid item notifies and then
 * dismisses, while tapping the content root or outside the popup only dismisses it.
 */
package com.wellebex.report.dept;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.wellebex.bridge.response.report.DeptTypeRes;
import com.wellebex.report.R;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
public class DeptTypePopup extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context context;

    private ArrayList<String> deptNames;

    private OnDeptSelectedListener listener;

    public interface OnDeptSelectedListener {
        void onDeptSelected(int index);
    }

    public DeptTypePopup(Context context, List<DeptTypeRes> deptTypeResList, OnDeptSelectedListener listener) {
        this.context = context;
        deptNames = toNames(deptTypeResList);
        this.listener = listener;
        initView();
    }

    private ArrayList<String> toNames(List<DeptTypeRes> list) {
        ArrayList<String> names = new ArrayList<>();
        // Each name keeps the position of its DeptTypeRes, which is the index onDeptSelected later
        // reports.
        for (DeptTypeRes item : list) {
            names.add(item.getDeptTypeName());
        }
        return names;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.hs_report_dialog_dept_list, null);
        setContentView(view);
        GridView deptGV = view.findViewById(R.id.deptGV);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable lets the popup close on outside touches and the back key
        // on older platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);

        deptGV.setAdapter(new ArrayAdapter<>(context, R.layout.hs_report_item_dept, R.id.nameTV, deptNames));
        deptGV.setOnItemClickListener(this);
        // Clicks on the content root outside the grid cells dismiss without selecting anything.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // listener is called without a null check, so a listener must be supplied to the
        // constructor.
        listener.onDeptSelected(position);
        dismiss();
    }
}
