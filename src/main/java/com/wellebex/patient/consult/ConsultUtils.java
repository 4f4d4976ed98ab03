package com.wellebex.patient.consult;

import android.text.TextUtils;

import com.wellebex.bridge.db.entity.RoleResDB;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.ClassTypeEvent;
import com.wellebex.bridge.response.consult.ConsulationOrderRes;
import com.wellebex.bridge.response.internettreatment.InternetTreatmentRes;
import com.wellebex.bridge.utils.ConsultDbUtils;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.InputValidator;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊工具类
 */
public class ConsultUtils {
    /**
     * 获取问诊类型
     */
    public static String getConsultTypeLabel(String type) {
        if (TextUtils.isEmpty(type)) return null;
        if ("PHOTO_TEXT".equals(type)) {
            return AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_my_patient_from_hint) +
                    AppManager.getInstance().getApplication().getString(R.string.hs_photo_text_name);
        } else if ("TELEPHONE".equals(type)) {
            return AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_my_patient_from_hint) +
                    AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_consultation_type_calling);
        } else if ("VIDEO".equals(type)) {
            return AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_my_patient_from_hint) +
                    AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_consultation_type_video);
        } else if ("GREAT_PAT".equals(type)) {
            return AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_my_patient_from_hint) +
                    AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_consultation_type_great);
        }else if ("TRIAGE_CONSULT".equals(type)) {
            return AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_my_patient_from_hint) +
                    AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_consultation_type_triage);
        }else if ("INTERNET_TREATMENT".equals(type)) {
            return AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_my_patient_from_hint) +
                    AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_consultation_type_INTERNET_TREATMENT);
        }else if ("PERSONAL_SERVICE".equals(type)) {
            return AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_my_patient_from_hint) +
                    AppManager.getInstance().getApplication().getString(R.string.wellebex_pat_consultation_type_PERSONAL_SERVICE);
        }
        else {
            return null;
        }
    }

    public static void saveConsultOrderIds(List<ConsulationOrderRes> resList, List<String> allIds) {
        if (InputValidator.isListEmpty(resList)) return;
        for (ConsulationOrderRes entity : resList) {
            entity.setUnReadNum(ConsultDbUtils.countUnreadByConsId(String.valueOf(entity.getConsId())));
            ConsulationResponseResDB consulationResponseResDB = new ConsulationResponseResDB();
            consulationResponseResDB.setConsId(entity.getConsId()==null?"":String.valueOf(entity.getConsId()));
            consulationResponseResDB.setIsReply(0);
            consulationResponseResDB.setUserId(WellebexUserManager.getInstance().getUsId());
            ConsultDbUtils.saveOrGetConsulationResponse(consulationResponseResDB);
            allIds.add(String.valueOf(entity.getConsId()));
        }
    }

    public static void updateConsultRoles(String type, String consultStatus, List<String> allIds) {
        if (MessageEnums.ConsulationStatusEnum.CONSULTING.getStatus().equalsIgnoreCase(consultStatus)) {
            List<RoleResDB> roleResList = ConsultDbUtils.queryRoles();
            List<Integer> allRoles = new ArrayList<>();

            if (UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(type)) { //分诊
                if (!InputValidator.isListEmpty(roleResList)) {
                    for (int i = 0; i < roleResList.size(); i++) {
                        if (!MessageClassType.TRIAGE.getClassType().equals(roleResList.get(i).getRole())) {
                            allRoles.add(roleResList.get(i).getIdentityId());
                        }
                    }
                }
            } else if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(type)) {//专家
                if (!InputValidator.isListEmpty(roleResList)) {
                    for (int i = 0; i < roleResList.size(); i++) {
                        if (!MessageClassType.GREAT.getClassType().equals(roleResList.get(i).getRole())) {
                            allRoles.add(roleResList.get(i).getIdentityId());
                        }
                    }
                }
            }

            ConsultDbUtils.markAllReadExcept(allIds, allRoles);
            ConsultDbUtils.markAllNonConsultationRead();
            if (UserEnums.ConsType.TRIAGE_CONSULT.getCodeName().equals(type)) { //分诊
                EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.TRIAGE));
            } else if (UserEnums.ConsType.GREAT_PAT.getCodeName().equals(type)) {//专家
                EventBus.getDefault().post(new ClassTypeEvent(MessageClassType.GREAT));
            }
        }
    }

    public static void saveInternetConsIds(List<InternetTreatmentRes> resList, List<String> allIds) {
        if (InputValidator.isListEmpty(resList)) return;
        for (InternetTreatmentRes entity : resList) {
            entity.setUnReadNum(ConsultDbUtils.countUnreadByConsId(String.valueOf(entity.getConsId())));
            ConsulationResponseResDB consulationResponseResDB = new ConsulationResponseResDB();
            consulationResponseResDB.setConsId(entity.getConsId()==null?"":String.valueOf(entity.getConsId()));
            consulationResponseResDB.setIsReply(0);
            consulationResponseResDB.setUserId(WellebexUserManager.getInstance().getUsId());
            ConsultDbUtils.saveOrGetConsulationResponse(consulationResponseResDB);
            allIds.add(String.valueOf(entity.getConsId()));
        }
    }
}
