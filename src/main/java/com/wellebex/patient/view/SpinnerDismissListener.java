package com.wellebex.patient.view;

/**
 * 类名称: SpinnerDismissListener<br>
 */
public interface SpinnerDismissListener {
}
