/*
 * Holds one consultation ticket's ids and numbers, creation and expiry times, payment status,
 * order id, pre-settlement amount, insurance channels and activation value, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor, reached through
 * CREATOR, use the same fixed field order. Every boxed number goes through writeValue and
 * readValue, so a null field stays null after unparceling.
 */
package com.wellebex.bridge.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderTicketRes implements Parcelable {

    /**
     * Android calls this to rebuild instances: createFromParcel hands the Parcel to the protected
     * constructor, and newArray allocates an array of the requested size.
     */
    public static final Creator<OrderTicketRes> CREATOR = new Creator<OrderTicketRes>() {
        @Override
        public OrderTicketRes createFromParcel(Parcel in) {
            return new OrderTicketRes(in);
        }

        @Override
        public OrderTicketRes[] newArray(int size) {
            return new OrderTicketRes[size];
        }
    };
    /**
     * 会诊转诊单Id
     */
    private Long rtId;
    /**
     * 会诊转诊单唯一号
     */
    private String rtNo;
    /**
     * 会诊转诊ID
     */
    private Long ctId;
    /**
     * 会诊转诊唯一编号
     */
    private String ctNo;
    /**
     * 转诊单创建时间
     */
    private String createTime;
    /**
     * 转诊单过期时间
     */
    private String expireTime;
    /**
     * 支付状态 0-未支付 1-已支付 2-部分退款 3-全额退款 4-申请退款
     */
    private Integer payStatus;
    /**
     * 订单id
     */
    private Long orderId;
    /**
     * 预结算费用
     */
    private Double preChargeAmount;
    /**
     * 医保使用方式(门次/住院
     */
    private List<Integer> channels;
    /**
     * 单激活模式
     */
    private String activeTime;

    public OrderTicketRes() {
    }

    /**
     * Reads in writeToParcel's order, and any mismatch misaligns every later field or fails on a
     * cast.
     */
    protected OrderTicketRes(Parcel in) {
        rtId = (Long) in.readValue(Long.class.getClassLoader());
        rtNo = in.readString();
        ctId = (Long) in.readValue(Long.class.getClassLoader());
        ctNo = in.readString();
        createTime = in.readString();
        expireTime = in.readString();
        payStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        // preChargeAmount is read back as a boxed Double, so an amount that was never set stays
        // null instead of becoming 0.0.
        preChargeAmount = (Double) in.readValue(Double.class.getClassLoader());
        // A new ArrayList receives the elements, so channels is a list after unparceling even if
        // null was written.
        channels = new ArrayList<>();
        in.readList(channels, Integer.class.getClassLoader());
        activeTime = in.readString();
    }

    public Long getRtId() {
        return rtId;
    }

    public String getRtNo() {
        return rtNo;
    }

    public Long getCtId() {
        return ctId;
    }

    public String getCtNo() {
        return ctNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Double getPreChargeAmount() {
        return preChargeAmount;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * object.
     */
    public List<Integer> getChannels() {
        return channels;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public void setRtNo(String rtNo) {
        this.rtNo = rtNo;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public void setCtNo(String ctNo) {
        this.ctNo = ctNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPreChargeAmount(Double preChargeAmount) {
        this.preChargeAmount = preChargeAmount;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    /**
     * Returns 0 because none of the parcelled fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each boxed number with its type. For example, a null orderId is written as
     * the null tag and read back as null, while 1001 is read back as the Long 1001.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rtId);
        dest.writeString(rtNo);
        dest.writeValue(ctId);
        dest.writeString(ctNo);
        dest.writeString(createTime);
        dest.writeString(expireTime);
        dest.writeValue(payStatus);
        dest.writeValue(orderId);
        dest.writeValue(preChargeAmount);
        // writeList stores the element count and then each Integer through writeValue, which
        // matches the readList call in the constructor.
        dest.writeList(channels);
        dest.writeString(activeTime);
    }
}
