package com.beltetia.kuaidian.aitucao.data.entity.message;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MessageCount implements PageParam {
    private long interactMsgCount;
    private long sysMsgCount;
    private long rewardMsgCount;

    private long letterCount;

    public boolean hasUnReadMessage(){
        return interactMsgCount + sysMsgCount + rewardMsgCount + letterCount > 0;
    }
}
