package com.ixrario.cinnamon.share.types.common;

/**
 * Chooses the nearest past or future date relative to today, or either.
 */
public enum FindDatePointType {
	PAST,		// 현재 날짜 에서 가장 가까운 과거 날짜로 세팅
	FUTURE,		// 현재 날짜 에서 가장 가까운 미래 날짜로 세팅
	NONE,		// 아무날짜나 상관 없음
}
