/*
 * Bottom sheet that lists a doctor's contacts so the user can pick one. The constructor only
 * stores its arguments. onCreate inflates the layout, puts the doctor name into the title, binds
 * the list through ReferralContactAdapter and sizes the window from the measured list height. A
 * tap on a clickable contact reports its position and entity to ContactSelectListener and then
 * closes the dialog. Cancel only closes it.
 */
package com.wellebex.referral.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.referral.R;
import com.wellebex.referral.adapter.ReferralContactAdapter;
import com.wellebex.referral.entity.ReferralContactEntity;

import java.util.List;

public class ReferralContactDialog extends Dialog {

    private ContactSelectListener listener;
    private TextView titleView;
    private ListView contactList;
    private Context context;
    private List<ReferralContactEntity> contacts;
    private String doctorName;

    public ReferralContactDialog(Context context, String doctorName,
                                 List<ReferralContactEntity> contacts,
                                 ContactSelectListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.context = context;
        this.doctorName = doctorName;
        this.contacts = contacts;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(
                R.layout.wellebex_dialog_referral_contact_a1, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window is pinned to the bottom with zero decor padding and a transparent background,
        // so only the layout's own shape shows.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(0));

        titleView = (TextView) view.findViewById(R.id.dialogTvTittle);
        titleView.setText(context.getResources().getString(
                R.string.wellebex_referral_doc_dialog_tittle, doctorName));

        view.findViewById(R.id.dialogTvCancel).setOnClickListener(
                new SafeClickListener() {

                    @Override
                    public void onSingleClick(View arg0) {
                        // 直接关闭
                        dismiss();
                    }
                });

        contactList = (ListView) view.findViewById(R.id.dialogLv);
        ReferralContactAdapter adapter = new ReferralContactAdapter(contacts);
        contactList.setAdapter(adapter);
        contactList.setOnItemClickListener(new SafeItemClickListener() {

            @Override
            public void onSingleItemClick(AdapterView<?> parent, View view,
                                          int position, long id) {
                // The position indexes straight into contacts, which matches the adapter's rows
                // because it is built from the same list and no header views are added here. Taps
                // on contacts whose isClickable() is false are ignored and the dialog stays open.
                // A clickable tap still closes it when the listener is null.
                ReferralContactEntity contact = contacts.get(position);
                if (contact.isClickable()) {
                    if (null != listener) {
                        listener.onContactSelected(position, contact);
                    }

                    dismiss();
                }
            }
        });

        // 自适应高度
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = PixValue.m.widthPixels;
        // Short lists get a sixth of the screen height added for the title and buttons. Lists
        // taller than a third of PixValue.height() are capped at half the screen. E.g. with 1800
        // px for both, a 400 px list gives 300 + 400 = 700, and a 700 px list gives 900.
        int contactViewHeight = measureListHeight();
        if (contactViewHeight > (PixValue.height() / 3)) {
            params.height = PixValue.m.heightPixels / 2;
        } else {
            params.height = (PixValue.m.heightPixels / 6) + contactViewHeight;
        }
    }

    /**
     * Builds each row through the adapter, measures it with unspecified (0) specs and sums the
     * heights, then adds divider heights. Three 120 px rows with a 2 px divider give 360 + 2*2 =
     * 364. A single row still adds one divider. Returns 0 when no adapter is set.
     */
    private int measureListHeight() {
        int totalHeight = 0;
        ListAdapter adapter = contactList.getAdapter();
        if (adapter == null) {
            return 0;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // adapter.getCount()返回数据项的数目
            View listItem = adapter.getView(i, null, contactList);
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        if (adapter.getCount() == 1) {
            totalHeight += contactList.getDividerHeight();
        } else {
            // contactList.getDividerHeight()获取子项间分隔符占用的高度 dividerHeight；
            totalHeight += contactList.getDividerHeight()
                    * (adapter.getCount() - 1);
        }

        return totalHeight;
    }

    /**
     * Receives the tapped position and contact. It is called only for clickable contacts, just
     * before the dialog closes.
     */
    public interface ContactSelectListener {
        void onContactSelected(int index, ReferralContactEntity selectedItem);
    }
}
