package com.wellebex.hospitalcloud.bj.sdeys.doctor;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/** Fills in and sends the sign-in screen's forms as a person would. */
public final class SignIn {
    private SignIn() {
    }

    /** From the launcher, signs in as the stored doctor and agrees to the privacy policy; returns the main screen. */
    public static Activity toMain() {
        Activity login = AppRunner.follow(AppRunner.launch(), 6000);
        Activity main = AppRunner.follow(withPassword(login, "13800000001", "Doctor123"), 8000);
        if (!main.getClass().getSimpleName().equals("MainActivity")) {
            throw new IllegalStateException("signed in to " + main);
        }
        AppRunner.tap(find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "sureTV"));
        return main;
    }

    /** On the main screen: taps the bottom tab at that index and lets it load. */
    public static Activity tab(Activity main, int index) {
        AppRunner.tap(((android.view.ViewGroup) find(main.getWindow().getDecorView(), "mainBarGroup")).getChildAt(index));
        AppRunner.pass(1500);
        return main;
    }

    /** On the main screen: the home grid's tile of that title, the grid's pages turned until it is there. */
    public static View tileView(Activity main, String title) {
        ViewPager pager = (ViewPager) find(main.getWindow().getDecorView(), "naviViewPager");
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            AppRunner.pass(300);
            for (int g = 0; g < pager.getChildCount(); g++) {
                android.view.ViewGroup grid = (android.view.ViewGroup) pager.getChildAt(g);
                for (int i = 0; i < grid.getChildCount(); i++) {
                    if (title.equals(((TextView) find(grid.getChildAt(i), "naviName")).getText().toString())) {
                        return grid.getChildAt(i);
                    }
                }
            }
        }
        throw new IllegalStateException("no tile " + title);
    }

    /** On the main screen: taps the home grid's tile of that title as a finger would (not within 500 ms of the last tap). */
    public static void tapTile(Activity main, String title) {
        View tile = tileView(main, title);
        android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) tile.getParent();
        int position = grid.getPositionForView(tile);
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        grid.performItemClick(tile, position, grid.getItemIdAtPosition(position));
        AppRunner.pass(1000);
    }

    /** On the sign-in screen: the password tab, the phone and password typed, "start" tapped. */
    public static Activity withPassword(Activity login, String phone, String password) {
        View page = tab(login, 1, "UserPasswordLoginFragment");
        type(page, "userCeAccount", phone);
        type(page, "userPasswordEditText", password);
        tap(page, "beginUseBtn");
        return login;
    }

    /** On the sign-in screen: the SMS tab, the phone typed and "send code" tapped. */
    public static View requestCode(Activity login, String phone) {
        View page = tab(login, 0, "UserCodeLoginFragment");
        type(page, "userCeAccount", phone);
        tap(page, "userSmsCodeText");
        return page;
    }

    /** On the SMS tab: the code typed and "start" tapped. */
    public static void withCode(View page, String code) {
        type(page, "userCeSmsCode", code);
        tap(page, "beginUseBtn");
    }

    static View tab(Activity login, int index, String fragment) {
        ViewPager pager = (ViewPager) find(login.getWindow().getDecorView(), "loginTypeViewPager");
        pager.setCurrentItem(index);
        AppRunner.pass(300);
        for (Fragment f : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragment)) {
                return f.getView();
            }
        }
        throw new IllegalStateException("no " + fragment + " on " + login);
    }

    static View find(View root, String id) {
        int res = root.getResources().getIdentifier(id, "id", root.getContext().getPackageName());
        View view = root.findViewById(res);
        if (view == null) {
            throw new IllegalStateException("no view " + id);
        }
        return view;
    }

    static void type(View root, String id, String text) {
        ((TextView) find(root, id)).setText(text);
    }

    static void tap(View root, String id) {
        AppRunner.pass(1000);
        find(root, id).performClick();
    }

    /** The title the screen's toolbar shows. */
    static String title(Activity screen) {
        return ((com.wellebex.base.activity.WellebexBaseActivity) screen).getTitleView().getText().toString();
    }

    /** The view of the fragment of that class (simple name) the screen shows now. */
    static View shown(Activity screen, String fragment) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(fragment) && f.isAdded() && !f.isHidden()) {
                return f.getView();
            }
        }
        throw new IllegalStateException("no " + fragment + " shown on " + screen);
    }

    /** Taps a view as a finger would: only an enabled, clickable view takes the tap. */
    static void press(View root, String id) {
        AppRunner.pass(1000);
        View view = find(root, id);
        if (!view.isEnabled() || !view.isClickable()) {
            throw new IllegalStateException(id + " can't be tapped now");
        }
        view.performClick();
    }

    /** In the image-code dialog on screen: the code typed and OK tapped. */
    static void answerImageCode(Activity screen, String code) {
        com.wellebex.ui.materialdialogs.MaterialDialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof com.wellebex.ui.materialdialogs.MaterialDialog && shown.isShowing()) {
                dialog = (com.wellebex.ui.materialdialogs.MaterialDialog) shown;
            }
        }
        if (dialog == null) {
            throw new IllegalStateException("no image-code dialog on " + screen);
        }
        type(dialog.getWindow().getDecorView(), "interceptEtImage", code);
        AppRunner.pass(300);
        View ok = dialog.getActionButton(com.wellebex.ui.materialdialogs.DialogAction.POSITIVE);
        if (!ok.isEnabled()) {
            throw new IllegalStateException("OK can't be tapped now");
        }
        ok.performClick();
    }
}
