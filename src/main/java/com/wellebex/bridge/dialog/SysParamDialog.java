/*
 * Shows a bottom sheet that lists SysParamEntity items in a ListView, backed by a ListDataAdapter
 * that builds SysParamViewHolder rows. The constructors only store their arguments; the layout,
 * window size and list are built in onCreate when the dialog is first shown. Tapping a row that
 * holds a SysParamEntity hands it to OnSysParamSelectListener and tags the matching entries as
 * selected. The cancel control closes the dialog, and the optional confirm button is exposed
 * through getConfirmView for callers to wire.
 */
package com.wellebex.bridge.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.bridge.R;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.viewholder.SysParamViewHolder;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.PixValue;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import java.util.List;

/**
 * describe :  系统参数选择对话框
 */
public class SysParamDialog extends AlertDialog implements View.OnClickListener {

    protected ListDataAdapter<SysParamEntity> adapter;
    private OnSysParamSelectListener callback; //选择回调
    private TextView confirmView;
    private String title; //标题
    private List<SysParamEntity> entities;
    private ListView listView;
    private SysParamEntity selectedEntity; //选择项
    private boolean fixedHeight;
    private boolean showButton;

    public SysParamDialog(Context context, boolean fixedHeight, boolean showButton, String title, List<SysParamEntity> entities, OnSysParamSelectListener callback) {
        // This chains to the four-argument constructor first and then sets the two flags. Both
        // flags are read later in onCreate, so they are in place in time; the other constructor
        // leaves both false.
        this(context, title, entities, callback);
        this.fixedHeight = fixedHeight;
        this.showButton = showButton;
    }

    public SysParamDialog(Context context, String title, List<SysParamEntity> entities, OnSysParamSelectListener callback) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.callback = callback;
        this.title = title;
        this.entities = entities;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelTV) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_dialog_common_listview);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Zeroing the decor view's padding lets the sheet reach the screen edges once its width is
        // set to the full display width.
        decorView.setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.WellebexStyleAlertDialogAnims);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // With fixedHeight, the height is a 52 dp base, plus 70 dp when the button shows, plus 50
        // dp per entry, converted to px and then increased by 2 px. For example, three entries
        // with a button give 52 + 70 + 150 = 272 dp. Otherwise the height is two fifths of
        // PixValue.m.heightPixels with the division done first, so 1920 / 5 * 2 = 768 px.
        attributes.height = fixedHeight ? AndroidUtils.dpToPx(52 + (showButton ? 70 : 0) + (entities == null ? 0 : entities.size()) * 50) + 2 : PixValue.m.heightPixels / 5 * 2;
        attributes.width = PixValue.m.widthPixels;

        TextView titleView = (TextView) findViewById(R.id.titleTV);
        titleView.setText(title);

        confirmView = (TextView) findViewById(R.id.btnTV);
        confirmView.setVisibility(showButton ? View.VISIBLE: View.GONE);

        listView = (ListView) findViewById(R.id.listView);

        findViewById(R.id.cancelTV).setOnClickListener(this);
        initList();
    }

    private void initList(){
        adapter = new ListDataAdapter<>();
        adapter.setHolderCreator(new ViewHolderCreator<SysParamEntity>() {
            @Override
            public ViewHolder<SysParamEntity> createViewHolder(int viewType) {
                return new SysParamViewHolder();
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        adapter.setItems(entities);
    }

    SafeItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            // Only SysParamEntity items are acted on, and the listener's boolean result is
            // ignored. Without a listener, the row is neither reported nor marked.
            if (object != null && object instanceof SysParamEntity) {
                selectedEntity = (SysParamEntity) object;
                if (callback != null) {
                    callback.onSelect(selectedEntity);
                    markSelected();
                }
            }
        }
    };

    /**
     * 根据enumCode标记选中项
     */
    private void markSelected() {
        for (SysParamEntity data : entities){
            // Each entity's tag becomes true when its enumCode equals the selected one and false
            // otherwise, so all entries sharing that code are marked. Every entity needs a
            // non-null enumCode, because equals is called on it.
            data.setTag(data.getEnumCode().equals(selectedEntity.getEnumCode()));
        }
    }

    public interface OnSysParamSelectListener {
        boolean onSelect(SysParamEntity entity);
    }

    public TextView getConfirmView() {
        return confirmView;
    }
}
