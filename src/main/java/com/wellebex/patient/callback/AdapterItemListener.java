package com.wellebex.patient.callback;

import android.view.View;
import android.widget.AdapterView;

/**
 * 描述 : AdapterView.OnItemClickListener
 */

public interface AdapterItemListener {

    void onItemClicked(AdapterView<?> parent, View v, int position,long id);


    void onItemPicked(Object obj, int position);
}
