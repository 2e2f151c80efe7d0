package com.beltetia.kuaidian.aitucao.data.form;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * A new post, sent as multipart parts with its pictures.
 */
@Getter
@Setter
@ToString
public class PostForm extends BaseForm {
    private Long postLabelId;
    private String content;
    private int isAnonymous;
    private int isPayPost;
    private String location;
    private String city;
    private String lat;
    private String lng;
}
