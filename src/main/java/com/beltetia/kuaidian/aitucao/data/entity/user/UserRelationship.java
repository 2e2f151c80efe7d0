/*
 * Holds one user's relation to another as two int flags, one for the blacklist and one for
 * attention.
 */
package com.beltetia.kuaidian.aitucao.data.entity.user;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class UserRelationship {

    private int isInBlackList;

    private int isAttention;

    public int getIsInBlackList() {
        return isInBlackList;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
