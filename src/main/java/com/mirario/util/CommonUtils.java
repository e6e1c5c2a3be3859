package com.mirario.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.mirario.task.SimpleTextWatcher;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class CommonUtils {

	/**
	 * Returns a watcher that cuts digits after the point down to decimalPlaces; a negative count
	 * is treated as 0. With 2, "12.3456" has 4 digits after the point and becomes "12.34".
	 */
	public static TextWatcher decimalLimitWatcher(int decimalPlaces) {
		final int limit = (decimalPlaces < 0 ? 0 : decimalPlaces);
		return new SimpleTextWatcher() {
			public void afterTextChanged(Editable s) {
				String str = s.toString();
				int index = str.indexOf(".");
				// The cut runs only when the point is after the first character, so text like
				// ".123" is left as typed.
				if (index > 0) {
					int length = str.length();
					if (length - index -1 > limit) {
						s.delete(index + limit + 1, str.length());
					}
				}
			}
		};
	}

	/**
	 * Accepts exactly 15 digits, or 17 digits followed by one digit or X/x.
	 */
	public static boolean isIdCard(String text) {
		return text.matches("\\d{15}") || text.matches("\\d{17}([0-9]|X|x)$");
	}
	
	/**
	 * 如果传入的字符串为null，返回空字符串;否则，返回传入的字符串
	 * @param str
	 * @return
	 */
	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}
	
	/**
	 * 将字符串数组通过指定字符串连结
	 * @param glueStr 字符串连结符
	 * @param strArr 字符串数组
	 * @return 返回使用连结符连接后的字符串
	 */
	public static String join(String glueStr, Object[] strArr) {
		// An empty array gives ""; null elements are appended as "null".
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<strArr.length; i++) {
			if (i != 0) {
				sb.append(glueStr);
			}
			sb.append(strArr[i]);
		}
		return sb.toString();
	}
	
	/**
	 * 判断字符串是否为整数或小数
	 * @param text 要检查的字符串
	 * @return 如果为整数或小数，返回true;不符合数字格式则返回false
	 */
	public static boolean isNumeric(String text) {
		Pattern p = Pattern.compile("^(-?\\d+)(\\.\\d+)?$");
		java.util.regex.Matcher m = p.matcher(text);
		return m.matches();
	}
	
	/**
	 * 计算小数点后面的位数点
	 * @param text
	 * @return 返回text小数点后面的位数点
	 */
	public static int decimalPlaces(String text) {
		if (isNumeric(text) == false) {
			throw new IllegalArgumentException(text + "不是整数或小数");
		}
		int dp = 0;
		if (text != null && text.contains(".")) {
			// "3.140" gives 5 - 1 - 1 = 3; trailing zeros are counted.
			dp = text.length() - 1 - text.indexOf(".");
		}
		return dp;
	}
	
	/**
	 * 判断字符串是否为正确的电子邮件格式
	 * 
	 * @param text
	 *            要检查的字符串
	 * @return 如果是邮箱，返回true;如果不符合邮箱格式，则返回false
	 */
	public static boolean isEmail(String text) {
		boolean ret = false;
		// null and "" return false without running the pattern.
		if (!isEmpty(text)) {
			ret = text.matches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");
		}
		return ret;
	}

	/**
	 * 判断是否为手机号码
	 * 
	 * @param text
	 *            要检查的字符串
	 * @return 如果是手机号码，返回true;如果不是手机号码，则返回false
	 */
	public static boolean isPhone(String text) {
		boolean ret = false;
		if (!isEmpty(text)) {
			ret = text.matches("^(1[3-578])\\d{9}$");
		}
		return ret;
	}

	/**
	 * 判断字符串是否为整数
	 * 
	 * @param text
	 *            要检查的字符串
	 * @return 是整数返回true;不是整数返回false
	 */
	public static boolean isInteger(String text) {
		boolean ret = true;
		try {
			Integer.parseInt(text);
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	/**
	 * 判断字符串是否为 null 或者 "" 
	 * <p>
	 * 以下几种情况将返回true:<br>
	 * CommonUtils.isEmpty(null) = true;<br>
	 * CommonUtils.isEmpty("") = true;<br>
	 * CommonUtils.isEmpty(" ") = false;<br>
	 * CommonUtils.isEmpty(" null") = false;<br>
	 * CommonUtils.isEmpty("     ") = false;<br>
	 * @param text
	 *            要检查的字符串
	 * @return 如果字符串为 null 或者 "" 返回 true,否则返回 false
	 */
	public static boolean isEmpty(String text) {
		return (text == null || "".equals(text));
	}
	
	
	/**
	 * 判断字符串是否为 null、""或空白"   "
	 * <p>
	 * 以下几种情况将返回true:<br>
	 * CommonUtils.isEmpty(null) = true;<br>
	 * CommonUtils.isEmpty("") = true;<br>
	 * CommonUtils.isEmpty(" ") = true;<br>
	 * CommonUtils.isEmpty(" null") = false;
	 * @param text
	 *            要检查的字符串
	 * @return 如果字符串为 null 或者 "" 或者为空白 返回 true,否则返回 false
	 */
	public static boolean isBlank(String text) {
		return (text == null || "".equals(text) || "".equals(text.trim()));
	}

	/**
	 * 将日期格式化为年月日时分秒的标准格式yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 * @return 返回date的字符串格式
	 */
	public static String formatDateTime(java.util.Date date) {
		return formatDate(date, "yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 * 将日期格式化为指定的格式
	 * @param date
	 * @param format
	 * @return 返回指定格式化的date字符串格式;如果date为null时返回null
	 */
	public static String formatDate(java.util.Date date, String format) {
		// A new SimpleDateFormat is made per call, since one instance is not safe to share between
		// threads.
		return date == null ? null : new SimpleDateFormat(format).format(date);
	}
	
	/**
	 * @param text
	 * @return 金额格式字符串：若text为空，则返回0.00;否则返回text的金额格式字符串，保留2位小数位
	 */
	public static String formatMoney(BigDecimal text) {
		if (text == null) {
			return "0.00";
		}
		// ROUND_DOWN truncates toward zero: 12.349 gives "12.34" and -1.239 gives "-1.23".
		text = text.setScale(2, BigDecimal.ROUND_DOWN);// 保留2位小数，不四舍五入
		DecimalFormat formater = new DecimalFormat("0.00");
		return formater.format(text.doubleValue());
	}
	
	/**
	 * 利率格式化，保留2位小数，如 8.5 -> "8.50"（同 formatMoney）
	 */
	public static String formatRate(BigDecimal rate) {
		return formatMoney(rate);
	}

	/**
	 * 将BigDecimal转换为千分位金额格式字符串，保留2位小数位
	 * @param amount
	 * @return 金额格式字符串：若amount为空，则返回0.00;否则返回amount的金额格式字符串，保留2位小数位
	 */
	public static String formatMoneyTwoDecimals(BigDecimal amount) {
		return formatMoneyScale(amount, 2);
	}
	
	/**
	 * 将BigDecimal转换为千分位金额格式字符串
	 * @param amount 金额
	 * @param scale 保留小数位
	 * @return 金额格式字符串：若amount为空，则返回按保留小数位补0的0;否则返回amount的金额格式字符串，保留指定的小数位
	 */
	public static String formatMoneyScale(BigDecimal amount, int scale) {
		// Builds the fraction pattern: scale 3 gives "0.000", and scale 0 or less gives "0". This
		// is also the result for a null amount.
		StringBuilder scaleFormat = new StringBuilder("0");
		if (scale > 0) {
			scaleFormat.append(".");
			for (int i=0;i<scale;i++) {
				scaleFormat.append("0");
			}
		}
		if (amount == null) {
			return scaleFormat.toString();
		}
		amount = amount.setScale(scale, BigDecimal.ROUND_DOWN);// 保留指定的小数位，不四舍五入
		// Groups the integer part by three: 1234567.891 at scale 2 gives "1,234,567.89".
		DecimalFormat formater = new DecimalFormat("###,###,###,##" + scaleFormat.toString());
		return formater.format(amount.doubleValue());	
	}
	
	/**
	 * 去除末尾所有的0
	 * @param amount 数字
	 * @return 如果amount保留2位小数后小数部分为0，直接以整数表示;否则返回保留2位小数（不四舍五入）的字符串
	 */
	public static String trimTrailingZeros(BigDecimal amount) {
		if (amount == null) {
			amount = new BigDecimal("0");
		}
		
		// Only a nonzero fraction after truncating to two places keeps them. 12.50 gives
		// "12.50" (-12.50 gives "-12.50"), while 12.009 gives "12".
		BigDecimal newAmount = amount.setScale(2, BigDecimal.ROUND_DOWN);	
		BigDecimal newDecimalValue = newAmount.subtract(new BigDecimal(String.valueOf(newAmount.intValue())));
		
		return newDecimalValue.compareTo(new BigDecimal("0")) != 0 ? newAmount.toString() : amount.setScale(0, BigDecimal.ROUND_DOWN).toString();
	}

	/**
	 * 获取字符串的字节长度,中文为两位
	 * @param text
	 * @return 返回text的字节长度,中文算两位
	 */
	public static int byteLength(String text) {
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			String s1 = text.substring(i, i + 1);
			// Each character in this range counts as 2; every other character counts as 1.
			if (s1.matches("[\u0391-\uFFE5]")) {
				length = length + 2;
			} else {
				length = length + 1;
			}
		}
		return length;
	}

	/**
	 * Removes the entries of one month from amounts keyed by "yyyyMMdd"; yearMonth is "yyyyMM".
	 */
	public static void removeMonthEntries(Map<String, BigDecimal> amounts, String yearMonth) {
		Iterator<String> keys = amounts.keySet().iterator();
		while (keys.hasNext()) {
			if (keys.next().startsWith(yearMonth)) {
				keys.remove();
			}
		}
	}
}
