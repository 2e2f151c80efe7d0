package com.beltetia.kuaidian.aitucao.mvp.authentication.tel;

/**
 * The host of the change step: it goes on to the bind step with what the change step checked.
 */
public interface TelChangeCallback {

    void goToBindStep(TelChangeInfo changeInfo);
}
