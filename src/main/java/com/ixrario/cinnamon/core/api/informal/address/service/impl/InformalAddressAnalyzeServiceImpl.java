/*
 * Turns a cleansed informal address sentence into a structured address response. The entry point
 * parses the text into pattern data and re-parses the leftover text to settle the sido and
 * sigungu. It then passes the remaining text to the STT component, which builds the response
 * fields. Those fields are then normalized: number marks are stripped, and floor/dong/ho values
 * are moved between fields and the etc text. Renamed eup/myeon names are converted from mapper
 * rows, and names with no database match are moved to D-prefixed fields.
 */
package com.ixrario.cinnamon.core.api.informal.address.service.impl;

import com.ixrario.cinnamon.common.component.address.CommonAddressParserComponent;
import com.ixrario.cinnamon.common.component.address.CommonAddressSttComponent;
import com.ixrario.cinnamon.common.util.CommonAddressAnalyzeUtils;
import com.ixrario.cinnamon.common.util.CommonAddressNumberUtils;
import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressAnalyzeService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressAnalyzeMapper;
import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;
import com.ixrario.cinnamon.share.types.adress.AddressSearchType;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressCheckRawData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressConvertParameter;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressPatternData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InformalAddressAnalyzeServiceImpl implements InformalAddressAnalyzeService {
	private static final Logger log = LoggerFactory.getLogger(InformalAddressAnalyzeServiceImpl.class);

	/**
	 * Parses text into pattern data and builds the je form of a dong name; used by the entry
	 * point, repeatSidogungu and readRawNameCnt.
	 */
	@Autowired
	private CommonAddressParserComponent commonAddressParserComponent;

	/**
	 * Builds the first response from the pattern data and the text chosen as the speech statement.
	 */
	@Autowired
	private CommonAddressSttComponent commonAddressSttComponent;

	/**
	 * Source of every count query and of the old/new name rows that convertYpmyun applies.
	 */
	@Autowired
	private InformalAddressAnalyzeMapper informalAddressAnalyzeMapper;

	/**
	 * 표준주소 텍스트 리스트 처리
	 */
	private static final String[] arrTyps = { AddressAnalyzeType.DONGRAW_NAME.getValue(),
			AddressAnalyzeType.DORO_NAME.getValue(), AddressAnalyzeType.RI_NAME.getValue(),
			AddressAnalyzeType.BUNJI.getValue(), AddressAnalyzeType.BUILD_NAME.getValue(),
			AddressAnalyzeType.BUILD_HO.getValue(), AddressAnalyzeType.BUILD_FLOOR.getValue(),
			AddressAnalyzeType.BUILD_DONG.getValue() };

	/**
	 * Order matters: field moves run before validationCheckYmrdd, which may blank names. The
	 * address and search types are derived only after that, so they reflect the validated values.
	 */
	@Override
	public InformalAddressAnalyzeResponse processInformalAddressAnalyze(
			InformalAddressAnalyzeRequest informalAddressAnalyzeRequest) {

		String cleansingStmt = informalAddressAnalyzeRequest.getCleansingStmt();
		// 메모리 기반 치환으로 패턴 데이터 생성
		InformalAddressPatternData informalAddressPatternData = this.commonAddressParserComponent
				.replaceStatementWithMemory(cleansingStmt);
		// Stores the untouched input on the pattern data before the work text is derived from it.
		informalAddressPatternData.setOrgTalkStmt(cleansingStmt);
		// 작업용 텍스트 설정
		CommonAddressAnalyzeUtils.convertWorkText(informalAddressPatternData);
		// 초기 텍스트를 기초로 시도와 시군구 설정
		this.repeatSidogungu(informalAddressPatternData, 1);

		// repeatSidogungu may shorten nextWorkTxt to the part after a recognized sido/sigungu;
		// when no work text is left, the whole cleansed input is analyzed instead.
		String orgSpeechStmt = !StringUtils.isEmpty(informalAddressPatternData.getNextWorkTxt())
				? informalAddressPatternData.getNextWorkTxt()
				: cleansingStmt;
		// 현재 텍스트로 주소 분석 결과 생성
		InformalAddressAnalyzeResponse informalAddressAnalyzeResponse = this.commonAddressSttComponent
				.processComponentAddressJob(informalAddressPatternData, orgSpeechStmt);
		// arrTyps holds response property names that are read and written by reflection, so each
		// must name a String property. Null properties are skipped.
		for (String strType : arrTyps) { // 리턴되는 표준주소 처리 >> 번호 표기 제거
			if (CommonBeanUtils.getProperty(informalAddressAnalyzeResponse, strType) != null) {
				String strValue = CommonAddressNumberUtils.removeNumberMark(strType,
						(String) CommonBeanUtils.getProperty(informalAddressAnalyzeResponse, strType));
				try {
					// A failed write is only logged at debug level, and the property keeps its
					// unstripped value.
					BeanUtils.setProperty(informalAddressAnalyzeResponse, strType, strValue);
				} catch (IllegalAccessException | InvocationTargetException e) {
					log.debug(e.getMessage());
				}
			}
		}

		// trimAllWhitespace(null) returns null, so a null or whitespace-only etc skips the whole
		// block.
		if (!StringUtils.isEmpty(StringUtils.trimAllWhitespace(informalAddressAnalyzeResponse.getEtc()))) {
			String etcData = informalAddressAnalyzeResponse.getEtc();
			// Removes the marker character and the HO/FR/DG tokens before the etc mappers scan the
			// text for floor, dong-ho, ho and dong values in that order; replaceAll reads these
			// literals as regexes, and none contains a metacharacter.
			informalAddressAnalyzeResponse.setEtc(etcData.replaceAll("ⓝ", "").replaceAll(" HO", "").replaceAll(" FR", "")
					.replaceAll(" DG", ""));

			// 값이 "기타주소" 에 저장된 것 중 매핑되는 것이 있는 경우
			CommonAddressAnalyzeUtils.etcToFloor(informalAddressAnalyzeResponse);
			// 값이 "기타주소" 에 저장된 것 중 매핑되는 것이 있는 경우
			CommonAddressAnalyzeUtils.etcToDongHo(informalAddressAnalyzeResponse);
			// 값이 "기타주소" 에 저장된 것 중 매핑되는 것이 있는 경우
			CommonAddressAnalyzeUtils.etcToHo(informalAddressAnalyzeResponse);
			// 값이 "기타주소" 에 저장된 것 중 매핑되는 것이 있는 경우
			CommonAddressAnalyzeUtils.etcToDong(informalAddressAnalyzeResponse);
		}

		// A non-blank building name is scanned for a dong-ho pair first and then for a lone ho.
		if (!StringUtils.isEmpty(StringUtils.trimAllWhitespace(informalAddressAnalyzeResponse.getBuildName()))) {
			CommonAddressAnalyzeUtils.buildToDongHo(informalAddressAnalyzeResponse);
			CommonAddressAnalyzeUtils.buildToHo(informalAddressAnalyzeResponse);
		}

		// 동/호/층 값 검증 및 데이터 핸들링
		this.validationCheckDHF(informalAddressAnalyzeResponse);
		// 변경된 읍면 명칭 변환 처리
		this.convertYpmyun(informalAddressAnalyzeResponse);
		// Runs after convertYpmyun, so a renamed eup/myeon is checked under its new name.
		this.validationCheckYmrdd(informalAddressAnalyzeResponse);

		// D when a road name survived validation or when neither a dong nor a ri name is left; J
		// only when a dong or ri name remains without a road name.
		if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getDoroName())) {
			informalAddressAnalyzeResponse.setAddrResType("D");
		} else if (StringUtils.isEmpty(informalAddressAnalyzeResponse.getDongRawName()) && StringUtils.isEmpty(informalAddressAnalyzeResponse.getRiName())) {
			informalAddressAnalyzeResponse.setAddrResType("D");
		} else {
			informalAddressAnalyzeResponse.setAddrResType("J");
		}
		// Both bunji and building name empty gives NOT_BUNJI_OR_BUILD; either one present gives
		// BUNJI_OR_BUILD.
		informalAddressAnalyzeResponse.setDbSearchType(StringUtils.isEmpty(informalAddressAnalyzeResponse.getBunji()) && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildName())
				? AddressSearchType.NOT_BUNJI_OR_BUILD.getValue() : AddressSearchType.BUNJI_OR_BUILD.getValue());

		// Skipped when validationCheckYmrdd blanked the dong name, which also blanked the je form.
		if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getDongRawName())) {
			informalAddressAnalyzeResponse
					.setDongRawNameJe(commonAddressParserComponent.setDongRawNameJe(informalAddressAnalyzeResponse.getDongRawName()));
		}

		return informalAddressAnalyzeResponse;
	}

	// 변경된 읍면 명칭 변환 처리
	@Override
	public void convertYpmyun(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		if (StringUtils.isEmpty(informalAddressAnalyzeResponse.getYpmyunName()))
			return;
		if (informalAddressAnalyzeResponse.getYpmyunName().endsWith("면")
				|| informalAddressAnalyzeResponse.getYpmyunName().endsWith("읍")) {
			// cnt counts query passes; each pass queries by the current name, so a name converted
			// in one pass can be converted again in the next, up to three passes.
			int cnt = 0;
			List<InformalAddressConvertParameter> convertParameters = new ArrayList<InformalAddressConvertParameter>();
			do {
				cnt++;
				boolean converted = false;
				InformalAddressConvertParameter informalAddressConvertParameter = new InformalAddressConvertParameter();
				informalAddressConvertParameter.setYpmyunName(informalAddressAnalyzeResponse.getYpmyunName());
				convertParameters = this.informalAddressAnalyzeMapper
						.listConvertYpmyun(informalAddressConvertParameter);
				if (convertParameters.size() > 0) {
					for (InformalAddressConvertParameter param : convertParameters) {
						String oldAddress = param.getOldAddress();
						// checkAddress joins the known sido, sigungu and eup/myeon with single
						// spaces, skipping empty parts. The row's oldAddress is compiled as a
						// regex and searched anywhere in that string.
						String checkAddress = StringUtils.isEmpty(informalAddressAnalyzeResponse.getSidoName()) ? ""
								: informalAddressAnalyzeResponse.getSidoName() + " ";
						checkAddress += (StringUtils.isEmpty(informalAddressAnalyzeResponse.getSigunguName()) ? ""
								: informalAddressAnalyzeResponse.getSigunguName() + " ");
						checkAddress += informalAddressAnalyzeResponse.getYpmyunName();
						Pattern pattern = Pattern.compile(oldAddress);
						Matcher match = pattern.matcher(checkAddress);
						if (match.find()) {
							// newAddress is pipe-separated: two parts mean sido|eupmyeon and leave
							// sigungu untouched; otherwise the parts are sido|sigungu|eupmyeon, so
							// "S|G|E" sets all three.
							String[] newAddressElement = param.getNewAddress().split("\\|");
							// An existing sido that is not contained in the new sido part stops
							// the loop (cnt = 3) without changing any field.
							if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getSidoName())
									&& !newAddressElement[0].contains(informalAddressAnalyzeResponse.getSidoName())) {
								cnt = 3;
							} else {
								informalAddressAnalyzeResponse.setSidoName(newAddressElement[0]);
								if (newAddressElement.length == 2) {
									informalAddressAnalyzeResponse.setYpmyunName(newAddressElement[1]);
								} else {
									// The same guard applies to an existing sigungu against the
									// new sigungu part.
									if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getSigunguName())
											&& !newAddressElement[1]
													.contains(informalAddressAnalyzeResponse.getSigunguName())) {
										cnt = 3;
									} else {
										informalAddressAnalyzeResponse.setSigunguName(newAddressElement[1]);
										informalAddressAnalyzeResponse.setYpmyunName(newAddressElement[2]);
									}
								}
							}
							// Set even after a cnt = 3 stop, so the list is kept and the loop ends
							// through the cnt check.
							converted = true;
							break;
						}
					}
					// Resetting to an empty list ends the do-while after this pass when no row
					// matched.
					if (!converted) {
						convertParameters = new ArrayList<InformalAddressConvertParameter>();
					}
				}
			} while (cnt < 3 && convertParameters.size() > 0);
		} else {
			return;
		}
	}

	/*
	 * 동/호/층 값이 형식에 맞지 않는 경우 해당하는 동, 호, 층 또는 기타 주소로 옮긴다.
	 */
	@Override
	public void validationCheckDHF(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		// Collects displaced values, each with a leading space, to be appended to etc at the end.
		String toEtc = "";
		if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildDong())) {
			// Checks use the stringToNumber form, and any value moved to another field is that
			// form.
			String dong = CommonAddressNumberUtils.stringToNumber(informalAddressAnalyzeResponse.getBuildDong());
			// A dong value not ending in 동 is always cleared. A digits+호 or digits+층 value goes to
			// an empty ho/floor field or else to etc; any other value is dropped.
			if (!dong.matches(".*동$")) {
				if (dong.matches("^[0-9]{1,}호$")) {
					if (StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildHo())) {
						informalAddressAnalyzeResponse.setBuildHo(dong);
					} else {
						toEtc = toEtc + " " + dong;
					}
					dong = "";
				}

				if (dong.matches("^[0-9]{1,}층$")) {
					if (StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildFloor())) {
						informalAddressAnalyzeResponse.setBuildFloor(dong);
					} else {
						toEtc = toEtc + " " + dong;
					}
				}
				informalAddressAnalyzeResponse.setBuildDong(null);
			} else if (this.readRawNameCnt(dong) > 0) {
				informalAddressAnalyzeResponse.setBuildDong(null);
				toEtc = toEtc + " " + dong;
			}
		}

		// Runs after the dong step, so a ho value ending in 동 can fill the dong slot that the step
		// above just cleared.
		if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildHo())) {
			String ho = CommonAddressNumberUtils.stringToNumber(informalAddressAnalyzeResponse.getBuildHo());
			if (!ho.matches(".*호$")) {
				informalAddressAnalyzeResponse.setBuildHo(null);
				if (ho.matches(".*동$") && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildDong())) {
					informalAddressAnalyzeResponse.setBuildDong(ho);
				} else if (ho.matches(".*층$") && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildFloor())) {
					informalAddressAnalyzeResponse.setBuildFloor(ho);
				} else {
					toEtc = toEtc + " " + ho;
				}
			}
		}

		// Same rule for the floor; it runs last, so it sees the dong and ho slots as the earlier
		// steps left them.
		if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildFloor())) {
			String floor = CommonAddressNumberUtils.stringToNumber(informalAddressAnalyzeResponse.getBuildFloor());
			if (!floor.matches(".*층$")) {
				informalAddressAnalyzeResponse.setBuildFloor(null);
				if (floor.matches(".*동$") && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildDong())) {
					informalAddressAnalyzeResponse.setBuildDong(floor);
				} else if (floor.matches(".*호$") && StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildHo())) {
					informalAddressAnalyzeResponse.setBuildHo(floor);
				} else {
					toEtc = toEtc + " " + floor;
				}
			}
		}

		// Example: etc "1층" and toEtc " 3호" give "1층 3호"; with a blank etc, etc becomes " 3호",
		// keeping the leading space.
		if (!StringUtils.isEmpty(toEtc)
				&& !StringUtils.isEmpty(StringUtils.trimAllWhitespace(informalAddressAnalyzeResponse.getEtc()))) {
			informalAddressAnalyzeResponse.setEtc(informalAddressAnalyzeResponse.getEtc() + toEtc);
		} else if (!StringUtils.isEmpty(toEtc)
				&& StringUtils.isEmpty(StringUtils.trimAllWhitespace(informalAddressAnalyzeResponse.getEtc()))) {
			informalAddressAnalyzeResponse.setEtc(toEtc);
		}

	}

	/*
	 * 주요 주소 데이터 존재 유무 체크 >> 존재 하지 않는경우 기타 데이터로 전환
	 * 
	 */
	@Override
	public void validationCheckYmrdd(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {

		// Null fields become empty strings so each check below is skipped the same way.
		String ypmyunName = !StringUtils.isEmpty(informalAddressAnalyzeResponse.getYpmyunName())
				? informalAddressAnalyzeResponse.getYpmyunName()
				: "";
		String riName = !StringUtils.isEmpty(informalAddressAnalyzeResponse.getRiName())
				? informalAddressAnalyzeResponse.getRiName()
				: "";
		String dongRawName = !StringUtils.isEmpty(informalAddressAnalyzeResponse.getDongRawName())
				? informalAddressAnalyzeResponse.getDongRawName()
				: "";
		String doroName = !StringUtils.isEmpty(informalAddressAnalyzeResponse.getDoroName())
				? informalAddressAnalyzeResponse.getDoroName()
				: "";

		// Each name with zero database matches is blanked and its value kept in the D-prefixed
		// field. The four names are checked independently.
		if (!StringUtils.isEmpty(ypmyunName)) {
			if (this.readYpmyunNameCnt(ypmyunName) == 0) {
				informalAddressAnalyzeResponse.setYpmyunName("");
				informalAddressAnalyzeResponse.setDYpmyunName(ypmyunName);
				System.out.println("DYpmyunName > " + ypmyunName);
			}
		}

		if (!StringUtils.isEmpty(riName)) {
			if (this.readRiNameCnt(riName) == 0) {
				informalAddressAnalyzeResponse.setRiName("");
				informalAddressAnalyzeResponse.setDRiName(riName);
				System.out.println("DRiName > " + riName);
			}
		}

		if (!StringUtils.isEmpty(dongRawName)) {
			if (this.readRawNameCnt(dongRawName) == 0) {
				informalAddressAnalyzeResponse.setDongRawName("");
				// The je form is derived from the dong name, so it is blanked along with it.
				informalAddressAnalyzeResponse.setDongRawNameJe("");
				informalAddressAnalyzeResponse.setDDongRawName(dongRawName);
				System.out.println("DDongRawName > " + dongRawName);
			}
		}

		if (!StringUtils.isEmpty(doroName)) {
			if (this.readDoroNameCnt(doroName) == 0) {
				informalAddressAnalyzeResponse.setDoroName("");
				informalAddressAnalyzeResponse.setDDoroName(doroName);
				System.out.println("DDoroName > " + doroName);
			}
		}

	}

	/*
	 * 남은 작업 텍스트에서 시도, 시군구를 반복 분석하여 설정
	 * 
	 */
	private void repeatSidogungu(InformalAddressPatternData informalAddressPatternData, int repeatNum) {
		// Each level re-parses its leftover text and recurses only when that parse found a sido or
		// sigungu. Starting at 1, the repeatNum < 5 check allows at most four parses, and the last
		// one does not recurse.
		String analyzeNextWorkTxt = informalAddressPatternData.getNextWorkTxt();
		if (!StringUtils.isEmpty(analyzeNextWorkTxt)) {
			InformalAddressPatternData informalAddressPatternDataSub = this.commonAddressParserComponent
					.replaceStatementWithMemory(analyzeNextWorkTxt);
			repeatNum++;
			if ((!StringUtils.isEmpty(informalAddressPatternDataSub.getSidoName())
					|| !StringUtils.isEmpty(informalAddressPatternDataSub.getSigunguName())) && repeatNum < 5) {
				// Recursing first lets deeper levels shorten the sub-result's nextWorkTxt before
				// this level compares it.
				this.repeatSidogungu(informalAddressPatternDataSub, repeatNum);
				String checkNextWorkTxt = informalAddressPatternDataSub.getNextWorkTxt();
				if (!StringUtils.isEmpty(checkNextWorkTxt)) {
					// testTxt is the first non-empty space-separated token of this level's text;
					// it is used to spot a road name that embeds the sigungu name.
					String[] analyzeNextWorkTxtList = analyzeNextWorkTxt.split(" ");
					String testTxt = "";
					for (int idx = 0; analyzeNextWorkTxtList.length > idx; idx++) {
						testTxt = analyzeNextWorkTxtList[idx];
						if (!StringUtils.isEmpty(testTxt)) {
							break;
						}
					}
					char endTestTxt = testTxt.charAt(testTxt.length() - 1);

					// The prefix is the text the sub-parse consumed; if it contains any digit,
					// nothing is copied and the work text is not shortened.
					String compareStatmentIndex = analyzeNextWorkTxt.substring(0,
							analyzeNextWorkTxt.indexOf(checkNextWorkTxt));
					if (!compareStatmentIndex.matches(".*[0-9].*")) {
						// 기존 텍스트에 숫자가 없음을 확인
						boolean isNextWorkTxt = false;
						if (!StringUtils.isEmpty(informalAddressPatternDataSub.getSidoName())) {
							informalAddressPatternData.setSidoName(informalAddressPatternDataSub.getSidoName());
							isNextWorkTxt = true;
						}
						// Sigungu names longer than two characters are adopted unless the first
						// token ends in 길 or 로 and contains that name, as with a road token built
						// on the sigungu name.
						if (!StringUtils.isEmpty(informalAddressPatternDataSub.getSigunguName())
								&& informalAddressPatternDataSub.getSigunguName().length() > 2) {
							// 시군구 이름을 포함한 도로명(~길, ~로)은 시군구로 보지 않음
							if ((endTestTxt != '길' && endTestTxt != '로')
									|| !testTxt.contains(informalAddressPatternDataSub.getSigunguName())) {
								informalAddressPatternData.setSigunguName(informalAddressPatternDataSub.getSigunguName());
								isNextWorkTxt = true;
							}
						} else {
							// Names of two characters or fewer are adopted only when the parent's
							// sido, possibly just copied above, appears in the listed
							// metropolitan-city string.
							if (!StringUtils.isEmpty(informalAddressPatternDataSub.getSigunguName())
									&& !StringUtils.isEmpty(informalAddressPatternData.getSidoName())) {
								String guInSido = "광주광역시|대구광역시|대전광역시|부산광역시|울산광역시|인천광역시";
								if (guInSido.contains(informalAddressPatternData.getSidoName())) {
									informalAddressPatternData.setSigunguName(informalAddressPatternDataSub.getSigunguName());
									isNextWorkTxt = true;
								}
							}
						}

						// The parent's work text shrinks to the sub-result's remainder only when
						// something was adopted, so the caller analyzes the shorter text.
						if (isNextWorkTxt) {
							informalAddressPatternData.setNextWorkTxt(checkNextWorkTxt);
						}
					}
				}
			}
		}
	}

	@Override
	public int readDoroNameCnt(String doroName) {
		// Null or empty input returns 0 without a query, which callers treat as not found.
		int rtnCount = 0;
		if (doroName != null && !"".equals(doroName)) {
			rtnCount = this.informalAddressAnalyzeMapper.readDoroNameCnt(doroName);
		}
		return rtnCount;
	}

	@Override
	public int readRawNameCnt(String rawName) {
		int rtnCount = 0;
		if (!StringUtils.isEmpty(rawName)) {
			// The mapper counts the name under both its raw and its je form.
			String jeRawName = this.commonAddressParserComponent.setDongRawNameJe(rawName);
			InformalAddressCheckRawData informalAddressCheckRawData = InformalAddressCheckRawData.builder()
					.rawName(rawName).jeRawName(jeRawName).build();
			rtnCount = this.informalAddressAnalyzeMapper.readRawNameCnt(informalAddressCheckRawData);
		}
		return rtnCount;
	}

	@Override
	public int readYpmyunNameCnt(String ypmyunName) {
		int rtnCount = 0;
		if (!StringUtils.isEmpty(ypmyunName)) {
			rtnCount = this.informalAddressAnalyzeMapper.readYpmyunNameCnt(ypmyunName);
		}
		return rtnCount;
	}

	@Override
	public int readRiNameCnt(String riName) {
		int rtnCount = 0;
		if (!StringUtils.isEmpty(riName)) {
			rtnCount = this.informalAddressAnalyzeMapper.readRiNameCnt(riName);
		}
		return rtnCount;
	}

	@Override
	public void existenceCheck(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
		// Active (Y) eup/myeon names are kept and inactive (N) ones are converted by
		// convertYpmyun. Names with no row either way are blanked.
		int rtnCount = 0;

		String ypmyunName = informalAddressAnalyzeResponse.getYpmyunName();
		// 읍면 데이터 존재 확인
		rtnCount = this.informalAddressAnalyzeMapper.readYpmyunActivationCnt(ypmyunName, "Y");
		if (rtnCount > 0) { // 읍면정보 활성
		} else {// 비활성
			rtnCount = this.informalAddressAnalyzeMapper.readYpmyunActivationCnt(ypmyunName, "N");
			if (rtnCount > 0) {// 폐쇄
				this.convertYpmyun(informalAddressAnalyzeResponse);
			} else {// 미존재
				informalAddressAnalyzeResponse.setYpmyunName("");
			}
		}

		if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getDoroName())) {
			// The road name is checked with spaces removed and, when it exists, stored in that
			// space-free form; otherwise it is blanked.
			int cntDoro = this.readDoroNameCnt(informalAddressAnalyzeResponse.getDoroName().replaceAll(" ", ""));
			if (cntDoro <= 0) {
				informalAddressAnalyzeResponse.setDoroName("");
			} else {
				informalAddressAnalyzeResponse
						.setDoroName(informalAddressAnalyzeResponse.getDoroName().replaceAll(" ", ""));
			}
		}
	}

}
