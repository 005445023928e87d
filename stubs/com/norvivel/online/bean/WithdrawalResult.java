// Stand-in for the rewards SDK's withdrawal result bean: done or not, and the message.
package com.norvivel.online.bean;

public class WithdrawalResult {
    public final boolean success;
    public final String message;

    public WithdrawalResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
