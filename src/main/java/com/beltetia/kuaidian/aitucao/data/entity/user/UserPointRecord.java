/*
 * Describes one change to a user's points, with Lombok setters and explicit getters.
 * getPointString turns the stored amount into display text.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import com.beltetia.kuaidian.aitucao.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class UserPointRecord {

    private long recordId;

    private long userId;

    private Long constantId;

    private String action;

    private BigDecimal point;

    private String remark;

    private Date addTime;

    private int type;

    private int status;

    public long getRecordId() {
        return recordId;
    }

    public long getUserId() {
        return userId;
    }

    public Long getConstantId() {
        return constantId;
    }

    public String getAction() {
        return action;
    }

    public BigDecimal getPoint() {
        return point;
    }

    public String getRemark() {
        return remark;
    }

    public Date getAddTime() {
        return addTime;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Formats through StringUtils.formatPoint and prefixes "+" only when the amount is strictly
     * above zero. A positive 5 shows with a leading plus, while zero and negative amounts keep
     * formatPoint's form unchanged. point must be set, since the sign check calls compareTo on it.
     */
    public String getPointString() {
        String text = StringUtils.formatPoint(point);
        if (point.compareTo(BigDecimal.ZERO) > 0) {
            return "+" + text;
        }
        return text;
    }
}
