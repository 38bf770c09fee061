/*
 * Normalizes an informal address search request and trims its results. removeDongFromBuildName
 * moves a leading known dong name out of the building name, isEtcAndBunjiSame drops an etc value
 * that repeats the bunji, searchEtcToBuild makes the longest etc word combination that has
 * building rows the building name, and makeBlockAptQuery turns the building name into an extra SQL
 * LIKE clause stored as blockApt. These four change the request passed in and return nothing, so
 * callers read the results back from that request. postAddressSearch removes later results that
 * repeat the first row's location number and bunji.
 */
package com.ixrario.cinnamon.common.component.address;

import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressAnalyzeService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressSearchMapper;
import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

@Component
public class CommonAddressSearchComponent {
	@Autowired
	private InformalAddressAnalyzeService informalAddressAnalyzeService;
	
	@Autowired
	private InformalAddressSearchMapper informalAddressSearchMapper;
	
	@Autowired
	private CommonAddressParserComponent commonAddressParserComponent;

	/**
	 * Filters the given list in place and returns that same instance, so the caller's list is
	 * changed too.
	 */
	public List<InformalAddressSearchResult> postAddressSearch(List<InformalAddressSearchResult> addressSearchResultList) {
		refineQueryResultBunjiOrBuild(addressSearchResultList);
		
		return addressSearchResultList;
	}
	
	public void searchEtcToBuild(InformalAddressSearchRequest informalAddressSearchRequest) {
		// Etc의 단어 조합별로 BUILD 건수를 조회하여, 처음 존재하는 조합을 BUILD 조건으로 사용
		String buildGroup = "NotBuildGroup";
		String buildCount = "";
		// Candidates arrive sorted longest first, so the most specific combination with building
		// rows wins; for etc "big red tower", "big%red%tower" is tried before "tower". If no
		// candidate qualifies, the request is left unchanged.
		List<String> etcDataList = listEtcSearchDataTypeB(informalAddressSearchRequest.getEtc());
		for(String e : etcDataList) {
			// 두 글자 이하는 제외
			if(e.length() > 2 && !"buildGroup".equals(buildGroup)) {
				buildCount = informalAddressSearchMapper.readEtcToBuild(e);
				// The mapper returns the count as a string, so zero is compared as the text "0".
				if(!"0".equals(buildCount)) {
					// buildRegType 초기화
					if(!StringUtils.isEmpty(informalAddressSearchRequest.getBuildRegType()))
						informalAddressSearchRequest.setBuildRegType("");
					
					informalAddressSearchRequest.setBuildName(e);
					// Stopping here keeps the first, longest match instead of letting a shorter
					// one overwrite it.
					break;
				}
			}
		}
	}
	
	// 에트크와 번지가 공백을 제외하고 같으면 에트크를 비움
	public void isEtcAndBunjiSame(InformalAddressSearchRequest informalAddressSearchRequest) {
		// Only ASCII spaces are removed before comparing, so etc "12 - 3" and bunji "12-3" count
		// as equal.
		if(informalAddressSearchRequest.getEtc().replaceAll(" ", "").equals(informalAddressSearchRequest.getBunji().replaceAll(" ", ""))) {
			informalAddressSearchRequest.setEtc("");
		}
	}
	
	/** 검색 결과에서 첫 번째 결과와 중복된 LOC_NO, BUNJI를 가진 결과를 제거
	 */
	private List<InformalAddressSearchResult> refineQueryResultBunjiOrBuild(List<InformalAddressSearchResult> addressSearchResultList) {
		// 뒤에서부터 0번째를 제외한 로우를 0번째 로우와 비교
		if (addressSearchResultList.size() > 1) {
			// Walking from the end means remove(i) shifts only indexes already visited; index 0 is
			// the reference row and is never removed.
			for(int i = addressSearchResultList.size()-1; i >= 0; i--) {
				if(i>0) {
					// 0번째 로우의 LOC_NO가 있고, i번째 로우의 LOC_NO가 없거나 0번째와 같으면
					if(addressSearchResultList.get(0).getLocNo() != null && (addressSearchResultList.get(i).getLocNo() == null || addressSearchResultList.get(0).getLocNo().equals(addressSearchResultList.get(i).getLocNo()))) {
						// i번째 로우의 BUNJI가 없거나 0번째와 같으면 리스트에서 삭제
						if(addressSearchResultList.get(i).getBunji() == null || addressSearchResultList.get(i).getBunji().equals(addressSearchResultList.get(0).getBunji())) {
							// Example: if the first row has LOC_NO 100 and BUNJI 12-1, a later row
							// with LOC_NO 100 or null and BUNJI 12-1 or null is dropped, while one
							// with LOC_NO 200 or BUNJI 12-2 stays; if the first row's LOC_NO is
							// null nothing is removed.
							addressSearchResultList.remove(i);
						}
					}
				}
			}
		}
		return addressSearchResultList;
	}
	
	
	
	/**
	* buildRegType에 따라 아파트 단지 명칭의 LIKE 조건을 만들어 blockApt로 설정
	* @param informalAddressSearchRequest
	*/
	public void makeBlockAptQuery(InformalAddressSearchRequest informalAddressSearchRequest) {
		// 단지 대표
        String strRegApt = "(주공|현대|우성|엘에이치|휴먼시아|마을|목동|리버파크){1,}\\s*";
        
		//빈번한 단지
		String strRegBlock = "[0-9A-Za-zⓝ]{1,}\\s*(단지|차){1,}\\s*";
		
		String buildRegType = informalAddressSearchRequest.getBuildRegType();
		String buildName = informalAddressSearchRequest.getBuildName();
		String firstValue = "";
		String secondValue = "";
		String regAptValue = "";
		int firstEndPos = 1;
		StringBuffer sb = new StringBuffer();
		BotCommonMatchPatternData botCommonMatchPatternData = null;
		List<String> blockAptList = new ArrayList<String> ();
	
		// Example, if the helper reports the first match's start and exclusive end offsets: "신림주공
		// 3단지" gives firstValue "신림", regAptValue "주공 " and an empty secondValue, so the list
		// holds "%신림%3단지%" then "%주공 %3단지%".
		if(buildRegType.startsWith("HJHBH")) {
			botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(buildName, strRegApt);
			
			firstValue = buildName.substring(0, botCommonMatchPatternData.getStartPosition());						//대표 명칭 앞 부분
			regAptValue = botCommonMatchPatternData.getPatternText();
			firstEndPos = botCommonMatchPatternData.getEndPosition();
			
			botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(buildName, strRegBlock);

			// secondValue is the text between the end of the brand match and the start of the
			// block match.
			secondValue = buildName.substring(firstEndPos, botCommonMatchPatternData.getStartPosition());			//잔여 부분
			
			// 잔여 부분이 빈칸 또는 아파트 단어일 경우 버림
			if( !( "".equals(secondValue) || "아파트".equals(secondValue))) {
				// Patterns are added from most to least specific, and the final loop keeps only
				// the first, so the fullest available combination is used.
				sb.append("%").append(firstValue).append("%").append(secondValue).append("%").append(botCommonMatchPatternData.getPatternText()).append("%");
				blockAptList.add(sb.toString());
				sb = new StringBuffer();
			}
			if(!"".equals(firstValue)) {
				sb.append("%").append(firstValue).append("%").append(botCommonMatchPatternData.getPatternText()).append("%");
				blockAptList.add(sb.toString());
				sb = new StringBuffer();
			}
			if(!("".equals(secondValue) || "아파트".equals(secondValue))) {
				sb.append("%").append(secondValue).append("%").append(botCommonMatchPatternData.getPatternText()).append("%");
				blockAptList.add(sb.toString());
				sb = new StringBuffer();
			}
			
			sb.append("%").append(regAptValue).append("%").append(botCommonMatchPatternData.getPatternText()).append("%");
			blockAptList.add(sb.toString());
		} else if(buildRegType.startsWith("HBHJH")) {
			// Here the block match supplies the common suffix, and any text before it becomes
			// firstValue.
			botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(buildName, strRegBlock);
			firstValue = buildName.substring(0, botCommonMatchPatternData.getStartPosition());						
			secondValue = botCommonMatchPatternData.getPatternText();
			
			if(!"".equals(firstValue)) {
				sb.append("%").append(firstValue).append("%").append(secondValue).append("%");
				blockAptList.add(sb.toString());
				sb = new StringBuffer();
			}
			
			// The brand match is looked up separately and paired with the block text; this pattern
			// is always added.
			botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(buildName, strRegApt);
			sb.append("%").append(botCommonMatchPatternData.getPatternText()).append("%").append(secondValue).append("%");
			blockAptList.add(sb.toString());
		} else if(buildRegType.startsWith("HBH")) {
			botCommonMatchPatternData = CommonStringUtils.getByMatchPositionInfo(buildName, strRegBlock);

			if(!StringUtils.isEmpty(botCommonMatchPatternData.getStartPosition())) {
				firstValue = buildName.substring(0, botCommonMatchPatternData.getStartPosition());						
				sb.append("%").append(firstValue).append("%").append(botCommonMatchPatternData.getPatternText()).append("%");
			}
			blockAptList.add(sb.toString());
		}
		
		sb = new StringBuffer();
		// 첫 번째 조건만 사용
		for(String blockApt : blockAptList) {
			// Quotes are doubled to keep a valid SQL string literal. When no pattern was built,
			// for example when buildRegType matches none of the prefixes, blockApt becomes an
			// empty string.
			sb.append(" or Y.BUILD_NAME LIKE '").append(blockApt.replace("'", "''")).append("'");
			break;
		}
		informalAddressSearchRequest.setBlockApt(sb.toString());
	}
	
	/**
	* 에트크 단어를 기준으로 새로운 에트크 리스트 반환 함수  tpBbuild
	*/
	public List<String> listEtcSearchDataTypeB(String etc) {
		// An etc with at most one non-space character yields an empty list.
		List<String> eList = new ArrayList<> ();
		
		/* 공백을 제외한 에트크 길이가 1보다 클 때 */
		if(etc.replaceAll(" ", "").length() > 1) {
			/* 에트크에 띄어쓰기가 있는 경우 */
			if(etc.indexOf(" ") > -1) {
				// 에트크를 공백을 기준으로 스플릿한 초기 리스트
				List<String> tmpList = new ArrayList<String>(Arrays.asList(etc.split(" ")));
				
				// 에트크 워드가 길이가 1보다 크고, 숫자만으로 이루어지지 않은 것을 eList에 저장함.
				for(int i = 0; i < tmpList.size(); i++) {
					// Single words qualify when longer than one character, not all digits and not
					// yet listed; "big 12 red a tower" keeps "big", "red" and "tower".
					if(!eList.contains(tmpList.get(i)) && tmpList.get(i).length() > 1 && !"".equals(tmpList.get(i).replaceAll("[0-9]", ""))) {
						eList.add(tmpList.get(i));
					}
				}
				
				// % 을 기준으로 단어를 리스트에서 마지막 워드부터 하나씩 삭제 하면서 처리.
				StringBuffer sb = null;
				// Each pass joins the remaining qualifying words with % and then drops the last
				// word; for "big red tower" the passes give "big%red%tower", "big%red", then
				// "big", which is already listed.
				for(int idx = tmpList.size()-1; idx >= 0; idx--) {
					sb = new StringBuffer();
					for(String tmp : tmpList) {
						// 길이가 1이 아니고, 모든 글자가 숫자로 이루어져 있지 않은 것만 사용
						if(!(tmp.length() == 1)&& !"".equals(tmp.replaceAll("[0-9]", ""))) {
							sb.append(tmp).append("%");
						}
					}
					// 길이가 1보다 크고, 이전에 입력되지 않은것만 추가함
					if(sb.toString().length() > 1 && !eList.contains(sb.toString().substring(0, sb.toString().length()-1))) {
						eList.add(sb.toString().substring(0, sb.toString().length()-1));
					}
					// Removing at idx is the current last element, since the list shrinks by one
					// as idx falls by one.
					tmpList.remove(idx);
				}
				
			} else {
				// Without spaces the whole etc becomes one candidate, with no digit or length
				// filter.
				eList.add(etc);
			}
			
			// 에트크에서 모든 공백을 제거하고 글자 사이에 %를 넣은 형식
			String lastEtc = "";
			// An empty regex matches before each character and at the end, giving "%b%i%g%...%r%";
			// the substring strips the outer % to leave "b%i%g%r%e%d%t%o%w%e%r".
			lastEtc = etc.replaceAll(" ", "").replaceAll("", "%");
			lastEtc = lastEtc.substring(1, lastEtc.length()-1);
			eList.add(lastEtc);
			
			// string 길이가 긴것 순으로 처리
			Collections.sort(eList, new Comparator<String> () {
				@Override
				public int compare(String o1, String o2) {
					// Longer strings sort first and the stable sort keeps insertion order on ties:
					// "b%i%g%r%e%d%t%o%w%e%r", "big%red%tower", "big%red", "tower", "big", "red".
					int ol1 = o1.length();
					int ol2 = o2.length();
					if(ol1 > ol2) {
						return -1;
					} else if(ol1 < ol2) {
						return 1;
					}
					return 0;
				}
			});
		}
		return eList;
	}
	
	// BUILD_NAME 앞에 붙은 동 명칭을 확인하여 BUILD_NAME에서 제거하고 동으로 설정
	public void removeDongFromBuildName(InformalAddressSearchRequest informalAddressSearchRequest) {
		String bBuild = informalAddressSearchRequest.getBuildName();	
		String aBuild;
		// Runs only when no dong, ypmyun or ri name is set, and the building name is over four
		// characters, starts with one to three Hangul syllables plus 동 followed by more text, and
		// is not just that plus 아파트, with an optional % between them.
		if(StringUtils.isEmpty(informalAddressSearchRequest.getDongRawName()) && StringUtils.isEmpty(informalAddressSearchRequest.getYpmyunName())
		 && StringUtils.isEmpty(informalAddressSearchRequest.getRiName()) && (bBuild.length()) > 4 &&
		 bBuild.matches("[가-힣]{1,3}동.+") && !bBuild.matches("[가-힣]{1,3}동\\%{0,1}아파트")) {
			// Example: for "역삼동래미안" the greedy class backs off so the literal 동 can match, giving
			// estDong "역삼동" and aBuild "래미안".
			Pattern pattern = Pattern.compile("^[가-힣]{1,3}동");
			Matcher match = pattern.matcher(bBuild);
			if(match.find()) {
				String estDong = match.group();
				aBuild = bBuild.replaceFirst(estDong, "");
				// The request changes only when the candidate is a known raw name.
				if(informalAddressAnalyzeService.readRawNameCnt(estDong) > 0) {
					// When a road name is already set, the candidate goes to DDongRawName instead
					// of the dong fields.
					if(StringUtils.isEmpty(informalAddressSearchRequest.getDoroName())) {
						informalAddressSearchRequest.setDongRawName(estDong);
						informalAddressSearchRequest.setDongRawNameJe(commonAddressParserComponent.setDongRawNameJe(estDong));
					} else {
						informalAddressSearchRequest.setDDongRawName(estDong);
					}
					informalAddressSearchRequest.setBuildName(aBuild);
				}
			}
		}
	}
}
