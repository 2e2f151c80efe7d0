/*
 * Holds one refund request against a paid order line: a snapshot of the goods, the money and
 * points requested and returned, review and finish times, and a status code.
 * getApprovalStatusString turns that code into a display label, and Lombok generates the accessors
 * and toString.
 */
package com.beltetia.kuaidian.aitucao.data.entity.transaction;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class OrderRefund {
    public static final int STATUS_WAIT = 0;
    public static final int STATUS_APPROVAL = 1;
    public static final int STATUS_REFUND = 2;
    public static final int STATUS_DENY = 3;

    private Long refundId;
    private Long userId;
    private Long payOrderId;
    private Long payOrderGoodsId;
    private Long goodsId;
    private String refundNumber;
    private String goodsName;
    private String goodsImg;
    private BigDecimal goodsPoint;
    private Long reasonConstId;
    private String refundReason;
    private String remark;
    private BigDecimal refundMoney;
    private BigDecimal refundPoint;
    private Date approvalTime;
    private String approvalRemark;
    private Date finishTime;
    private BigDecimal returnMoney;
    private BigDecimal returnPoint;
    private Date addTime;
    private Integer type;
    /**
     * This is a primitive int, so a new instance starts at 0, which is STATUS_WAIT until a value
     * is set.
     */
    private int status;

    /**
     * Maps status to a fixed Chinese label for the four codes. Any other value, such as 7, returns
     * an empty string instead of failing.
     */
    public String getApprovalStatusString() {
        switch (status) {
            case STATUS_WAIT:
                return "退款待审核";
            case STATUS_APPROVAL:
                return "等待邮寄商品";
            case STATUS_REFUND:
                return "已退款";
            case STATUS_DENY:
                return "已拒绝";
            default:
                return "";
        }
    }

}
