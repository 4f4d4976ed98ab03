/*
 * Plain data holder for one prescription type: its code, its name and a selected flag. The flag
 * starts false until a caller sets it, and all three are read and written through the accessors.
 */
package com.wellebex.prescription.entity;

/**
 * 处方类型：类型编码、名称和是否选中
 */
public class PrescriptionTypeRes {

    private String typeCode;
    private String typeName;
    private boolean selected;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
