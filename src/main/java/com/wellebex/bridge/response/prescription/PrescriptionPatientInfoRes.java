/*
 * Holds patient details as four plain strings: name, sex, age and ID card number. Age is text
 * rather than a number, so a caller that needs arithmetic must parse it. No field is checked or
 * filled in from another.
 */
package com.wellebex.bridge.response.prescription;

/**
 * 身份证识别出的患者信息
 */
public class PrescriptionPatientInfoRes {
    private String name;
    private String sex;
    private String age;
    private String idCardNo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
