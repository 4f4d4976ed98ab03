// Stand-in for the repackaged material-dialogs library: the dialog's action buttons.
package com.wellebex.ui.materialdialogs;

public enum DialogAction {
    POSITIVE, NEGATIVE
}
