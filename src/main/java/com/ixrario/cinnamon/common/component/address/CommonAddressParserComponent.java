/*
 * Splits a free-form Korean address sentence into a province or metropolitan-city name (sido), a
 * city/county and district (sigungu), and the text that is left over, and returns them in an
 * InformalAddressPatternData. replaceStatementWithMemory runs the steps in order: startsWithSido
 * gates the sido lookup, the sido is expanded to its full official form through changeFullNameSido
 * and shortDoMakeFullDo, convertGu normalises district spellings, and then city/county and
 * district names are matched against lists from the injected cache service. Each cut shortens
 * workText, so every later match runs only on the text after the earlier one. The other public
 * methods work on parts of a result: they classify a trailing place word, pick road or dong for
 * three ambiguous names, and insert "제" before a number.
 */
package com.ixrario.cinnamon.common.component.address;

import com.ixrario.cinnamon.common.util.CommonAddressUtils;
import com.ixrario.cinnamon.common.util.CommonNumberUtils;
import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressCacheService;
import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressPatternData;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class CommonAddressParserComponent {

	private static final Logger log = LoggerFactory.getLogger(CommonAddressParserComponent.class);

	@Autowired
	private InformalAddressCacheService informalAddressCacheService;

	@Autowired
	private CommonAddressPatternComponent commonAddressPatternComponent;

	/**
	 * Short metropolitan-city names. changeFullNameSido matches the whole input against these and
	 * expands it through fullMajorSis by prefix, not by list position.
	 */
	private static final List<String> shortMajorSis =
			Arrays.asList("서울", "부산", "인천", "대구", "대전", "광주", "울산", "세종");
	private static final List<String> fullMajorSis =
			Arrays.asList("서울특별시", "부산광역시", "인천광역시", "대구광역시",
					"대전광역시", "광주광역시", "울산광역시", "세종특별자치시");
	/**
	 * Short province names. Two-letter forms such as "경남" are the first and third characters of
	 * the full name in fullNameDos, and shortDoMakeFullDo relies on that.
	 */
	private static final List<String> shortNameDos =
			Arrays.asList("경기", "경남", "경북", "충남", "전남", "전북", "충북", "강원", "제주");
	private static final List<String> fullNameDos =
			Arrays.asList("경기도", "경상남도", "경상북도", "충청남도",
					"전라남도", "전라북도", "충청북도", "강원도", "제주특별자치도");
	/**
	 * Names that can be either a road name or a dong name. getDoroDongRiType marks them DORO_RAW
	 * and modifyQuessDoroRaw settles them.
	 */
	private static final String[] arrRawRos =
			{"세종로", "남성로", "시장북로"};
	/**
	 * Regexes for road names ending in "거리". Each must match the whole name, and `\s*` allows
	 * spacing variants such as "먹자 거리".
	 */
	private static final String[] arrDoroGuris =
			{"가구\\s*거리", "만남의\\s*거리", "새즈믄\\s*해\\s*거리", "먹자\\s*거리",
					"문화의\\s*거리", "시계\\s*탑\\s*거리", "젊음의\\s*[1-3삼ⓝ]{0,3}\\s*거리"};

	/**
	 * The input must equal one short name exactly, for example "부산", which becomes "부산광역시". Any
	 * other input, such as "경남" or "부산시", goes to shortDoMakeFullDo.
	 */
	public String changeFullNameSido(String p_txt) {
		// 서울, 부산, 인천, 대구, 대전, 광주, 울산, 세종
		// 특별시,  광역시, 특별자치시
		if (p_txt.matches(CommonAddressUtils.convertArrayToString(shortMajorSis, "|"))) {
			for (String fullSi : fullMajorSis) {
				if (fullSi.startsWith(p_txt)) {
					p_txt = fullSi;
					break;
				}
			}
		} else {
			p_txt = shortDoMakeFullDo(p_txt);
		}
		return p_txt;
	}

	/**
	 *  "경기", "경남", "경북", "충남", "전남", "전북", "충북", "강원", "제주"
	 *  p_keyword : 도줄임말 keyword
	 *
	 * @return String
	 */
	public String shortDoMakeFullDo(String p_keyword) {
		// "특별자치도" is removed first, so "제주특별자치도" and "제주" both reduce to "제주" and expand the same
		// way. Input that matches no province comes back with that suffix still removed.
		boolean contFlag = false;
		p_keyword = p_keyword.replaceAll("특별자치도", "");
		for(String shortDo : shortNameDos) {
			if (p_keyword.matches(shortDo) || p_keyword.matches(shortDo+"(특별자치도|도)") ) {
				for(String fullDo : fullNameDos) {
					// Example: for "경남", "경기도" fails both tests ("경"+"도" ≠ "경남"), and "경상남도"
					// passes by "경"+"남". Prefix matches cover "경기도", "강원도" and "제주특별자치도".
					if(fullDo.startsWith(shortDo) || shortDo.equals(fullDo.substring(0, 1) + fullDo.substring(2, 3))) {
						// "경남도" first becomes "경상남도도", and the "도도" collapse turns it back into
						// "경상남도".
						p_keyword = p_keyword.replaceFirst(shortDo, fullDo).replaceAll("도도", "도");
						contFlag = true;
						break;
					}
				}
			}
			
			if (contFlag) {
				break;
			}
		}
		
		return p_keyword;
	}

	/**
	 * "시도", "시군구", "구" 뽑아내기
	 */
	public InformalAddressPatternData replaceStatementWithMemory(String p_stmt) {
		// All four parts start empty, and empty means "not found". The result builder receives
		// them unchanged, so callers see "" rather than null.
		String workText = p_stmt.trim();
		String strGu = "";
		String strSigun = "";
		String strSigungu = "";
		String strFullSido = "";

		// 문자열이 시도로 시작하는지 확인
		if (this.startsWithSido(workText)) {
			// The cut length after the sido. It stays -1 unless a sido is accepted, and it is only
			// used in that branch.
			int findPosition = -1;// 시도줄임말의 단어수는 2개
			String strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listSido(), "|");
			BotCommonMatchPatternData botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(workText, strTmp);
			if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())) {
				// A two-character match that starts after more than two characters of text is
				// ignored. This keeps a short name such as "대구" inside a later word from being
				// read as the sido.
				if (botCommonMatchPatternData.getPatternText().length() == 2 
						&& 
						botCommonMatchPatternData.getStartPosition() > botCommonMatchPatternData.getPatternText().length() ) {
					log.debug("workText >>> " + workText);
					log.debug("SIDO 처리 안 할 TEXT >>> " + botCommonMatchPatternData.getPatternText());
				} else {
					// botCommonMatchPatternData.getStartPoistion() > 2 인 경우 앞에 "새"같은 글자가 있으면 처리 못하도록
					if (botCommonMatchPatternData.getStartPosition() > 2 
							&& 
					commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.MAJOR_SIDO.getValue(), 
							workText.substring(0, botCommonMatchPatternData.getStartPosition())) ) {
						
					} else {
						// An empty if-branch above means "do nothing". When chcekBeforeFactor
						// accepts what comes before the match, the sido is skipped and strFullSido
						// stays empty.
						String strSido = botCommonMatchPatternData.getPatternText();
						// Full official forms such as "부산광역시", "경상남도" or "경기도" are kept as they
						// are and cut by their own length.
						if (strSido.matches("[가-힣]{2,2}\\s*(광역|특별자치|특별)(시|도)|[가-힣]{2,2}(남도|북도)|(강원|경기)도")) {
							findPosition = strSido.length();
							strFullSido = strSido;
						} else {
							// Short forms: with a trailing 시 or 도, as in "부산시", cut 3 characters,
							// otherwise 2. The full name comes from the first two characters only.
							if ("시".equals(strSido.substring(strSido.length() - 1)) || "도" .equals(strSido.substring(strSido.length() - 1))) {
								findPosition = 3;
							} else {
								findPosition = 2;
							}
							strFullSido = changeFullNameSido(strSido.substring(0, 2)); // 서울, 부산, 인천, 광주 예외처리 하고 제주는 제주특별자치도로
						}
						
						// 공백을 뺀 문자열에 전체 시도명이 있으면 앞의 공백을 하나씩 지우며 전체 시도명을 잘라냄
						if (workText.replaceAll(" ", "").contains(strFullSido) && !strSido.equals(strFullSido)) {
							// Example: "부산 광역시 해운대구" matched as "부산". The first space is removed,
							// "부산광역시 해운대구" now starts with "부산광역시", and workText becomes "해운대구".
							// If no removal produces that prefix, workText is left unchanged.
							int spaceCnt = (workText.length() - workText.replaceAll(" ", "").length());
							String tmp = workText;
							for (int i = 0; i < spaceCnt; i++) {
								tmp = tmp.replaceFirst(" ", "");
								if (tmp.startsWith(strFullSido)) {
									workText = tmp.replaceFirst(strFullSido, "").trim();
									break;
								}
							}
						} else {
							// The cut counts from the first occurrence of the matched name, not
							// from the match position reported by getByMatchPositionInfo.
							workText = workText.substring(workText.indexOf(strSido) + findPosition).trim();
						}
					}
				}
			}
		}
		// Spelling is normalised before the city/county lookup, so that "부천시 원미구" is already
		// reduced to "부천시" and "부산 진구" is already "부산진구".
		workText = convertGu(workText, strFullSido);
		// 시도 이후로 시/군/구 찾기
		
		// 시 "부천시" 같은 것도 따로 뽑아내기
		String strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listSigun(), "|");
		BotCommonMatchPatternData botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(workText, strTmp);
		
		if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())) {
			if (botCommonMatchPatternData.getStartPosition() > 2 
					&& 
			commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.SIGUN.getValue(), 
					workText.substring(0, botCommonMatchPatternData.getStartPosition())) ) {
				
			} else {
				strSigun = botCommonMatchPatternData.getPatternText();
				// The text after the city/county is not trimmed, so the district lookup below sees
				// any leading space.
				workText = workText.substring(workText.indexOf(strSigun) + strSigun.length());
			}
		}
		
		// 구 뽑아내기(시, 도 다 지운 후)
		// 0. 구 앞에 시의 이름 - ex)성남시 분당구
		String strGuInSido = "경기도|경상남도|경상북도|전라북도|충청남도|충청북도|광주광역시|대구광역시|대전광역시|부산광역시|서울특별시|울산광역시|인천광역시";
		// City/county names that have districts under them. They are checked with contains, so
		// they act as substring lists. A city/county not listed here, such as "부천시", blocks
		// district extraction.
		String strGuInSigun = "고양시|성남시|수원시|안산시|안양시|용인시|창원시|포항시|전주시|천안시|청주시";
		// 모든 구를 | 로 이어 패턴으로 만들기
		strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listGuList(), "|");
		
		botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(workText, strTmp);
		
		// A district is taken only when the sido, if any, is one listed in strGuInSido, and the
		// city/county, if any, is in strGuInSigun. For example, a "세종특별자치시" sido never yields a
		// district. All four branches apply the same chcekBeforeFactor guard when the match starts
		// after index 2.
		if (!"".equals(strFullSido)) {
			if (strGuInSido.contains(strFullSido)) {
				if (!"".equals(strSigun)) {
					if (strGuInSigun.contains(strSigun)) {
						if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())) {
							if (botCommonMatchPatternData.getStartPosition() > 2 
									&& 
							commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(), 
									workText.substring(0, botCommonMatchPatternData.getStartPosition())) ) {
								
							} else {
								strGu = botCommonMatchPatternData.getPatternText();
								workText = workText.substring(workText.indexOf(strGu) + strGu.length());
							}
						}
					}
				} else {
					if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())) {
						if (botCommonMatchPatternData.getStartPosition() > 2 
								&& 
						commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(), 
								workText.substring(0, botCommonMatchPatternData.getStartPosition())) ) {
							
						} else {
							strGu = botCommonMatchPatternData.getPatternText();
							workText = workText.substring(workText.indexOf(strGu) + strGu.length());
						}
					}
				}
			}
			
		} else {
			if (!"".equals(strSigun)) {
				if (strGuInSigun.contains(strSigun)) {
					if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())) {
						if (botCommonMatchPatternData.getStartPosition() > 2 
								&& 
						commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(), 
								workText.substring(0, botCommonMatchPatternData.getStartPosition())) ) {
							
						} else {
							strGu = botCommonMatchPatternData.getPatternText();
							workText = workText.substring(workText.indexOf(strGu) + strGu.length());
						}
					}
				}
			} else { // strFullSido, strSigun 모두 없는 경우
				if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())) {
					if (botCommonMatchPatternData.getStartPosition() > 2 
							&& 
					commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(), 
							workText.substring(0, botCommonMatchPatternData.getStartPosition())) ) {
						
					} else {
						strGu = botCommonMatchPatternData.getPatternText();
						workText = workText.substring(workText.indexOf(strGu) + strGu.length());
					}
				}
			}
		}
		
		// Example: "성남시" and "분당구" combine into "성남시 분당구". If only one of them was found, that one
		// is used alone.
		if (!"".equals(strSigun) && !"".equals(strGu)) 
			strSigungu = strSigun + " " + strGu;
		else if(!"".equals(strSigun))
			strSigungu = strSigun;
		else if(!"".equals(strGu))
			strSigungu = strGu;

		InformalAddressPatternData informalAddressPatternData =
				InformalAddressPatternData.builder().orgTalkStmt(p_stmt).sidoName(strFullSido).sigunguName(strSigungu).nextWorkTxt(workText).build();
		return informalAddressPatternData;
	}

	/**
	 * Returns true for any text that does not start, ignoring spaces, with one of the listed
	 * names, or with a 세종-word from the cache. Whether a sido is really present is decided later
	 * by the caller's pattern lookup.
	 */
	public boolean startsWithSido(String workTxt) {
		boolean sidoFlag = false;
		workTxt = workTxt.replaceAll(" ", "");
		// 시도명으로 시작하지만 시도가 아닌 명칭은 제외
		if(!(workTxt.startsWith("제주시") || workTxt.startsWith("해운대구")
				|| workTxt.startsWith("부산진구") || workTxt.startsWith("경남아너스빌") || workTxt.startsWith("대구면")
				||workTxt.startsWith("경기대로") || workTxt.startsWith("동대구로") || workTxt.startsWith("서대구로")
				||workTxt.startsWith("석전남") || workTxt.startsWith("동대전로")|| workTxt.startsWith("부산대학로")
				|| workTxt.startsWith("서울대학로") || workTxt.startsWith("부산중앙로") || workTxt.startsWith("남세종로")
				|| workTxt.startsWith("서울시립대로") || workTxt.startsWith("대전로") || workTxt.startsWith("인천타워대로"))) {
			sidoFlag = true;
			// A leading "세종" that is not "세종시" or "세종특별자치시" is checked against the cached words
			// that begin with 세종. A prefix match means the text is not the city.
			if (workTxt.startsWith("세종") && !workTxt.startsWith("세종시") && !workTxt.startsWith("세종특별자치시")) {
				// 세종특별자치시 외에 세종으로 시작하는 명사 조회 후 반환되면 시도 찾지 않음
				List<String> listStartSejong = informalAddressCacheService.listStartSejong();
				for( String startSejong : listStartSejong) {
					if(workTxt.startsWith(startSejong)) {
						sidoFlag = false;
						break;
					}
				}
			}
		} 
		
		return sidoFlag;
	}

	/**
	 * Chooses a type from the ending of the trimmed name and returns "" for any other ending. The
	 * input must be non-empty after trimming. A one-character name not ending in 동, 가 or 길 reaches
	 * the two-character substring and throws.
	 */
	public String getDoroDongRiType(String pDdrName) {
		
		String imsiDdrName = pDdrName.trim();
		String strType = "";
		
		if ("동".equals(imsiDdrName.substring(imsiDdrName.length()-1)) 
				|| "가".equals(imsiDdrName.substring(imsiDdrName.length()-1))) {
			strType = AddressAnalyzeType.DONGRAW_NAME.getValue();
		} else if ("길".equals(imsiDdrName.substring(imsiDdrName.length()-1)) 
				|| "고개".equals(imsiDdrName.substring(imsiDdrName.length()-2))) {
			strType = AddressAnalyzeType.DORO_NAME.getValue();
		} else if ("거리".equals(imsiDdrName.substring(imsiDdrName.length()-2))) {
			// "거리" is tested before the "리" branch. Otherwise every street name ending in 거리 would
			// be classified as RI_NAME.
			boolean isFind = false;
			for(String strDoroGuri : arrDoroGuris) {
				if (imsiDdrName.matches(strDoroGuri)) {
					isFind = true;
					break;
				}
			}
			if (isFind) {
				strType = AddressAnalyzeType.DORO_NAME.getValue();
			} else {
				strType = AddressAnalyzeType.RI_NAME.getValue();
			}
		} else if ("리".equals(imsiDdrName.substring(imsiDdrName.length()-1))) {
			strType = AddressAnalyzeType.RI_NAME.getValue();
		} else if ("로".equals(imsiDdrName.substring(imsiDdrName.length()-1))) {
			// Only an exact match with arrRawRos counts as ambiguous. Longer names ending in 로 are
			// plain road names.
			boolean isFind = false;
			for(String strRawRo : arrRawRos) {
				if (strRawRo.equals(imsiDdrName.trim())) {
					isFind = true;
					break;
				}
			}
			if (isFind) {
				strType = AddressAnalyzeType.DORO_RAW.getValue();
			} else {
				strType = AddressAnalyzeType.DORO_NAME.getValue();
			}
		}
		
		return strType;
	}

	/**
	 * 도로명/동명이 모두 될 수 있는 이름(세종로, 남성로, 시장북로)을 앞의 문장을 보고 도로명 또는 동명으로 구분
	 * @param informalAddressPatternData
	 */
	public void modifyQuessDoroRaw(InformalAddressPatternData informalAddressPatternData) {

		// Runs only after doroRaw was set. The text before the first occurrence of the name
		// decides the outcome, and the value is always cleared.
		if (!StringUtils.isEmpty(informalAddressPatternData.getDoroRaw())) {
			String strBefore;
			// The loop does not stop at a hit. If several ambiguous names appear, the last one in
			// array order sets the final type.
			for (String strRaw : arrRawRos) {
				if (informalAddressPatternData.getOrgTalkStmt().contains(strRaw)) {
					strBefore = informalAddressPatternData.getOrgTalkStmt().substring(0
							, informalAddressPatternData.getOrgTalkStmt().indexOf(strRaw));
					// Example: for "서울 종로구 세종로", the text before the name contains "서울", so the
					// name is stored as a dong. Without such context, "세종로" is stored as a road.
					if ("세종로".equals(strRaw)) {
						informalAddressPatternData.setDoroRaw("");
						if (strBefore.contains("서울") || strBefore.contains("종로")) {
							informalAddressPatternData.setDongRawName(strRaw);
							informalAddressPatternData.setStrType(AddressAnalyzeType.DONGRAW_NAME.getValue());
						} else {
							informalAddressPatternData.setDoroName(strRaw);
							informalAddressPatternData.setStrType(AddressAnalyzeType.DORO_NAME.getValue());
						}
					} else if ("남성로".equals(strRaw) || "시장북로".equals(strRaw)) {
						informalAddressPatternData.setDoroRaw("");
						if (strBefore.contains("대구") || strBefore.contains("중구")) {
							informalAddressPatternData.setDongRawName(strRaw);
							informalAddressPatternData.setStrType(AddressAnalyzeType.DONGRAW_NAME.getValue());
						} else {
							// Without a "대구" or "중구" context, "시장북로" is still stored as a dong,
							// while "남성로" becomes a road.
							if ("시장북로".equals(strRaw)) {
								informalAddressPatternData.setDongRawName(strRaw);
								informalAddressPatternData.setStrType(AddressAnalyzeType.DONGRAW_NAME.getValue());
							} else {
								informalAddressPatternData.setDoroName(strRaw);
								informalAddressPatternData.setStrType(AddressAnalyzeType.DORO_NAME.getValue());
							}
						}
					} else {
						informalAddressPatternData.setDoroRaw("");
						informalAddressPatternData.setDongRawName(strRaw);
						informalAddressPatternData.setStrType(AddressAnalyzeType.DORO_NAME.getValue());
					}
				}
			}
		} 
	}

	/**
	 * 동 이름의 숫자 앞에 "제" 붙이기 
	 * @param rawName
	 * @return
	 */
	public String setDongRawNameJe(String rawName) {
		String jeRawName = "";
		
		// Example: a name with its first digit at index 2, such as "역삼1동", becomes "역삼제1동". Any
		// result not above zero, including a number at the very start, gives an empty string.
		int resultNum = CommonNumberUtils.getArabiaNumStartPos(rawName);
		if(resultNum > 0 ) {
			jeRawName = rawName.substring(0, resultNum).concat("제").concat(rawName.substring(resultNum));
		}
		return jeRawName;
	}
	
	/**
	 * 구 이름 표기 보정
	 * 
	 * @param workText
	 * @param strFullSido
	 * @return
	 */
	public String convertGu(String workText, String strFullSido) {
		// 부산진구 시도가 부산이다
		if (workText.replaceAll(" ", "").startsWith("부산진구")
				|| (strFullSido.equals("부산광역시") && workText.contains("진구"))) {
			// "부산 진구" is collapsed into "부산진구". A bare leading "진구" gets the "부산" prefix, but only
			// when the first condition above holds.
			workText = workText.replaceAll("부산\\s+진구", "부산진구");
			if ("진구".equals(workText.trim().substring(0, 2))) {
				workText = workText.replaceFirst("진구", "부산진구");
			}
		}
		// For a Bucheon district, the district is dropped and only "부천시" is kept. Because "부천시" is
		// not in strGuInSigun, no district is extracted for it later.
		if (workText.replaceAll(" ", "").startsWith("부천시원미구") || 
			workText.replaceAll(" ", "").startsWith("부천시소사구") || 
			workText.replaceAll(" ", "").startsWith("부천시오정구")) {
			if (workText.replaceAll(" ", "").contains("부천시원미구")) {
				workText = workText.replaceAll("부천시\\s*원미구", "부천시");
			} else if (workText.replaceAll(" ", "").contains("부천시소사구")) {
				workText = workText.replaceAll("부천시\\s*소사구", "부천시");
			} else if (workText.replaceAll(" ", "").contains("부천시오정구")) {
				workText = workText.replaceAll("부천시\\s*오정구", "부천시");
			}
		}
		
		// Only the first of these space-split district names found in the chain is joined. For
		// example, "일산 서구" becomes "일산서구" so that it can match the district list.
		if (workText.indexOf("마산 합포구") > -1) { // 마산합포구
			workText = workText.replaceAll("마산 합포구", "마산합포구");
		} else if (workText.indexOf("마산 회원구") > -1) { // 마산회원구
			workText = workText.replaceAll("마산 회원구", "마산회원구");
		} else if (workText.indexOf("일산 서구") > -1) { // 일산서구
			workText = workText.replaceAll("일산 서구", "일산서구");
		} else if (workText.indexOf("일산 동구") > -1) { // 일산동구
			workText = workText.replaceAll("일산 동구", "일산동구");
		}
		
		// 인천 남구는 미추홀구로 변환
		if (strFullSido.equals("인천광역시") && workText.replaceAll(" ", "").contains("남구") 
				&& 
				"남구".equals(workText.trim().substring(0, 2))) {
			// Under "인천광역시", text that begins with "남구" is renamed "미추홀구". The contains check
			// above ensures the trimmed text has at least two characters.
			workText = workText.replaceFirst("남구", "미추홀구");
		}

		return workText;
	}
}
