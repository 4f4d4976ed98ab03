// Stand-in for the repackaged material-dialogs library: the dialog colour scheme.
package com.wellebex.ui.materialdialogs;

public enum Theme {
    LIGHT, DARK
}
