/*
 * Answers address search requests by picking one mapper query from the request's dbSearchType and
 * from which of doroName, dongRawName, ypmyunName and riName are filled in, then wrapping the rows
 * in a response built by a builder. preAddressSearch adjusts a request in place and returns the
 * same object. The process methods wrap the list searches, and processInformalAddressSearch also
 * hands its results to the shared component's postAddressSearch. Several methods blank request
 * fields to rerun a query with looser conditions, then put the captured values back, so the
 * caller's request ends up as it came in. The text search methods try a chain of fallback queries
 * and stop at the first one that returns rows.
 */
package com.ixrario.cinnamon.core.api.informal.address.service.impl;

import com.ixrario.cinnamon.common.component.address.CommonAddressSearchComponent;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressSearchService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressHaengjeongDongSearchMapper;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressSearchMapper;
import com.ixrario.cinnamon.share.types.adress.AddressSearchType;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressHaengjeongDongSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressHaengjeongDongSearchResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSearchResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSidoSigunguResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressSidoSigunguResult;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressTextSearchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InformalAddressSearchServiceImpl implements InformalAddressSearchService {

	/**
	 * Mapper for the general address queries, the full-address lookup, the sido/sigungu list and
	 * all text searches.
	 */
	@Autowired
	private InformalAddressSearchMapper informalAddressSearchMapper;
	/**
	 * Separate mapper used only by the two haengjeong-dong methods.
	 */
	@Autowired
	private InformalAddressHaengjeongDongSearchMapper haengjeongDongSearchMapper;

	/**
	 * Shared component that rewrites requests in preAddressSearch and post-processes result lists
	 * in processInformalAddressSearch.
	 */
	@Autowired
	private CommonAddressSearchComponent commonAddressSearchComponent;

	/**
	 * The block-apt query is built first, while buildName still holds its raw value, because the
	 * last step may clear a short build name; moving that step earlier would keep
	 * makeBlockAptQuery from running for such names.
	 */
	@Override
	public InformalAddressSearchRequest preAddressSearch(
			InformalAddressSearchRequest informalAddressSearchRequest) {

		// Building Name 과 등록 유형이 있으면 block Apt 쿼리를 만든다.
		if (!StringUtils.isEmpty(informalAddressSearchRequest.getBuildName()) && !StringUtils.isEmpty(informalAddressSearchRequest.getBuildRegType())) {
			commonAddressSearchComponent.makeBlockAptQuery(informalAddressSearchRequest);
		}
		// 기타발화 값이 있는 경우에 처리
		if (!StringUtils.isEmpty(informalAddressSearchRequest.getEtc())) {
			// The etc value is routed by what else was given: with neither bunji nor buildName it
			// goes to searchEtcToBuild, with a bunji it goes to isEtcAndBunjiSame, and with only a
			// buildName it is left alone.
			if (StringUtils.isEmpty(informalAddressSearchRequest.getBunji()) && StringUtils.isEmpty(informalAddressSearchRequest.getBuildName())) {
				commonAddressSearchComponent.searchEtcToBuild(informalAddressSearchRequest);
			} else if (!StringUtils.isEmpty(informalAddressSearchRequest.getBunji())) {
				commonAddressSearchComponent.isEtcAndBunjiSame(informalAddressSearchRequest);
			}
		}
		// Building name이 3자 미만이거나 "아파트" 인 경우 주소검색 조건에서 제외 한다.
		if (!StringUtils.isEmpty(informalAddressSearchRequest.getBuildName())) {
			// Length is measured after trimming, so " AB " counts as 2 characters and is cleared.
			if (informalAddressSearchRequest.getBuildName().trim().length() < 3 || informalAddressSearchRequest.getBuildName().equals("아파트")) {
				informalAddressSearchRequest.setBuildName(null);
			}
		}

		return informalAddressSearchRequest;
	}

	/**
	 * The list passed to postAddressSearch is the same one placed in the response, so whatever
	 * that call does to the list is what the caller receives. A dbSearchType matching no branch
	 * gives an empty result, not an error.
	 */
	@Override
	public InformalAddressSearchResponse processInformalAddressSearch(
			InformalAddressSearchRequest informalAddressSearchRequest) {
		List<InformalAddressSearchResult> addressSearchResultList = informalAddressSearch(informalAddressSearchRequest);

		commonAddressSearchComponent.postAddressSearch(addressSearchResultList);

		if (StringUtils.isEmpty(informalAddressSearchRequest.getToken())) {
		}
		return InformalAddressSearchResponse.builder().informalAddressSearchResult(addressSearchResultList).build();
	}

	@Override
	public Map<String, String> processInformalAddressSearchByBuildManageNo(String buildManageNo) {
		Map<String, String> addressMap = new HashMap<>();
		// The result is the mapper's map for buildManageNo, returned as is.
		addressMap = informalAddressSearchMapper.retrieveFullAddress(buildManageNo);
		return addressMap;
	}

	@Override
	public InformalAddressSidoSigunguResponse processInformalAddressSidoSigungu(
			InformalAddressSearchRequest informalAddressSearchRequest) {

		List<InformalAddressSidoSigunguResult> sidoSigunguList = informalAddressSearchMapper.listInformalAddressSidoSigungu(informalAddressSearchRequest);

		// notnull check
		if (sidoSigunguList.size() > 1) {
			for (int i = sidoSigunguList.size() - 1; i >= 0; i--) {
				if (sidoSigunguList.get(i) == null || StringUtils.isEmpty(sidoSigunguList.get(i).getSidoName())) {
					sidoSigunguList.remove(i);
				}
			}
		}
		return InformalAddressSidoSigunguResponse.builder().informalAddressSidoSigunguResult(sidoSigunguList).build();
	}

	/**
	 * Delegates to informalAddressHaengjeongDongSearch and wraps the list; unlike
	 * processInformalAddressSearch, no post-processing is applied.
	 */
	@Override
	public InformalAddressHaengjeongDongSearchResponse processInformalAddressHaengjeongDongSearch(
			InformalAddressSearchRequest informalAddressSearchRequest) {
		List<InformalAddressHaengjeongDongSearchResult> addressSearchResultList = informalAddressHaengjeongDongSearch(informalAddressSearchRequest);

		if (StringUtils.isEmpty(informalAddressSearchRequest.getToken())) {
		}
		return InformalAddressHaengjeongDongSearchResponse.builder().informalAddressSearchResult(addressSearchResultList).build();
	}

	/**
	 * Runs one mapper query per request. NOT_BUNJI_OR_BUILD and SIGUNGU share a branch, and a
	 * dbSearchType matching none of the four checked values returns an empty list. Within
	 * BUNJI_OR_BUILD the checks go in priority order: doroName, then dongRawName, then the case
	 * with neither ypmyunName nor riName, else the ypmyun query.
	 */
	@Override
	public List<InformalAddressSearchResult> informalAddressSearch(
			InformalAddressSearchRequest informalAddressSearchRequest) {
		List<InformalAddressSearchResult> addressSearchResultList = new ArrayList<>();

		if (AddressSearchType.NOT_BUNJI_OR_BUILD.getValue().equals(informalAddressSearchRequest.getDbSearchType())
				|| AddressSearchType.SIGUNGU.getValue().equals(informalAddressSearchRequest.getDbSearchType())) {
			if (!StringUtils.isEmpty(informalAddressSearchRequest.getDongRawName())) {
				addressSearchResultList.addAll(informalAddressSearchMapper.listInformalAddressSearchNotBunjiOrBuildDong(informalAddressSearchRequest));
			} else {
				addressSearchResultList.addAll(informalAddressSearchMapper.listInformalAddressSearchNotBunjiOrBuild(informalAddressSearchRequest));
			}
		} else if (AddressSearchType.BUNJI_OR_BUILD.getValue().equals(informalAddressSearchRequest.getDbSearchType())) {
			if (!StringUtils.isEmpty(informalAddressSearchRequest.getDoroName())) {
				addressSearchResultList.addAll(informalAddressSearchMapper.listInformalAddressSearchDoro(informalAddressSearchRequest));
			} else if (!StringUtils.isEmpty(informalAddressSearchRequest.getDongRawName())) {
				addressSearchResultList.addAll(informalAddressSearchMapper.listInformalAddressSearchDongRaw(informalAddressSearchRequest));
			} else if (StringUtils.isEmpty(informalAddressSearchRequest.getYpmyunName())
					&& StringUtils.isEmpty(informalAddressSearchRequest.getRiName())) {
				// 검색용 시군구명으로 바꿔서 조회
				final String originalSigunguName = informalAddressSearchRequest.getSigunguName();
				// A null lookup keeps the original name, so the query never runs with a null
				// sigungu that the request did not have.
				final String newSigunguName = informalAddressSearchMapper.readSearchSigunguName(originalSigunguName);
				informalAddressSearchRequest.setSigunguName(newSigunguName == null ? originalSigunguName : newSigunguName);
				addressSearchResultList.addAll(informalAddressSearchMapper.listInformalAddressSearchOthers(informalAddressSearchRequest));

				// 원래 시군구명으로 복원
				informalAddressSearchRequest.setSigunguName(originalSigunguName);

			} else {
				addressSearchResultList.addAll(informalAddressSearchMapper.listInformalAddressSearchYpmyun(informalAddressSearchRequest));
			}
		} else if (AddressSearchType.ADD_MOUNTAIN.getValue().equals(informalAddressSearchRequest.getDbSearchType())) {
			addressSearchResultList.addAll(informalAddressSearchMapper.listInformalAddressSearchMountainFlag(informalAddressSearchRequest));
		}

		return addressSearchResultList;
	}

	/**
	 * Mirrors informalAddressSearch against the haengjeong-dong mapper, but SIGUNGU and
	 * ADD_MOUNTAIN get no query here and return an empty list. A NOT_BUNJI_OR_BUILD request with
	 * none of dongRawName, doroName, ypmyunName or riName also returns an empty list.
	 */
	@Override
	public List<InformalAddressHaengjeongDongSearchResult> informalAddressHaengjeongDongSearch(
			InformalAddressSearchRequest informalAddressSearchRequest) {
		List<InformalAddressHaengjeongDongSearchResult> addressSearchResultList = new ArrayList<>();

		if (AddressSearchType.NOT_BUNJI_OR_BUILD.getValue().equals(informalAddressSearchRequest.getDbSearchType())) {
			if (!StringUtils.isEmpty(informalAddressSearchRequest.getDongRawName())) {
				// dong, raw 존재 유무에 따라 행정동 데이터 추출
				Map<String, Integer> sttType = new HashMap<>();
				// Both count queries are merged into one map read by its DONG and RAW keys. A
				// positive DONG count wins over RAW, and when both are zero nothing is added. Each
				// count is parsed from its string form, so a missing key becomes "null" and
				// parseInt throws NumberFormatException.
				sttType.putAll(haengjeongDongSearchMapper.retrieveDongCnt(informalAddressSearchRequest));
				sttType.putAll(haengjeongDongSearchMapper.retrieveRawCnt(informalAddressSearchRequest));
				if (Integer.parseInt(String.valueOf(sttType.get("DONG"))) > 0) {
					addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchDong(informalAddressSearchRequest));
				} else if (Integer.parseInt(String.valueOf(sttType.get("RAW"))) > 0) {
					addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchRaw(informalAddressSearchRequest));
				}
			} else if (!StringUtils.isEmpty(informalAddressSearchRequest.getDoroName())) {
				addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchDoro(informalAddressSearchRequest));
			} else if (!StringUtils.isEmpty(informalAddressSearchRequest.getYpmyunName())
					|| !StringUtils.isEmpty(informalAddressSearchRequest.getRiName())) {
				addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchYpmyun(informalAddressSearchRequest));
			}
		} else if (AddressSearchType.BUNJI_OR_BUILD.getValue().equals(informalAddressSearchRequest.getDbSearchType())) {

			if (!StringUtils.isEmpty(informalAddressSearchRequest.getDoroName())) {
				addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchDoro(informalAddressSearchRequest));
			} else if (!StringUtils.isEmpty(informalAddressSearchRequest.getDongRawName())) {
				// Here raw is tried first and dong only when raw returns no rows. This is the
				// reverse of the NOT_BUNJI_OR_BUILD branch, which chooses by counts before
				// querying.
				addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchRaw(informalAddressSearchRequest));

				if (addressSearchResultList.size() < 1) {
					addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchDong(informalAddressSearchRequest));
				}
			} else if (StringUtils.isEmpty(informalAddressSearchRequest.getYpmyunName())
					&& StringUtils.isEmpty(informalAddressSearchRequest.getRiName())) {
				addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchOthers(informalAddressSearchRequest));
			} else {
				addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchYpmyun(informalAddressSearchRequest));
			}
		}

		return addressSearchResultList;
	}

	@Override
	public boolean informalAddressHaengjeongDongInfo(InformalAddressSearchRequest informalAddressSearchRequest) {
		Map<String, Integer> sttType = new HashMap<>();
		List<InformalAddressHaengjeongDongSearchResult> addressSearchResultList = new ArrayList<>();
		Boolean result;

		// Returns true when the raw search finds no rows. Otherwise it returns true when the dong
		// count query counts at least one administrative dong.
		if (AddressSearchType.BUNJI_OR_BUILD.getValue().equals(informalAddressSearchRequest.getDbSearchType())
				&& !StringUtils.isEmpty(informalAddressSearchRequest.getDongRawName())) {
			// Only a BUNJI_OR_BUILD request with a dongRawName takes the raw query; every other
			// request, of any dbSearchType, is decided by the DONG count.
			addressSearchResultList.addAll(haengjeongDongSearchMapper.listInformalAddressHaengjeongDongSearchRaw(informalAddressSearchRequest));
			result = addressSearchResultList.size() < 1 ? true : false;
		} else {
			sttType.putAll(haengjeongDongSearchMapper.retrieveDongCnt(informalAddressSearchRequest));
			result = Integer.parseInt(String.valueOf(sttType.get("DONG"))) > 0 ? true : false;
		}

		return result;
	}

	/**
	 * Runs a chain of queries, each replacing the previous result, and tries no further once one
	 * returns rows. With no bunji, buildName or buildMainNo, only BuildName3 and then BuildName4
	 * are tried. Otherwise the order is BuildName, then BuildName2 (dong given, no doro), then the
	 * same query without sigungu, and finally a two-character build name.
	 */
	@Override
	public InformalAddressTextSearchResponse processInformalTextAddressSearch(
			InformalAddressTextSearchRequest informalAddressTextSearchRequest) {

		List<InformalAddressTextSearchResult> addressTextSearchResultsList = new ArrayList<>();
		// 번지, 건물명, 건물본번이 모두 없는 경우
		if (StringUtils.isEmpty(informalAddressTextSearchRequest.getBunji())
				&& StringUtils.isEmpty(informalAddressTextSearchRequest.getBuildName())
				&& StringUtils.isEmpty(informalAddressTextSearchRequest.getBuildMainNo())) {
			addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName3(informalAddressTextSearchRequest);
			if (!isFound(addressTextSearchResultsList)) {
				addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName4(informalAddressTextSearchRequest);
			}
		} else {
			// 번지, 건물명 또는 건물본번이 있는 경우
			addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName(informalAddressTextSearchRequest);

			// 재조회 후 복원할 원래 값
			final String sigunguName = informalAddressTextSearchRequest.getSigunguName();
			final String dongName = informalAddressTextSearchRequest.getDongRawName();
			final String doroName = informalAddressTextSearchRequest.getDoroName();

			// isFound(조회된 결과가 없는 경우) and dongname 이 있고 doroname 이 없는 경우
			if (!isFound(addressTextSearchResultsList) && !StringUtils.isEmpty(dongName) && StringUtils.isEmpty(doroName)) {
				addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName2(informalAddressTextSearchRequest);
			}

			// 시군구명을 빼고 동명 또는 도로명만으로 다시 조회
			if (!isFound(addressTextSearchResultsList)) {
				// With sigungu cleared, a dong search runs first with doroName also cleared. A
				// doro search with dongRawName cleared follows only if that found nothing, and
				// each blanked field is put back right after its query. Example: sigungu A, dong
				// B, doro C and no hits so far: query with dong B alone, then if empty with doro C
				// alone, then sigungu A is restored.
				informalAddressTextSearchRequest.setSigunguName(null);
				if (!StringUtils.isEmpty(dongName)) {
					informalAddressTextSearchRequest.setDoroName(null);
					addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName(informalAddressTextSearchRequest);
					informalAddressTextSearchRequest.setDoroName(doroName);
				}

				if (!isFound(addressTextSearchResultsList) && !StringUtils.isEmpty(doroName)) {
					informalAddressTextSearchRequest.setDongRawName(null);
					addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName(informalAddressTextSearchRequest);
					informalAddressTextSearchRequest.setDongRawName(dongName);
				}

				informalAddressTextSearchRequest.setSigunguName(sigunguName);
			}

			// building name 의 앞 2자리로만 검색하기
			if (!isFound(addressTextSearchResultsList)) {
				if (!StringUtils.isEmpty(informalAddressTextSearchRequest.getBuildName())
						&& informalAddressTextSearchRequest.getBuildName().length() >= 2) {
					final String buildName = informalAddressTextSearchRequest.getBuildName();

					// The length check above keeps substring(0, 2) in range: "ABCD" is searched as
					// "AB", and the full name is restored whether or not rows were found.
					informalAddressTextSearchRequest.setBuildName(buildName.substring(0, 2));
					addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName(informalAddressTextSearchRequest);
					informalAddressTextSearchRequest.setBuildName(buildName);
				}
			}
		}

		return InformalAddressTextSearchResponse.builder().informalAddressSearchResult(addressTextSearchResultsList).build();
	}

	/**
	 * Tries BuildName5 for each request in order, then BuildName6 for each. Every query replaces
	 * the list and the break is checked before each query, so the result is the first non-empty
	 * list. BuildName6 runs only if every BuildName5 query came back empty, and an empty request
	 * list gives an empty result.
	 */
	@Override
	public InformalAddressTextSearchResponse processInformalTextAddressSearch2(
			List<InformalAddressTextSearchRequest> informalAddressTextSearchRequestList) {

		List<InformalAddressTextSearchResult> addressTextSearchResultsList = new ArrayList<>();

		for (InformalAddressTextSearchRequest informalAddressTextSearchRequest : informalAddressTextSearchRequestList) {
			if (isFound(addressTextSearchResultsList)) break;
			addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName5(informalAddressTextSearchRequest);
		}
		for (InformalAddressTextSearchRequest informalAddressTextSearchRequest : informalAddressTextSearchRequestList) {
			if (isFound(addressTextSearchResultsList)) break;
			addressTextSearchResultsList = informalAddressSearchMapper.listInformalAddressUnionBuildName6(informalAddressTextSearchRequest);
		}
		return
				InformalAddressTextSearchResponse
						.builder()
						.informalAddressSearchResult(addressTextSearchResultsList)
						.build();
	}

	/**
	 * Unlike processInformalTextAddressSearch2, every request is queried with BuildName7 and all
	 * rows are concatenated in request order, with no stop on the first hit and no duplicate
	 * removal.
	 */
	@Override
	public InformalAddressTextSearchResponse processInformalTextAddressSearch3(
			List<InformalAddressTextSearchRequest> informalAddressTextSearchRequestList) {

		List<InformalAddressTextSearchResult> addressTextSearchResultsList = new ArrayList<>();

		for (InformalAddressTextSearchRequest informalAddressTextSearchRequest : informalAddressTextSearchRequestList) {
			final List<InformalAddressTextSearchResult> tempResultList = informalAddressSearchMapper.listInformalAddressUnionBuildName7(informalAddressTextSearchRequest);
			for (InformalAddressTextSearchResult result : tempResultList) {
				addressTextSearchResultsList.add(result);
			}
		}

		return InformalAddressTextSearchResponse.builder().informalAddressSearchResult(addressTextSearchResultsList).build();
	}

	/**
	 * A result counts as found when it has at least one row; the list must not be null.
	 */
	private boolean isFound(List<InformalAddressTextSearchResult> addressTextSearchResultsList) {
		return addressTextSearchResultsList.size() > 0;
	}


}
