/*
 * Always reports that payment is required; CacheUtils.isNeedPay returns this value unchanged.
 */
package base.member.app.util;

public class PayConfig {

    public static boolean isPayRequired() {
        return true;
    }
}
