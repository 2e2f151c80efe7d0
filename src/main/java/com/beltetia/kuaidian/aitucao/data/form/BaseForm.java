/*
 * Base form holding the user id and token that subclass forms inherit; its request body map comes
 * from the RequestBodyForm default method.
 */
package com.beltetia.kuaidian.aitucao.data.form;

import com.beltetia.kuaidian.aitucao.data.http.RequestBodyForm;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BaseForm implements RequestBodyForm{

    private Long userId;

    private String token;


    /**
     * Copies only userId and token from the given form; a null argument throws
     * NullPointerException.
     */
    public void copyFormBaseForm(BaseForm baseForm){
        this.userId = baseForm.getUserId();
        this.token = baseForm.getToken();
    }

    @Override
    public Map toRequestBodyMap() {
        return RequestBodyForm.super.toRequestBodyMap();
    }
}
