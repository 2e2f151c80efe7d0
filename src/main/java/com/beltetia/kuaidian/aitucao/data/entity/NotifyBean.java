package com.beltetia.kuaidian.aitucao.data.entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A pushed notice. type 0 shows imgPath as a picture, 1 a toast of message, 2 a dialog of title
 * and message. targetType (0 message centre, 1 letters) is set on notices that open a page;
 * extra goes along to that page.
 */
@Getter
@Setter
@ToString
public class NotifyBean {
    private int type;
    private String title;
    private String message;
    private String imgPath;
    private Integer targetType;
    private String extra;
}
