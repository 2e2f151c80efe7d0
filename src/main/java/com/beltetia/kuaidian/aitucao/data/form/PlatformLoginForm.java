package com.beltetia.kuaidian.aitucao.data.form;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Login through another platform's account (type: the platform); sent as multipart parts with
 * the avatar, and the page argument of the page that completes the profile. sex: 0 boy, 1 girl.
 */
@Getter
@Setter
@ToString
public class PlatformLoginForm extends BaseForm implements PageParam {
    private String openId;
    private int type;
    private String nickName;
    private Integer sex;
    private String imgPath;
}
