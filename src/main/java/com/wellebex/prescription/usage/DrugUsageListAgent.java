/*
 * Keeps caller-owned lists of drug usage entries in step with an edited or deleted entry, matching
 * entries by drug code. saveDrugUsage and removeDrugUsage choose one of three lists from the
 * entry's type and then replace or drop the first match, and saveDrugUsage adds nothing when there
 * is no match. The single-list methods overwrite a match or append the entry when it is absent.
 * Every method changes the lists passed in and returns nothing.
 */
package com.wellebex.prescription.usage;

import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;

import java.util.List;

public class DrugUsageListAgent {
    /**
     * 替换对应列表中已添加的同编码药品
     */
    public void saveDrugUsage(PrescriptionDrugUsageBackRes prescriptionDrugUsageBackRes, List<PrescriptionDrugUsageBackRes> chineseherbal,
                              List<PrescriptionDrugUsageBackRes> Chinesepatentmedicine, List<PrescriptionDrugUsageBackRes> westherdrug) {
        // isUpsert marks a match; i keeps the matched index after the break, and equals the list
        // size when nothing matched.
        boolean isUpsert = false;
        PrescriptionDrugUsageBackRes drugUsageBackRes;
        int i = 0;

        // Type 0 selects the first list, type 1 the second, and any other value, including null,
        // the third.
        if (null != prescriptionDrugUsageBackRes.getType() && prescriptionDrugUsageBackRes.getType() == 0) {
            for (i = 0; i < chineseherbal.size(); i++) {
                drugUsageBackRes = chineseherbal.get(i);
                // The incoming entry's drug code must be non-null because equals is called on it;
                // an entry already in the list may have a null code.
                if (prescriptionDrugUsageBackRes.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                    isUpsert = true;
                    break;
                }
            }
            // A match is put back at its old index and an entry with no match is dropped, so this
            // method never adds a new drug.
            if (isUpsert) {
                chineseherbal.remove(i);
                // 在原来添加的位置插入
                if (i < chineseherbal.size()) {
                    // Example: in [A, B, C] a new B at index 1 leaves [A, C], and 1 < 2 inserts it
                    // back as [A, B, C]; a new C at index 2 leaves [A, B], 2 < 2 fails, and it is
                    // appended last.
                    chineseherbal.add(i, prescriptionDrugUsageBackRes);
                } else {
                    chineseherbal.add(prescriptionDrugUsageBackRes);
                }
            }
        } else if (null != prescriptionDrugUsageBackRes.getType() && prescriptionDrugUsageBackRes.getType() == 1) {
            // Same match-and-replace steps as above, on the second list.
            for (i = 0; i < Chinesepatentmedicine.size(); i++) {
                drugUsageBackRes = Chinesepatentmedicine.get(i);
                if (prescriptionDrugUsageBackRes.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                    isUpsert = true;
                    break;
                }
            }
            if (isUpsert) {
                Chinesepatentmedicine.remove(i);
                // 在原来添加的位置插入
                if (i < Chinesepatentmedicine.size()) {
                    Chinesepatentmedicine.add(i, prescriptionDrugUsageBackRes);
                } else {
                    Chinesepatentmedicine.add(prescriptionDrugUsageBackRes);
                }
            }
        } else {
            for (i = 0; i < westherdrug.size(); i++) {
                drugUsageBackRes = westherdrug.get(i);
                if (prescriptionDrugUsageBackRes.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                    isUpsert = true;
                    break;
                }
            }
            if (isUpsert) {
                westherdrug.remove(i);
                // 在原来添加的位置插入
                if (i < westherdrug.size()) {
                    westherdrug.add(i, prescriptionDrugUsageBackRes);
                } else {
                    westherdrug.add(prescriptionDrugUsageBackRes);
                }
            }
        }
    }

    /**
     * Uses the same type-to-list choice as saveDrugUsage and removes only the first entry with a
     * matching drug code; later entries with that code stay, and no match changes nothing.
     */
    public void removeDrugUsage(PrescriptionDrugUsageBackRes prescriptionDrugUsageBackRes, List<PrescriptionDrugUsageBackRes> chineseherbal,
                                List<PrescriptionDrugUsageBackRes> Chinesepatentmedicine, List<PrescriptionDrugUsageBackRes> westherdrug) {
        boolean isUpsert = false;
        PrescriptionDrugUsageBackRes drugUsageBackRes;
        int i = 0;

        if (null != prescriptionDrugUsageBackRes.getType() && prescriptionDrugUsageBackRes.getType() == 0) {
            for (i = 0; i < chineseherbal.size(); i++) {
                drugUsageBackRes = chineseherbal.get(i);
                if (prescriptionDrugUsageBackRes.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                    isUpsert = true;
                    break;
                }
            }
            if (isUpsert) {
                chineseherbal.remove(i);
            }
        } else if (null != prescriptionDrugUsageBackRes.getType() && prescriptionDrugUsageBackRes.getType() == 1) {
            for (i = 0; i < Chinesepatentmedicine.size(); i++) {
                drugUsageBackRes = Chinesepatentmedicine.get(i);
                if (prescriptionDrugUsageBackRes.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                    isUpsert = true;
                    break;
                }
            }
            if (isUpsert) {
                Chinesepatentmedicine.remove(i);
            }
        } else {
            for (i = 0; i < westherdrug.size(); i++) {
                drugUsageBackRes = westherdrug.get(i);
                if (prescriptionDrugUsageBackRes.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                    isUpsert = true;
                    break;
                }
            }
            if (isUpsert) {
                westherdrug.remove(i);
            }
        }
    }

    /**
     * 添加或者更新药品数置
     */
    public void upsertDrugUsage(PrescriptionDrugUsageBackRes drugUsage, List<PrescriptionDrugUsageBackRes> drugUsageList) {
        // A null entry or a null list is ignored without error.
        if (drugUsage == null || drugUsageList == null) {
            return;
        }
        boolean isUpsert = false;
        PrescriptionDrugUsageBackRes drugUsageBackRes;
        int i = 0;
        for (i = 0; i < drugUsageList.size(); i++) {
            drugUsageBackRes = drugUsageList.get(i);
            if (drugUsage.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                isUpsert = true;
                break;
            }
        }
        // No match appends the entry; a match is overwritten at the same index, so order is kept:
        // [A, B] with a new B gives [A, B'], while C gives [A, B, C].
        if (!isUpsert) {
            drugUsageList.add(drugUsage);
        } else {
            drugUsageList.set(i, drugUsage);
        }
    }

    /**
     * 添加或者更新药品数置
     */
    public void upsertDrugUsageAlt(PrescriptionDrugUsageBackRes drugUsage, List<PrescriptionDrugUsageBackRes> drugUsageList) {
        // Follows the same steps as upsertDrugUsage, with the same null handling and result.
        if (drugUsage == null || drugUsageList == null) {
            return;
        }
        boolean isUpsert = false;
        PrescriptionDrugUsageBackRes drugUsageBackRes;
        int i = 0;
        for (i = 0; i < drugUsageList.size(); i++) {
            drugUsageBackRes = drugUsageList.get(i);
            if (drugUsage.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                isUpsert = true;
                break;
            }
        }
        if (!isUpsert) {
            drugUsageList.add(drugUsage);
        } else {
            drugUsageList.set(i, drugUsage);
        }
    }

    /**
     * 添加或者更新药品数量
     */
    public void reinsertDrugUsage(PrescriptionDrugUsageBackRes drugUsage, List<PrescriptionDrugUsageBackRes> drugUsageList) {
        if (drugUsage == null || drugUsageList == null) {
            return;
        }
        boolean isUpsert = false;
        PrescriptionDrugUsageBackRes drugUsageBackRes;
        int i = 0;
        for (i = 0; i < drugUsageList.size(); i++) {
            drugUsageBackRes = drugUsageList.get(i);
            if (drugUsage.getDrugCode().equals(drugUsageBackRes.getDrugCode())) {
                isUpsert = true;
                break;
            }
        }
        // Removing and then inserting at i keeps the matched entry's position: after the removal i
        // is at most the new size, so add(i) is valid even when the match was last.
        if (isUpsert) {
            drugUsageList.remove(i);
            // 在原来添加的位置插入
            drugUsageList.add(i, drugUsage);
        } else {
            drugUsageList.add(drugUsage);
        }
    }
}
