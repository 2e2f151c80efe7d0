/*
 * Serializable value passed into and out of form items, carrying an optional id, a string, a
 * checked flag and an icon resource.
 */
package com.beltetia.kuaidian.aitucao.widget.formitem;

import com.beltetia.kuaidian.aitucao.util.StringUtils;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class FormValue implements Serializable {

    @Setter
    @Getter
    private Long id;

    @Setter
    @Getter
    private String value;

    @Setter
    @Getter
    private boolean checked;

    @Setter
    @Getter
    private int iconRes;

    public FormValue(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public FormValue(String value) {
        this.value = value;
    }

    public FormValue(boolean checked) {
        this.checked = checked;
    }

    public void toggle() {
        checked = !checked;
    }

    /**
     * Empty only when the string is empty by StringUtils and the id is null or 0: FormValue(0L,
     * "") is empty, FormValue(7L, "") is not; checked and iconRes are ignored.
     */
    public boolean isEmpty() {
        return StringUtils.isEmpty(value) && (id == null || id == 0L);
    }
}
