/*
 * Carries what the selector screen needs: the options, the options already chosen, the
 * multi-select flag and the title. Index comes back unchanged in the screen's result.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import com.beltetia.kuaidian.aitucao.router.PageParam;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormValue;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BizExposureSelectParam implements PageParam {
    private List<FormValue> valueList;
    private List<FormValue> selectedValueList;
    private boolean enableMultiSelect;   // 是否多选,默认单选
    private String title;
    private int index;

}
