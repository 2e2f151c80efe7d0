package com.beltetia.kuaidian.aitucao.mvp.post.bean;

import com.beltetia.kuaidian.aitucao.R;

import lombok.Getter;

/**
 * How hot a post is: the temperature with the colour and thermometer that show it, warmer from 60
 * and hot from 80 degrees.
 */
@Getter
public class TemperatureLevel {

    private int value;
    private int colorRes;
    private int imageRes;

    public TemperatureLevel(Integer temperature) {
        value = temperature;
        if (temperature >= 80) {
            colorRes = R.color.text_red;
            imageRes = R.drawable.home_icon_temp_hot;
        } else if (temperature >= 60) {
            colorRes = R.color.text_red_light;
            imageRes = R.drawable.home_icon_temp_warm;
        } else {
            colorRes = R.color.text_yellow_dark;
            imageRes = R.drawable.home_icon_temp_mild;
        }
    }
}
