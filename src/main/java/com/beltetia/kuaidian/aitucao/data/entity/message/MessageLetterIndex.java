package com.beltetia.kuaidian.aitucao.data.entity.message;

import com.beltetia.kuaidian.aitucao.data.entity.user.UserPublicInfo;
import com.beltetia.kuaidian.aitucao.router.PageParam;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MessageLetterIndex implements PageParam {
    private Long userId;

    private Long sendUserId;

    private Long letterIndexId;

    private Long lastLetterId;

    private String lastLetterPreview;

    private Date lastLetterTime;

    private Date addTime;

    private Integer type;

    private Integer status;

    private long unReadLetterCount;

    private UserPublicInfo sendUserInfo;

    public boolean hasUnReadMsg(){
        return unReadLetterCount > 0;
    }
}
