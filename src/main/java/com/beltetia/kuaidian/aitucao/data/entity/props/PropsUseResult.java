/*
 * Holds a prop id, a reference id, a message and a RewardResult behind plain setters and getters,
 * and toString lists all four.
 */
package com.beltetia.kuaidian.aitucao.data.entity.props;

import com.beltetia.kuaidian.aitucao.data.entity.common.RewardResult;

public class PropsUseResult {

    /**
     * Both ids are primitive longs, unlike the Long ids in Props, so an id that is never set reads
     * 0 and never null.
     */
    private long propsId;
    private long refId;
    private String message;
    private RewardResult rewardInfo;

    public void setPropsId(long propsId) {
        this.propsId = propsId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRewardInfo(RewardResult rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    /**
     * Builds the text through the getters, so a null message or rewardInfo prints as null.
     */
    public String toString() {
        return "PropsUseResult(propsId=" + this.getPropsId() + ", refId=" + this.getRefId() + ", message=" + this.getMessage() + ", rewardInfo=" + this.getRewardInfo() + ")";
    }

    public long getPropsId() {
        return this.propsId;
    }

    public long getRefId() {
        return this.refId;
    }

    public String getMessage() {
        return this.message;
    }

    public RewardResult getRewardInfo() {
        return this.rewardInfo;
    }
}
