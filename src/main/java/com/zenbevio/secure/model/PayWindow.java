/*
 * Options of the payment window of one session.
 */
package com.zenbevio.secure.model;

public class PayWindow {

    public boolean altExitPrompt = false; // 退出时显示另一条提示
}
