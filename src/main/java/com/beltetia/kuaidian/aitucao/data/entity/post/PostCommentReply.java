/*
 * A reply under a post comment: it holds the ids of its author, of the user it answers and of the
 * post owner, plus flags for the list view, and it renders itself as one styled line. The four is…
 * checks compare currentUserId and postUserId with userId and replyUserId.
 * getFormatSubCommentContent uses their results to show "我" in place of a nickname, to choose a
 * blue or light-red name color and to decide whether a floor-owner tag follows a name. getItemType
 * lets the multi-item list adapter place this entity as a reply row.
 */
package com.beltetia.kuaidian.aitucao.data.entity.post;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.beltetia.kuaidian.aitucao.R;
import com.beltetia.kuaidian.aitucao.data.entity.ItemType;
import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.util.TimeUtils;
import com.beltetia.kuaidian.aitucao.widget.DrawableSpan;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 子评论实体类
 */
@Getter
@Setter
@ToString
public class PostCommentReply implements MultiItemEntity, Serializable {

    /**
     * 回复Id
     */
    private Long replyId;
    /**
     * 评论Id
     */
    private Long commentId;
    /**
     * 回复的用户Id
     */
    private Long replyUserId;
    /**
     * 发表评论用户Id
     */
    private Long userId;
    /**
     * 上一级回复Id
     */
    private Long superReplyId;
    /**
     * 评论是否匿名
     */
    private int isAnonymous;
    /**
     * 回复是否匿名
     */
    private int isReplyAnonymous;
    /**
     * 子评论内容
     */
    private String content;
    /**
     * 发布时间
     */
    private Date addTime;
    /**
     * 子评论类型
     */
    private Integer type;
    /**
     * 子评论状态
     */
    private Integer status;
    /**
     * 发表评论用户信息
     */
    private UserPublicInfo userInfo;
    /**
     * 回复评论用户信息
     */
    private UserPublicInfo replyUserInfo;
    /**
     * 当前用户Id，用于区分是不是我自己发的评论
     */
    private Long currentUserId;
    /**
     * 文章发布者Id，用于区分是不是作者
     */
    private Long postUserId;
    /**
     * 是否显示更多回复视图
     */
    private boolean showHasMoreView;
    /**
     * 是否显示评论中的占位空视图
     */
    private boolean showBlankView;
    /**
     * 是否是官方的评论回复
     */
    private boolean isPostHCCommentReply;

    /**
     * Returns false when postUserId is null, and also when userId is null, because
     * Long.equals(null) is false. The other three checks follow the same pattern with
     * currentUserId or replyUserId.
     */
    public boolean isUserAuthor() {
        return postUserId != null && postUserId.equals(userId);
    }

    public boolean isRepliedUserAuthor() {
        return postUserId != null && postUserId.equals(replyUserId);
    }

    public boolean isUserMySelf() {
        return currentUserId != null && currentUserId.equals(userId);
    }

    public boolean isRepliedUserMySelf() {
        return currentUserId != null && currentUserId.equals(replyUserId);
    }

    /**
     * 格式化子评论样式布局
     *
     * @return 内容格式化后的子评论布局
     */
    public SpannableStringBuilder getFormatSubCommentContent(Context context) {

        boolean userAuthor = isUserAuthor();
        boolean replyUserAuthor = isRepliedUserAuthor();
        boolean userMySelf = isUserMySelf();
        boolean replyUserMySelf = isRepliedUserMySelf();
        // An author's name gets one trailing space, and the next segment gets one extra leading
        // space. The tag drawable later covers that first character after the name span. userInfo
        // must be non-null unless the poster is the current user; the same holds for replyUserInfo
        // on the replied name.
        String postUserName = (userMySelf ? "我" : userInfo.getNickName()) + (userAuthor ? " " : "");
        String replyString = (userAuthor ? " " : "") + " 回复 ";
        String replyUserName = (replyUserMySelf ? "我" : replyUserInfo.getNickName()) + (replyUserAuthor ? " " : "");
        String replyUserNameEnd = (replyUserAuthor ? " " : "") + " : ";
        String replyContent = this.content;
        // Seven spaces sit before the time and fall inside the time spans. content must be
        // non-null, because its length sets the offsets below.
        String replyTime = "       " + TimeUtils.formatTime(addTime);

        StringBuffer sb = new StringBuffer();
        sb.append(postUserName).append(replyString).append(replyUserName).append(replyUserNameEnd).append(replyContent).append(replyTime);
        int organizerNameStart = 0;
        // Example: author "A" replies to non-author "B" with "hi". "A " ends at 2 and "  回复 " is 5
        // long, so B spans [7,8). " : " then puts the content at [11,13), and the author tag sits
        // on index 2.
        int organizerNameEnd = organizerNameStart + postUserName.length();
        int replyUserNameStart = organizerNameEnd + replyString.length();
        int replyUserNameEnd2 = replyUserNameStart + replyUserName.length();
        int contentStart = replyUserNameEnd2 + replyUserNameEnd.length();
        int contentEnd = contentStart + replyContent.length();
        // This is taken from the whole string, so the time spans always reach the last character.
        int replyTimeEnd = sb.toString().length();

        SpannableStringBuilder formatSp = new SpannableStringBuilder(sb.toString());

        //设置楼主标签内容资源
        Drawable organizerTag = context.getResources().getDrawable(R.drawable.user_laber_floor);
        // A drawable whose bounds are not set has an empty rectangle, so the tag gets an explicit
        // 27×13 dp size here.
        organizerTag.setBounds(0, 0,
                context.getResources().getDimensionPixelSize(R.dimen.dp_27),
                context.getResources().getDimensionPixelSize(R.dimen.dp_13));
        //获得span
        DrawableSpan organizerTagSpan = new DrawableSpan(organizerTag);
        // Both spans wrap the same Drawable instance, so one set of bounds sizes both tags.
        DrawableSpan replyUserOrganizerTagSpan = new DrawableSpan(organizerTag);

        //设置评论发布者名称颜色
        ForegroundColorSpan organizerNameSpan;
        // The current user's name is blue and anyone else's is light red; the replied name follows
        // the same rule below.
        if (userMySelf) {
            organizerNameSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue));
        } else {
            organizerNameSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_red_light));
        }

        //设置评论后，被评论者的名称颜色
        ForegroundColorSpan replyUserNameSpan;
        if (replyUserMySelf) {
            replyUserNameSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_blue));
        } else {
            replyUserNameSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_red_light));
        }

        //设置回复时间的颜色
        ForegroundColorSpan timeSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.name));

        //设置回复时间的字体大小
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.77f);

        //发布评论的这个人的名字颜色
        formatSp.setSpan(organizerNameSpan, organizerNameStart, organizerNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //发布评论人是楼主吗？
        if (userAuthor) {
            //是楼主，显示楼主标签
            formatSp.setSpan(organizerTagSpan, organizerNameEnd, organizerNameEnd + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //被回复这个人的名字颜色
        formatSp.setSpan(replyUserNameSpan, replyUserNameStart, replyUserNameEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //假如回复这个人是楼主，显示楼主标签
        if (replyUserAuthor) {
            // This covers the extra leading space of replyUserNameEnd, which is the first
            // character after the replied name.
            formatSp.setSpan(replyUserOrganizerTagSpan, replyUserNameEnd2, replyUserNameEnd2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置回复时间的颜色以及字体大小
        formatSp.setSpan(timeSpan, contentEnd, replyTimeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both time spans start at contentEnd, so they also shrink the seven padding spaces; 0.77
        // is relative to the surrounding text size.
        formatSp.setSpan(relativeSizeSpan, contentEnd, replyTimeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return formatSp;
    }

    @Override
    public int getItemType() {
        // The ordinal of ItemType.POST_COMMENT_REPLY is the view type, so reordering that enum
        // changes the number the adapter receives.
        return ItemType.POST_COMMENT_REPLY.ordinal();
    }
}
