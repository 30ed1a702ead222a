/*
 * Regex checks for phone and email input. matches requires the whole string to fit, so surrounding
 * spaces fail and null throws.
 */
package com.example.util;

public class FormatUtil {

	/** 11位大陆手机号，以1开头 */
	public static boolean isAvailablePhoneNum(String phone) {
		return phone.matches("1\\d{10}");
	}

	/** 邮箱格式 */
	public static boolean isAvailableEmail(String email) {
		return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
