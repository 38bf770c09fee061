/*
 * Splits the leftover part of a free-form address text into the fields of an
 * InformalAddressAnalyzeResponse: ypmyun, one of dong/doro/ri, bunji, building name, building
 * dong/floor/ho, and the leftover etc text. processComponentAddressJob drives a single pass that
 * calls the marking methods in a fixed order. Each step wraps what it finds in marker characters
 * and passes the rest of the text on: ▦ around the area name, ⓝ around number spans, ⓑ around the
 * bunji and ＠ around the building name. Later steps then cut the text at the last marker left by
 * an earlier step. Pattern searches are delegated to the injected pattern, check and parser
 * components, while the methods here slice, mark and normalize strings.
 */
package com.ixrario.cinnamon.common.component.address;

import com.ixrario.cinnamon.common.util.CommonAddressNumberUtils;
import com.ixrario.cinnamon.common.util.CommonAddressUtils;
import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressPatternData;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Apart from the logger, the only fields are the three injected components, so all working state
 * lives in local strings and in the response object passed between methods.
 */
@Component
public class CommonAddressSttComponent {

    private static final Logger log = LoggerFactory.getLogger(CommonAddressSttComponent.class);


    /**
     * Supplies the pattern searches for ypmyun, doro, dong/ri, bunji, building and dong/ho/floor.
     * Some of its methods are static and are called on the class directly.
     */
    @Autowired
    private CommonAddressPatternComponent commonAddressPatternComponent;
    /**
     * Picks the leading doro/dong/ri candidate and rechecks or rejects matches inside
     * makeMarkingDoro.
     */
    @Autowired
    private CommonAddressCheckComponent commonAddressCheckComponent;
    /**
     * Classifies a matched area name by type and adjusts raw road text through modifyQuessDoroRaw.
     */
    @Autowired
    private CommonAddressParserComponent commonAddressParserComponent;


    /**
     * Runs the stages in this order: ypmyun, then one of dong/doro/ri, then bunji, duplicate
     * dong/ho/floor removal, and finally either building detection with a dong/ho/floor split or,
     * when the input already names a building, dong/ho/floor only. At each stage a value already
     * present on informalAddressPatternData wins over a detected one. The input object is also
     * written to (doroRaw) and then passed to modifyQuessDoroRaw, whose doroName or dongRawName
     * overrides the response at the end, even when no text was left to analyze.
     */
    public InformalAddressAnalyzeResponse processComponentAddressJob(InformalAddressPatternData informalAddressPatternData,
                                                                     String orgSpeechStmt) {
        // * 다음 작업의 해당되는 string 정리
        String strWorkTxt = informalAddressPatternData.getNextWorkTxt().trim();
        // * 시군구 이름 결과 저장
        String strSigunguName = !StringUtils.isEmpty(informalAddressPatternData.getSigunguName()) ? informalAddressPatternData.getSigunguName() : "";

        // * 결과값 생성하고 시군구 이름을 넣어준다.
        InformalAddressAnalyzeResponse informalAddressAnalyzeResponse = InformalAddressAnalyzeResponse.builder().sigunguName(strSigunguName).build();
        // * 등록할것이 있다면 해당 값을 설정해준다.
        informalAddressAnalyzeResponse.setOrgTalkStmt(informalAddressPatternData.getOrgTalkStmt());
        // Like sigungu, sido and the original statement are copied before the empty-text check, so
        // the response carries them even when nothing else gets parsed.
        informalAddressAnalyzeResponse.setSidoName(informalAddressPatternData.getSidoName());


        // * 남은 텍스트가 있다면
        if (!StringUtils.isEmpty(strWorkTxt.trim())) {

            // Records whether an ypmyun is known. A known ypmyun skips the dongRawName branch
            // below, but the doro and ri branches are still checked.
            boolean ymFindFlag = false;
            if (!StringUtils.isEmpty(informalAddressPatternData.getYpmyunName())) {
                informalAddressAnalyzeResponse.setYpmyunName(informalAddressPatternData.getYpmyunName());
                ymFindFlag = true;
            } else {
                // * 읍면 마킹붙이기
                InformalAddressMatchPatternData informalAddressMatchPatternData = makeMarkingYpmyun(strWorkTxt);
                // *  남은 텍스트 저장
                strWorkTxt = informalAddressMatchPatternData.getNextWorkText();
                // * 읍면명이 검출된 경우
                if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                    // makeMarkingYpmyun has already cut the text just after the ypmyun, so the
                    // following stages only see what comes after it.
                    informalAddressAnalyzeResponse.setYpmyunName(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim());
                    ymFindFlag = true;
                }
            }

            // * 읍/면 태깅이 되지 않았고 동명이 있을 때
            if (!ymFindFlag && !StringUtils.isEmpty(informalAddressPatternData.getDongRawName())) {
                informalAddressAnalyzeResponse.setDongRawName(informalAddressPatternData.getDongRawName());
                // A given name is put back at the front between ▦ markers. The bunji stage starts
                // after the last ▦, so it then sees the same rest of the text that it would see
                // after detection.
                strWorkTxt = "▦" + informalAddressPatternData.getDongRawName().trim() + "▦" + strWorkTxt;
            } else if (!StringUtils.isEmpty(informalAddressPatternData.getDoroName())) {
                informalAddressAnalyzeResponse.setDoroName(informalAddressPatternData.getDoroName());
                strWorkTxt = "▦" + informalAddressPatternData.getDoroName().trim() + "▦" + strWorkTxt;
            } else if (!StringUtils.isEmpty(informalAddressPatternData.getRiName())) {
                informalAddressAnalyzeResponse.setRiName(informalAddressPatternData.getRiName());
                strWorkTxt = "▦" + informalAddressPatternData.getRiName().trim() + "▦" + strWorkTxt;
            } else {
                // * 도로명/동/리명 마킹붙이기
                InformalAddressMatchPatternData informalAddressMatchPatternData = makeMarkingDoro(strWorkTxt + " ", orgSpeechStmt);
                // When nothing is detected, strWorkTxt keeps its earlier value with no new ▦, and
                // the bunji stage below is skipped unless the text already holds a ▦.
                if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                    strWorkTxt = informalAddressMatchPatternData.getStrNextStmt();
                    // The type is worked out again from the matched text rather than taken from
                    // makeMarkingDoro's internal candidate.
                    String strType = commonAddressParserComponent.getDoroDongRiType(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText());
                    String strPattern = !StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) ?
                            informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() : "";

                    // * 검출 유형에 따라 저장
                    if (AddressAnalyzeType.DONGRAW_NAME.getValue().equals(strType)) {
                        informalAddressAnalyzeResponse.setDongRawName(strPattern);
                    } else if (AddressAnalyzeType.DORO_NAME.getValue().equals(strType)) {
                        informalAddressAnalyzeResponse.setDoroName(strPattern);
                    } else if (AddressAnalyzeType.RI_NAME.getValue().equals(strType)) {
                        informalAddressAnalyzeResponse.setRiName(strPattern);
                    } else if (AddressAnalyzeType.DORO_RAW.getValue().equals(strType)) { // * 그냥 도로명이면
                        // A plain raw road goes onto the input object, not the response; that
                        // object is passed to modifyQuessDoroRaw at the end of this method.
                        informalAddressPatternData.setDoroRaw(strPattern);
                    }

                    // * 읍면명이 있고 리명이 없으면 리명을 빈 값으로 설정한다.
                    if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getYpmyunName())
                            && StringUtils.isEmpty(informalAddressAnalyzeResponse.getRiName())) {
                        // Normalizes an absent riName (null or empty) to the empty string when an
                        // ypmyun is present.
                        informalAddressAnalyzeResponse.setRiName("");
                    }

                }
            }

            // * 본번,부번이 이미 있으면 그대로 사용
            if (!StringUtils.isEmpty(informalAddressPatternData.getBunji())) {
                // A given bunji skips detection, and strWorkTxt then keeps the ▦ markers and
                // everything before them for the later stages.
                informalAddressAnalyzeResponse.setBunji(informalAddressPatternData.getBunji());
            } else {
                if (strWorkTxt.lastIndexOf("▦") > -1) {
                    // Only the text after the last ▦ is kept, so the area name and everything
                    // before it drop out of the later stages.
                    strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("▦") + 1);
                    if (!"".equals(strWorkTxt.trim())) {

                        // * 번지 범위숫자 검출
                        strWorkTxt = makeMarkingBunjiNumberString(strWorkTxt);

                        // * 본번부번
                        InformalAddressMatchPatternData informalAddressMatchPatternData = makeMarkingBunji(" " + strWorkTxt, orgSpeechStmt);
                        // Holds the text with the bunji wrapped as ⓑⓝ...ⓝⓑ when one was accepted,
                        // or the unmarked text otherwise.
                        strWorkTxt = informalAddressMatchPatternData.getStrNextStmt();
                        // Drops a 번지 or 번 suffix that directly follows the closing ⓝⓑ. Only the
                        // longer suffix is removed when present, and String.replace removes every
                        // occurrence of it.
                        if (strWorkTxt.contains("ⓝⓑ번지")) {
                            strWorkTxt = strWorkTxt.replace("ⓝⓑ번지", "ⓝⓑ");
                        } else if (strWorkTxt.contains("ⓝⓑ번")) {
                            strWorkTxt = strWorkTxt.replace("ⓝⓑ번", "ⓝⓑ");
                        }

                        if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                            informalAddressAnalyzeResponse.setBunji(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim());
                        }
                    }
                }
            }

            // * 중복된 동/호/층 텍스트 제거
            strWorkTxt = removeSameDHF(strWorkTxt);

            // * 빌딩명이 없을 때
            if (StringUtils.isEmpty(informalAddressPatternData.getBuildName())) {
                // With an empty remainder nothing below runs, and buildName, dong, floor, ho and
                // etc are never set.
                if (!"".equals(strWorkTxt.trim())) {
                    // * 1.숫자 보정
                    strWorkTxt = CommonAddressNumberUtils.numberCorrection(strWorkTxt.replace("ⓝ", ""));
                    // * 2.숫자 범위 마킹
                    strWorkTxt = makeMarkingNumberString(strWorkTxt);
                    strWorkTxt = strWorkTxt.replaceAll("\\s+", " ");
                    // Splits off a leading bunji/dong/floor/ho run so it is not searched as part
                    // of a building name; it is put back in front after building detection.
                    String notBuildTxt = preprocessingNotBuildTxt(strWorkTxt);
                    // replaceFirst treats notBuildTxt as a regex. When nothing matched, the empty
                    // pattern simply inserts a space at the start.
                    strWorkTxt = strWorkTxt.replaceFirst(notBuildTxt, " ");
                    // * 빌딩 검출
                    InformalAddressMatchPatternData informalAddressMatchPatternData = makeMarkingBuild(strWorkTxt);

                    if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                        if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildRegType())) {
                            // buildRegType is copied only when the search returned one.
                            informalAddressAnalyzeResponse.setBuildRegType(informalAddressMatchPatternData.getBuildRegType());
                        }
                        informalAddressAnalyzeResponse.setBuildName(!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()) ? informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() : "");
                    }

                    // * 빌딩+동호
                    strWorkTxt = notBuildTxt + informalAddressMatchPatternData.getStrNextStmt();
                    // ＠ marks appear only when makeMarkingBuild found a building. If the last ＠
                    // lies after the first ⓑ (or there is no ⓑ, since indexOf then gives -1), the
                    // text between the last ⓑ and the first ＠ is kept. Otherwise the text before
                    // the first ＠ is kept. In both cases the building name is dropped and the text
                    // after the last ＠ is appended.
                    if (strWorkTxt.lastIndexOf("＠") > -1) {
                        if (strWorkTxt.lastIndexOf("＠") > strWorkTxt.indexOf("ⓑ")) {
                            strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("ⓑ") + 1, strWorkTxt.indexOf("＠"))
                                    + " " + (strWorkTxt.substring(strWorkTxt.lastIndexOf("＠") + 1));
                        } else {
                            strWorkTxt = strWorkTxt.substring(0, strWorkTxt.indexOf("＠"))
                                    + " " + (strWorkTxt.substring(strWorkTxt.lastIndexOf("＠") + 1));
                        }

                        // * 호 텍스트 붙이기
                        strWorkTxt = concatHoText(strWorkTxt);
                        // Dong, ho and floor found here are stored as "" when absent. This matters
                        // to reLocateEtcField, which only fills fields that are exactly "".
                        informalAddressMatchPatternData = makeMarkingBuildDongHo(strWorkTxt);
                        informalAddressAnalyzeResponse.setBuildHo(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildHo()) ? informalAddressMatchPatternData.getBuildHo() : "");
                        informalAddressAnalyzeResponse.setBuildDong(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildDong()) ? informalAddressMatchPatternData.getBuildDong() : "");
                        informalAddressAnalyzeResponse.setBuildFloor(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildFloor()) ? informalAddressMatchPatternData.getBuildFloor() : "");
                        // Etc is the text left after removing the first occurrence of each found
                        // value. An empty value removes nothing, because an empty pattern matches
                        // at position 0 and is replaced by nothing.
                        informalAddressAnalyzeResponse.setEtc(strWorkTxt.replaceFirst(informalAddressAnalyzeResponse.getBuildHo(), "").replaceFirst(informalAddressAnalyzeResponse.getBuildDong(), "").replaceFirst(informalAddressAnalyzeResponse.getBuildFloor(), "").trim());

                    } else {
                        // * 호 텍스트 붙이기
                        strWorkTxt = concatHoText(strWorkTxt);

                        // * 번지 마킹 이후의 텍스트를 기타로 저장
                        if (strWorkTxt.lastIndexOf("ⓑ") > -1) {
                            // Without a building, etc is the text after the last ⓑ, with one
                            // further occurrence of the bunji value removed.
                            strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("ⓑ") + 1);
                            informalAddressAnalyzeResponse.setEtc(strWorkTxt.replaceFirst(
                                    informalAddressAnalyzeResponse.getBunji(), "").trim());
                        } else {
                            // With no bunji marker, the whole remainder becomes etc.
                            informalAddressAnalyzeResponse.setEtc(strWorkTxt.trim());
                        }
                    }

                    if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getEtc())) {
                        // Moves ⓝ-marked ho/floor/dong or bunji values out of etc into fields that
                        // are still empty.
                        reLocateEtcField(informalAddressAnalyzeResponse);
                    }
                }
            } else {
                // When the input names the building, no building search runs. Only dong/ho/floor
                // are detected, from the text after the last ▦, or from the whole text if there is
                // no ▦.
                informalAddressAnalyzeResponse.setBuildName(informalAddressPatternData.getBuildName());
                strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("▦") + 1);
                strWorkTxt = concatHoText(strWorkTxt);
                InformalAddressMatchPatternData informalAddressMatchPatternData = makeMarkingBuildDongHo(strWorkTxt);

                // For each of dong, floor and ho, an input value wins over a detected one, and a
                // value found by neither becomes "".
                if (!StringUtils.isEmpty(informalAddressPatternData.getBuildDong())) {
                    informalAddressAnalyzeResponse.setBuildDong(informalAddressPatternData.getBuildDong());
                } else {
                    informalAddressAnalyzeResponse.setBuildDong(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildDong()) ? informalAddressMatchPatternData.getBuildDong() : "");
                }
                if (!StringUtils.isEmpty(informalAddressPatternData.getBuildFloor())) {
                    informalAddressAnalyzeResponse.setBuildFloor(informalAddressPatternData.getBuildFloor());
                } else {
                    informalAddressAnalyzeResponse.setBuildFloor(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildFloor()) ? informalAddressMatchPatternData.getBuildFloor() : "");
                }
                if (!StringUtils.isEmpty(informalAddressPatternData.getBuildHo())) {
                    informalAddressAnalyzeResponse.setBuildHo(informalAddressPatternData.getBuildHo());
                } else {
                    informalAddressAnalyzeResponse.setBuildHo(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildHo()) ? informalAddressMatchPatternData.getBuildHo() : "");
                }
            }
        }
        // * 도로명 원천값 보정
        commonAddressParserComponent.modifyQuessDoroRaw(informalAddressPatternData);

        // Runs after modifyQuessDoroRaw, so the input's doroName, or else its dongRawName,
        // replaces the value set earlier; at most one of the two is copied.
        if (!StringUtils.isEmpty(informalAddressPatternData.getDoroName())) {
            informalAddressAnalyzeResponse.setDoroName(informalAddressPatternData.getDoroName());
        } else if (!StringUtils.isEmpty(informalAddressPatternData.getDongRawName())) {
            informalAddressAnalyzeResponse.setDongRawName(informalAddressPatternData.getDongRawName());
        }

        return informalAddressAnalyzeResponse;
    }


    /**
     * 읍면 마킹붙이기
     */
    public InformalAddressMatchPatternData makeMarkingYpmyun(String strWorkTxt) {
        // On blank input the search is skipped and only nextWorkText is set on this fresh object.
        // processComponentAddressJob calls this method only with non-blank text.
        InformalAddressMatchPatternData informalAddressMatchPatternData = new InformalAddressMatchPatternData();
        if (!"".equals(strWorkTxt.trim())) {
            // 읍면 검출
            informalAddressMatchPatternData = commonAddressPatternComponent.searchYpmyunPattern(strWorkTxt + " ");
            // * 검출 결과에 조정된 문장이 있으면 그것으로 교체
            if (!StringUtils.isEmpty(informalAddressMatchPatternData.getPTalkStatement())) {
                // The search may return a rewritten statement, and the cutting below is then done
                // on that text.
                strWorkTxt = informalAddressMatchPatternData.getPTalkStatement();
            }

            if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                String pTxt = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim();
                // The text is cut just after the first occurrence of the trimmed ypmyun, so "가읍
                // 12번지" becomes " 12번지". If the name is not found in the (possibly rewritten)
                // text, both the text and the pattern are left as they are.
                if (strWorkTxt.contains(pTxt)) {
                    strWorkTxt = strWorkTxt.substring(strWorkTxt.indexOf(pTxt) + pTxt.length());
                    // Inner whitespace is removed as well, so a match "가 나읍" is stored as "가나읍".
                    informalAddressMatchPatternData.getBotCommonMatchPatternData().setPatternText(StringUtils.trimAllWhitespace(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()));
                }
            }

        }

        informalAddressMatchPatternData.setNextWorkText(strWorkTxt);

        return informalAddressMatchPatternData;
    }


    /**
     * @param strWorkTxt        현재 텍스트
     * @param orgSpeechStmt     원래 발화 텍스트
     */
    private InformalAddressMatchPatternData makeMarkingDoro(String strWorkTxt, String orgSpeechStmt) {
        // Starts empty. In the branch where no type matches it gets an empty
        // BotCommonMatchPatternData, so callers can read getPatternText.
        InformalAddressMatchPatternData informalAddressMatchPatternData = new InformalAddressMatchPatternData();

        // Returns the leading candidate with its type and start/end positions. Those positions are
        // applied to the text returned by recheckDoro on the next line.
        InformalAddressMatchPatternData longInformalAddressMatchPatternData = commonAddressCheckComponent.getDoroDongRiFirstValue(strWorkTxt);

        // * 첫 검출값 기준으로 도로명 재확인
        strWorkTxt = commonAddressCheckComponent.recheckDoro(strWorkTxt, longInformalAddressMatchPatternData);

        String strNextStmt = "";
        // * 검출된 구간만 작업 텍스트로 남기고 뒤 텍스트는 따로 보관
        if (!StringUtils.isEmpty(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
            // Text after the candidate is kept in strNextStmt and reattached at the end, so only
            // the candidate span plus a space is searched. With no candidate, strNextStmt stays ""
            // and the whole text is searched.
            strNextStmt = strWorkTxt.substring(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getEndPosition());
            strWorkTxt = strWorkTxt.substring(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getStartPosition(),
                    longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getEndPosition()) + " ";
        }


        // * 도로명원천 이면 유형을 다시 판정
        if (AddressAnalyzeType.DORO_RAW.getValue().equals(longInformalAddressMatchPatternData.getStrType())) {
            // A DORO_RAW candidate is reclassified by running modifyQuessDoroRaw on a throwaway
            // pattern object built from the original statement; the strType it leaves decides the
            // branch below.
            InformalAddressPatternData informalAddressPatternData = InformalAddressPatternData.builder().orgTalkStmt(orgSpeechStmt).build();
            informalAddressPatternData.setDoroRaw(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText());

            commonAddressParserComponent.modifyQuessDoroRaw(informalAddressPatternData);
            longInformalAddressMatchPatternData.setStrType(informalAddressPatternData.getStrType());
        }

        // Records which branch ran: 1 for doro, 2 for dong/ri. Only 1 gets the dong/ri retry
        // below.
        int iPtn = -1;
        // * 도로명일 때.
        if (AddressAnalyzeType.DORO_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType())) {
            iPtn = 1;
            // 도로명 검출
            informalAddressMatchPatternData = commonAddressPatternComponent.searchDoroPattern(strWorkTxt);
            // * 도로명에서 동읍면 리 인 경우는 예외 처리
            informalAddressMatchPatternData = commonAddressCheckComponent.exceptDoroDongRi(informalAddressMatchPatternData, strWorkTxt, longInformalAddressMatchPatternData);
        } else if (AddressAnalyzeType.DONGRAW_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType())
                || AddressAnalyzeType.RI_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType())) {
            iPtn = 2;
            // 동/리 검출
            informalAddressMatchPatternData = commonAddressPatternComponent.searchDongRiPattern(strWorkTxt);
            // * 해당 동읍면리가 도로명인지 여부 체크해 줌.
            informalAddressMatchPatternData = commonAddressCheckComponent.exceptDoroDongRi(informalAddressMatchPatternData, strWorkTxt, longInformalAddressMatchPatternData);
        } else {
            // Neither branch ran, so no search is done and the text is returned unmarked.
            if (StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData())) {
                informalAddressMatchPatternData.setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());
            }
        }

        // 패턴이 검출되었으면 마킹
        if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
            // The first occurrence of the match, used as a regex, is wrapped as ▦name▦ with the
            // name trimmed.
            strWorkTxt = strWorkTxt.replaceFirst(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText(), "▦" + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() + "▦");
        } else if (iPtn == 1) {
            // * 도로명이 검출되지 않으면 뒤 텍스트까지 포함해 동/리 검출
            informalAddressMatchPatternData = commonAddressPatternComponent.searchDongRiPattern(strWorkTxt + strNextStmt);
            // The retry searches the candidate plus the following text, but the ▦ marking is
            // applied only to the candidate span. A match lying wholly in the following text is
            // therefore reported without being marked.
            informalAddressMatchPatternData = commonAddressCheckComponent.exceptDoroDongRi(informalAddressMatchPatternData, strWorkTxt, longInformalAddressMatchPatternData);

            if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                strWorkTxt = strWorkTxt.replaceFirst(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText(), "▦" + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() + "▦");
            }
        }
        // Returns the marked span followed by the untouched tail. The caller takes this as its new
        // working text only when a pattern was found.
        informalAddressMatchPatternData.setStrNextStmt(strWorkTxt + strNextStmt);

        return informalAddressMatchPatternData;
    }


    /**
     * 본번,부번 텍스트 속 범위 숫자들을 ⓝ 으로 마킹한 스트링을 만들어준다.
     */
    public String makeMarkingBunjiNumberString(String strWorkTxt) {
        // A whitespace-free copy of the input, used after marking to tell whether any ⓝ mark was
        // added.
        String oneMoreCheckTxt = StringUtils.trimAllWhitespace(strWorkTxt);
        // The padding lets the fallback regex's leading \s+ match a number at the very start of
        // the text.
        strWorkTxt = " " + strWorkTxt + " ";
        List<Map<String, String>> patternList = CommonAddressPatternComponent.findBunjiRangeNumberStatement(strWorkTxt);

        // The list is sorted ascending and case-insensitively, then walked backwards. A match that
        // extends another, such as "123" over "12", is therefore marked before its prefix.
        Collections.sort(patternList, new Comparator<Map<String, String>>() {
            public int compare(Map<String, String> obj1, Map<String, String> obj2) {
                return obj1.get("patternTxt").compareToIgnoreCase(obj2.get("patternTxt"));
            }
        });

        String prevTxt = "";
        for (int loopI = patternList.size(); loopI > 0; loopI--) {
            Map<String, String> patternMap = patternList.get(loopI - 1);
            if (!"".equals(patternMap.get("patternTxt").trim()) && !prevTxt.equals(patternMap.get("patternTxt").trim())) {
                // * 처음 나오는 것만 마킹
                strWorkTxt = strWorkTxt.replaceFirst(patternMap.get("patternTxt"), " ⓝ" + patternMap.get("patternTxt").trim() + "ⓝ ");
            }
            prevTxt = "ⓝ" + patternMap.get("patternTxt").trim() + "ⓝ";
        }


        // The fallback runs only when the range search added no marks. A number between whitespace
        // followed by one letter marks everything from the start of the text up to that letter, so
        // input "12 가동" becomes "ⓝ12ⓝ가동 ".
        if (oneMoreCheckTxt.equals(StringUtils.trimAllWhitespace(strWorkTxt))) {
            String strPtStr = "\\s+[0-9]{1,}\\s+[가-힣a-zA-Z]{1}";  // 위에서 못찾은 경우만 아래에서 해줌
            java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(strPtStr);
            Matcher match = pattern.matcher(strWorkTxt);
            if (match.find()) {
                String replaceTxt = "ⓝ" + strWorkTxt.substring(0, match.end() - 1).trim() + "ⓝ";
                strWorkTxt = strWorkTxt.replaceFirst(strWorkTxt.substring(0, match.end() - 1), replaceTxt);
            }
        }
        return strWorkTxt;
    }


    /**
     * 본번 붙이기
     */
    public InformalAddressMatchPatternData makeMarkingBunji(String strWorkTxt, String orgSpeechStmt) {
        // Starts with an empty BotCommonMatchPatternData so that a caller's getPatternText check
        // works on the paths that do no search.
        InformalAddressMatchPatternData informalAddressMatchPatternData = new InformalAddressMatchPatternData();
        informalAddressMatchPatternData.setBotCommonMatchPatternData(new BotCommonMatchPatternData());

        // * 마지막 ▦ 까지의 앞 텍스트를 보관해 놓고, 번지가 아닌 경우 원상복구에 사용
        String frontJuso = strWorkTxt.substring(0, strWorkTxt.lastIndexOf("▦") + 1);
        strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("▦") + 1);

        // * ⓝ 사이의 텍스트를 추출하고 원래 발화에서 그 끝 위치를 찾음
        String strTget = CommonAddressUtils.getTextBetweenDelimiter(strWorkTxt, "ⓝ");
        int findEndPos = orgSpeechStmt.lastIndexOf(strTget) + strTget.length();

        // On a blank remainder only the front part is returned, and no search is done.
        if ("".equals(strWorkTxt.trim())) {      // 번지 값이 없으면, 하부 처리를 안한다.
            strWorkTxt = frontJuso;
        } else if (orgSpeechStmt.length() != findEndPos && !" ".equals(orgSpeechStmt.substring(findEndPos, findEndPos + 1))) {
            // * 뒤에 공백 없이 다른 글자가 이어지는 경우
            if ("번".equals(orgSpeechStmt.substring(findEndPos, findEndPos + 1))) {
                // * 바로 뒤가 '번' 인 경우 공백을 제거하고 번지 패턴 검출
                strWorkTxt = strWorkTxt.replaceAll(" ", "");
                // The original statement continues with 번 right after the number, as in "12번지".
                // Spaces are removed and the bunji pattern is searched on the joined text.
                informalAddressMatchPatternData = commonAddressPatternComponent.searchBunjiPattern(strWorkTxt);
                if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                    String orgPt = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText();
                    // orgPt keeps the raw match so it can still be found in the text after
                    // changeBunjiMapData rewrites the pattern text.
                    informalAddressMatchPatternData = changeBunjiMapData(informalAddressMatchPatternData);
                    if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                        // An accepted bunji is wrapped as ⓑⓝ...ⓝⓑ. If normalization returned "",
                        // the text is left unmarked and frontJuso is not added back.
                        strWorkTxt = frontJuso + strWorkTxt.replaceFirst(orgPt, "ⓑ" + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() + "ⓑ");
                    }
                } else {
                    if (!"".equals(frontJuso.trim())) {
                        // With no match, a non-blank front part replaces the whole text and the
                        // remainder is dropped; a blank front part keeps the remainder.
                        strWorkTxt = frontJuso;
                    }
                }
            } else if (strTget.replaceAll(" ", "").matches("[0-9]{1,}\\s*[다시|에|의|-]{0,}\\s*[0-9]{0,}") ) {
                // * 추출 텍스트가 번지 형태의 숫자이면 공백을 제거하고 번지 패턴 검출
                strWorkTxt = strWorkTxt.replaceAll(" ", "");
                // The same search as the 번 case, used when the number text alone looks like a
                // bunji: digits, an optional connector such as 다시, 에, 의 or -, and more digits.
                informalAddressMatchPatternData = commonAddressPatternComponent.searchBunjiPattern(strWorkTxt);
                if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                    String orgPt = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText();
                    informalAddressMatchPatternData = changeBunjiMapData(informalAddressMatchPatternData);
                    if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                        strWorkTxt = frontJuso + strWorkTxt.replaceFirst(orgPt, "ⓑ" + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() + "ⓑ");
                    }
                } else {
                    if (!"".equals(frontJuso.trim())) {
                        strWorkTxt = frontJuso;
                    }
                }
            } else {
                // * 번지가 아닌 것으로 보고 원상복구
                strWorkTxt = frontJuso + strWorkTxt;
            }
        } else {
            // 본번,부번
            informalAddressMatchPatternData = commonAddressPatternComponent.searchBunjiPattern(strWorkTxt);
            // When the number ends the statement or is followed by a space, the text is searched
            // as it is, with spaces kept.
            if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                String orgPt = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText();
                informalAddressMatchPatternData = changeBunjiMapData(informalAddressMatchPatternData);
                if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
                    strWorkTxt = frontJuso + strWorkTxt.replaceFirst(orgPt, "ⓑ" + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() + "ⓑ");
                }
            } else {
                if (!"".equals(frontJuso.trim())) {
                    strWorkTxt = frontJuso;
                }
            }
        }

        informalAddressMatchPatternData.setStrNextStmt(strWorkTxt);

        return informalAddressMatchPatternData;
    }


    /**
     * 텍스트 속 범위 숫자들을 ⓝ 으로 마킹한 스트링을 만들어준다.
     */
    public String makeMarkingNumberString(String strWorkTxt) {
        // The same marking as makeMarkingBunjiNumberString, but with the general range search and
        // without the single-letter fallback.
        strWorkTxt = " " + strWorkTxt + " ";
        List<Map<String, String>> patternList = CommonAddressPatternComponent.findRangeNumberStatement(strWorkTxt);

        Collections.sort(patternList, new Comparator<Map<String, String>>() {
            public int compare(Map<String, String> obj1, Map<String, String> obj2) {
                return obj1.get("patternTxt").compareToIgnoreCase(obj2.get("patternTxt"));
            }
        });

        String prevTxt = "";
        Map<String, String> patternMap = null;
        for (int loopI = patternList.size(); loopI > 0; loopI--) {
            patternMap = new HashMap<>();
            patternMap = patternList.get(loopI - 1);
            if (!"".equals(patternMap.get("patternTxt").trim()) && !prevTxt.equals(patternMap.get("patternTxt").trim())) {
                // * 처음 나오는 것만 마킹
                strWorkTxt = strWorkTxt.replaceFirst(patternMap.get("patternTxt"), " ⓝ" + patternMap.get("patternTxt").trim() + "ⓝ ");
            }
            prevTxt = "ⓝ" + patternMap.get("patternTxt").trim() + "ⓝ";
        }

        return strWorkTxt;
    }


    /**
     * 앞부분의 번지/동/층/호 텍스트 중 가장 긴 매칭을 찾아준다.
     */
    public String preprocessingNotBuildTxt(String strWorkTxt) {

        // Both patterns are anchored at the start. Each takes an optional ⓑ-wrapped bunji of
        // digits and ⓝ, then required whitespace, then an optional dong (a number, one capital
        // letter or one of 가나다라마바), floor and ho. pattern1 expects floor before ho, and pattern2
        // expects ho before floor.
        String pattern1 = "^\\s*(ⓑ[0-9ⓝ]{1,}ⓑ){0,1}\\s+(([0-9ⓝ]{1,}|[A-Z]{1}|[가나다라마바]{1}){1}\\s*동){0,1}\\s*(\\s*[0-9ⓝ]{1,}\\s*층){0,1}\\s*(\\s*[0-9ⓝ]{1,}\\s*호){0,1}\\s*";
        String pattern2 = "^\\s*(ⓑ[0-9ⓝ]{1,}ⓑ){0,1}\\s+(([0-9ⓝ]{1,}|[A-Z]{1}|[가나다라마바]{1}){1}\\s*동){0,1}\\s*(\\s*[0-9ⓝ]{1,}\\s*호){0,1}\\s*(\\s*[0-9ⓝ]{1,}\\s*층){0,1}\\s*";
        String mData1 = "";
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(pattern1);
        Matcher match = pattern.matcher(strWorkTxt);
        if (match.find()) {
            mData1 = match.group();
        }

        String mData2 = "";
        pattern = java.util.regex.Pattern.compile(pattern2);
        match = pattern.matcher(strWorkTxt);
        if (match.find()) {
            mData2 = match.group();
        }
        // The longer match wins, a tie takes pattern2, and "" is returned when neither matches.
        // For "ⓑ12ⓑ 3동 5호 2층 상가", pattern1 stops after "5호 " while pattern2 also takes "2층 ", so
        // pattern2's match is returned.
        String notBuildTxt = mData1.length() > mData2.length() ? mData1 : mData2;
        return notBuildTxt;
    }

    /**
     * 빌딩 붙이기
     */
    public InformalAddressMatchPatternData makeMarkingBuild(String strWorkTxt) {
        // The building search starts after the last ⓑ (the bunji marker takes priority), or else
        // after the last ▦, or at 0 if neither is present. ePos is measured on strWorkTxt and
        // applied to the whitespace-normalized copy.
        int ePos = 0;
        if (strWorkTxt.lastIndexOf("ⓑ") > -1) {      // * 번지 마킹이 우선
            ePos = strWorkTxt.lastIndexOf("ⓑ") + 1;
        } else if (strWorkTxt.lastIndexOf("▦") > -1) {
            ePos = strWorkTxt.lastIndexOf("▦") + 1;
        }

        String replaceStmt = CommonAddressPatternComponent.replaceStatementWhiteSpace(strWorkTxt);

        // * 블록 빌딩패턴 먼저 검색
        InformalAddressMatchPatternData informalAddressMatchPatternData = commonAddressPatternComponent.searchBlockBuildPattern(replaceStmt.substring(ePos));

        // 빌딩패턴이 검출되지 않았으면 ⓝ 을 제거하고 다시 검색
        if (StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
            // The fallback search drops all ⓝ marks. Because removing them shortens the text, ePos
            // is reduced by the count of ⓝ in the whole statement when it is above 2, and it is
            // clamped at 0.
            int numMarkCnt = org.apache.commons.lang3.StringUtils.countMatches(replaceStmt, "ⓝ");
            ePos = ePos > 2 ? (ePos -= numMarkCnt) : ePos;
            if (ePos < 0) {
                ePos = 0;
            }
            replaceStmt = replaceStmt.replaceAll("ⓝ", "");
            informalAddressMatchPatternData = commonAddressPatternComponent.searchBuildPattern(replaceStmt.substring(ePos));
        }

        if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
            // The first occurrence of the found name, used as a regex, is wrapped as ＠name＠ in the
            // whole statement. The returned next statement has no ⓝ when the fallback ran.
            replaceStmt = replaceStmt.replaceFirst(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText(),
                    "＠" + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim() + "＠");
        }

        informalAddressMatchPatternData.setStrNextStmt(replaceStmt);

        return informalAddressMatchPatternData;
    }


    /**
     * 현재 텍스트에서 동호 추출
     */
    public InformalAddressMatchPatternData makeMarkingBuildDongHo(String strWorkTxt) {
        // Collects dong, floor and ho by repeated search. Each pass removes the found text and
        // sets the bean property chosen by its last character through BeanUtils, so a later match
        // of the same kind overwrites an earlier one.
        InformalAddressMatchPatternData rtnInformalAddressMatchPatternData = new InformalAddressMatchPatternData();    // * 최종 생성해서 리턴할 값
        String chrGubun = "";
        int i = 0;
        while (true) {
            i++;
            // Stops once no non-space text followed by 동, 호 or 층 remains.
            if (!strWorkTxt.matches(".*\\S{1,}\\s*(동|호|층){1}.*")) {
                break;
            }

            InformalAddressMatchPatternData informalAddressMatchPatternData = commonAddressPatternComponent.searchBldDonghofloorPattern(" " + strWorkTxt);

            String DHFTxt = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText();
            // Also stops on a match of one character or less, and after six passes (i < 7). This
            // bounds the loop even if a removal leaves the text unchanged.
            if (!StringUtils.isEmpty(DHFTxt) && DHFTxt.trim().length() > 1 && i < 7) {
                if (DHFTxt.matches(".*동\\s*$")) {
                    chrGubun = "buildDong";
                } else if (DHFTxt.matches(".*층\\s*$")) {
                    chrGubun = "buildFloor";
                } else if (DHFTxt.matches(".*호\\s*$")) {
                    chrGubun = "buildHo";
                }

                // The trimmed match is removed once, used as a regex, and a space is prefixed so
                // the next search sees leading whitespace.
                strWorkTxt = " " + strWorkTxt.replaceFirst(DHFTxt.trim(), "");

                try {
                    BeanUtils.setProperty(rtnInformalAddressMatchPatternData, chrGubun, DHFTxt.trim());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // A property that cannot be set is only logged at debug level, and the loop
                    // goes on.
                    log.debug(e.getMessage());
                }
            } else {
                break;
            }
            chrGubun = "";
        }
        // processComponentAddressJob reads only the dong, floor and ho fields, not this remaining
        // text.
        rtnInformalAddressMatchPatternData.setStrNextStmt(strWorkTxt);

        return rtnInformalAddressMatchPatternData;
    }


    /**
     * 동/층 뒤의 숫자에 호 붙이기
     */
    public String concatHoText(String strWorkTxt) {

        // Both combined patterns end with a number that has no unit after a dong or floor. The
        // dong pattern runs first, and the floor pattern sees its result.
        String dongPattern = "\\s*([0-9ⓝ]{1,}|[A-Z]{1}|[가나다라마바]{1}){1}\\s*동\\s+";
        String floorPattern = "\\s*[0-9ⓝ]{1,}\\s*층\\s+";
        String hoPattern = "[0-9ⓝ]{1,}\\s*";

        String[] arrPatterns = {dongPattern + hoPattern, floorPattern + hoPattern};

        for (String ptrStr : arrPatterns) {
            java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(ptrStr);
            Matcher match = pattern.matcher(strWorkTxt);
            if (match.find()) {
                String mData = match.group();

                // chkStr is everything after the first match; it decides whether the bare number
                // is the last item.
                String chkStr = strWorkTxt.substring(match.end());
                // When nothing follows, 호 is appended to the first occurrence of the match, so
                // "101동 1203" becomes "101동 1203호". Trailing spaces inside the match stay before
                // the 호.
                if (StringUtils.isEmpty(StringUtils.trimAllWhitespace(chkStr))) {
                    // * 마지막 값일경우 호를 붙여줌
                    strWorkTxt = strWorkTxt.replaceFirst((mData), (mData) + "호");
                } else {
                    // * 마지막이 아니면 한번 더 매칭되고 뒤 텍스트에 동/층/호/단지/차가 없을 때만 호를 붙여줌
                    if (match.find()) {
                        // Otherwise 호 is added only if a second match exists and the text after
                        // the first match has no 동, 층, 호, 단지 or 차 followed by a space. Even then,
                        // the 호 still goes after the first match.
                        java.util.regex.Pattern ignorePattern = java.util.regex.Pattern.compile("(동|층|호|단지|차){1}\\s+");
                        Matcher ignoreMatch = ignorePattern.matcher(chkStr);
                        if (!ignoreMatch.find()) {
                            strWorkTxt = strWorkTxt.replaceFirst((mData), (mData) + "호");
                        }
                    }
                }


            }
        }

        return strWorkTxt;
    }


    /**
     * 기타 필드의 동/호/층, 번지 데이터 재정렬
     */
    public void reLocateEtcField(InformalAddressAnalyzeResponse informalAddressAnalyzeResponse) {
        // workTxt keeps the original etc for locating values, while replacements are made on the
        // current etc. Ho, floor and dong are each looked up in the unmodified text.
        String workTxt = informalAddressAnalyzeResponse.getEtc();

        // With a building, an ⓝ-marked number followed by " 호", " 층" or " 동" fills the matching
        // field only when that field is exactly "" (a null field is left alone). The value is then
        // replaced in etc by the placeholder HO, FR or DG.
        if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getBuildName())) {
            //  호 입력
            if (workTxt.lastIndexOf("ⓝ 호") > -1 && "".equals(informalAddressAnalyzeResponse.getBuildHo())) {
                // Takes the text between the ⓝ before and the ⓝ of the last "ⓝ 호". For example,
                // etc "앞 ⓝ12ⓝ 호" gives buildHo "ⓝ12ⓝ 호" and etc "앞  HO".
                String hoTxt = workTxt.substring(0, workTxt.lastIndexOf("ⓝ 호"));
                hoTxt = hoTxt.substring(hoTxt.lastIndexOf("ⓝ") + 1);
                hoTxt = "ⓝ" + hoTxt + "ⓝ 호";

                informalAddressAnalyzeResponse.setBuildHo(hoTxt);
                informalAddressAnalyzeResponse.setEtc(informalAddressAnalyzeResponse.getEtc().replace(hoTxt, " HO"));
            }
            //  층 입력
            if (workTxt.lastIndexOf("ⓝ 층") > -1 && "".equals(informalAddressAnalyzeResponse.getBuildFloor())) {
                String frTxt = workTxt.substring(0, workTxt.lastIndexOf("ⓝ 층"));
                frTxt = frTxt.substring(frTxt.lastIndexOf("ⓝ") + 1);
                frTxt = "ⓝ" + frTxt + "ⓝ 층";

                informalAddressAnalyzeResponse.setBuildFloor(frTxt);
                informalAddressAnalyzeResponse.setEtc(informalAddressAnalyzeResponse.getEtc().replace(frTxt, " FR"));
            }
            //  동 입력
            if (workTxt.lastIndexOf("ⓝ 동") > -1 && "".equals(informalAddressAnalyzeResponse.getBuildDong())) {
                String dongTxt = workTxt.substring(0, workTxt.lastIndexOf("ⓝ 동"));
                dongTxt = dongTxt.substring(dongTxt.lastIndexOf("ⓝ") + 1);
                dongTxt = "ⓝ" + dongTxt + "ⓝ 동";

                informalAddressAnalyzeResponse.setBuildDong(dongTxt);
                informalAddressAnalyzeResponse.setEtc(informalAddressAnalyzeResponse.getEtc().replace(dongTxt, " DG"));
            }
        } else {
            // Without a building, only a missing bunji is filled, and only when etc holds at least
            // two ⓝ. The first ⓝ...ⓝ span becomes the bunji and is removed from etc, so "ⓝ45ⓝ 앞"
            // gives bunji "ⓝ45ⓝ" and etc " 앞".
            if (null == informalAddressAnalyzeResponse.getBunji() || "".equals(informalAddressAnalyzeResponse.getBunji())) {
                if (workTxt.indexOf("ⓝ") < workTxt.lastIndexOf("ⓝ")) {
                    String bunjiTxt = workTxt.substring(workTxt.indexOf("ⓝ") + 1);
                    bunjiTxt = bunjiTxt.substring(0, bunjiTxt.indexOf("ⓝ"));
                    bunjiTxt = "ⓝ" + bunjiTxt + "ⓝ";

                    informalAddressAnalyzeResponse.setBunji(bunjiTxt);
                    informalAddressAnalyzeResponse.setEtc(informalAddressAnalyzeResponse.getEtc().replace(bunjiTxt, ""));
                }
            }
        }
    }


    /**
     * Rewrites the pattern text of the given object in place and returns the same object. ⓝ marks
     * are stripped, the number is normalized by reRangeBunji and then re-wrapped in ⓝ. An empty
     * result means the bunji was rejected, and callers then leave the text unmarked.
     */
    public InformalAddressMatchPatternData changeBunjiMapData(InformalAddressMatchPatternData informalAddressMatchPatternData) {
        // * 번지 텍스트 다시 변환
        String newBunji = reRangeBunji(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().replaceAll("ⓝ", ""));

        if (!"".equals(newBunji)) {
            newBunji = "ⓝ" + newBunji + "ⓝ";
        }
        informalAddressMatchPatternData.getBotCommonMatchPatternData().setPatternText(newBunji);

        return informalAddressMatchPatternData;
    }


    /**
     * 본번부번 범위단위로 변환
     */
    public String reRangeBunji(String strBunji) {

        StringBuffer rtnSb = new StringBuffer();

        // Only the first 다시 becomes a hyphen, so "12다시3" turns into "12-3", and each part is
        // normalized to give "12-3".
        if (strBunji.contains("다시")) {
            strBunji = strBunji.replaceFirst("다시", "-");
        }

        String[] arrItems = strBunji.split("-");

        // More than two parts is rejected. Two parts are normalized separately and joined with one
        // hyphen. String.split drops trailing empty parts, so "12-" counts as one part and goes to
        // changeBunjiNum whole.
        if (arrItems.length > 2) {
            rtnSb.append("ERROR_01");
        } else if (arrItems.length > 1) {
            boolean isFirst = true;
            for (String strBunjiItem : arrItems) {
                rtnSb.append(changeBunjiNum(strBunjiItem.trim()));
                if (isFirst) {
                    rtnSb.append("-");
                    isFirst = false;
                }
            }
        } else {
            rtnSb.append(changeBunjiNum(strBunji.trim()));
        }

        // Any ERROR_ code from a part turns the whole result into "", which changeBunjiMapData
        // reads as a rejection.
        return rtnSb.toString().contains("ERROR") ? "" : rtnSb.toString();
    }


    /**
     * Joins a number said in space-separated pieces into one, or returns an ERROR_ code. Only the
     * first two pieces are compared, and pieces of equal length, such as "12 34", give ERROR_04.
     */
    public String changeBunjiNum(String strBunji) {
        String rtnStrBunji = "";

        // 번지 is dropped first, so "12 번지" leaves "12 ". Its split gives a single piece, and the
        // result is "12".
        if (strBunji.contains("번지")) {
            strBunji = strBunji.replaceAll("번지", "");
        }

        // * 공백으로 나뉜 숫자들을 하나의 번지 숫자로 합침
        if (strBunji.contains(" ")) {
            String[] arrItems = strBunji.split(" ");

            // A lone hyphen piece is dropped, so "12 -" gives "12".
            if (arrItems.length == 2 && "-".equals(arrItems[1])) {
                rtnStrBunji = arrItems[0];
            } else if (isLengthOneChar(arrItems)) {
                rtnStrBunji = concateOneChar(arrItems);
            } else if (arrItems.length > 1) {
                // A longer first piece ending in 0 loses that 0: "100 5" gives "105" and "20 5"
                // gives "25". Otherwise the pieces are joined, so "21 3" gives "213". A
                // one-character longer piece here means the second piece is empty, from a double
                // space, and gives ERROR_02.
                if (arrItems[0].length() > arrItems[1].length()) {
                    if (arrItems[0].length() == 1) {
                        rtnStrBunji = "ERROR_02";
                    } else {
                        // * 앞 숫자의 끝자리가 0이면 0을 빼고 뒤 숫자를 붙임
                        if ("0".equals(arrItems[0].substring(arrItems[0].length() - 1))) {
                            rtnStrBunji = arrItems[0].substring(0, arrItems[0].length() - 1) + arrItems[1];
                        } else {
                            rtnStrBunji = arrItems[0] + arrItems[1];
                        }

                    }

                } else if (arrItems[0].length() < arrItems[1].length()) {
                    // A longer second piece starting with 1 loses that 1, so "3 15" gives "35";
                    // otherwise the pieces are joined. A one-character second piece here means the
                    // first piece is empty and gives ERROR_02.
                    if (arrItems[1].length() == 1) {
                        rtnStrBunji = "ERROR_02";
                    } else {
                        // * 뒤 숫자의 첫자리가 1이면 1을 빼고 붙임
                        if ("1".equals(arrItems[1].substring(0, 1))) {
                            rtnStrBunji = arrItems[0] + arrItems[1].substring(1);
                        } else {
                            rtnStrBunji = arrItems[0] + arrItems[1];
                        }
                    }
                } else {
                    // * 모두 같은 길이
                    rtnStrBunji = "ERROR_04";
                }
            } else {
                // Reached with a single piece longer than one character, which is returned as it
                // is.
                rtnStrBunji = arrItems[0];
            }

        } else {
            rtnStrBunji = strBunji;
        }


        return rtnStrBunji;
    }


    /**
     * True when every piece is exactly one character; an empty array also gives true.
     */
    public boolean isLengthOneChar(String[] arrItems) {

        boolean rtnFlag = true;
        for (String strItem : arrItems) {
            if (strItem.length() != 1) {
                rtnFlag = false;
                break;
            }
        }

        return rtnFlag;
    }


    /**
     * Joins the pieces in order, or returns ERROR_00 as soon as one piece is not a single
     * character.
     */
    public String concateOneChar(String[] arrItems) {
        String rtnValue = "";
        for (String strItem : arrItems) {
            if (strItem.length() != 1) {
                rtnValue = "ERROR_00";
                break;
            } else {
                rtnValue += strItem;
            }
        }
        return rtnValue;
    }


    /**
     * Drops a token when the dong/ho/floor search matches it and the same token appears again
     * later, so only the last copy stays. "101동 5호 101동" gives " 5호 101동 " if the search matches
     * "101동". Whitespace is collapsed, each token gets a leading space, one trailing space is
     * added, and blank input is returned unchanged.
     */
    public String removeSameDHF(String strWorkTxt) {

        if (!StringUtils.isEmpty(StringUtils.trimAllWhitespace(strWorkTxt))) {
            strWorkTxt = strWorkTxt.replaceAll("\\s+", " ").trim();
            String[] strWorkTxtList = strWorkTxt.split(" ");

            String backStr = " " + strWorkTxt + " ";
            String tmpStr = "";
            for (String checkStr : strWorkTxtList) {
                String concatStr = " " + checkStr;
                // backStr loses each token's first occurrence as the loop advances, so it holds
                // only the tokens after the current one. The token is used as a regex here.
                backStr = backStr.replaceFirst(concatStr, "");
                InformalAddressMatchPatternData matchPatternData = commonAddressPatternComponent.searchBldDonghofloorPattern(" " + checkStr + " ");
                if (!StringUtils.isEmpty(matchPatternData.getBotCommonMatchPatternData().getPatternText()) && (backStr.contains(" " + checkStr + " "))) {
                    concatStr = "";
                }
                tmpStr = tmpStr + concatStr;
            }

            strWorkTxt = tmpStr + " ";
        }
        return strWorkTxt;

    }

}
