/*
 * Resolves an already-parsed informal address into matching address records by running chains of
 * mapper queries, where each later query runs only when the ones before it found nothing. Both
 * public entry points first normalize the analyze object in postTextAddressSearch. That step looks
 * up candidate name lists, drops name parts that match nothing and stores everything in a
 * per-request parameter map; the detailed entry also records whether the sigungu is ambiguous. The
 * map holds a reference to the analyze object under "data", so the temporary set-to-null and
 * restore steps in the helpers change what later queries receive. The branch taken depends on
 * whether the result type is "B" and on which name fields are filled, which the small predicates
 * at the end test.
 */
package com.ixrario.cinnamon.core.api.informal.address.service.impl;

import com.ixrario.cinnamon.common.component.address.CommonTextAddressParserComponent;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalTextAddressSearchService;
import com.ixrario.cinnamon.share.mapper.informal.InformalTextAddressSearchMapper;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressSearchData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressSearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 비정형주소검색 서비스
 */
@Service
public class InformalTextAddressSearchServiceImpl implements InformalTextAddressSearchService {

	@Autowired
	private CommonTextAddressParserComponent commonTextAddressParserComponent;

	/**
	 * Every database lookup in this class goes through this mapper: the name-list lookups take the
	 * analyze object, and the address searches take the shared parameter map.
	 */
	@Autowired
	private InformalTextAddressSearchMapper informalTextAddressSearchMapper;

	@Override
	public InformalTextAddressSearchResponse processTextAddressSearch(
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// The two checks below fill this map, and every query of this request then shares it; it
		// is created on each call, so nothing carries over between requests.
		Map<String, Object> map = new HashMap<String, Object>();

		// 중복 시구 점검
		duplicatedSigungu(map, informalTextAddressAnalyzeData);

		// 후처리생 데이터 점검
		postTextAddressSearch(map, informalTextAddressAnalyzeData);

		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = new ArrayList<InformalTextAddressSearchData>();

		// doSearch is tested after postTextAddressSearch because that step may have set unmatched
		// name parts to null; if every part is now empty, no query runs and the response carries
		// an empty list.
		if (doSearch(informalTextAddressAnalyzeData)) {
			// 상세 주소 검색 수행
			listInformalTextAddressSearchData = detailedAddressSearch(map, informalTextAddressAnalyzeData);

			// 리/동 주소인 경우 검색
			if (!isFound(listInformalTextAddressSearchData) &&
					!StringUtils.isEmpty(informalTextAddressAnalyzeData.getJibunMainNo()) &&
					map.containsKey("rawRiList")) {
				// This is the last fallback, tried only when a jibun main number was given.
				// containsKey only shows that a dong or ri lookup ran and stored its list, and
				// that list may be empty when it came from a cons-name branch.
				listInformalTextAddressSearchData = informalTextAddressSearchMapper
						.listInformalAddressRelationBunjiSearch(map);
			}
		}

		// Wraps whichever list the last step produced; an empty list means no match.
		return InformalTextAddressSearchResponse.builder()
				.informalTextAddressSearchData(listInformalTextAddressSearchData)
				.build();
	}

	/**
	 * Simple-pattern search. Unlike the detailed search it skips duplicatedSigungu, so the map
	 * gets no "sigungu" entry, and it has no relation-bunji fallback.
	 */
	@Override
	public InformalTextAddressSearchResponse processTextBasicAddressSearch(
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		Map<String, Object> map = new HashMap<String, Object>();

		// 후처리생 데이터 점검
		postTextAddressSearch(map, informalTextAddressAnalyzeData);

		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = new ArrayList<InformalTextAddressSearchData>();

		if (doSearch(informalTextAddressAnalyzeData)) {
			// 단순 주소(Simple Addrss) 검색 수행
			listInformalTextAddressSearchData = simpleAddressSearch(map, informalTextAddressAnalyzeData);
		}

		return InformalTextAddressSearchResponse.builder()
				.informalTextAddressSearchData(listInformalTextAddressSearchData)
				.build();
	}

	/**
	 * 중복 시구 점검: true=중복 시구, false=단일 시구
	 * 
	 * @param map
	 * @param informalTextAddressAnalyzeData
	 */
	private void duplicatedSigungu(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// Without both a sido and a sigungu name the count query is skipped, and the sigungu is
		// flagged as duplicated, the broader assumption.
		if (StringUtils.isEmpty(informalTextAddressAnalyzeData.getSidoName())
				|| StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName())) { // 상세 주소가 불충분하므로 중복 시구로 판단함
			map.put("sigungu", true);
			return;
		}

		// The mapper returns a count of matching sigungu rows: 2 or more gives true, while 1 or 0
		// gives false.
		int rtn = informalTextAddressSearchMapper.duplicatedSigungu(informalTextAddressAnalyzeData);
		if (rtn > 1) { // 중복 시구사 존재
			map.put("sigungu", true);
		} else { // 단일 시구
			map.put("sigungu", false);
		}
	}

	/**
	 * 후처리생 데이터 점검, 시구 구명 특수처리(창원시, 수원시,...)
	 * 
	 * @param map
	 * @param informalTextAddressAnalyzeData
	 */
	private void postTextAddressSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// Each list starts empty, so a failed lookup still leaves a usable value; only lists put
		// into the map below are visible to the address queries.
		List<String> doroList = new ArrayList<String>();
		List<String> rawRiList = new ArrayList<String>();
		List<String> ypmyunList = new ArrayList<String>();

		// Each name part follows the same pattern. A cons name, when present, selects a cons-name
		// lookup whose result is stored even if it is empty. Otherwise the plain-name lookup is
		// stored only when it found something, and the name is set to null when it did not, so
		// later predicates treat that part as absent.
		if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())) {
			if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunConsName())) {
				ypmyunList = informalTextAddressSearchMapper.listYpmyunConsNameSearch(informalTextAddressAnalyzeData);
				map.put("ypmyunList", ypmyunList);
			} else {
				ypmyunList = informalTextAddressSearchMapper.listYpmyunNameSearch(informalTextAddressAnalyzeData);
				if (!ypmyunList.isEmpty()) {
					map.put("ypmyunList", ypmyunList);
				} else {
					informalTextAddressAnalyzeData.setYpmyunName(null);
				}
			}
		}

		// With a doro cut name and no cons names, no doro lookup runs here: doroList stays out of
		// the map and the doro name is kept, which leaves the doro-cut helpers to retry without
		// both.
		if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())) {
			if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroConsName2())) {
				doroList = informalTextAddressSearchMapper.listDoroConsName2Search(informalTextAddressAnalyzeData);
				map.put("doroList", doroList);
			} else if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroConsName())) {
				doroList = informalTextAddressSearchMapper.listDoroConsNameSearch(informalTextAddressAnalyzeData);
				map.put("doroList", doroList);
			} else if (StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroCutName())) {
				doroList = informalTextAddressSearchMapper.listDoroNameSearch(informalTextAddressAnalyzeData);
				if (!doroList.isEmpty()) {
					map.put("doroList", doroList);
				} else {
					informalTextAddressAnalyzeData.setDoroName(null);
				}
			}
		}

		// A dong raw name takes precedence over a ri name. The ri branch runs only when no dong
		// raw name was given, and setting the dong raw name to null after a failed lookup does not
		// fall through to the ri name.
		if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
			if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawConsName2())) {
				rawRiList = informalTextAddressSearchMapper.listRawConsName2Search(informalTextAddressAnalyzeData);
				map.put("rawRiList", rawRiList);
			} else if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawConsName())) {
				rawRiList = informalTextAddressSearchMapper.listRawConsNameSearch(informalTextAddressAnalyzeData);
				if (rawRiList.isEmpty()) // 원이름 오타, 검색안됨
				{
					// This second lookup is stored whether or not it found anything, so
					// "rawRiList" is present after this branch even when it is empty.
					rawRiList = informalTextAddressSearchMapper.listDongConsNameSearch(informalTextAddressAnalyzeData);
				}
				map.put("rawRiList", rawRiList);
			} else {
				rawRiList = informalTextAddressSearchMapper.listDongRawNameSearch(informalTextAddressAnalyzeData);
				if (!rawRiList.isEmpty()) {
					map.put("rawRiList", rawRiList);
				} else {
					informalTextAddressAnalyzeData.setDongRawName(null);
				}
			}
		} else if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())) {
			if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiConsName())) {
				rawRiList = informalTextAddressSearchMapper.listRiConsNameSearch(informalTextAddressAnalyzeData);
				map.put("rawRiList", rawRiList);
			} else {
				rawRiList = informalTextAddressSearchMapper.listRiNameSearch(informalTextAddressAnalyzeData);
				if (!rawRiList.isEmpty()) {
					map.put("rawRiList", rawRiList);
				} else {
					informalTextAddressAnalyzeData.setRiName(null);
				}
			}
		}

		// A one-character building name is dropped by setting it to null; names of two or more
		// characters are kept.
		if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildName())) {
			if (informalTextAddressAnalyzeData.getBuildName().length() < 2) {
				informalTextAddressAnalyzeData.setBuildName(null);
			}
		}

		// The default is written first so the "sigunguLong" key is present for every query,
		// whichever branch follows.
		map.put("sigunguLong", false);
		if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName())) {
			final String strGuInSigun = "고양시|성남시|수원시|안산시|안양시|용인시|창원시|포항시|전주시|천안시|청주시";
			// contains tests for a substring of the joined text, so the full name 수원시 matches, and
			// so does a fragment such as 수원; the | signs are plain characters here, not a pattern.
			if (strGuInSigun.contains(informalTextAddressAnalyzeData.getSigunguName())) {
				map.put("sigunguLong", true);
			}
		}

		// Stores the analyze object itself, so every later setter call on it is seen by any query
		// given this map.
		map.put("data", informalTextAddressAnalyzeData);
	}

	/**
	 * 단순 주소 패턴(Simple Address Pattern) 검색 수행
	 * 
	 * @param map                            파라미터
	 * @param informalTextAddressAnalyzeData
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> simpleAddressSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// When buildSearch is true, meaning no location part is filled, this method returns this
		// empty list without querying.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = new ArrayList<InformalTextAddressSearchData>();

		// 빌딩명주소 사전 검색
		if (!buildSearch(informalTextAddressAnalyzeData)) {
			// For type "B" the short jibun and short doro results are combined; other types try
			// the two short-address queries in turn. Either way a doro-cut retry follows when
			// nothing was found.
			if ("B".equals(informalTextAddressAnalyzeData.getAddrResType())) {
				// 통합주소타입 단축주소 검색 수행,문자패턴(XXXXX동건, null)
				listInformalTextAddressSearchData = processInformalBothShortTextAddressSearch(map);
				if (!isFound(listInformalTextAddressSearchData)) {
					// 통합 주소 도로명검색
					listInformalTextAddressSearchData = processInformalShortTextDoroCutSearch(map,
							informalTextAddressAnalyzeData);
				}
			} else {
				// 도로명주소나 지번주소 단축주소 검색 수행,문자패턴(XXXXX동건, null)
				listInformalTextAddressSearchData = processInformalShortTextAddressSearch(map);
				if (!isFound(listInformalTextAddressSearchData)) {
					// 통합 주소 도로명검색
					listInformalTextAddressSearchData = processInformalShortTextDoroCutSearch(map,
							informalTextAddressAnalyzeData);
				}
			}
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 상세 주소 패턴(Detailed Address Pattern) 검색 수행
	 * 
	 * @param map                            파라미터
	 * @param informalTextAddressAnalyzeData
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> detailedAddressSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = new ArrayList<InformalTextAddressSearchData>();

		// Type "B" path: first the combined search. If that finds nothing and the building name is
		// longer than three characters, the search is retried with only its first two characters,
		// so a five-character name is cut to two. The shortened name stays on the object for the
		// doro-cut search that follows.
		if ("B".equals(informalTextAddressAnalyzeData.getAddrResType())) {
			listInformalTextAddressSearchData = processInformalBothTextAddressSearch(map,
					informalTextAddressAnalyzeData);
			if (!isFound(listInformalTextAddressSearchData)) {
				if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildName())
						&& informalTextAddressAnalyzeData.getBuildName().length() > 3) {
					String buildName = informalTextAddressAnalyzeData.getBuildName();
					informalTextAddressAnalyzeData.setBuildName(buildName.substring(0, 2)); // 3글자 2글자 축소 검색
					listInformalTextAddressSearchData = processInformalBothTextAddressSearch(map,
							informalTextAddressAnalyzeData);
					if (!isFound(listInformalTextAddressSearchData)) {
						// 통합 주소 도로명검색
						listInformalTextAddressSearchData = processInformalTextDoroCutSearch(map,
								informalTextAddressAnalyzeData);
					}
				} else {
					// When the building name is missing or at most three characters long, the
					// search goes straight to the doro-cut retry.
					listInformalTextAddressSearchData = processInformalTextDoroCutSearch(map,
							informalTextAddressAnalyzeData);
				}
			}
		} else {
			// Non-"B" path chooses by which fields are filled: building name only, sido only, or
			// the general first and second address search.
			if (buildSearch(informalTextAddressAnalyzeData)) { // 빌딩명으로 검색
				listInformalTextAddressSearchData = processInformalBuildNameAddressSearch(map,
						informalTextAddressAnalyzeData);
			} else {
				if (sidoBuildSearch(informalTextAddressAnalyzeData)) {
					listInformalTextAddressSearchData = processInformalSidoBuildNameAddressSearch(map,
							informalTextAddressAnalyzeData);
				} else {
					// 1, 2차 주소에서 검색
					listInformalTextAddressSearchData = processInformalTextAddressSearch(map,
							informalTextAddressAnalyzeData);

					// The full name is read here before any shortening. As in the "B" path, the
					// shortened value is not put back afterwards.
					String buildName = informalTextAddressAnalyzeData.getBuildName();
					if (!isFound(listInformalTextAddressSearchData)) {
						if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildName())
								&& informalTextAddressAnalyzeData.getBuildName().length() > 3) {
							// This shortened retry is the last step on this path; the doro-cut
							// search runs only when the name was too short to shorten.
							informalTextAddressAnalyzeData.setBuildName(buildName.substring(0, 2)); // 3글자 2글자 축소 검색
							listInformalTextAddressSearchData = processInformalTextAddressSearch(map,
									informalTextAddressAnalyzeData);
						} else {
							// 통합 주소 도로명검색
							listInformalTextAddressSearchData = processInformalTextDoroCutSearch(map,
									informalTextAddressAnalyzeData);
						}
					}
				}
			}
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 빌딩명에서 검색
	 * 
	 * @param map                            파라미터
	 * @param informalTextAddressAnalyzeData
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> processInformalBuildNameAddressSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// Queries by building name alone, because this method is reached only when all six
		// location parts are empty.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = informalTextAddressSearchMapper
				.listInformalBuildNameAddress(map);

		String buildName = informalTextAddressAnalyzeData.getBuildName();
		if (!isFound(listInformalTextAddressSearchData)) {
			// This method is reached only when doSearch was true and buildSearch was true, which
			// means the building name is the only filled field, so it is not null here. The
			// shortened name is searched once more and stays on the object.
			if (informalTextAddressAnalyzeData.getBuildName().length() > 3) {
				// Keeps the first two characters, so a four-character name becomes two. The second
				// query sees the change through the map's reference to the same object.
				informalTextAddressAnalyzeData.setBuildName(buildName.substring(0, 2)); // 3글자 2글자 축소 검색
				listInformalTextAddressSearchData = informalTextAddressSearchMapper
						.listInformalBuildNameAddress(map);
			}
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 시도명과 빌딩명에서 검색
	 * 
	 * @param map                            파라미터
	 * @param informalTextAddressAnalyzeData
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> processInformalSidoBuildNameAddressSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// Given the caller's sidoBuildSearch check, the sido name is the only filled part when
		// this query runs.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = informalTextAddressSearchMapper
				.listInformalSidoBuildNameAddress(map);

		String buildName = informalTextAddressAnalyzeData.getBuildName();
		if (!isFound(listInformalTextAddressSearchData)) {
			if (buildName != null && buildName.length() > 3) {
				informalTextAddressAnalyzeData.setBuildName(buildName.substring(0, 2)); // 3글자 2글자 축소 검색
				listInformalTextAddressSearchData = informalTextAddressSearchMapper
						.listInformalSidoBuildNameAddress(map);
			}
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 1, 2 차 주소에서 검색
	 * 
	 * @param map                            파라미터
	 * @param informalTextAddressAnalyzeData
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> processInformalTextAddressSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// The steps run in order, each only if all earlier ones found nothing. First comes the
		// main query, then the second variant when a dong raw name exists. Next is the
		// bunji-plus-building query when both are present, and then its second variant, again only
		// with a dong raw name.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = informalTextAddressSearchMapper
				.listInformalTextAddress(map);
		if (!isFound(listInformalTextAddressSearchData)) {
			if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
				listInformalTextAddressSearchData = informalTextAddressSearchMapper.listInformalTextAddress2(map);
			}

			if (!isFound(listInformalTextAddressSearchData)) {
				if (existBunjiBuildName(informalTextAddressAnalyzeData)) {
					listInformalTextAddressSearchData = informalTextAddressSearchMapper
							.listInformalTextBunjiBuildAddress(map);
					if (!isFound(listInformalTextAddressSearchData)) {
						if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
							listInformalTextAddressSearchData = informalTextAddressSearchMapper
									.listInformalTextBunjiBuildAddress2(map);
						}
					}
				}
			}
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 통합 주소타입 1, 2 차 주소에서 검색
	 * 
	 * @param map                            파라미터
	 * @param informalTextAddressAnalyzeData
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> processInformalBothTextAddressSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = informalTextAddressSearchMapper
				.listInformalTextBothAddress(map);
		// The first two steps mirror processInformalTextAddressSearch, using the combined-type
		// queries.
		if (!isFound(listInformalTextAddressSearchData)) {
			if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
				listInformalTextAddressSearchData = informalTextAddressSearchMapper.listInformalTextBothAddress2(map);
			}

			if (!isFound(listInformalTextAddressSearchData)) {
				if (existBunjiBuildName(informalTextAddressAnalyzeData)) {
					// This retry drops the building name: buildName is cleared, the query is
					// rerun, and the value is put back at once so the next query sees it again.
					String buildName = informalTextAddressAnalyzeData.getBuildName();
					informalTextAddressAnalyzeData.setBuildName(null);
					listInformalTextAddressSearchData = informalTextAddressSearchMapper
							.listInformalTextBothAddress(map);
					informalTextAddressAnalyzeData.setBuildName(buildName);

					// The four number fields are saved, cleared for a query that matches by names
					// alone, and then restored. Its rows are appended to the previous result, so
					// the list can hold rows from both queries, including the same row twice.
					String buildMainNo = informalTextAddressAnalyzeData.getBuildMainNo();
					String buildSubNo = informalTextAddressAnalyzeData.getBuildSubNo();
					String jibunMainNo = informalTextAddressAnalyzeData.getJibunMainNo();
					String jibunSubNo = informalTextAddressAnalyzeData.getJibunSubNo();

					informalTextAddressAnalyzeData.setBuildMainNo(null);
					informalTextAddressAnalyzeData.setBuildSubNo(null);
					informalTextAddressAnalyzeData.setJibunMainNo(null);
					informalTextAddressAnalyzeData.setJibunSubNo(null);

					List<InformalTextAddressSearchData> listTemp = informalTextAddressSearchMapper
							.listInformalTextBothAddress(map);
					// addAll needs the list returned by the mapper to accept additions.
					listInformalTextAddressSearchData.addAll(listTemp);

					informalTextAddressAnalyzeData.setBuildMainNo(buildMainNo);
					informalTextAddressAnalyzeData.setBuildSubNo(buildSubNo);
					informalTextAddressAnalyzeData.setJibunMainNo(jibunMainNo);
					informalTextAddressAnalyzeData.setJibunSubNo(jibunSubNo);

					// If both relaxed queries found nothing, the same two relaxations are repeated
					// with the second variant, and each of those runs only when a dong raw name
					// exists.
					if (!isFound(listInformalTextAddressSearchData)) {
						informalTextAddressAnalyzeData.setBuildName(null);
						if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
							// This assignment replaces the empty list; without a dong raw name,
							// the earlier empty result is kept and the append below is skipped
							// too.
							listInformalTextAddressSearchData = informalTextAddressSearchMapper
									.listInformalTextBothAddress2(map);
						}

						informalTextAddressAnalyzeData.setBuildName(buildName);

						// Only the numbers are cleared for this query; the building name was
						// restored just above.
						informalTextAddressAnalyzeData.setBuildMainNo(null);
						informalTextAddressAnalyzeData.setBuildSubNo(null);
						informalTextAddressAnalyzeData.setJibunMainNo(null);
						informalTextAddressAnalyzeData.setJibunSubNo(null);

						if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
							listTemp = informalTextAddressSearchMapper.listInformalTextBothAddress2(map);
							listInformalTextAddressSearchData.addAll(listTemp);
						}

						// Every temporary null set in this method is undone before it returns, so
						// the caller sees the number and building fields as they were on entry.
						informalTextAddressAnalyzeData.setBuildMainNo(buildMainNo);
						informalTextAddressAnalyzeData.setBuildSubNo(buildSubNo);
						informalTextAddressAnalyzeData.setJibunMainNo(jibunMainNo);
						informalTextAddressAnalyzeData.setJibunSubNo(jibunSubNo);
					}
				}
			}
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 단축주소타입 1, 2 차 주소에서 검색
	 * 
	 * @param map 파라미터
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> processInformalShortTextAddressSearch(Map<String, Object> map) {
		// The second short query runs only if the first returns nothing.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = informalTextAddressSearchMapper
				.listInformalShortTextAddress(map);

		if (!isFound(listInformalTextAddressSearchData)) {
			listInformalTextAddressSearchData = informalTextAddressSearchMapper.listInformalShortTextAddress2(map);
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 통합단축주소 1, 2차 주소에서 검색
	 * 
	 * @param map 파라미터
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> processInformalBothShortTextAddressSearch(Map<String, Object> map) {
		// Both queries always run, and the doro rows are appended after the jibun rows; addAll
		// again needs a mutable list from the mapper.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = informalTextAddressSearchMapper
				.listInformalShortJibunAddress(map);

		List<InformalTextAddressSearchData> listTemp = informalTextAddressSearchMapper
				.listInformalShortDoroAddress(map);

		listInformalTextAddressSearchData.addAll(listTemp);

		return listInformalTextAddressSearchData;
	}

	/**
	 * 도로명 축약명에서 주소 검색, 통합검색 로직을 기반으로 변환
	 * 
	 * @param map
	 * @param informalTextAddressAnalyzeData
	 * @return
	 */
	private List<InformalTextAddressSearchData> processInformalTextDoroCutSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// This search acts only when a doro cut name exists; otherwise it returns the empty list.
		// Both doro names are cleared so the searches run without the road part, and then both are
		// restored.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = new ArrayList<InformalTextAddressSearchData>();
		if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroCutName())) {
			String doroName = informalTextAddressAnalyzeData.getDoroName();
			String doroCut = informalTextAddressAnalyzeData.getDoroCutName();
			informalTextAddressAnalyzeData.setDoroCutName(null);
			informalTextAddressAnalyzeData.setDoroName(null);

			// doSearch is checked again because clearing the doro name may leave no filled part;
			// in that case no query runs and the empty list is returned.
			if (doSearch(informalTextAddressAnalyzeData)) {
				if ("B".equals(informalTextAddressAnalyzeData.getAddrResType())) // 통합주소
				{
					listInformalTextAddressSearchData = processInformalBothTextAddressSearch(map,
							informalTextAddressAnalyzeData);
				} else {
					listInformalTextAddressSearchData = processInformalTextAddressSearch(map,
							informalTextAddressAnalyzeData);
				}
			}

			informalTextAddressAnalyzeData.setDoroName(doroName);
			informalTextAddressAnalyzeData.setDoroCutName(doroCut);
		}

		return listInformalTextAddressSearchData;
	}

	/**
	 * 도로명 축약명에서 단축주소 검색
	 * 
	 * @param map 파라미터
	 * @param informalTextAddressAnalyzeData
	 * @return List<InformalTextAddressSearchData>
	 */
	private List<InformalTextAddressSearchData> processInformalShortTextDoroCutSearch(Map<String, Object> map,
			InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// This does the same clear-and-restore of the doro names as the detailed doro-cut search,
		// but without a doSearch check before the short queries.
		List<InformalTextAddressSearchData> listInformalTextAddressSearchData = new ArrayList<InformalTextAddressSearchData>();
		if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroCutName())) {
			String doroName = informalTextAddressAnalyzeData.getDoroName();
			String doroCut = informalTextAddressAnalyzeData.getDoroCutName();
			informalTextAddressAnalyzeData.setDoroCutName(null);
			informalTextAddressAnalyzeData.setDoroName(null);

			if ("B".equals(informalTextAddressAnalyzeData.getAddrResType())) // 통합주소
			{
				listInformalTextAddressSearchData = processInformalBothShortTextAddressSearch(map);
			} else {
				listInformalTextAddressSearchData = processInformalShortTextAddressSearch(map);
			}

			informalTextAddressAnalyzeData.setDoroName(doroName);
			informalTextAddressAnalyzeData.setDoroCutName(doroCut);
		}
		return listInformalTextAddressSearchData;
	}

	/**
	 * 시도, 시구 모두 포함 여부
	 * 
	 * @param informalTextAddressAnalyzeData
	 * @return boolean
	 */
	private boolean existSidoSigungu(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		return (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getSidoName())
				&& !StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName()))
						? true
						: false;
	}

	/**
	 * 빌딩명과 지번을 모두 포함 여부
	 * 
	 * @param informalTextAddressAnalyzeData
	 * @return boolean
	 */
	private boolean existBunjiBuildName(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// True only when both bunji and building name are non-empty; it gates the fallbacks that
		// combine a building name with a lot number.
		return (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBunji())
				&& !StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildName())) ? true : false;
	}

	/**
	 * 주소 검색 수행 여부
	 * 
	 * @param informalTextAddressAnalyzeData
	 * @return boolean
	 */
	private boolean doSearch(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// True when any of the seven name parts is non-empty. Bunji and the build and jibun
		// numbers alone do not start a search, so input holding only a jibun main number returns
		// an empty list.
		return (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getSidoName())
				|| !StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName())
				|| !StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())
				|| !StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())
				|| !StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())
				|| !StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())
				|| !StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildName())) ? true : false;
	}

	/**
	 * 빌딩명으로 검색 할 경우 판단
	 * 
	 * @param informalTextAddressAnalyzeData
	 * @return boolean
	 */
	private boolean buildSearch(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// True when all six location parts are empty. buildName is not tested, so after doSearch
		// has passed, this means the building name is the only filled part.
		return (StringUtils.isEmpty(informalTextAddressAnalyzeData.getSidoName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())) ? true : false;
	}

	/**
	 * 시도 명과 빌딩명 검색 할 경우 판단
	 * 
	 * @param informalTextAddressAnalyzeData
	 * @return boolean
	 */
	private boolean sidoBuildSearch(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
		// True only when the sido name is the single filled field among these eight, which include
		// building name and bunji.
		return (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getSidoName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())
				&& StringUtils.isEmpty(informalTextAddressAnalyzeData.getBunji())) ? true : false;
	}

	/**
	 * 주소 검색 결과 점검
	 * 
	 * @param listInformalTextAddressSearchData
	 * @return
	 */
	private boolean isFound(List<InformalTextAddressSearchData> listInformalTextAddressSearchData) {
		// True for a list with at least one row; size() is called directly, so the list passed in
		// must not be null.
		return (listInformalTextAddressSearchData.size() > 0) ? true : false;
	}
}
