/*
 * Adapts a list of section types to single-line rows and tracks one selected row, painting it
 * white while the others use a selector drawable. Selection changes only through selectPosition,
 * which ignores out-of-range indexes and refreshes the list.
 */
package com.wellebex.doctor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.wellebex.bridge.response.identity.DocSectTypeRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class DocSectTypeAdapter extends ArrayAdapter<DocSectTypeRes> {
    /**
     * -1 means nothing is selected; getSelectedSectName then returns null.
     */
    public int selectedPosition = -1;
    private String    selectedSectName = "";

    public DocSectTypeAdapter(Context context, List<DocSectTypeRes> list) {
        // A null list becomes an empty ArrayList so getCount and getItem work on an empty adapter;
        // the resource id 0 is not used for rows because getView inflates its own layout.
        super(context, 0, null == list ? new ArrayList<DocSectTypeRes>() : list);
    }

    public String getSelectedSectName(){
        if(selectedPosition >= 0 && selectedPosition < getCount()){
            return getSectTypeNameAt(selectedPosition);
        }
        return null;
    }

    public void selectPosition(int index){
        if(index >= 0 && index < getCount()){
            selectedPosition = index;
            selectedSectName = getSectTypeNameAt(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DocSectTypeViewHolder holder;
        if(null == convertView){
            holder = new DocSectTypeViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.wellebex_item_doctor_section_list_a1,null);
            holder.sectNameView = (TextView) convertView.findViewById(R.id.sectListItem);
            convertView.setTag(holder);
        }else{
            holder = (DocSectTypeViewHolder) convertView.getTag();
        }
        String item = position < getCount()? getSectTypeNameAt(position):"";
        holder.sectNameView.setText(item);
        // Highlighting needs both the stored name and the position to match, so another row that
        // merely has the same name stays unhighlighted.
        if(null != selectedSectName && selectedSectName.equals(item) && selectedPosition == position){
            holder.sectNameView.setBackgroundColor(Color.WHITE);
        }else{
            holder.sectNameView.setBackgroundResource(R.drawable.wellebex_selector_doctor_parent_listitem);
        }
        return convertView;
    }

    public String getSectTypeNameAt(int position){
        DocSectTypeRes type = getItem(position);
        // A name that StringUtils.isEmpty judges empty is returned as an empty string, which is
        // also what getView sets and compares.
        return StringUtils.isEmpty(type.getSectTypeName()) ? "" : type.getSectTypeName();
    }

    /***
     * 科室类别视图：实际为一个TextView
     */
    private class DocSectTypeViewHolder{
        private TextView sectNameView;//科室名称
    }
}
