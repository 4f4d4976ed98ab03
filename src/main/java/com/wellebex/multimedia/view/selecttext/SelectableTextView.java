/*
 * Shows a popup menu of configured operations on long press and reports the one chosen. The view
 * registers itself as its own long-click listener when it is built. setOperationList supplies the
 * entries, and each entry's list position becomes its menu item id. The click handler maps the id
 * back to the same list, copies the text to the clipboard for type 1, then notifies the listener.
 */
package com.wellebex.multimedia.view.selecttext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.List;

/**
 * 长按弹出操作菜单的文本控件。选中“复制”(1)时先把文字复制到剪贴板，每次选中都通知监听者
 */
public class SelectableTextView extends TextView implements View.OnLongClickListener {

    public interface OnOperationClickListener {
        void onOperationClick(SelectTextOperation operation);
    }

    /**
     * Menu item ids are indices into this list, so it must not be reordered or shortened while a
     * menu is showing.
     */
    private List<SelectTextOperation> operationList;
    private OnOperationClickListener operationClickListener;

    public SelectableTextView(Context context) {
        super(context);
        setOnLongClickListener(this);
    }

    public void setOperationList(List<SelectTextOperation> operationList) {
        this.operationList = operationList;
    }

    public void setOperationClickListener(OnOperationClickListener listener) {
        this.operationClickListener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so no menu appears when there are no
        // entries.
        if (operationList == null || operationList.isEmpty()) {
            return false;
        }
        PopupMenu menu = new PopupMenu(getContext(), this);
        for (int i = 0; i < operationList.size(); i++) {
            menu.getMenu().add(0, i, i, operationList.get(i).name);
        }
        menu.setOnMenuItemClickListener(item -> {
            SelectTextOperation operation = operationList.get(item.getItemId());
            // The copy is done before the listener runs, so a listener already sees the text on
            // the clipboard.
            if (operation.menuType == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, getText()));
            }
            if (operationClickListener != null) {
                operationClickListener.onOperationClick(operation);
            }
            return true;
        });
        menu.show();
        return true;
    }
}
