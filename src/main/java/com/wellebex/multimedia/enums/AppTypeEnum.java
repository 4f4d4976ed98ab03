/*
 * Tells the doctor-side app from the patient-side app; the two constants carry no extra data.
 */
package com.wellebex.multimedia.enums;

/**
 * 应用类型：医生端、患者端
 */
public enum AppTypeEnum {
    DOC, PAT
}
