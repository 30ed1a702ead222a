/*
 * Holds the merchant partner and seller identifiers and an RSA private and public key as string
 * constants in a final class with only static fields.
 */
package com.example.alipay;

/**
 * 商户PID;商户收款账号;商户私钥
 */
public final class Keys {
	public static final String DEFAULT_PARTNER = "YOUR_PARTNER_ID";
	public static final String DEFAULT_SELLER = "YOUR_SELLER_ID";
	public static final String PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	public static final String PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3LabsYUPRiciZEq8450aWfNOhytISWEawo4coUhhjJcbZWioNs24GkACOx+At8CdUDI6ZI/6QBG/tiD7rF3UamveN4XWI1sBIUpCr1A4ozNb5pprHpID1MmsN9kj4LK0C1kDq4Dh5If4HyTjPzJb9Y1TGC/GAyHtY80pYnmv0jwIDAQAB";
}
