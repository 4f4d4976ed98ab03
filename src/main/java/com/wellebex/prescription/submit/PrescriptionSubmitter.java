/*
 * Turns the drug rows held by a PrescriptionListConfirmActivity into a JSON array of request
 * parameters. It sends them as a prescription draft, together with the activity's template name,
 * results, icdCodes and medical order text. It reads the activity's fields directly and drives its
 * progress dialog, so those fields must be filled before submit is called. On success the flow
 * moves on to the activity's checkDocOpenCASign step.
 */
package com.wellebex.prescription.submit;

import android.text.TextUtils;
import android.widget.Toast;

import com.wellebex.json.RequestParams2;
import com.wellebex.bridge.request.PrescriptionRequest;
import com.wellebex.bridge.response.prescription.PrescriptionDrugUsageBackRes;
import com.wellebex.bridge.response.prescription.PrescriptionSaveRes;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.prescription.activity.PrescriptionListConfirmActivity;

import java.util.List;

import org.json.JSONArray;

/**
 * 构建处方药品参数并保存处方草稿
 */
public class PrescriptionSubmitter {
  private PrescriptionListConfirmActivity activity;

  public PrescriptionSubmitter(PrescriptionListConfirmActivity activity) {
    this.activity = activity;
  }

  /**
   * Rows with a non-empty item title are skipped, as are type 1 rows when t1IsNeed is true. Each
   * remaining row becomes one entry, in list order.
   */
  public JSONArray buildDrugArray(boolean t1IsNeed) {
    JSONArray drugArray = new JSONArray();
    for (int i = 0; i < activity.medList.size(); i++) {
      PrescriptionDrugUsageBackRes prescription = activity.medList.get(i);
      if (!TextUtils.isEmpty(prescription.getItemTitle())) {
        continue;
      }
      if (t1IsNeed && prescription.getType() == 1) continue;
      RequestParams2 drugParams = new RequestParams2();
      drugParams.put("drugCode", prescription.getDrugCode());//药品编码
      drugParams.put("type", prescription.getType());//药品分类
      // minPackNum and totalDosage both carry getTotal().
      drugParams.put("minPackNum", prescription.getTotal());//数量
      drugParams.put("oneDosage", prescription.getEachDosage());//每次用量
      drugParams.put("drugDosageUnit", prescription.getEachDosageUnit());//每次剂量单位
      drugParams.put("frequencyCode", prescription.getDfCode());//用药频率代码
      try {
        // Divides the parsed day count by dfDayNum, so 7 days with dfDayNum 2 gives 3. Any
        // exception here leaves frequencyQty out of this drug's entry instead of aborting the
        // array.
        drugParams.put("frequencyQty", Integer.valueOf(prescription.getUseDay()) / prescription.getDfDayNum());//频次用量
      }catch (Exception e){
        // 用药天数或频次天数无效时不传频次用量
      }
      drugParams.put("totalDosage", prescription.getTotal());//总量
      drugParams.put("usageCode", prescription.getUsageCode());//给药途径代码
      // An empty day string sends 0.
      drugParams.put("useDay", StringUtils.isEmpty(prescription.getUseDay())?0: Integer.valueOf(prescription.getUseDay()));//用药天数
      // When both remarks are present they are joined as useRemark + "," + remark. If only one is
      // present, that one is sent, and if neither is, the remark key is left out.
      if (!StringUtils.isEmpty(prescription.getUseRemark()) && !StringUtils.isEmpty(prescription.getRemark())) {
        drugParams.put("remark", prescription.getUseRemark() + "," + prescription.getRemark());//备注
      } else if (!StringUtils.isEmpty(prescription.getUseRemark()) && StringUtils.isEmpty(prescription.getRemark())) {
        drugParams.put("remark", prescription.getUseRemark());//备注
      } else if (StringUtils.isEmpty(prescription.getUseRemark()) && !StringUtils.isEmpty(prescription.getRemark())) {
        drugParams.put("remark", prescription.getRemark());//备注
      }
      drugArray.put(drugParams);
    }
    return drugArray;
  }

  public void submit() {
    activity.showProgressDialog(activity);
    // Passes buildDrugArray(false), so type 1 rows are included in the draft.
    PrescriptionRequest.savePrescriptionDraft(activity, null, activity.templateName, activity.results,
            activity.icdCodes, buildDrugArray(false), activity.medicalOrderTV.getText().toString(), new IHttpRequestListener<PrescriptionSaveRes>() {

              @Override
              public void onSuccess(PrescriptionSaveRes data, List<PrescriptionSaveRes> responseList, String wholedata) {

                // The progress dialog is hidden on both paths, before the next step or the error
                // toast.
                activity.cancelProgressDialog();
                activity.checkDocOpenCASign();

              }

              @Override
              public void onFail(String errorNo, String errorInfo) {
                activity.cancelProgressDialog();
                // Shows the errorInfo returned by the request as a short toast.
                Toast.makeText(activity, errorInfo, Toast.LENGTH_SHORT).show();

              }
            });
  }
}
