/*
 * Turns a cleansed free-text address into a structured InformalTextAddressAnalyzeData through a
 * fixed pipeline that works on one shared result object. processInformalTextAddressAnalyze builds
 * pattern data from the statement and copies the working text and region names onto the result. It
 * has the parser component sort the text into address fields, then strips number marks and marker
 * suffixes from those fields. It then picks a result type from which road, dong, ri and lot-number
 * fields are filled, derives a dong value, and rewrites township names through database rules in
 * convertYpmyun. Last, it passes the result to the parser component for the final analysis; every
 * step changes the same object, so the call order matters.
 */
package com.ixrario.cinnamon.core.api.informal.address.service.impl;

import com.ixrario.cinnamon.common.component.address.CommonAddressParserComponent;
import com.ixrario.cinnamon.common.component.address.CommonTextAddressParserComponent;
import com.ixrario.cinnamon.common.util.CommonAddressAnalyzeUtils;
import com.ixrario.cinnamon.common.util.CommonAddressNumberUtils;
import com.ixrario.cinnamon.common.util.CommonBeanUtils;
import com.ixrario.cinnamon.core.api.informal.address.service.InformalTextAddressAnalyzeService;
import com.ixrario.cinnamon.share.mapper.informal.InformalAddressAnalyzeMapper;
import com.ixrario.cinnamon.share.types.adress.AddressAnalyzeType;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressAnalyzeRequest;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressConvertParameter;
import com.ixrario.cinnamon.share.vo.informal.InformalAddressPatternData;
import com.ixrario.cinnamon.share.vo.informal.InformalTextAddressAnalyzeData;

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
public class InformalTextAddressAnalyzeServiceImpl implements InformalTextAddressAnalyzeService {
    private static final Logger log = LoggerFactory.getLogger(InformalTextAddressAnalyzeServiceImpl.class);

    /**
     * Supplies the pattern data, the field sorting and the final analysis of the result.
     */
    @Autowired
    private CommonTextAddressParserComponent commonTextAddressParserComponent;

    /**
     * Used only to derive the dongRawNameJe value from the dong name.
     */
    @Autowired
    private CommonAddressParserComponent commonAddressParserComponent;

    /**
     * Supplies the township conversion rules that convertYpmyun matches against.
     */
    @Autowired
    private InformalAddressAnalyzeMapper informalAddressAnalyzeMapper;

    /**
     * Bean property names on InformalTextAddressAnalyzeData that the clean-up loop reads and
     * writes by reflection, so each value must name a readable and writable String property of
     * that class.
     */
    private static final String[] arrTyps = new String[]{
            AddressAnalyzeType.DONGRAW_NAME.getValue() ,AddressAnalyzeType.DORO_NAME.getValue() ,AddressAnalyzeType.RI_NAME.getValue()
           ,AddressAnalyzeType.BUNJI.getValue() ,AddressAnalyzeType.BUILD_NAME.getValue() ,AddressAnalyzeType.BUILD_HO.getValue()
          , AddressAnalyzeType.BUILD_FLOOR.getValue(),AddressAnalyzeType.BUILD_DONG.getValue()
    };


    @Override
    public InformalTextAddressAnalyzeData processInformalTextAddressAnalyze (InformalAddressAnalyzeRequest informalAddressAnalyzeRequest) {
        String           cleansingStmt           = informalAddressAnalyzeRequest.getCleansingStmt();
        InformalTextAddressAnalyzeData informalTextAddressAnalyzeData  = new InformalTextAddressAnalyzeData();
        // The statement here is the already cleansed text from the request, and it is also kept as
        // the original talk statement below.
        InformalAddressPatternData           informalAddressPatternData             = commonTextAddressParserComponent.replaceTextStatementWithMemory(cleansingStmt);

        // Set before convertWorkText, which receives this same pattern object.
        informalAddressPatternData.setOrgTalkStmt(cleansingStmt);
        CommonAddressAnalyzeUtils.convertWorkText(informalAddressPatternData);

        informalTextAddressAnalyzeData.setNextWorkText(informalAddressPatternData.getNextWorkTxt());
        informalTextAddressAnalyzeData.setOrgTalkStmt(informalAddressPatternData.getOrgTalkStmt());
        informalTextAddressAnalyzeData.setSidoName(informalAddressPatternData.getSidoName());
        informalTextAddressAnalyzeData.setSigunguName(informalAddressPatternData.getSigunguName());

        // Runs before the clean-up loop, which reads the address fields of this same result
        // object.
        commonTextAddressParserComponent.processComponentAddressSort(informalTextAddressAnalyzeData);

        // For each listed property holding a non-null value, removeNumberMark gets the property
        // name as well as the value, and the cleaned value is written back under that name.
        for (String strType : arrTyps) {
            if ( CommonBeanUtils.getProperty(informalTextAddressAnalyzeData, strType) != null ) {
                String strValue = CommonAddressNumberUtils.removeNumberMark(strType, (String) CommonBeanUtils.getProperty(informalTextAddressAnalyzeData, strType));
                try {
                    BeanUtils.setProperty(informalTextAddressAnalyzeData, strType, strValue);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // A failed write is only logged at debug level, and that property keeps its
                    // uncleaned value.
                    log.debug(e.getMessage());
                }
            }
        }

        // Skipped when etc is null, empty or whitespace only, so replaceAll is never called on
        // null.
        if ( !StringUtils.isEmpty( StringUtils.trimAllWhitespace( informalTextAddressAnalyzeData.getEtc() ) ) ) {
            String etcData =  informalTextAddressAnalyzeData.getEtc() ;
            informalTextAddressAnalyzeData.setEtc( etcData.replaceAll("\u24DD","").replaceAll(" HO", "")
                                                                          .replaceAll(" FR", "").replaceAll(" DG", "") );
        }

        // 도로명/동/리/번지 존재 여부에 따라 주소 결과 타입 구분
        if ( !StringUtils.isEmpty(informalTextAddressAnalyzeData.getDoroName()) ) {
            // With a road name, the type is "D" when neither dong nor ri is set and "B" when
            // either one is set.
            if ( StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName()) && StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())) {
                informalTextAddressAnalyzeData.setAddrResType("D");
            } else {
                informalTextAddressAnalyzeData.setAddrResType("B");
            }
        } else {
            // Without a road name: a dong or ri gives "J"; with neither, a lot number gives "B"
            // and none gives "D".
            if ( StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName()) && StringUtils.isEmpty(informalTextAddressAnalyzeData.getRiName())) {
                if (StringUtils.isEmpty(informalTextAddressAnalyzeData.getBunji())) {
                    informalTextAddressAnalyzeData.setAddrResType("D");
                } else {
                    informalTextAddressAnalyzeData.setAddrResType("B");
                }
            } else {
                informalTextAddressAnalyzeData.setAddrResType("J");
            }
        }

        if ( !StringUtils.isEmpty(informalTextAddressAnalyzeData.getDongRawName()) ) {
            // Computed only when a dong name exists, so dongRawNameJe otherwise stays at whatever
            // value it already had.
            informalTextAddressAnalyzeData.setDongRawNameJe(commonAddressParserComponent.setDongRawNameJe(informalTextAddressAnalyzeData.getDongRawName()));
        }

        // Runs before the final analysis, so that analysis sees the converted sido, sigungu and
        // township names.
        convertYpmyun(informalTextAddressAnalyzeData);

        commonTextAddressParserComponent.processComponentAddressAnalyze(informalTextAddressAnalyzeData);

        return informalTextAddressAnalyzeData;
    }

    /**
     * Rewrites the sido, sigungu and township names when a database rule matches a township name
     * ending in 면 or 읍, and repeats the lookup with the new name so that chained renames are
     * followed.
     */
    private void convertYpmyun(InformalTextAddressAnalyzeData informalTextAddressAnalyzeData) {
        if ( !StringUtils.isEmpty(informalTextAddressAnalyzeData.getYpmyunName()) ) {
            if (informalTextAddressAnalyzeData.getYpmyunName().endsWith("면") || informalTextAddressAnalyzeData.getYpmyunName().endsWith("읍")) {
                int cnt=0;
                List<InformalAddressConvertParameter> convertParameters = new ArrayList<InformalAddressConvertParameter>();
                // cnt caps the lookups at three. The loop also ends when no rule matches, or when
                // a matched rule conflicts with the names already known, because either case sets
                // cnt to 3.
                do {
                    cnt++;
                    boolean converted = false;
                    InformalAddressConvertParameter informalAddressConvertParameter
                            = new InformalAddressConvertParameter();
                    informalAddressConvertParameter.setYpmyunName(informalTextAddressAnalyzeData.getYpmyunName());
                    // Rules are queried by the current township name, so each pass uses the name
                    // written by the pass before.
                    convertParameters = informalAddressAnalyzeMapper.listConvertYpmyun(informalAddressConvertParameter);

                    if (convertParameters.size() > 0) {
                        for (InformalAddressConvertParameter param : convertParameters) {
                            String oldAddress = param.getOldAddress();
                            // Builds "sido sigungu township" and leaves out empty parts; for
                            // example, an empty sido, sigungu "B" and township "C면" give "B C면".
                            String checkAddress = StringUtils.isEmpty(informalTextAddressAnalyzeData.getSidoName()) ? "" : informalTextAddressAnalyzeData.getSidoName() + " ";
                            checkAddress += StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName()) ? "" : informalTextAddressAnalyzeData.getSigunguName() + " ";
                            checkAddress += informalTextAddressAnalyzeData.getYpmyunName();
                            // oldAddress is compiled as a regular expression, and find() accepts a
                            // match anywhere in checkAddress.
                            Pattern pattern = Pattern.compile(oldAddress);
                            Matcher match = pattern.matcher(checkAddress);

                            if (match.find()) {
                                String newAddress = param.getNewAddress();
                                // newAddress is pipe-separated: two parts mean sido and township,
                                // and three parts mean sido, sigungu and township.
                                String[] newAddressElement = newAddress.split("\\|");
                                // 시도명에 대한 정합성 체크
                                if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getSidoName()) && !newAddressElement[0].contains(informalTextAddressAnalyzeData.getSidoName())) {
                                    // A known sido that the rule's sido does not contain rejects
                                    // the rule, changes no field and ends the loop.
                                    cnt=3;
                                }
                                else
                                {
                                    informalTextAddressAnalyzeData.setSidoName(newAddressElement[0]);

                                    if (newAddressElement.length == 2) {
                                        // 시도명과 면읍명만 바뀌는 케이스
                                        informalTextAddressAnalyzeData.setYpmyunName(newAddressElement[1]);
                                    } else {
                                        // 시구군과 면읍명을 적용시켜주기위해 정합성 체크
                                        if (!StringUtils.isEmpty(informalTextAddressAnalyzeData.getSigunguName()) && !newAddressElement[1].contains(informalTextAddressAnalyzeData.getSigunguName())) {
                                            // A known sigungu that the rule's sigungu does not
                                            // contain leaves the sigungu and township unchanged
                                            // and ends the loop.
                                            cnt=3;
                                        } else {
                                            informalTextAddressAnalyzeData.setSigunguName(newAddressElement[1]);
                                            informalTextAddressAnalyzeData.setYpmyunName(newAddressElement[2]);

                                        }
                                    }
                                }
                                // Only the first matching rule is applied, whether or not it was
                                // accepted.
                                converted = true;
                                break;
                            }
                        }
                        if (!converted) {
                            // No rule matched, so the list is emptied and the loop condition ends
                            // the loop.
                            convertParameters = new ArrayList<InformalAddressConvertParameter>();
                        }
                    }
                }while(cnt < 3 && convertParameters.size() > 0);
            }
        }
    }
}
