/*
 * Turns free-form address text, such as speech output, into structured Korean address parts in
 * three public stages. replaceTextStatementWithMemory peels the metropolitan city or province, the
 * city or county, and the district off the text using name lists from the cache service, and
 * returns what is left as the next work text. processComponentAddressSort cuts that remainder into
 * township, road, neighbourhood or village, lot number, building name and building dong, floor and
 * ho. It wraps each consumed token in ▦ so that later steps read only the text after the last
 * marker. processComponentAddressAnalyze then checks the collected names against the database
 * through the mapper, first by exact name and then by consonant forms, and clears any part it
 * cannot confirm. One InformalTextAddressAnalyzeData instance carries state between the last two
 * stages, which change it in place and return nothing.
 */
package com.ixrario.cinnamon.common.component.address;

import com.ixrario.cinnamon.common.util.CommonAddressAnalyzeUtils;
import com.ixrario.cinnamon.common.util.CommonAddressConsonantUtils;
import com.ixrario.cinnamon.common.util.CommonAddressUtils;
import com.ixrario.cinnamon.common.util.CommonStringUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalAddressCacheService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressAnalyzeMapper;
import com.ixrario.cinnamon.share.mapper.informal.InformalTextAddressAnalyzeMapper;
import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;
import com.ixrario.cinnamon.share.vo.bot.BotCommonMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeResponse;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressCheckYpmyunData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressMatchPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 텍스트 분석 컴포넌트를 정의한다.
 */
@Component
public class CommonTextAddressParserComponent {
  private final static Logger log = LoggerFactory.getLogger(CommonTextAddressParserComponent.class);

  @Autowired
  private CommonAddressPatternComponent commonAddressPatternComponent;

  @Autowired
  private CommonAddressParserComponent commonAddressParserComponent;

  @Autowired
  private CommonAddressSttComponent commonAddressSttComponent;

  @Autowired
  private InformalTextAddressAnalyzeMapper informalTextAddressAnalyzeMapper;

  @Autowired
  private CommonAddressCheckComponent commonAddressCheckComponent;

  @Autowired
  private InformalAddressAnalyzeMapper informalAddressAnalyzeMapper;

  /**
   * Road names that modifyDoroRaw resolves by hand, deciding from the words spoken before them
   * whether each one is a neighbourhood name or a road name.
   */
  private static final String[] arrRawRos = {"세종로", "남성로", "시장북로"};

  // 동음이의 도로명
  private static final String[] arrDoroGuris = {"가구\\s*거리", "만남의\\s*거리", "새즈믄\\s*해\\s*거리",
      "먹자\\s*거리", "문화의\\s*거리", "시계\\s*탑\\s*거리", "젊음의\\s*[1-3삼ⓝ]{0,3}\\s*거리"};

  @Autowired
  private InformalAddressCacheService informalAddressCacheService;

  private static final List<String> shortMajorSis =
      Arrays.asList("서울", "부산", "인천", "대구", "대전", "광주", "울산", "세종");
  private static final List<String> fullMajorSis = Arrays.asList("서울특별시", "부산광역시", "인천광역시", "대구광역시",
      "대전광역시", "광주광역시", "울산광역시", "세종특별자치시");
  private static final List<String> shortNameDos =
      Arrays.asList("경기", "경남", "경북", "충남", "전남", "전북", "충북", "강원", "제주");
  private static final List<String> fullNameDos = Arrays.asList("경기도", "경상남도", "경상북도", "충청남도",
      "전라남도", "전라북도", "충청북도", "강원도", "제주특별자치도");

  /**
   * 텍스트에서 주소(sido, sigungu)를 추출한다. 추출 주소를 제외한 나머지 텍스트는 nextWorkTxt로 넘긴다.
   * 
   * @param pStmt - TTS변환된 텍스트 정보
   * @return 텍스트 분석 완료 정보
   */
  public InformalAddressPatternData replaceTextStatementWithMemory(String pStmt) {
    // Each extracted part starts as an empty string, not null. The later checks compare against ""
    // and the builder receives "" for any part not found.
    String workText  = pStmt.trim();
    String strGu = "";
    String strSigun = "";
    String strSigungu = "";
    String strFullSido = "";

    // 1. 광역시도 추출
    if (commonAddressParserComponent.startsWithSido(workText)) {
      // Number of characters to cut from the start of the sido match once it is accepted. It stays
      // -1 only on paths that never cut.
      int findPosition = -1;

      // The cached sido names are joined with "|" into one alternation, so whichever name the
      // matcher reports decides the sido.
      String strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listSido(), "|");
      BotCommonMatchPatternData botCommonMatchPatternData =
          CommonStringUtils.getByMatchPositionInfo(workText, strTmp);
      if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())) {
        // A two-character match that starts past index 2 is ignored and the text stays untouched.
        // For example, in "강남 서울 ..." a match of "서울" at index 3 is treated as a later word, not
        // as the leading sido.
        if (botCommonMatchPatternData.getPatternText().length() == 2
            && botCommonMatchPatternData.getStartPosition() > 
            botCommonMatchPatternData.getPatternText().length()) {
          // 처리 하면 안된다.
          log.debug("workText >>> " + workText);
          log.debug("SIDO 처리 안 할 TEXT >>> " + botCommonMatchPatternData.getPatternText());
        } else if (botCommonMatchPatternData.getStartPosition() > 2
            && commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.MAJOR_SIDO.getValue(),
                workText.substring(0, botCommonMatchPatternData.getStartPosition()))) {
          // 처리 하면 안된다.
        } else {
          // Reached only when the match is at the start, or when chcekBeforeFactor accepts the
          // words in front of it.
          String strSido = botCommonMatchPatternData.getPatternText();

          // The match already has a full form, such as "경기도" matching (강원|경기)도 or a name ending in
          // 광역시, 특별시, 특별자치시, 남도 or 북도. The whole match is cut and is itself the full sido name.
          if (strSido.matches(
              "[가-힣]{2,2}\\s*(광역|특별자치|특별)(시|도)|[가-힣]{2,2}(남도|북도)|(강원|경기)도")) {
            findPosition = strSido.length();
            strFullSido = strSido;
          } else {
            // A short form such as "서울시" or "경기" is cut by 3 characters when it ends in 시 or 도,
            // otherwise by 2. The full name is taken from the first two characters only.
            if ("시".equals(strSido.substring(strSido.length() - 1))
                || "도".equals(strSido.substring(strSido.length() - 1))) {
              findPosition = 3;
            } else {
              findPosition = 2;
            }

            // Only the first two characters are passed on, so "서울시" and "서울" both lead to the same
            // full name.
            strFullSido = commonAddressParserComponent.changeFullNameSido(strSido.substring(0, 2));
          }

          // Handles a full name spoken with spaces inside it. Spaces are removed one at a time
          // from the left until the text starts with the full name, which is then cut. If the full
          // name is 서울특별시 and the text is "서울 특별시 강남구", one removal gives "서울특별시 강남구" and the
          // result is "강남구". If no prefix ever matches, the text is left unchanged.
          if (workText.replaceAll(" ", "").contains(strFullSido) && !strSido.equals(strFullSido)) {
            int spaceCnt = workText.length() - workText.replaceAll(" ", "").length();
            String tmp = workText;

            for (int i = 0; i < spaceCnt; i++) {
              tmp = tmp.replaceFirst(" ", "");

              if (tmp.startsWith(strFullSido)) {
                workText = tmp.replaceFirst(strFullSido, "").trim();
                break;
              }
            }
          } else {
            // Cuts from the first occurrence of the matched text plus findPosition characters, so
            // for "서울시 강남구" with findPosition 3 the result is "강남구".
            workText = workText.substring(workText.indexOf(strSido) + findPosition).trim();
          }
        }
      }
    }

    // District spellings are normalised against the resolved sido before the city/county and
    // district searches run on the text.
    workText = commonAddressParserComponent.convertGu(workText, strFullSido);

    // 2. 시군 추출
    String strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listSigunSearch(), "|");
    // Same matching approach as for the sido, but with the cached city/county search list and
    // applied to the text left after the sido was removed.
    BotCommonMatchPatternData botCommonMatchPatternData =
        CommonStringUtils.getByMatchPositionInfo(workText, strTmp);

    // Matches within the first three characters are always accepted. Later matches are accepted
    // only when chcekBeforeFactor rejects the preceding words, so the substring call runs only for
    // positions above 2.
    if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())
        && (botCommonMatchPatternData.getStartPosition() <= 2
            || !commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.SIGUN.getValue(),
                workText.substring(0, botCommonMatchPatternData.getStartPosition())))) {
      strSigun = botCommonMatchPatternData.getPatternText();
      // Everything up to and including the city or county name is dropped, so the district search
      // below sees only what follows it.
      workText = workText.substring(workText.indexOf(strSigun) + strSigun.length());
    }

    // 3. 군구 추출
    String strGuInSido = "경기도|경상남도|경상북도|전라북도|충청남도|충청북도|광주광역시|대구광역시|대전광역시"
        + "|부산광역시|서울특별시|울산광역시|인천광역시";
    // Cities that have districts under them. A district is searched only when no city was found,
    // or when the city found appears in this string.
    String strGuInSigun =
        "고양시|성남시|수원시|안산시|안양시|용인시|창원시|포항시|전주시|천안시|청주시|아냥시|처난시";
    // The district search runs every time, but its result is used only through the nested checks
    // below.
    strTmp = CommonAddressUtils.convertArrayToString(informalAddressCacheService.listGuSearch(), "|");
    botCommonMatchPatternData =CommonStringUtils.getByMatchPositionInfo(workText, strTmp);

    // A district is taken only if the sido is empty or appears in strGuInSido, and the city is
    // empty or appears in strGuInSigun. Each accepting branch applies the same position and
    // chcekBeforeFactor rule as the city search. Both lists are tested with String.contains, so a
    // partial name also counts.
    if (!"".equals(strFullSido)) {
      if (strGuInSido.contains(strFullSido)) {
        if (!"".equals(strSigun)) {
          if (strGuInSigun.contains(strSigun)) {
            if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())
                && (botCommonMatchPatternData.getStartPosition() <= 2
                    || !commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(),
                        workText.substring(0, botCommonMatchPatternData.getStartPosition())))) {          
              strGu = botCommonMatchPatternData.getPatternText();
              workText = workText.substring(workText.indexOf(strGu) + strGu.length());
            }
          }
        } else {
          if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())
              && (botCommonMatchPatternData.getStartPosition() <= 2
                  || !commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(),
                      workText.substring(0, botCommonMatchPatternData.getStartPosition())))) {
            strGu = botCommonMatchPatternData.getPatternText();
            workText = workText.substring(workText.indexOf(strGu) + strGu.length());
          }
        }
      }
    } else {
      if (!"".equals(strSigun)) {
        if (strGuInSigun.contains(strSigun)) {
          if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())
              && (botCommonMatchPatternData.getStartPosition() <= 2
                  || !commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(),
                      workText.substring(0, botCommonMatchPatternData.getStartPosition())))) {
            strGu = botCommonMatchPatternData.getPatternText();
            workText = workText.substring(workText.indexOf(strGu) + strGu.length());
          }
        }
      } else {
        if (!StringUtils.isEmpty(botCommonMatchPatternData.getPatternText())
            && (botCommonMatchPatternData.getStartPosition() <= 2
                || !commonAddressPatternComponent.chcekBeforeFactor(AddressAnalyzeType.GU.getValue(),
                    workText.substring(0, botCommonMatchPatternData.getStartPosition())))) {
          strGu = botCommonMatchPatternData.getPatternText();
          workText = workText.substring(workText.indexOf(strGu) + strGu.length());
        }
      }
    }

    // City and district are joined with one space, for example "수원시" and "팔달구" give "수원시 팔달구".
    // Either one alone is used as it is, and neither leaves an empty string.
    if (!"".equals(strSigun) && !"".equals(strGu)) {
      strSigungu = strSigun + " " + strGu;
    } else if (!"".equals(strSigun)) {
      strSigungu = strSigun;
    } else if (!"".equals(strGu)) {
      strSigungu = strGu;
    }

    // The original statement is kept next to the parts so that later stages can look back at the
    // full wording. nextWorkTxt is whatever the three cuts left over.
    InformalAddressPatternData informalAddressPatternData =
        InformalAddressPatternData.builder().orgTalkStmt(pStmt).sidoName(strFullSido)
            .sigunguName(strSigungu).nextWorkTxt(workText).build();

    return informalAddressPatternData;
  }

  /**
   * 텍스트 분석 하위 컴포넌트(읍면, 법정동, 도로, 리, 지번)을 순차적으로 포함하여 주소를 추출한다. 
   * replaceTextStatementWithMemory 메소드에서 필요한 정보를 미리 추출한 후에 진행되어야 한다.
   * 
   * @param informalTextAddressAnalyzeData - 텍스트 분석 적용 정보
   */
  public void processComponentAddressSort(
          InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Starts from the text left by the region extraction. Parts already present on the input
    // object take priority over parsing at every step below.
    String strWorkTxt = informalTextAddressAnalyzeData.getNextWorkText().trim();
    String orgSpeechStmt = informalTextAddressAnalyzeData.getOrgTalkStmt();
    String doroRawName = new String();

    // A null sigungu becomes "" in the response, while the sido is copied as it is, null included.
    String strSigunguName = !StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName())
            ? informalTextAddressAnalyzeData.getSigunguName() : "";
    InformalAddressAnalyzeResponse informalAddressAnalyzeResponse =
            InformalAddressAnalyzeResponse.builder().sigunguName(strSigunguName).build();
    informalAddressAnalyzeResponse.setOrgTalkStmt(informalTextAddressAnalyzeData.getOrgTalkStmt());
    informalAddressAnalyzeResponse.setSidoName(informalTextAddressAnalyzeData.getSidoName());

    // An empty remainder skips every step, so the input object stays unchanged and the response
    // keeps only the region fields.
    if (!StringUtils.isEmpty(strWorkTxt.trim())) {
      // 읍면
      boolean ymFindFlag = false;

      // A township given by the caller is used directly. Otherwise makeMarkingYpmyun finds one,
      // and its returned text replaces the work text whether or not a name was found.
      if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())) {
        informalAddressAnalyzeResponse.setYpmyunName(informalTextAddressAnalyzeData.getYpmyunName());
        ymFindFlag = true;
      } else {
        // Finding a township here also stores it on the input object, so
        // processComponentAddressAnalyze later validates it.
        InformalAddressMatchPatternData informalAddressMatchPatternData =
                commonAddressSttComponent.makeMarkingYpmyun(strWorkTxt);
        strWorkTxt = informalAddressMatchPatternData.getNextWorkText();
        if (!StringUtils
                .isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
          informalAddressAnalyzeResponse.setYpmyunName(
                  informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim());
          informalTextAddressAnalyzeData.setYpmyunName(informalAddressAnalyzeResponse.getYpmyunName());
          ymFindFlag = true;
        }
      }

      // 도로, 동
      if (!ymFindFlag && !StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
        // Known road, neighbourhood or village names are prefixed as a ▦name▦ block. The lot
        // number step then reads only the text after the last ▦. A known neighbourhood name is
        // skipped when a township was found, and the next branches are tried.
        informalAddressAnalyzeResponse.setDongRawName(informalTextAddressAnalyzeData.getDongRawName());
        strWorkTxt = "▦" + informalTextAddressAnalyzeData.getDongRawName().trim() + "▦" + strWorkTxt;
      } else if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())) {
        // Checked only after the neighbourhood test fails, so a supplied neighbourhood wins over a
        // supplied road, and a supplied road wins over a supplied village.
        informalAddressAnalyzeResponse.setDoroName(informalTextAddressAnalyzeData.getDoroName());
        strWorkTxt = "▦" + informalTextAddressAnalyzeData.getDoroName().trim() + "▦" + strWorkTxt;
      } else if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())) {
        informalAddressAnalyzeResponse.setRiName(informalTextAddressAnalyzeData.getRiName());
        strWorkTxt = "▦" + informalTextAddressAnalyzeData.getRiName().trim() + "▦" + strWorkTxt;
      } else {
        // DORO_RAW create
        InformalAddressMatchPatternData informalAddressMatchPatternData =
            makeMarkingDoro(strWorkTxt + " ", orgSpeechStmt);

        // Only when makeMarkingDoro found a pattern is its marked statement used. Otherwise the
        // work text goes on to the lot number step unchanged.
        if (!StringUtils
                .isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
          strWorkTxt = informalAddressMatchPatternData.getStrNextStmt();

          // The matched text is classified again here, since makeMarkingDoro may have chosen a
          // village or neighbourhood pattern after a road search failed.
          String strType = commonAddressParserComponent
                  .getDoroDongRiType(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText());
          String strPattern = !StringUtils
                  .isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())
                  ? informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim()
                  : "";

          // A neighbourhood type is dropped when a township exists, because township and
          // neighbourhood are not stored together.
          if (AddressAnalyzeType.DONGRAW_NAME.getValue().equals(strType) && !ymFindFlag) {
            informalAddressAnalyzeResponse.setDongRawName(strPattern);
            informalTextAddressAnalyzeData.setDongRawName(strPattern);
          } else if (AddressAnalyzeType.DORO_NAME.getValue().equals(strType)) {
            informalAddressAnalyzeResponse.setDoroName(strPattern);
            informalTextAddressAnalyzeData.setDoroName(strPattern);
          } else if (AddressAnalyzeType.RI_NAME.getValue().equals(strType)) {
            informalAddressAnalyzeResponse.setRiName(strPattern);
            informalTextAddressAnalyzeData.setRiName(strPattern);
          } else if (AddressAnalyzeType.DORO_RAW.getValue().equals(strType)) {
            // DORO_RAW text is only kept in a local variable here. modifyDoroRaw handles it after
            // the building step.
            doroRawName = strPattern;
          }

          // When a township exists and no village was found, a null village becomes "" on both
          // objects.
          if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getYpmyunName())
                  && StringUtils.isEmpty(informalAddressAnalyzeResponse.getRiName())) {
            informalAddressAnalyzeResponse.setRiName("");
            informalTextAddressAnalyzeData.setRiName("");
          }
        }
      }

      // 지번 추출
      if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBunji())) {
        // A lot number given by the caller is copied without touching the work text, so the
        // building step below still sees any ▦ blocks.
        informalAddressAnalyzeResponse.setBunji(informalTextAddressAnalyzeData.getBunji());
      } else {
        // Adding "▦ ▦" at the front means a marker always exists, so the cut below keeps only the
        // text after the last road or neighbourhood block, or the whole text when no block was
        // added.
        strWorkTxt = "▦ ▦" + strWorkTxt;

        if (strWorkTxt.lastIndexOf("▦") > -1) {
          strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("▦") + 1);

          if (!"".equals(strWorkTxt.trim())) {
            // Whitespace before 번 is removed, so "12 번" becomes "12번" before numbers are marked.
            strWorkTxt = strWorkTxt.replaceAll("\\s+번", "번");
            // Number words are marked before makeMarkingBunji runs. The ⓝ and ⓑ markers tested
            // below come from these helpers.
            strWorkTxt = commonAddressSttComponent.makeMarkingBunjiNumberString(strWorkTxt);

            // The leading space is added to the text for the search, and the original statement is
            // also passed to makeMarkingBunji.
            InformalAddressMatchPatternData informalAddressMatchPatternData =
                commonAddressSttComponent.makeMarkingBunji(" " + strWorkTxt, orgSpeechStmt);

            strWorkTxt = informalAddressMatchPatternData.getStrNextStmt();

            // 번지 is tested before 번 because "ⓝⓑ번" is a prefix of "ⓝⓑ번지". Testing 번 first would
            // leave a stray 지 behind. Only the first kind found is replaced.
            if (strWorkTxt.contains("ⓝⓑ번지")) {
              strWorkTxt = strWorkTxt.replace("ⓝⓑ번지", "ⓝⓑ");
            } else if (strWorkTxt.contains("ⓝⓑ번")) {
              strWorkTxt = strWorkTxt.replace("ⓝⓑ번", "ⓝⓑ");
            }

            // The lot number is stored on both objects only when a pattern was matched. A miss
            // leaves both unchanged.
            if (!StringUtils
                    .isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
              informalAddressAnalyzeResponse.setBunji(
                      informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim());
              informalTextAddressAnalyzeData.setBunji(informalAddressAnalyzeResponse.getBunji());
            }
          }
        }
      }

      // Runs on both branches of the lot number step, so the building step always works on the
      // processed text.
      strWorkTxt = commonAddressSttComponent.removeSameDHF(strWorkTxt);

      // 건물명
      if (StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildName())) {
        // Building parsing runs only when the caller gave no building name. A blank remainder
        // skips it, leaving building fields unset and etc null.
        if (!"".equals(strWorkTxt.trim())) {
          // Numbers are marked and runs of whitespace collapsed to one space before the building
          // search, so spacing in speech does not split the patterns.
          strWorkTxt = commonAddressSttComponent.makeMarkingNumberString(strWorkTxt);
          strWorkTxt = strWorkTxt.replaceAll("\\s+", " ");

          // buildName 제외
          String notBuildTxt = commonAddressSttComponent.preprocessingNotBuildTxt(strWorkTxt);
          strWorkTxt = strWorkTxt.replaceFirst(notBuildTxt, " ");

          // Looks for a building name in the work text once the excluded text has been replaced.
          InformalAddressMatchPatternData informalAddressMatchPatternData =
              commonAddressSttComponent.makeMarkingBuild(strWorkTxt);

          // A registration type is stored only when a building name matched and makeMarkingBuild
          // reported one.
          if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
            if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildRegType())) {
              informalAddressAnalyzeResponse.setBuildRegType(informalAddressMatchPatternData.getBuildRegType());
            }

            informalAddressAnalyzeResponse.setBuildName(!StringUtils
                    .isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())
                            ? informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim()
                            : "");
          }

          // The excluded text is put back in front of the remainder, so it can still be read as
          // dong, floor or ho below.
          strWorkTxt = notBuildTxt + informalAddressMatchPatternData.getStrNextStmt();

          // 동호_XX, 동호_부분 처리
          if (strWorkTxt.lastIndexOf("＠") > -1) {
            // When the last ＠ comes after the first ⓑ, the kept text runs from the last ⓑ to the
            // first ＠, plus the text after the last ＠. Otherwise it is everything before the first
            // ＠ plus the text after the last ＠. Either way the span between the first and last ＠
            // is dropped.
            if (strWorkTxt.lastIndexOf("＠") > strWorkTxt.indexOf("ⓑ")) {
              strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("ⓑ") + 1, strWorkTxt.indexOf("＠")) + " "
                      + strWorkTxt.substring(strWorkTxt.lastIndexOf("＠") + 1);
            } else {
              // No ⓑ, or a ⓑ after the last ＠, keeps the text from the start of the string up to
              // the first ＠.
              strWorkTxt = strWorkTxt.substring(0, strWorkTxt.indexOf("＠")) + " "
                      + strWorkTxt.substring(strWorkTxt.lastIndexOf("＠") + 1);
            }

            // Ho text is joined first, and the dong/floor/ho parser then reads the joined text.
            strWorkTxt = commonAddressSttComponent.concatHoText(strWorkTxt);
            informalAddressMatchPatternData = commonAddressSttComponent.makeMarkingBuildDongHo(strWorkTxt);

            // Empty or null parser results become "" so the replaceFirst calls below always get a
            // non-null pattern. An empty pattern leaves the text unchanged.
            informalAddressAnalyzeResponse.setBuildHo(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildHo())
                    ? informalAddressMatchPatternData.getBuildHo() : "");
            informalAddressAnalyzeResponse.setBuildDong(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildDong())
                    ? informalAddressMatchPatternData.getBuildDong() : "");
            informalAddressAnalyzeResponse.setBuildFloor(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildFloor())
                    ? informalAddressMatchPatternData.getBuildFloor() : "");
            
            // Etc is the rebuilt text with the first ho, dong and floor occurrences removed. The
            // values are used as regex patterns, in that order.
            informalAddressAnalyzeResponse.setEtc(strWorkTxt.replaceFirst(informalAddressAnalyzeResponse.getBuildHo(), "")
                    .replaceFirst(informalAddressAnalyzeResponse.getBuildDong(), "")
                    .replaceFirst(informalAddressAnalyzeResponse.getBuildFloor(), "").trim());
          } else {
            // Without ＠ markers, the ho text is joined and etc is taken from the text after the
            // last ⓑ, with the first occurrence of the lot number removed.
            strWorkTxt = commonAddressSttComponent.concatHoText(strWorkTxt);

            if (strWorkTxt.lastIndexOf("ⓑ") > -1) {
              strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("ⓑ") + 1);
              informalAddressAnalyzeResponse.setEtc(strWorkTxt.replaceFirst(informalAddressAnalyzeResponse.getBunji(), "").trim());
            } else {
              // No ⓑ marker means no lot number, so the whole trimmed text becomes etc.
              informalAddressAnalyzeResponse.setEtc(strWorkTxt.trim());
            }
          }
          
          // reLocateEtcField gets the response only when etc holds something.
          if (!StringUtils.isEmpty(informalAddressAnalyzeResponse.getEtc())) {
            commonAddressSttComponent.reLocateEtcField(informalAddressAnalyzeResponse);
          }
        }
      } else {
        // With a caller-supplied building name, only the text after the last ▦ is parsed for dong,
        // floor and ho. Each of the three values given on the input object still overrides what
        // the parser finds.
        informalAddressAnalyzeResponse.setBuildName(informalTextAddressAnalyzeData.getBuildName());
        // As in the lot number step, only the text after the last ▦ is read.
        strWorkTxt = strWorkTxt.substring(strWorkTxt.lastIndexOf("▦") + 1);
        strWorkTxt = commonAddressSttComponent.concatHoText(strWorkTxt);
        // Each parser value is used only when the caller did not supply one, and a missing value
        // becomes "".
        InformalAddressMatchPatternData informalAddressMatchPatternData =
                commonAddressSttComponent.makeMarkingBuildDongHo(strWorkTxt);

        // A dong already on the input object wins over the one parsed from the text.
        if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildDong())) {
          informalAddressAnalyzeResponse.setBuildDong(informalTextAddressAnalyzeData.getBuildDong());
        } else {
          informalAddressAnalyzeResponse.setBuildDong(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildDong())
                  ? informalAddressMatchPatternData.getBuildDong() : "");
        }

        if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildFloor())) {
          informalAddressAnalyzeResponse.setBuildFloor(informalTextAddressAnalyzeData.getBuildFloor());
        } else {
          informalAddressAnalyzeResponse
                  .setBuildFloor(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildFloor())
                          ? informalAddressMatchPatternData.getBuildFloor() : "");
        }

        if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getBuildHo())) {
          informalAddressAnalyzeResponse.setBuildHo(informalTextAddressAnalyzeData.getBuildHo());
        } else {
          informalAddressAnalyzeResponse.setBuildHo(!StringUtils.isEmpty(informalAddressMatchPatternData.getBuildHo())
                  ? informalAddressMatchPatternData.getBuildHo() : "");
        }
      }

      // 동음이의 도로명
      if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())) {
        // A road name that still holds a space may be a neighbourhood or village glued to a road,
        // such as "역삼동 테헤란로".
        String[] multi = informalTextAddressAnalyzeData.getDoroName().split(" ");

        // For a single-word road name the consonant forms are never set here, so this block
        // changes nothing.
        if (multi.length > 1) {
          // Both consonant forms are built from the name with all spaces removed, one with the
          // flag false and one with true. The two count lookups below read them from the input
          // object.
          informalTextAddressAnalyzeData.setDoroConsName(
                  CommonAddressConsonantUtils.getConsonant(informalTextAddressAnalyzeData.getDoroName().replaceAll("\\s+", ""), false));
          informalTextAddressAnalyzeData.setDoroConsName2(
                  CommonAddressConsonantUtils.getConsonant(informalTextAddressAnalyzeData.getDoroName().replaceAll("\\s+", ""), true));

          // The split is tried only when neither consonant form is found. For "역삼동 테헤란로" the first
          // word matches the neighbourhood pattern ending in 동, so the road becomes "테헤란로" and the
          // neighbourhood "역삼동".
          if (readDoroConsonantCnt(informalTextAddressAnalyzeData) == 0 && readDoroConsonantCnt2(informalTextAddressAnalyzeData) == 0) {
            // The two neighbourhood patterns accept a first word ending in 가 or 동, or a word of
            // two or more syllables ending in 로. The two village patterns accept a word ending in
            // 리. Each pattern must match the whole first word.
            Matcher generalDongrawMatcher = Pattern.compile("[가-힣][0-9가-힣]*[가동]").matcher(multi[0]);
            Matcher roDongrawMatcher = Pattern.compile("[가-힣]{2,}[로]").matcher(multi[0]);
            Matcher twoRiMatcher = Pattern.compile("[가-힣][리]").matcher(multi[0]);
            Matcher generalRiMatcher = Pattern.compile("[가-힣][0-9가-힣]{1,}[리]").matcher(multi[0]);

            // The last word always becomes the road, so for three or more words the middle ones
            // are dropped. A neighbourhood match wins over a village match.
            if (generalDongrawMatcher.matches() || roDongrawMatcher.matches()) {
              informalTextAddressAnalyzeData.setDoroName(multi[multi.length - 1]);
              informalTextAddressAnalyzeData.setDongRawName(multi[0]);
            } else if (twoRiMatcher.matches() || generalRiMatcher.matches()) {
              informalTextAddressAnalyzeData.setDoroName(multi[multi.length - 1]);
              informalTextAddressAnalyzeData.setRiName(multi[0]);
            }
          }

          // The temporary consonant forms are cleared so that processComponentAddressAnalyze
          // builds its own.
          informalTextAddressAnalyzeData.setDoroConsName(null);
          informalTextAddressAnalyzeData.setDoroConsName2(null);
        }
      }
      
      // DORO_RAW 처리
      if (!StringUtils.isEmpty(doroRawName)) {
        // Runs after the road splitting above, so modifyDoroRaw may overwrite the road or
        // neighbourhood set there.
        modifyDoroRaw(doroRawName, informalTextAddressAnalyzeData);
      }
      
      // ETC 정리
      if (!StringUtils.isEmpty(StringUtils.trimAllWhitespace(informalAddressAnalyzeResponse.getEtc()))) {
        // Runs only when etc holds more than whitespace, since trimAllWhitespace drops every
        // whitespace character before the check.
        String etcData = informalAddressAnalyzeResponse.getEtc();

        // The ⓝ marker and the space-led HO, FR and DG tokens are removed so that only plain words
        // and numbers reach the etc parsers.
        informalAddressAnalyzeResponse.setEtc(
            etcData.replaceAll("ⓝ", "").replaceAll(" HO", "").replaceAll(" FR", "").replaceAll(" DG", ""));

        // The four helpers all read and update the same response object, in this fixed order.
        CommonAddressAnalyzeUtils.etcToFloor(informalAddressAnalyzeResponse);
        CommonAddressAnalyzeUtils.etcToDongHo(informalAddressAnalyzeResponse);
        CommonAddressAnalyzeUtils.etcToHo(informalAddressAnalyzeResponse);
        CommonAddressAnalyzeUtils.etcToDong(informalAddressAnalyzeResponse);
      }

      // buildName 정리
      if (!StringUtils.isEmpty(StringUtils.trimAllWhitespace(informalAddressAnalyzeResponse.getBuildName()))) {
        // The same kind of split is applied to the building name, to pull dong or ho out of it.
        CommonAddressAnalyzeUtils.buildToDongHo(informalAddressAnalyzeResponse);
        CommonAddressAnalyzeUtils.buildToHo(informalAddressAnalyzeResponse);
      }

      // informalTextAddressAnalyzeData set
      informalTextAddressAnalyzeData.setBuildDong(informalAddressAnalyzeResponse.getBuildDong());
      // The final building values are copied back to the input object together with the dong just
      // above, so later stages read them from the shared object and not from the local response.
      informalTextAddressAnalyzeData.setBuildHo(informalAddressAnalyzeResponse.getBuildHo());
      informalTextAddressAnalyzeData.setBuildFloor(informalAddressAnalyzeResponse.getBuildFloor());
      informalTextAddressAnalyzeData.setBuildName(informalAddressAnalyzeResponse.getBuildName());
      informalTextAddressAnalyzeData.setEtc(informalAddressAnalyzeResponse.getEtc());
      informalTextAddressAnalyzeData.setBuildRegType(informalAddressAnalyzeResponse.getBuildRegType());
    }
  }

  /**
   * 추출된 텍스트에서 주소(sido, sigungu, 동리, 도로, 리, raw) 정보를 점진적으로 검사하여 최종적으로 텍스트(건물정보)에서 최종 주소를 확정한다.
   * 
   * @param informalTextAddressAnalyzeData - 텍스트 정보
   */
  public void processComponentAddressAnalyze(
      InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Set when the township is the most specific part to be checked. A road or village check
    // clears it, and failed validations set it again.
    Boolean isYpmyunLowest = false;
    // Becomes true once a road was checked against the township. The village check then leaves the
    // township alone, because the road check already decided it.
    Boolean duplicateAddress = false;

    // 광주광역시 확인
    checkGwangJuAddress(informalTextAddressAnalyzeData);

    // The Gwangju correction runs first, so the lookups below and later callers get the corrected
    // sido and sigungu.
    if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())) {
      String ypmyunName = informalTextAddressAnalyzeData.getYpmyunName();
      isYpmyunLowest = true;

      // (1) 도로명 검사
      if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())) {
        // A road takes over the most-specific role from the township, so the township is not
        // tested alone at the end unless the road fails.
        duplicateAddress = true;
        isYpmyunLowest = false;

        // 도로명 - 읍면
        String doroName = informalTextAddressAnalyzeData.getDoroName();
        // Two lists are compared: the townships that contain this road, and the township names
        // found under the current township name. processCheckAddressMatch wants a shared name.
        List<InformalAddressCheckYpmyunData> ypmyunDataList =
            readYpmyunForDoro(informalTextAddressAnalyzeData);
        List<String> ypmyunList = readYpmyunForUnder(informalTextAddressAnalyzeData);

        // No township under the given name. If the road alone points to townships, the township
        // name is dropped and the road is kept.
        if (ypmyunList.size() == 0) {
          if (ypmyunDataList.size() > 0) { // 도로 - 건물 및 건물 - 읍면 없지만, 도로 - 읍면 있으면 읍면명 제거
            informalTextAddressAnalyzeData.setYpmyunName(null);
          } else {
            // The consonant form of the township is tried next, together with the false-flag
            // consonant form of the road.
            informalTextAddressAnalyzeData.setYpmyunConsName(
                CommonAddressConsonantUtils.getConsonant(ypmyunName, false));
            ypmyunList = readYpmyunConsonantForUnder(informalTextAddressAnalyzeData);

            informalTextAddressAnalyzeData.setDoroConsName(
                CommonAddressConsonantUtils.getConsonant(doroName, false));
            ypmyunDataList = readYpmyunForDoroConsonant(informalTextAddressAnalyzeData);

            // If the township is still not found by consonants, it is cleared. The road is kept if
            // either road consonant form matches, and otherwise it is cut to its numbered part.
            if (ypmyunList.size() == 0) {
              clearYpmyunData(informalTextAddressAnalyzeData);

              // ypmyunList is empty on this path, so processCheckAddressMatch returns false here
              // and below. The steps after it always run.
              if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                informalTextAddressAnalyzeData.setDoroConsName2(
                    CommonAddressConsonantUtils.getConsonant(doroName, true));
                ypmyunDataList = readYpmyunForDoroConsonant2(informalTextAddressAnalyzeData);

                if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                  // When no consonant form matches, doroNumberCut keeps a numbered road part such
                  // as "7길" or drops the road. The temporary consonant forms are then cleared.
                  doroNumberCut(informalTextAddressAnalyzeData);

                  informalTextAddressAnalyzeData.setDoroConsName(null);
                  informalTextAddressAnalyzeData.setDoroConsName2(null);
                }
              }
            } else {
              // The township was found by consonants. A road that matches by name is checked
              // against it, then by its true-flag consonant form, and is cleared if neither pairs
              // up.
              if (ypmyunDataList.size() > 0) {
                if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                  informalTextAddressAnalyzeData.setDoroConsName2(
                      CommonAddressConsonantUtils.getConsonant(doroName, true));
                  ypmyunDataList = readYpmyunForDoroConsonant2(informalTextAddressAnalyzeData);

                  if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                    informalTextAddressAnalyzeData.setYpmyunConsName(null);
                    clearDoroData(informalTextAddressAnalyzeData);
                    isYpmyunLowest = true;
                  }
                }
              } else {
                // The road was not found by name, so only its true-flag consonant form is tried. A
                // failure clears the road and makes the township the part to validate.
                informalTextAddressAnalyzeData.setDoroConsName2(
                    CommonAddressConsonantUtils.getConsonant(doroName, true));
                ypmyunDataList = readYpmyunForDoroConsonant2(informalTextAddressAnalyzeData);

                if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                  informalTextAddressAnalyzeData.setYpmyunConsName(null);
                  clearDoroData(informalTextAddressAnalyzeData);
                  isYpmyunLowest = true;
                }
              }
            }
          }
        } else { // 읍면 - 하위주소를 다 뽑아야함
          // The township exists. If the road's townships do not include it, the township consonant
          // form is tried, and the township is cleared when that also fails.
          if (ypmyunDataList.size() > 0) {
            if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
              informalTextAddressAnalyzeData.setYpmyunConsName(
                      CommonAddressConsonantUtils.getConsonant(ypmyunName, false));
              ypmyunList = readYpmyunConsonantForUnder(informalTextAddressAnalyzeData);

              if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                clearYpmyunData(informalTextAddressAnalyzeData);
                informalTextAddressAnalyzeData.setYpmyunConsName(null);
              }
            }
          } else {
            // The road is not linked to any township by name, so both consonant forms are tried.
            // If both fail the road is cut to its numbered part, and the township is kept.
            informalTextAddressAnalyzeData.setDoroConsName(
                CommonAddressConsonantUtils.getConsonant(doroName, false));
            ypmyunDataList = readYpmyunForDoroConsonant(informalTextAddressAnalyzeData);

            if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
              informalTextAddressAnalyzeData.setDoroConsName2(
                  CommonAddressConsonantUtils.getConsonant(doroName, true));
              ypmyunDataList = readYpmyunForDoroConsonant2(informalTextAddressAnalyzeData);

              if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                // doroNumberCut keeps a numbered road part such as "7길" or drops the road. The
                // consonant forms are then cleared.
                doroNumberCut(informalTextAddressAnalyzeData);

                informalTextAddressAnalyzeData.setDoroConsName(null);
                informalTextAddressAnalyzeData.setDoroConsName2(null);
              }
            }
          }
        }
      }

      // (2) 리 검사
      if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())
              && !StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())) {
        // Runs only when a township is still present after the road check, so a township cleared
        // above skips the village test.
        String riName = informalTextAddressAnalyzeData.getRiName();
        // Same pairing as for roads, between the townships that contain the village and those
        // under the township name.
        List<InformalAddressCheckYpmyunData> ypmyunDataList =
                readYpmyunForRi(informalTextAddressAnalyzeData);
        // Whenever a village is present the township loses the most-specific role. Failed matches
        // below set it back to true.
        isYpmyunLowest = false;

        List<String> ypmyunList = readYpmyunForUnder(informalTextAddressAnalyzeData);

        // The same fallback ladder as for roads, except the village has a single consonant form.
        // Township changes are skipped whenever duplicateAddress shows that the road check already
        // settled the township.
        if (ypmyunList.size() == 0) {
          if (ypmyunDataList.size() > 0) {
            // The village pins down a township by itself, so an unconfirmed township is dropped
            // unless a road already vouched for it.
            if (!duplicateAddress) {
              informalTextAddressAnalyzeData.setYpmyunName(null);
            }
          } else {
            informalTextAddressAnalyzeData
                    .setYpmyunConsName(CommonAddressConsonantUtils.getConsonant(ypmyunName, false));
            ypmyunList = readYpmyunConsonantForUnder(informalTextAddressAnalyzeData);

            informalTextAddressAnalyzeData
                    .setRiConsName(CommonAddressConsonantUtils.getConsonant(riName, false));
            ypmyunDataList = readYpmyunForRiConsonant(informalTextAddressAnalyzeData);

            // Township not found even by consonants. It is cleared unless a road vouched for it,
            // and the village is cleared when its consonant lookup gives no shared township.
            if (ypmyunList.size() == 0) {
              if (!duplicateAddress) {
                clearYpmyunData(informalTextAddressAnalyzeData);
              }

              // ypmyunList is empty on this path, so this check fails and the village is always
              // cleared.
              if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                clearRiData(informalTextAddressAnalyzeData);
              }
            } else {
              if (ypmyunDataList.size() > 0) {
                if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                  if (!duplicateAddress) {
                    informalTextAddressAnalyzeData.setYpmyunConsName(null);
                  }
                  clearRiData(informalTextAddressAnalyzeData);
                  isYpmyunLowest = true;
                }
              } else {
                if (!duplicateAddress) {
                  informalTextAddressAnalyzeData.setYpmyunConsName(null);
                }

                if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
                  clearRiData(informalTextAddressAnalyzeData);
                  isYpmyunLowest = true;
                }
              }
            }
          }
        } else {
          // Township exists. A village that matches by name but under another township sends the
          // check to the township consonant form.
          if (ypmyunDataList.size() > 0) {
            if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
              informalTextAddressAnalyzeData.setYpmyunConsName(
                      CommonAddressConsonantUtils.getConsonant(ypmyunName, false));
              ypmyunList = readYpmyunConsonantForUnder(informalTextAddressAnalyzeData);

              // The township is cleared only when the consonant retry also fails and no road check
              // has already vouched for it.
              if (!processCheckAddressMatch(ypmyunList, ypmyunDataList) && !duplicateAddress) {
                clearYpmyunData(informalTextAddressAnalyzeData);
              }
            }
          } else {
            // The village is unknown by name, so its consonant form is matched. A failure clears
            // it and leaves the township as the most specific part.
            informalTextAddressAnalyzeData
                    .setRiConsName(CommonAddressConsonantUtils.getConsonant(riName, false));
            ypmyunDataList = readYpmyunForRiConsonant(informalTextAddressAnalyzeData);

            if (!processCheckAddressMatch(ypmyunList, ypmyunDataList)) {
              clearRiData(informalTextAddressAnalyzeData);
              isYpmyunLowest = true;
            }
          }
        }
      }
    }

    // (1-1), (2-1) 읍면 없는 경우
    if (StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())) {
      // 도로 발음별 거리 검사
      if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName())) {
        // Without a township, roads and villages are checked on their own: exact name first, then
        // consonant forms, with a check on each form only when the previous one counted zero.
        String doroName = informalTextAddressAnalyzeData.getDoroName();

        // Each count method returns 0 without a query when its name is null or empty.
        if (readDoroNameCnt(informalTextAddressAnalyzeData) == 0) {
          informalTextAddressAnalyzeData
                  .setDoroConsName(CommonAddressConsonantUtils.getConsonant(doroName, false));

          if (readDoroConsonantCnt(informalTextAddressAnalyzeData) == 0) {
            informalTextAddressAnalyzeData
                    .setDoroConsName2(CommonAddressConsonantUtils.getConsonant(doroName, true));

            if (readDoroConsonantCnt2(informalTextAddressAnalyzeData) == 0) {
              // If neither consonant form exists, doroNumberCut keeps only a numbered road part or
              // drops the road. The consonant forms are cleared in both cases.
              doroNumberCut(informalTextAddressAnalyzeData);

              informalTextAddressAnalyzeData.setDoroConsName(null);
              informalTextAddressAnalyzeData.setDoroConsName2(null);
            }
          }
        }
      }

      // 리 발음별 거리 검사
      if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())) {
        // A village and a neighbourhood are exclusive here, and the village wins when both are
        // set.
        String riName = informalTextAddressAnalyzeData.getRiName();

        // A village with no exact or consonant match is cleared.
        if (readRiNameCnt(informalTextAddressAnalyzeData) == 0) {
          informalTextAddressAnalyzeData
                  .setRiConsName(CommonAddressConsonantUtils.getConsonant(riName, false));

          if (readRiConsonantCnt(informalTextAddressAnalyzeData) == 0) {
            // clearRiData clears the village name and its consonant form together.
            clearRiData(informalTextAddressAnalyzeData);
          }
        }
      } else if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName())) {
        String dongRawName = informalTextAddressAnalyzeData.getDongRawName();
        // The 제 variant is built into a consonant form too, and is set together with the plain
        // form.
        String dongRawNameJe = informalTextAddressAnalyzeData.getDongRawNameJe();

        // The count comes from the raw table first and falls back to the neighbourhood table, both
        // for names and for consonant forms.
        if (readDongRawNameCnt(informalTextAddressAnalyzeData) == 0) {
          informalTextAddressAnalyzeData
                  .setDongRawConsName(CommonAddressConsonantUtils.getConsonant(dongRawName, false));
          informalTextAddressAnalyzeData.setDongRawConsNameJe(
                  CommonAddressConsonantUtils.getConsonant(dongRawNameJe, false));

          if (readDongRawConsonantCnt(informalTextAddressAnalyzeData) == 0) {
            informalTextAddressAnalyzeData
                    .setDongRawConsName2(CommonAddressConsonantUtils.getConsonant(dongRawName, true));

            if (readDongRawConsonantCnt2(informalTextAddressAnalyzeData) == 0) {
              // Nothing matched, so the neighbourhood name, its 제 variant and all consonant forms
              // are cleared.
              clearRawData(informalTextAddressAnalyzeData);
            }
          }
        }
      }
    }

    // 읍면 최하위 단어면, 읍면 검사
    if (isYpmyunLowest) {
      // Also reached when the township was cleared above, since readYpmyunNameCnt returns 0 for a
      // null name and the consonant count does the same.
      String ypmyunName = informalTextAddressAnalyzeData.getYpmyunName();

      // An unknown township falls back to its consonant form, and both are cleared if that also
      // fails.
      if (readYpmyunNameCnt(informalTextAddressAnalyzeData) == 0) {
        informalTextAddressAnalyzeData
                .setYpmyunConsName(CommonAddressConsonantUtils.getConsonant(ypmyunName, false));

        if (readYpmyunConsonantCnt(informalTextAddressAnalyzeData) == 0) {
          // The township name and its consonant form are cleared together.
          clearYpmyunData(informalTextAddressAnalyzeData);
        }
      }
    }
  }

  // 동읍면, 도로명, 리 여부 검사
  private boolean processCheckAddressMatch(List<String> ypmyunList,
          List<InformalAddressCheckYpmyunData> ypmyunDataList) {
    // An empty list on either side means no match, so this returns false without looking at the
    // names.
    if (ypmyunList.size() == 0 || ypmyunDataList.size() == 0) {
      return false;
    }

    // True as soon as any township from the road or village lookup is among the township names
    // found under the current township. The order of the list does not matter.
    for (InformalAddressCheckYpmyunData i : ypmyunDataList) {
      if (ypmyunList.contains(i.getYpmyunName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * 도로명과 DORORAW의 패턴을 확인한다.
   * 
   * @return 매치되는 도로명의 패턴과 패턴을 제외한 나머지 텍스트
   */
  private InformalAddressMatchPatternData makeMarkingDoro(String strWorkTxt, String orgSpeechStmt) {
    // The result defaults to an empty object so that the search paths below have something to fill
    // or replace.
    InformalAddressMatchPatternData informalAddressMatchPatternData =
        new InformalAddressMatchPatternData();

    // 처음 왔을 때 어느것이 앞에 있는지
    InformalAddressMatchPatternData longInformalAddressMatchPatternData =
        getDoroDongRiFirstValue(strWorkTxt);
    // Text after the chosen match. It is re-attached unmarked when the result is returned.
    String strNextStmt = "";

    // When getDoroDongRiFirstValue finds something, the work text shrinks to that span plus a
    // trailing space, and the searches below look only inside it.
    if (!StringUtils
        .isEmpty(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
      // getEndPosition is used as an exclusive index, so the tail starts just after the match.
      strNextStmt = strWorkTxt.substring(
          longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getEndPosition());

      // Text before the match is not part of the returned statement, which is only the marked span
      // followed by the tail.
      strWorkTxt = strWorkTxt.substring(
          longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getStartPosition(),
          longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getEndPosition()) + " ";
    }

    // A DORO_RAW candidate is classified again by modifyQuessDoroRaw, using the original
    // statement. The type it reports decides the branch below.
    if (AddressAnalyzeType.DORO_RAW.getValue()
        .equals(longInformalAddressMatchPatternData.getStrType())) {
      InformalAddressPatternData informalAddressPatternData =
          InformalAddressPatternData.builder().orgTalkStmt(orgSpeechStmt).build();

      informalAddressPatternData
          .setDoroRaw(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText());
      // The helper writes the new type onto the pattern data object built just above.
      commonAddressParserComponent.modifyQuessDoroRaw(informalAddressPatternData);

      // The new type replaces DORO_RAW before the branch below reads it.
      longInformalAddressMatchPatternData.setStrType(informalAddressPatternData.getStrType());
    }

    // Records which search ran, so a failed road search can be retried as a neighbourhood or
    // village search.
    int iPtn = -1; // 1:DORO, 2:DONG_RI

    if (AddressAnalyzeType.DORO_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType())) { // 도
      iPtn = 1;
      // The road pattern search runs first, then exceptDoroDongRi filters its result against the
      // first-value match.
      informalAddressMatchPatternData = commonAddressPatternComponent.searchDoroPattern(strWorkTxt);

      // exceptDoroDongRi receives the narrowed text and the first-value match.
      informalAddressMatchPatternData =
          commonAddressCheckComponent.exceptDoroDongRi(informalAddressMatchPatternData, strWorkTxt,
              longInformalAddressMatchPatternData);
    } else if (AddressAnalyzeType.DONGRAW_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType()) // 동
            || AddressAnalyzeType.RI_NAME.getValue().equals(longInformalAddressMatchPatternData.getStrType())) { // 리
      iPtn = 2;
      informalAddressMatchPatternData =
              commonAddressPatternComponent.searchDongRiPattern(strWorkTxt);

      informalAddressMatchPatternData =
          commonAddressCheckComponent.exceptDoroDongRi(informalAddressMatchPatternData, strWorkTxt,
              longInformalAddressMatchPatternData);

      // The match data is made non-null so that getPatternText calls here and in callers cannot
      // fail.
      if (StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData())) {
        informalAddressMatchPatternData
            .setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());
      }
    } else {
      // With no recognised type no search runs, and an empty match object is returned in the same
      // shape.
      if (StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData())) {
        informalAddressMatchPatternData
            .setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());
      }
    }

    // The found text is located with replaceFirst, as a regex, and wrapped as ▦text▦. This is the
    // marker the lot number step cuts after.
    if (!StringUtils
        .isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
      // Only the first occurrence is wrapped, and the wrapped text is trimmed.
      strWorkTxt = strWorkTxt.replaceFirst(
          informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText(),
          "▦" + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim()
              + "▦");
    } else {
      // A failed road search is retried as a neighbourhood or village search over the span plus
      // the tail. The marker is still applied only inside the span.
      if (iPtn == 1) {
        // The span and tail are joined for this search only. The marker below is still placed in
        // the span alone.
        informalAddressMatchPatternData =
            commonAddressPatternComponent.searchDongRiPattern(strWorkTxt + strNextStmt);

        informalAddressMatchPatternData =
            commonAddressCheckComponent.exceptDoroDongRi(informalAddressMatchPatternData, strWorkTxt,
                longInformalAddressMatchPatternData);

        if (!StringUtils
                .isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())) {
          strWorkTxt = strWorkTxt.replaceFirst(
                  informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText(), "▦"
                          + informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText().trim()
                          + "▦");
        }
      }
    }

    // The marked span and the untouched tail are joined again for the caller.
    informalAddressMatchPatternData.setStrNextStmt(strWorkTxt + strNextStmt);
    return informalAddressMatchPatternData;
  }

  private InformalAddressMatchPatternData getDoroDongRiFirstValue(String strWorkTxt) {
    // Chooses, for the earliest address token, between a road-style match and a
    // neighbourhood/village-style match, and returns the chosen match with its type.
    InformalAddressMatchPatternData informalAddressMatchPatternData =
        new InformalAddressMatchPatternData();

    // The road alternation has two branches that differ only in needing trailing whitespace. The
    // tokens must end in 길, 로, 거리 or 고개.
    StringBuffer sb = new StringBuffer();

    // 새 맵 패턴
    int rsltNewMapCker = -1;
    sb.append("(");
    // Number words, ⓝ markers and digits are accepted around the name, so names with numbers in
    // them still match.
    sb.append(
        "\\s*제{0,}\\s*(4|사|ⓝ){0,}\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,3}\\s*[가-힣ⓝ]{0,}\\s*[0-9.ⓝ]{0,}\\s*[가-힣ⓝ]{0,}\\s*[0-9·ⓝ]{0,}\\s*([가-힣ⓝ]{0,}|APEC){0,}\\s*(길|로|거리|고개){1,}\\s+");
    sb.append("|");
    sb.append(
        "\\s*제{0,}\\s*(4|사|ⓝ){0,}\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,3}\\s*[가-힣ⓝ]{0,}\\s*[0-9.ⓝ]{0,}\\s*[가-힣ⓝ]{0,}\\s*[0-9·ⓝ]{0,}\\s*([가-힣ⓝ]{0,}|APEC){0,}\\s*(길|로|거리|고개){1,}");
    sb.append(")");

    // This runs against the same work text as the neighbourhood/village search below, so both
    // matches can be compared by position.
    BotCommonMatchPatternData newBotCommonMatchPatternData =
        CommonStringUtils.getByMatchPositionInfo(strWorkTxt, sb.toString());

    // 구 맵 패턴
    sb = new StringBuffer();
    // Patterns for names ending in 가, 동 or 리, each with and without trailing whitespace, plus
    // fixed forms for 성수 and for 하귀/창선 villages.
    sb.append("(").append("성수\\s*[일0-9ⓝ]{1,3}\\s*가\\s*제{0,1}\\s*[일이0-9ⓝ]{1,3}\\s*동\\s+")
        .append("|")
        .append(
            "\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,4}\\s*[일이삼사오육칠팔구십0-9ⓝ]{1,4}\\s*(가|동)\\s+")
        .append("|").append("(하귀|창선)\\s*[일이12ⓝ]{1,3}\\s*리\\s+").append("|")
        .append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,5}\\s*(가|동|리)\\s+").append("|")
        .append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*(가|동|리)\\s+").append("|")
        .append("성수\\s*[일0-9ⓝ]{1,3}\\s*가\\s*제{0,1}\\s*[일이0-9ⓝ]{1,3}\\s*동").append("|")
        .append(
            "\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,4}\\s*[일이삼사오육칠팔구십0-9ⓝ]{1,4}\\s*(가|동)")
        .append("|").append("(하귀|창선)\\s*[일이12ⓝ]{1,3}\\s*리").append("|")
        .append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*[가-힣]{1,5}\\s*(가|동|리)").append("|")
        .append("\\s*[공영일이삼사오육칠팔구십백천ⓝ]{0,4}\\s*(가|동|리)").append(")");

    // This match is compared with the road match below, first by its final character and then by
    // position.
    BotCommonMatchPatternData oldBotCommonMatchPatternData =
        CommonStringUtils.getByMatchPositionInfo(strWorkTxt, sb.toString());

    // When both searches match, rsltNewMapCker = 1 means the road match wins.
    if (!StringUtils.isEmpty(newBotCommonMatchPatternData.getPatternText())
        && !StringUtils.isEmpty(oldBotCommonMatchPatternData.getPatternText())) {

      String chkDoroName = newBotCommonMatchPatternData.getPatternText().trim();
      String old = oldBotCommonMatchPatternData.getPatternText().trim();

      // Old match ending in 리 or 동: the road wins only when its text starts with the old one. If
      // the road match is "역삼동 테헤란로" and the old match "역삼동", the road wins.
      if ("리".equals(old.substring(old.length() - 1)) || "동".equals(old.substring(old.length() - 1))) {
        // In the other case the flag stays unset, and the positions below decide.
        if (chkDoroName.startsWith(old) && 1 != rsltNewMapCker) {
          rsltNewMapCker = 1;
        }
      } else if ("가".equals(old.substring(old.length() - 1))) {
        // 로가
        if (CommonAddressCheckComponent.exceptRoNGa(old)) {
          // When exceptRoNGa accepts the 가 token, the road match is replaced by an empty object,
          // so the 가 token is chosen below.
          newBotCommonMatchPatternData = new BotCommonMatchPatternData();
        }

        // A 가 ending, and any ending other than 리, 동 or 가, set the flag.
        rsltNewMapCker = 1;
      } else {
        rsltNewMapCker = 1;
      }
    }

    // Only the old match exists. A bare marker followed by 동 or 리, with no name, counts as no
    // result.
    if (StringUtils.isEmpty(newBotCommonMatchPatternData.getPatternText())) {
      if (StringUtils.isEmpty(oldBotCommonMatchPatternData.getPatternText())) {
        // 검색 결과 둘다 없음
        informalAddressMatchPatternData.setStrType("");
        informalAddressMatchPatternData
            .setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());
      } else {
        // Such a token carries no name, so it is treated as empty.
        if (oldBotCommonMatchPatternData.getPatternText().startsWith("ⓝ 동")
            || oldBotCommonMatchPatternData.getPatternText().startsWith("ⓝ 리")) {
          // 번호만 있는 동/리는 결과 없음으로 처리
          informalAddressMatchPatternData.setStrType("");
          informalAddressMatchPatternData
              .setBotCommonMatchPatternData(BotCommonMatchPatternData.builder().build());
        } else {
          informalAddressMatchPatternData
              .setBotCommonMatchPatternData(oldBotCommonMatchPatternData);
        }
      }
    } else {
      // Only the road match exists, so it is used as it is.
      if (StringUtils.isEmpty(oldBotCommonMatchPatternData.getPatternText())) {
        // old 쪽에 값이 없으므로 new 값 저장
        informalAddressMatchPatternData.setBotCommonMatchPatternData(newBotCommonMatchPatternData);
      } else {
        // 둘다 값이 있는 경우
        if (oldBotCommonMatchPatternData.getStartPosition() != 
            newBotCommonMatchPatternData.getStartPosition()) {
          // 둘다 값인 있지만, 서로 다른경우에는 1번 체크
          if (1 == rsltNewMapCker) {
            // Different start positions with the flag set: the road wins. Without the flag,
            // whichever match starts earlier wins, and ties go to the road.
            informalAddressMatchPatternData.setBotCommonMatchPatternData(newBotCommonMatchPatternData);
          } else {
            // old쪽 도로의 시작 번호가 작으면, 동/리와 매칭되는 경우이므로 넣는다.
            if (oldBotCommonMatchPatternData.getStartPosition() < 
                newBotCommonMatchPatternData.getStartPosition()) {
              // The old match is used only when it starts strictly earlier.
              informalAddressMatchPatternData
                  .setBotCommonMatchPatternData(oldBotCommonMatchPatternData);
            } else {
              informalAddressMatchPatternData
                  .setBotCommonMatchPatternData(newBotCommonMatchPatternData);
            }
          }
        } else {
          // 시작 번호가 같은 경우
          if (1 == rsltNewMapCker) {
            // Same start position: the flag decides, and the old match wins when it is unset.
            informalAddressMatchPatternData.setBotCommonMatchPatternData(newBotCommonMatchPatternData);
          } else {
            informalAddressMatchPatternData.setBotCommonMatchPatternData(oldBotCommonMatchPatternData);
          }
        }
      }
    }

    // The type stays "" unless the chosen text is longer than one character after trimming, so a
    // single syllable is never classified.
    String strType = "";
    // 설정된 값이 있는지 확인
    if (!StringUtils.isEmpty(informalAddressMatchPatternData.getBotCommonMatchPatternData())) {
      String patternText = informalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText();
      // The length check runs on the trimmed text, while the untrimmed text is what gets
      // classified.
      if (!StringUtils.isEmpty(patternText) && patternText.trim().length() > 1) {
        strType = patternText;
      }
    }

    if (!"".equals(strType)) {
      // getDoroDongRiType turns the matched text into the type value compared against
      // AddressAnalyzeType elsewhere.
      strType = commonAddressParserComponent.getDoroDongRiType(strType);
    }

    informalAddressMatchPatternData.setStrType(strType);

    return informalAddressMatchPatternData;
  }

  /**
   * DORO_RAW 처리
   * 
   */
  private void modifyDoroRaw(String doroRaw, InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Each listed name in the original statement decides whether it is stored as a neighbourhood
    // or a road, along with the database search type. The doroRaw text itself is not stored.
    if (!StringUtils.isEmpty(doroRaw)) {
      // There is no break, so when several listed names occur, the later ones overwrite fields set
      // by earlier ones.
      for (String strRaw : arrRawRos) {
        if (informalTextAddressAnalyzeData.getOrgTalkStmt().contains(strRaw)) {
          // Only the words before the first occurrence of the name are examined.
          String strBefore = informalTextAddressAnalyzeData.getOrgTalkStmt().substring(0,
              informalTextAddressAnalyzeData.getOrgTalkStmt().indexOf(strRaw));
          
          // 세종로 after 서울 or 종로 is stored as a neighbourhood. Otherwise it is stored as a road.
          if ("세종로".equals(strRaw)) {
            doroRaw = "";
            
            // Both tests are substring checks on the text before the name.
            if (strBefore.contains("서울") || strBefore.contains("종로")) {
              informalTextAddressAnalyzeData.setDongRawName(strRaw);
              informalTextAddressAnalyzeData.setDbSearchType(AddressAnalyzeType.DONGRAW_NAME.getValue());
            } else {
              informalTextAddressAnalyzeData.setDoroName(strRaw);
              informalTextAddressAnalyzeData.setDbSearchType(AddressAnalyzeType.DORO_NAME.getValue());
            }
          } else if ("남성로".equals(strRaw) || "시장북로".equals(strRaw)) {
            doroRaw = "";
            
            // 남성로 and 시장북로 after 대구 or 중구 become neighbourhoods. Otherwise 시장북로 is still a
            // neighbourhood and 남성로 becomes a road.
            if (strBefore.contains("대구") || strBefore.contains("중구")) {
              informalTextAddressAnalyzeData.setDongRawName(strRaw);
              informalTextAddressAnalyzeData.setDbSearchType(AddressAnalyzeType.DONGRAW_NAME.getValue());
            } else {
              // Without the 대구/중구 context the two names are handled differently.
              if ("시장북로".equals(strRaw)) {
                informalTextAddressAnalyzeData.setDongRawName(strRaw);
                informalTextAddressAnalyzeData.setDbSearchType(AddressAnalyzeType.DONGRAW_NAME.getValue());
              } else {
                informalTextAddressAnalyzeData.setDoroName(strRaw);
                informalTextAddressAnalyzeData.setDbSearchType(AddressAnalyzeType.DORO_NAME.getValue());
              }
            }
          } else {
            doroRaw = "";
            informalTextAddressAnalyzeData.setDongRawName(strRaw);
            informalTextAddressAnalyzeData.setDbSearchType(AddressAnalyzeType.DORO_NAME.getValue());
          }
        }
      }
    }
  }

  private String recheckDoro(String strWorkTxt,
          InformalAddressMatchPatternData longInformalAddressMatchPatternData) {
    Boolean reAnalyzing = true;

    if (!StringUtils
            .isEmpty(longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())
            && AddressAnalyzeType.DORO_NAME.getValue()
                    .equals(longInformalAddressMatchPatternData.getStrType())) {
      String doroStr1 = longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()
              .replaceAll("\\s+", "");
      String replaceStr = longInformalAddressMatchPatternData.getBotCommonMatchPatternData()
              .getPatternText().startsWith(" ") ? " " + doroStr1 : doroStr1;
      replaceStr = longInformalAddressMatchPatternData.getBotCommonMatchPatternData()
              .getPatternText().endsWith(" ") ? replaceStr + " " : replaceStr;

      String tmpStrWorkTxt = strWorkTxt.replaceFirst(
              longInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText(),
              replaceStr);

      InformalAddressMatchPatternData tmpLongInformalAddressMatchPatternData =
              getDoroDongRiFirstValue(tmpStrWorkTxt);

      if (!StringUtils.isEmpty(
              tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())
              && AddressAnalyzeType.DORO_NAME.getValue()
                      .equals(tmpLongInformalAddressMatchPatternData.getStrType())) {
        String doroStr2 =
                tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()
                        .replaceAll("\\s+", "");

        if (!doroStr1.equals(doroStr2) && informalAddressAnalyzeMapper.readDoroNameCnt(doroStr2) > 0) {
          longInformalAddressMatchPatternData
                  .setBotCommonMatchPatternData(tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData());
          strWorkTxt = tmpStrWorkTxt;
          reAnalyzing = false;
        }
      }

      if (reAnalyzing && informalAddressAnalyzeMapper.readDoroNameCnt(doroStr1) == 0) {
        tmpStrWorkTxt = longInformalAddressMatchPatternData.getBotCommonMatchPatternData()
                .getPatternText().trim().substring(0,
                        longInformalAddressMatchPatternData.getBotCommonMatchPatternData()
                                .getPatternText().trim().length() - 1);

        tmpLongInformalAddressMatchPatternData = getDoroDongRiFirstValue(tmpStrWorkTxt);

        if (!StringUtils.isEmpty(
                tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText())
                && AddressAnalyzeType.DORO_NAME.getValue()
                        .equals(tmpLongInformalAddressMatchPatternData.getStrType())) {
          String doroStr3 =
                  tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData().getPatternText()
                          .replaceAll("\\s+", "");

          if (informalAddressAnalyzeMapper.readDoroNameCnt(doroStr3) > 0) {
            longInformalAddressMatchPatternData
                    .setBotCommonMatchPatternData(tmpLongInformalAddressMatchPatternData.getBotCommonMatchPatternData());
          }
        }
      }
    }

    return strWorkTxt;
  }

  /**
   * 도로명에서 숫자로 시작하는 도로 부분을 doroCutName으로 잘라낸다. 없으면 도로명을 지운다.
   * 
   */
  public void doroNumberCut(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // getDoroName must be non-null here. Every caller in this file reaches this method only with a
    // non-empty road name.
    String doro = informalTextAddressAnalyzeData.getDoroName();
    // Matches a number, an optional syllable from the listed set, and one road suffix. In
    // "강남대로123번길", "123" is followed by 번, which is not in the set, so 번길 matches and "123번길" is
    // found.
    Pattern doroNumberPattern =
        Pattern.compile("[0-9]{1,}[가|나|다|라|마|바|사|아|자|차|카|타|파|하]?"
            + "(로|대로|길|번길|안길|번안길|번동길|번서길|번북길){1}");
    Matcher doroNumberMatcher = doroNumberPattern.matcher(doro);

    // find searches the whole name, so the first numbered part anywhere in it is kept as the cut
    // name. The full road name stays set.
    if (doroNumberMatcher.find()) {
      informalTextAddressAnalyzeData.setDoroCutName(doroNumberMatcher.group());
    } else {
      // No numbered part means the road is dropped completely, and the cut name is left as it was.
      informalTextAddressAnalyzeData.setDoroName(null);
    }
  }

  public int readYpmyunNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Each count helper returns 0 without a query when its name is null or empty, so callers can
    // chain them without null checks.
    int rtnCount = 0;
    String ypmyunName = informalTextAddressAnalyzeData.getYpmyunName();

    if (ypmyunName != null && !"".equals(ypmyunName)) {
      rtnCount = informalTextAddressAnalyzeMapper.readYpmyunNameCnt(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public int readDongRawNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // The raw table is queried first. The neighbourhood table is queried only when the raw count
    // is 0.
    int rtnCount = 0;
    String dongRawName = informalTextAddressAnalyzeData.getDongRawName();

    if (dongRawName != null && !"".equals(dongRawName)) {
      // Counts in the raw table come first. The neighbourhood table is a fallback for a zero
      // result.
      rtnCount = informalTextAddressAnalyzeMapper.readRawNameCnt(informalTextAddressAnalyzeData);

      // Zero from the raw table falls through to the neighbourhood table.
      if (rtnCount == 0) {
        rtnCount = informalTextAddressAnalyzeMapper.readDongNameCnt(informalTextAddressAnalyzeData);
      }
    }

    return rtnCount;
  }

  public int readRiNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // A null or empty village name counts as 0 without a query.
    int rtnCount = 0;
    String riName = informalTextAddressAnalyzeData.getRiName();

    if (riName != null && !"".equals(riName)) {
      rtnCount = informalTextAddressAnalyzeMapper.readRiNameCnt(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public int readDoroNameCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // A null or empty road name counts as 0 without a query.
    int rtnCount = 0;
    String doroName = informalTextAddressAnalyzeData.getDoroName();

    if (doroName != null && !"".equals(doroName)) {
      rtnCount = informalTextAddressAnalyzeMapper.readDoroNameCnt(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public int readYpmyunConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Reads the consonant form stored on the object, so setYpmyunConsName must be called first.
    int rtnCount = 0;
    String ypmyunConsName = informalTextAddressAnalyzeData.getYpmyunConsName();

    if (ypmyunConsName != null && !"".equals(ypmyunConsName)) {
      rtnCount = informalTextAddressAnalyzeMapper.readYpmyunConsonantCnt(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public int readDongRawConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Same raw-then-neighbourhood fallback as readDongRawNameCnt, using the consonant form.
    int rtnCount = 0;
    String dongRawConsName = informalTextAddressAnalyzeData.getDongRawConsName();

    if (dongRawConsName != null && !"".equals(dongRawConsName)) {
      rtnCount = informalTextAddressAnalyzeMapper.readRawConsonantCnt(informalTextAddressAnalyzeData);

      // The fallback query runs only when the raw consonant count is 0.
      if (rtnCount == 0) {
        rtnCount = informalTextAddressAnalyzeMapper.readDongConsonantCnt(informalTextAddressAnalyzeData);
      }
    }

    return rtnCount;
  }

  public int readRiConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Reads the village consonant form, which must be set first.
    int rtnCount = 0;
    String riConsName = informalTextAddressAnalyzeData.getRiConsName();

    if (riConsName != null && !"".equals(riConsName)) {
      rtnCount = informalTextAddressAnalyzeMapper.readRiConsonantCnt(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public int readDoroConsonantCnt(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Reads the false-flag road consonant form set by the caller.
    int rtnCount = 0;
    String doroConsName = informalTextAddressAnalyzeData.getDoroConsName();

    if (doroConsName != null && !"".equals(doroConsName)) {
      rtnCount = informalTextAddressAnalyzeMapper.readDoroConsonantCnt(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public int readDongRawConsonantCnt2(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // The second neighbourhood consonant form is checked against the raw table only, with no
    // neighbourhood-table fallback.
    int rtnCount = 0;
    String dongRawConsName2 = informalTextAddressAnalyzeData.getDongRawConsName2();

    if (dongRawConsName2 != null && !"".equals(dongRawConsName2)) {
      rtnCount = informalTextAddressAnalyzeMapper.readRawConsonantCnt2(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public int readDoroConsonantCnt2(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Reads the true-flag road consonant form.
    int rtnCount = 0;
    String doroConsName2 = informalTextAddressAnalyzeData.getDoroConsName2();

    if (doroConsName2 != null && !"".equals(doroConsName2)) {
      rtnCount = informalTextAddressAnalyzeMapper.readDoroConsonantCnt2(informalTextAddressAnalyzeData);
    }

    return rtnCount;
  }

  public List<String> readYpmyunForUnder(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Unlike the count helpers, the list helpers query the mapper without checking for an empty
    // name first.
    List<String> ypmyunDataList = informalTextAddressAnalyzeMapper.readYpmyunForUnder(informalTextAddressAnalyzeData);

    return ypmyunDataList;
  }

  public List<InformalAddressCheckYpmyunData> readYpmyunForRi(
      InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Townships linked to the village. Compared against readYpmyunForUnder by
    // processCheckAddressMatch.
    List<InformalAddressCheckYpmyunData> ypmyunDataList =
        informalTextAddressAnalyzeMapper.readYpmyunForRi(informalTextAddressAnalyzeData);

    return ypmyunDataList;
  }

  public List<InformalAddressCheckYpmyunData> readYpmyunForDoro(
      InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Townships linked to the road, compared the same way.
    List<InformalAddressCheckYpmyunData> ypmyunDataList =
        informalTextAddressAnalyzeMapper.readYpmyunForDoro(informalTextAddressAnalyzeData);

    return ypmyunDataList;
  }

  public List<String> readYpmyunConsonantForUnder(
      InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Township names found from the township consonant form.
    List<String> ypmyunDataList =
        informalTextAddressAnalyzeMapper.readYpmyunConsonantForUnder(informalTextAddressAnalyzeData);

    return ypmyunDataList;
  }

  public List<InformalAddressCheckYpmyunData> readYpmyunForRiConsonant(
      InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Townships linked to the village consonant form.
    List<InformalAddressCheckYpmyunData> ypmyunDataList =
        informalTextAddressAnalyzeMapper.readYpmyunForRiConsonant(informalTextAddressAnalyzeData);

    return ypmyunDataList;
  }

  public List<InformalAddressCheckYpmyunData> readYpmyunForDoroConsonant(
      InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Townships linked to the false-flag road consonant form.
    List<InformalAddressCheckYpmyunData> ypmyunDataList =
        informalTextAddressAnalyzeMapper.readYpmyunForDoroConsonant(informalTextAddressAnalyzeData);

    return ypmyunDataList;
  }

  public List<InformalAddressCheckYpmyunData> readYpmyunForDoroConsonant2(
      InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Townships linked to the true-flag road consonant form.
    List<InformalAddressCheckYpmyunData> ypmyunDataList =
        informalTextAddressAnalyzeMapper.readYpmyunForDoroConsonant2(informalTextAddressAnalyzeData);

    return ypmyunDataList;
  }

  private void clearYpmyunData(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // The name and its consonant form are cleared together, so no later lookup uses one without
    // the other.
    informalTextAddressAnalyzeData.setYpmyunName(null);
    informalTextAddressAnalyzeData.setYpmyunConsName(null);
  }

  private void clearDoroData(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // All three road fields are cleared together. The numbered cut name from doroNumberCut is not
    // touched.
    informalTextAddressAnalyzeData.setDoroName(null);
    informalTextAddressAnalyzeData.setDoroConsName(null);
    informalTextAddressAnalyzeData.setDoroConsName2(null);
  }

  private void clearRiData(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Clears the village name and its consonant form.
    informalTextAddressAnalyzeData.setRiName(null);
    informalTextAddressAnalyzeData.setRiConsName(null);
  }

  private void clearRawData(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Clears every neighbourhood field, including the 제 variant and its consonant form.
    informalTextAddressAnalyzeData.setDongRawName(null);
    informalTextAddressAnalyzeData.setDongRawNameJe(null);
    informalTextAddressAnalyzeData.setDongRawConsName(null);
    informalTextAddressAnalyzeData.setDongRawConsName2(null);
    informalTextAddressAnalyzeData.setDongRawConsNameJe(null);
  }

  // 광주광역시로 인식된 주소가 경기도 광주시 예외 주소이면 보정한다.
  private void checkGwangJuAddress(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
    // Applies only to a 광주광역시 result with no city or county and with a township. The mapper then
    // decides whether that township belongs to the exception list.
    if ("광주광역시".equals(informalTextAddressAnalyzeData.getSidoName())
            && StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName())
            && !StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName())) {
      // A positive count moves the address to 경기도 광주시 before any other validation in
      // processComponentAddressAnalyze runs.
      if (informalTextAddressAnalyzeMapper.readExceptionGwangCnt(informalTextAddressAnalyzeData) > 0) {
        informalTextAddressAnalyzeData.setSidoName("경기도");
        informalTextAddressAnalyzeData.setSigunguName("광주시");
      }
    }
  }
}
