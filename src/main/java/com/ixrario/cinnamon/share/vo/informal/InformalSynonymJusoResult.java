package com.ixrario.cinnamon.share.vo.informal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p> 패키지 명   : com.ixrario.cinnamon.share.vo.informal
 * <p> 파일 명     : InformalSynonymJusoResult.java
 * <p> 파일 설명   : 동의어 유형별 대표어/동의어(정규식) 조회 결과 클래스
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class InformalSynonymJusoResult {

    /** 주단어 */
    private String mainWord;

    /** 동의어 (정규식) */
    private String synonymWord;
}
