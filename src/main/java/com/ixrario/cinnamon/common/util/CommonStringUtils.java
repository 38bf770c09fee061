/*
 * Small string helpers with no shared state: a random hex id, fixed-length text chunks, and the
 * first regex match in a statement with its offsets.
 */
package com.ixrario.cinnamon.common.util;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;

import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonStringUtils {
	
	public static String generateId() {
		// Removing the four hyphens from the 36-character UUID form leaves 32 hex characters.
		return UUID.randomUUID().toString().replaceAll("-", "");
	}

	/**
	 * 영문, 영문사용할때  지정된 길이 넘는경우 개행처리
	 * @param targetString
	 * @param maxLength
	 * @return
	 */
	public static List<String> splitLinebyLength(String targetString, int maxLength){
		// Cuts every maxLength characters regardless of words, so "abcdefg" with 3 gives abc, def,
		// g; Guava rejects a maxLength below 1.
		String[] tokens = Iterables.toArray(Splitter.fixedLength(maxLength).split(targetString), String.class);
		return Lists.newArrayList(tokens);
	}

	/**
	 * 후보정 포맷중 주어진 텍스트사이의 위치정보 추출
	 * @param pTalkStatement
	 * @param pFormat
	 * @return
	 */
	public static BotCommonMatchPatternData getByMatchPositionInfo(String pTalkStatement, String pFormat) {
		// Returned with unset fields when nothing matches, rather than null.
		BotCommonMatchPatternData botCommonMatchPatternData = new BotCommonMatchPatternData();
		Pattern pattern = Pattern.compile(pFormat);

		Matcher match = pattern.matcher(pTalkStatement);
		if (match.find()){
			// Only the first match is kept; endPosition is exclusive, one past its last character.
			botCommonMatchPatternData = BotCommonMatchPatternData.builder()
					.patternText(match.group())
					.startPosition(match.start())
					.endPosition(match.end())
					.build();
		}

		return botCommonMatchPatternData;
	}
}
