package com.beltetia.kuaidian.aitucao.mvp.post.add;

import com.beltetia.kuaidian.aitucao.data.form.PostForm;
import com.beltetia.kuaidian.aitucao.mvp.common.base.BasePresenter;

import java.util.List;

/**
 * The compose screen's work: quota and labels, the draft, and sending the post.
 */
public interface AddressEditPresenter extends BasePresenter {

    /**
     * Today's quota and the label board.
     */
    void loadData();

    void refreshLabels();

    void saveDraft(String content);

    String getDraft();

    /**
     * imagePaths may be null for a post without pictures.
     */
    void addPost(PostForm form, List<String> imagePaths);
}
