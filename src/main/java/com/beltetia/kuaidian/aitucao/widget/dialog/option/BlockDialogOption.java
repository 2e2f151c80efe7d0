package com.beltetia.kuaidian.aitucao.widget.dialog.option;

import lombok.Getter;
import lombok.Setter;

/**
 * An option of a menu or select dialog: its title, the value it stands for (also its select id),
 * an optional icon, whether it is chosen, and whether it blocks (the block menus).
 */
@Getter
@Setter
public class BlockDialogOption implements ResetDialogItem {
    private String title;
    private Integer value;
    private int iconRes;
    private boolean selected;
    private boolean block;

    public BlockDialogOption(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public String getText() {
        return title;
    }

    @Override
    public long getSelectId() {
        return value;
    }
}
