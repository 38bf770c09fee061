/*
 * Reduces Korean text to its initial consonants, keeping other characters as they are, and with
 * numberCut stops at the first non-syllable found from the third character on; null or empty input
 * gives "".
 */
package com.ixrario.cinnamon.common.util;

import org.springframework.util.StringUtils;

public class CommonAddressConsonantUtils {
	/**
	 * 한글 문자열중 초성을 구한다.
	 * @param textAddress
	 * @param numberCut
	 * @return
	 */
	public static String getConsonant(String textAddress, Boolean numberCut) {
		StringBuilder sb = new StringBuilder();
		String consonantWord = "";
		String[] choArr = {
				"ㄱ", "ㄱ", "ㄴ", "ㄷ", "ㄷ", "ㄹ", "ㅁ", "ㅂ", "ㅂ", "ㅅ", "ㅅ", 
				"ㅇ", "ㅈ", "ㅈ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ"
		};
		char uniVal = ' ';
		int cho = 0;

		if (!StringUtils.isEmpty(textAddress)) {
			for (int i = 0; i < textAddress.length(); i++) {
				char consonantText = textAddress.charAt(i);

				// 한글 음절 범위(가 ~ 힣)만 초성으로 변환
				if (consonantText >= 0xAC00 && consonantText <= 0xD7A3) {
					uniVal = (char) (consonantText - 0xAC00);
					// A syllable's offset is (initial*21 + vowel)*28 + final, so dividing by 28
					// and then by 21 leaves the initial: for 나 (0xB098), 1176 / 28 = 42 and 42 /
					// 21 = 2, which gives choArr[2] = ㄴ.
					cho = (uniVal / 28) / 21;
					consonantText = choArr[cho].charAt(0);
				} else {
					if (numberCut) {
						if (i > 1) {
							break;
						}
					}
				}

				sb.append(consonantText);
			}

			consonantWord = sb.toString();
		}

		return consonantWord;
	}
}
