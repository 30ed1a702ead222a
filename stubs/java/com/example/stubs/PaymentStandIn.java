/*
 * Stand-in for the billing service behind com.example.alipay.Keys, which cannot be reached here.
 * It takes no money and answers unpaid; only a test may make it answer paid.
 */
package com.example.stubs;

public class PaymentStandIn {
	private static boolean paid = false;

	/** Returns whether the order was paid: false unless a test has called setPaidForTest(true). */
	public static boolean pay(String partner, String seller, String privateKey, String orderNumber,
			String subject, int totalPrice) {
		return paid;
	}

	public static void setPaidForTest(boolean paidForTest) {
		paid = paidForTest;
	}
}
