// Stand-in for the payment service: no payment can be made here, so it answers unpaid.
package lib.pay;

public class BillingClient {

    private static boolean paid;

    public static void setPaidForTest(boolean value) {
        paid = value;
    }

    public static boolean pay() {
        return paid;
    }
}
