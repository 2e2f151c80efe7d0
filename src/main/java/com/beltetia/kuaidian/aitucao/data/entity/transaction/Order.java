/*
 * Holds one order: who placed it, money and points paid, the pay method, current and prior state,
 * a refund flag, contact fields, logistics data, send and receive times, and nested Area and
 * OrderGoods records. Int constants name the three pay methods and the seven order states. payType
 * and status are primitive ints, so both read 0 when never set. Four helpers derive display facts:
 * a label for the status, whether the pay method is points, whether no points were used, and
 * whether a logistics company id is recorded. Each helper reads its own fields and does not
 * consult the others.
 */
package com.beltetia.kuaidian.aitucao.data.entity.transaction;

import com.beltetia.kuaidian.aitucao.data.entity.config.Area;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单实体对象
 */

public class Order {


    /**
     * Values of payType. PAY_TYPE_POINT is also what an unset payType reads, because the field is
     * a primitive int.
     */
    public static final int PAY_TYPE_POINT = 0;//支付方式 0积分 1支付宝 2微信

    public static final int PAY_TYPE_ALIPAY = 1;//支付方式 0积分 1支付宝 2微信

    public static final int PAY_TYPE_WXPAY = 2;//支付方式 0积分 1支付宝 2微信


    /**
     * Values of status, running from 1 to 7. None of them is 0, so an Order whose status was never
     * set gets no label from getOrderStatusString.
     */
    public static final int STATUS_PAYED = 1;//订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付
    public static final int STATUS_SEND = 2;//订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付
    public static final int STATUS_RECEIVED = 3;//订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付
    public static final int STATUS_CANCEL_APPROVAL = 4;//订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付
    public static final int STATUS_CANCELED = 5;//订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付
    public static final int STATUS_CLOSED = 6;//订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付
    public static final int STATUS_WAIT_PAY = 7;//订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付


    /**
     * 主键
     */
    private Long payOrderId;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 实际支付钞票数
     */
    private BigDecimal payMoney;
    /**
     * 实际支付点数
     */
    private BigDecimal payPoint;
    /**
     * 支付方式 0积分 1支付宝 2微信
     */
    private int payType;
    /**
     * 支付单号
     */
    private String payOrderNumber;
    /**
     * 是否退款 0否 1是
     */
    private Integer isRefund;
    /**
     * 添加时间
     */
    private Date addTime;
    /**
     * 订单类型 0普通订单
     */
    private Integer type;
    /**
     * 订单状态 1待发货 2待收货 3已完成 4取消审核中 5已取消 6已关闭 7待支付
     */
    private int status;
    /**
     * 订单变化前状态
     */
    private Integer prevStatus;
    /**
     * 收货地址ID
     */
    private Long addressId;
    /**
     * 联系人姓名
     */
    private String contactName;
    /**
     * 联系人电话
     */
    private String contactPhone;
    /**
     * 联系人详细地址
     */
    private String contactAddress;
    /**
     * 联系人地区描述
     */
    private String contactArea;
    /**
     * 联系人地区ID
     */
    private Long contactAreaId;
    /**
     * 物流公司
     */
    private String logisticsCompany;
    /**
     * 物流公司ID
     */
    private Long logisticsCompanyId;
    /**
     * 物流单号
     */
    private String logisticsNo;
    /**
     * 备注
     */
    private String remark;
    /**
     * 发货时间
     */
    private Date sendTime;
    /**
     * 收货时间
     */
    private Date receiveTime;


    /**
     * 地区信息
     */
    private Area areaInfo;

    /**
     * A single OrderGoods record, not a list; OrderGoods has its own payOrderId field that ties it
     * back to an order.
     */
    private OrderGoods orderGoodsInfo;

    /**
     * Explicit no-arg constructor. Reference fields start as null, while payType and status start
     * at 0.
     */
    public Order() {
    }

    public void setPayOrderId(Long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayPoint(BigDecimal payPoint) {
        this.payPoint = payPoint;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    public void setIsRefund(Integer isRefund) {
        this.isRefund = isRefund;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Overwrites status without touching prevStatus; the earlier state is recorded only if
     * setPrevStatus is called separately.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setPrevStatus(Integer prevStatus) {
        this.prevStatus = prevStatus;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public void setContactArea(String contactArea) {
        this.contactArea = contactArea;
    }

    public void setContactAreaId(Long contactAreaId) {
        this.contactAreaId = contactAreaId;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsCompanyId(Long logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setReceiveTime(Date receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setAreaInfo(Area areaInfo) {
        this.areaInfo = areaInfo;
    }

    public void setOrderGoodsInfo(OrderGoods orderGoodsInfo) {
        this.orderGoodsInfo = orderGoodsInfo;
    }

    /**
     * Includes the nested Area and OrderGoods through their own toString, so the output grows with
     * those records.
     */
    public String toString() {
        return "Order(payOrderId=" + this.getPayOrderId() + ", userId=" + this.getUserId() + ", payMoney=" + this.getPayMoney() + ", payPoint=" + this.getPayPoint() + ", payType=" + this.getPayType() + ", payOrderNumber=" + this.getPayOrderNumber() + ", isRefund=" + this.getIsRefund() + ", addTime=" + this.getAddTime() + ", type=" + this.getType() + ", status=" + this.getStatus() + ", prevStatus=" + this.getPrevStatus() + ", addressId=" + this.getAddressId() + ", contactName=" + this.getContactName() + ", contactPhone=" + this.getContactPhone() + ", contactAddress=" + this.getContactAddress() + ", contactArea=" + this.getContactArea() + ", contactAreaId=" + this.getContactAreaId() + ", logisticsCompany=" + this.getLogisticsCompany() + ", logisticsCompanyId=" + this.getLogisticsCompanyId() + ", logisticsNo=" + this.getLogisticsNo() + ", remark=" + this.getRemark() + ", sendTime=" + this.getSendTime() + ", receiveTime=" + this.getReceiveTime() + ", areaInfo=" + this.getAreaInfo() + ", orderGoodsInfo=" + this.getOrderGoodsInfo() + ")";
    }

    public Long getPayOrderId() {
        return this.payOrderId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public BigDecimal getPayMoney() {
        return this.payMoney;
    }

    public BigDecimal getPayPoint() {
        return this.payPoint;
    }

    public int getPayType() {
        return this.payType;
    }

    public String getPayOrderNumber() {
        return this.payOrderNumber;
    }

    public Integer getIsRefund() {
        return this.isRefund;
    }

    public Date getAddTime() {
        return this.addTime;
    }

    public Integer getType() {
        return this.type;
    }

    public int getStatus() {
        return this.status;
    }

    public Integer getPrevStatus() {
        return this.prevStatus;
    }

    public Long getAddressId() {
        return this.addressId;
    }

    public String getContactName() {
        return this.contactName;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public String getContactAddress() {
        return this.contactAddress;
    }

    public String getContactArea() {
        return this.contactArea;
    }

    public Long getContactAreaId() {
        return this.contactAreaId;
    }

    public String getLogisticsCompany() {
        return this.logisticsCompany;
    }

    public Long getLogisticsCompanyId() {
        return this.logisticsCompanyId;
    }

    public String getLogisticsNo() {
        return this.logisticsNo;
    }

    public String getRemark() {
        return this.remark;
    }

    public Date getSendTime() {
        return this.sendTime;
    }

    public Date getReceiveTime() {
        return this.receiveTime;
    }

    public Area getAreaInfo() {
        return this.areaInfo;
    }

    public OrderGoods getOrderGoodsInfo() {
        return this.orderGoodsInfo;
    }

    /**
     * Maps status values 1 to 7 to their Chinese labels through the STATUS_ constants. Any other
     * value, including the default 0, falls out of the switch and returns null, so callers showing
     * the label must handle null. For example, STATUS_CANCEL_APPROVAL (4) gives 取消审核中.
     */
    public String getOrderStatusString() {

        switch (status) {
            case STATUS_PAYED:
                return "待发货";
            case STATUS_SEND:
                return "待收货";
            case STATUS_RECEIVED:
                return "已完成";
            case STATUS_CANCEL_APPROVAL:
                return "取消审核中";
            case STATUS_CANCELED:
                return "已取消";
            case STATUS_CLOSED:
                return "已关闭";
            case STATUS_WAIT_PAY:
                return "待支付";
        }

        return null;
    }

    /**
     * True only when payType equals PAY_TYPE_POINT (0). Because 0 is also the default of the int
     * field, an order with no payType set counts as point-paid. It does not look at payPoint or
     * payMoney.
     */
    public boolean isFullPointPay() {
        return payType == PAY_TYPE_POINT;
    }

    /**
     * Treats a null payPoint, or any value equal to zero, as no points used. compareTo ignores
     * scale, so 0.00 counts as zero, whereas BigDecimal.equals(BigDecimal.ZERO) would reject it
     * because the scales differ. payType is not read, so this test and isFullPointPay are
     * independent of each other.
     */
    public boolean isFullMoneyPay() {
        return payPoint == null || payPoint.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * True when a logistics company id is present and nonzero. The null test runs first, so the
     * unboxing in != 0 only happens on a real value. logisticsNo and logisticsCompany are not
     * consulted, so an id alone is enough.
     */
    public boolean hasLogisticsInfo() {
        return logisticsCompanyId != null && logisticsCompanyId != 0;
    }
}
