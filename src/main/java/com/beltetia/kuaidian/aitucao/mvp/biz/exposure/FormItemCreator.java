/*
 * Used once per template prop through the FormItemFactory create call: the row kind follows
 * isSelectProps, and each row's attrs are read from the new row, changed and set back.
 */
package com.beltetia.kuaidian.aitucao.mvp.biz.exposure;

import android.content.Context;

import com.beltetia.kuaidian.aitucao.data.entity.biz.BizPlatformProps;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormItemFactory;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormSelectItem;
import com.beltetia.kuaidian.aitucao.widget.formitem.FormTextItem;

/**
 * Builds the form row of one template prop: a select row for the choice props, a text row for the
 * others, labelled with the prop's name.
 */
public class FormItemCreator implements FormItemFactory {

    private BizPlatformProps props;

    public FormItemCreator(BizPlatformProps props) {
        this.props = props;
    }

    @Override
    public <T extends FormItem> T create(Context context) {
        // Only a value of 1 makes the row required; any other value leaves it optional.
        boolean required = props.getIsRequire() == 1;
        if (props.isSelectProps()) {
            FormSelectItem item = new FormSelectItem(context);
            FormSelectItem.FormSelectAttr attr = item.getAttr();
            attr.setLabel(props.getName());
            attr.setRequired(required);
            item.setAttr(attr);
            // The cast is unchecked: the caller's T must fit the row kind, a FormSelectItem here
            // or a FormTextItem below, or the caller gets a ClassCastException.
            return (T) item;
        }
        FormTextItem item = new FormTextItem(context);
        FormTextItem.FormTextAttr attr = item.getAttr();
        attr.setLabel(props.getName());
        // Only text rows get a placeholder, a fixed prefix before the prop's name.
        attr.setPlaceholder("请输入" + props.getName());
        attr.setRequired(required);
        item.setAttr(attr);
        return (T) item;
    }
}
