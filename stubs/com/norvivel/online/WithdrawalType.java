// Stand-in for the rewards SDK's payout channels: a mini program or Alipay.
package com.norvivel.online;

public enum WithdrawalType {
    SMALL_PROGRAM,
    ZFB
}
