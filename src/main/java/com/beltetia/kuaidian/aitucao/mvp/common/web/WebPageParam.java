package com.beltetia.kuaidian.aitucao.mvp.common.web;

import com.beltetia.kuaidian.aitucao.router.PageParam;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The page a WebFragment shows: its title and address.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class WebPageParam implements PageParam {
    private String title;
    private String url;
}
