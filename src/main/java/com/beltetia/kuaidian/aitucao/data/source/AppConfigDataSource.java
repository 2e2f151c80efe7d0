/*
 * Records whether the guide has been shown and reports whether it should still appear.
 */
package com.beltetia.kuaidian.aitucao.data.source;

public interface AppConfigDataSource {
    void updateGuideShown();
    boolean shouldShowGuide();
}
