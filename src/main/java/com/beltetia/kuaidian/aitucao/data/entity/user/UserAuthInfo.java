/*
 * Adds a user id, a token and a login type code to the fields inherited from UserInfo.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 扩充 用户登录信息
 */
@ToString
public class UserAuthInfo extends UserInfo {
    @Getter  @Setter
    private Long userId;
    @Getter @Setter
    private String token;
    @Getter @Setter
    private int loginType;
}
