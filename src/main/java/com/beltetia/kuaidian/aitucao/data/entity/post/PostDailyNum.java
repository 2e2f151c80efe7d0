/*
 * Holds posting quotas, the last post time and K-point balance and prices, and answers whether a
 * new post is allowed. The count checks compare limits with used counts. The point checks compare
 * currentPoint with the normal or anonymous price. The interval methods measure the time since
 * lastPostTime, read from the device clock, against postTimeIntervalMinute.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 发布/评论次数实体类
 */
@Setter
@ToString
public class PostDailyNum {

    /**
     * 当日正常类帖子发布次数
     */
    @Getter
    private int normalNum;
    /**
     * 当日匿名类帖子发布次数
     */
    @Getter
    private int anonymousNum;
    /**
     * 当日正常帖子允许发布次数
     */
    @Getter
    private int dailyPostNum;
    /**
     * 本月匿名文章允许发布次数
     */
    @Getter
    private int monthlyAnonymousNum;
    /**
     * 发文间隔时间，单位为分钟
     */
    @Getter
    private int postTimeIntervalMinute;
    /**
     * 上一次发文时间
     */
    @Getter
    private Date lastPostTime;
    /**
     * 当前用户K点数
     */
    @Getter
    private BigDecimal currentPoint;

    /**
     * 发普通文章需要的K点
     */
    @Getter
    private BigDecimal normalPoint;

    /**
     * 发匿名文章需要的K点
     */
    @Getter
    private BigDecimal anonymousPoint;

    /**
     * 判断正常文章数量是否充足
     */
    public boolean isNormalPostEnough() {
        //当正常文章最大值和当前发布的文章数之差大于0，表明还有剩余机会可用，次数足够
        return dailyPostNum - getTotalPostNum() > 0;
    }

    /**
     * 判断匿名文章数量是否充足
     */
    public boolean isAnonymousPostEnough() {
        //当匿名文章最大值和当前发布的文章数之差大于0，表明还有剩余机会可用，次数足够
        return monthlyAnonymousNum - anonymousNum > 0;
    }

    /**
     * 获取总的发布数量
     */
    public int getTotalPostNum() {
        // Anonymous posts are counted here too, so isNormalPostEnough measures them against
        // dailyPostNum. For example, 2 normal posts plus 1 anonymous post against a limit of 3
        // leaves no normal post.
        return normalNum + anonymousNum;
    }

    /**
     * 判断正常发文K点数是否充足
     */
    public boolean isNormalPointEnough() {
        // A balance equal to the price counts as enough. currentPoint and normalPoint must both be
        // non-null.
        return currentPoint.compareTo(normalPoint) >= 0;
    }

    /**
     * 判断匿名发文K点数是否充足
     */
    public boolean isAnonPointEnough() {
        // This uses the same rule as the normal check, with anonymousPoint as the price.
        return currentPoint.compareTo(anonymousPoint) >= 0;
    }

    /**
     * 判断发布时间间隔是否充足
     */
    public boolean isPostTimeIntervalEnough() {
        //如果上次发文时间为null，说明还没发过文章，可以发文下次发文时间间隔肯定够
        if (lastPostTime == null) {
            // In the else branch the elapsed time must strictly exceed the interval; exactly
            // reaching it is not enough.
            return true;
        } else {
            //当前时间
            Date nowDate = new Date();
            //时间差多少毫秒
            long betweenTime = nowDate.getTime() - lastPostTime.getTime();
            //发文的时间间隔,毫秒
            long intervalTime = postTimeIntervalMinute * 60 * 1000;
            //判断本次发文距离上次发文的时间间隔是否已经足够
            return betweenTime > intervalTime;
        }
    }

    /**
     * 获取剩余的发文间隔时间（单位为分钟）
     */
    public int getLeftIntervalMinute() {
        //如果上次发文时间为null，说明还没发过文章，那么可以直接发文，也就是剩余时间间隔次数为0
        if (lastPostTime == null) {
            // This is the only path that returns 0; every other path returns at least 1.
            return 0;
        } else {
            //当前时间
            Date nowDate = new Date();
            //时间差多少毫秒
            long betweenTime = nowDate.getTime() - lastPostTime.getTime();
            //发文的时间间隔,毫秒
            long intervalTime = postTimeIntervalMinute * 60 * 1000;
            //计算出剩余的时间差(单位为分钟)，至少为1分钟
            int leftMinute = (int) ((betweenTime - intervalTime) / 1000 / 60);
            // Example: with a 30-minute interval and 10 minutes elapsed, -20 becomes 20. With 29.5
            // minutes elapsed, the division truncates -0.5 to 0, and max raises it to 1.
            return Math.max(Math.abs(leftMinute), 1);
        }
    }
}
