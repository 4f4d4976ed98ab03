/*
 * Binds a list of DebugServerUrlEntity rows to list item views, each showing a server name label
 * and a URL field. The list is kept by reference, and a text watcher on each row writes every edit
 * of its URL field back into that row's entity, so callers read the edited values through
 * getDataList. The editable flag is read as each row is built and decides whether that row's URL
 * field accepts input.
 */
package com.wellebex.netbus.v1.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.netbus.R;
import com.wellebex.netbus.v1.entity.DebugServerUrlEntity;

import java.util.List;

/**
 * 调试adapter
 */

public class DebugConfigsAdapter extends BaseAdapter {

    /**
     * Held by reference, never copied, so edits typed into the URL fields change the caller's
     * entity objects.
     */
    private List<DebugServerUrlEntity> dataList;
    private Context mContext;
    /**
     * Starts false, so URL fields are disabled until setEditable(true) is called before the rows
     * are built.
     */
    private boolean editable;

    public DebugConfigsAdapter(Context context) {
        mContext=context;
    }

    public DebugConfigsAdapter(Context context, List<DebugServerUrlEntity> list) {
        this.dataList=list;
        this.mContext=context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows.
        return dataList==null||dataList.size()==0?0:dataList.size();
    }

    public List<DebugServerUrlEntity> getDataList() {
        return dataList;
    }

    @Override
    public Object getItem(int position) {
        return dataList==null||dataList.size()==0?null:dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A new view is inflated on every call and convertView is not reused, so each watcher is
        // attached to a freshly inflated field.
        View itemView = inflater.inflate(R.layout.wellebex_udb_debug_activity_list_item, null);
        TextView configTV=itemView.findViewById(R.id.debugConfigTV);
        EditText configET=itemView.findViewById(R.id.debugConfigET);
        if(dataList!=null&&dataList.size()!=0){
            final DebugServerUrlEntity entity=dataList.get(position);
            if(entity!=null){
                configTV.setText(entity.getServerName());
                configET.setText(entity.getServerUrl());
            }
            configET.setEnabled(editable);
            configET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(entity!=null){
                        // Stores the whole current text on every change, so the entity always
                        // holds the latest typed URL.
                        entity.setServerUrl(s.toString());
                    }
                }
            });
            return itemView;
        }else{
            return null;
        }
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Only swaps the reference; no change notification is sent, so the caller must refresh the
     * list view itself.
     */
    public void setDataList(List<DebugServerUrlEntity> dataList) {
        this.dataList = dataList;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
