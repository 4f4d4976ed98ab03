/*
 * Turns a ticket type code into display text and reads referral contacts from a JSON array stored
 * as an app asset; the two static helpers share no state.
 */
package com.wellebex.referral.contact;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.wellebex.core.db.sqlite.IOUtils;
import com.wellebex.referral.R;
import com.wellebex.referral.entity.ReferralContactEntity;
import com.wellebex.referral.enums.ReferralEnums.TicketType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

public class ReferralContactLoader {

    /**
     * Compares the unboxed code with the codes of TicketType.SINGLE and TicketType.ALL; null or
     * any other code yields an empty string, never null, so the result can go straight into a
     * view.
     */
    public static String getTicketTypeText(Context context, Integer ticketType) {
        if (ticketType != null) {
            if (ticketType.intValue() == TicketType.SINGLE.getCode()) {
                return context.getResources().getString(R.string.wellebex_referral_single_Way);
            } else if (ticketType.intValue() == TicketType.ALL.getCode()) {
                return context.getResources().getString(R.string.wellebex_referral_all_Way);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 从文件中读取转诊配置的联系方式,并解析为联系方式列表
     */
    public static List<ReferralContactEntity> loadContactsFromAssets(Context appContext, String fileName) {
        BufferedReader bf = null;
        try {
            AssetManager assetManager = appContext.getAssets();
            bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)));
            StringBuffer sb = new StringBuffer();
            String line;
            // readLine drops line terminators, so the lines are joined directly; JSON treats those
            // breaks only as whitespace between tokens.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            String json = sb.toString().trim();
            return JSON.parseArray(json, ReferralContactEntity.class);
        } catch (Exception e) {
            return null;
        } finally {
            IOUtils.closeQuietly(bf);
        }

    }

}
