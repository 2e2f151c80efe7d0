/*
 * Records one red envelope held by a user: the sender, a reference id, the point amount, the open
 * time and a status. The status takes the three STATUS constants. Fields are written through
 * Lombok setters and read through explicit getters.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class UserRedEnvelope {

    /**
     * The status field is a boxed Integer, so compare it against these constants with equals or
     * after a null check. Unboxing a null status throws.
     */
    public static final int STATUS_NOT_USE = 0;
    public static final int STATUS_USED = 1;
    public static final int STATUS_OVERDUE = 2;

    private Long redEnvelopeId;

    private Long userId;

    private Long sendUserId;

    private Long refId;

    private String content;

    private BigDecimal point;

    private Date openTime;

    private String description;

    private Date addTime;

    private Integer type;

    private Integer status;

    public Long getRedEnvelopeId() {
        return redEnvelopeId;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getSendUserId() {
        return sendUserId;
    }

    public Long getRefId() {
        return refId;
    }

    public String getContent() {
        return content;
    }

    public BigDecimal getPoint() {
        return point;
    }

    public Date getOpenTime() {
        return openTime;
    }

    public String getDescription() {
        return description;
    }

    public Date getAddTime() {
        return addTime;
    }

    public Integer getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
    }
}
